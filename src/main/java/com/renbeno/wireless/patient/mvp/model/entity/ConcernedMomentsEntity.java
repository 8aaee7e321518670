/*
 * A page of moments. Paging counters sit at the top level, and each ListBean carries one moment's
 * author, creation time, counters and flags.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of moments (GET /moments/concerned, /moments/mine) in the older list shape.
 */
public class ConcernedMomentsEntity implements Serializable {
    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    /**
     * Stays null until assigned.
     */
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public int id;
        public int userId;
        public int userType;
        public long createTime;
        public String location;
        public boolean like;
        public int likeCount;
        public int readCount;
        public int replyCount;
        public int forwardCount;
        public int shareCount;
        public boolean deleteable;
    }
}
