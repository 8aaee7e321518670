/*
 * Holds the paging counters (pageNum, pageSize, total, totalPage) next to the page's list of
 * entries; each nested ListBean carries one membership record's id, membershipType, title, name,
 * status and two timestamps as longs.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the doctor's membership history (GET /doctor/memberships/history).
 */
public class MemberShipsEntity implements Serializable {
    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public int id;
        public int membershipType;
        public String title;
        public String name;
        public int status;
        public long gmtCreated;
        public long gmtModified;
    }
}
