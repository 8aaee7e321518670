/*
 * Holds counters only: the total, the unread count and per-kind counts, as public fields. Nothing
 * here checks that the per-kind counts add up to the total.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * Unread message counts by kind (GET /messages/statistics).
 */
public class MemberMsgStatisticEntity implements Serializable {
    public int total;
    public int unreadCount;
    public int systemCount;
    public int eventCount;
    public int newMemberCount;
    public int orderCount;
    public int momentsCount;
}
