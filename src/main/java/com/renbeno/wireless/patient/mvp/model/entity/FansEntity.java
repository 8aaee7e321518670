/*
 * A page of users with paging counters; each ListBean gives a user's identity, profile text, two
 * scores and two relation flags.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of fans or followed users (GET /moments/users/.../fans|follow).
 */
public class FansEntity implements Serializable {
    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public int id;
        public int userId;
        public int userType;
        public String name;
        public String nickname;
        public String avatar;
        public String disease;
        public String treatment;
        public int score;
        public int patientScore;
        /**
         * concerned and concernedEachOther are separate flags exactly as received, and nothing
         * here keeps them consistent with each other.
         */
        public boolean concerned;
        public boolean concernedEachOther;
    }
}
