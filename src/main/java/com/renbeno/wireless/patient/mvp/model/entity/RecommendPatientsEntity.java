/*
 * Holds the paging counters and a list of recommended patients. Each ListBean carries ids, display
 * data, disease fields and a followed flag that can be changed after loading.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of GET /moments/recommendedPatients.
 */
public class RecommendPatientsEntity implements Serializable {
    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public int patientId;
        public int userId;
        public String nickname;
        public String avatar;
        public String bgPic;
        public String diseaseId;
        public String diseaseCnName;
        /**
         * isFollowed and setFollowed read and write this flag, so a loaded list item can reflect a
         * follow change without reloading.
         */
        public boolean followed;

        public boolean isFollowed() { return followed; }

        public void setFollowed(boolean followed) { this.followed = followed; }
    }
}
