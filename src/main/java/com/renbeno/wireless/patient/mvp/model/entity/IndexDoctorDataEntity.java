/*
 * Paging counters and a list of doctor summaries, each with profile text, a score and a concerned
 * flag, all read straight from public fields with no logic.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of GET /doctors in the older list shape.
 */
public class IndexDoctorDataEntity implements Serializable {
    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    /**
     * Null until assigned.
     */
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public int id;
        public int userId;
        public String name;
        public String nickname;
        public String avatar;
        public String hospital;
        public String title;
        public String specialty;
        public String disease;
        public String treatment;
        public int score;
        public boolean concerned;
    }
}
