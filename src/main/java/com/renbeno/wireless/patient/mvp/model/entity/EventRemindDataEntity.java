package com.renbeno.wireless.patient.mvp.model.entity;

import com.renbeno.wireless.patient.mvp.model.messages.EventRemindMessage;

import java.io.Serializable;
import java.util.List;

/**
 * One page of event reminders (GET /messages/event) in the older list shape.
 */
public class EventRemindDataEntity implements Serializable {
    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    public List<EventRemindMessage> list;
}
