package com.renbeno.wireless.patient.mvp.model.entity;

/**
 * One step of the refund timeline.
 */
public class TimeItem {
    public String title;
    public String detail;
    public String time;
}
