/*
 * Public-field holder for one complaint type: its id, title, content text and icon.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A complaint type (GET /complaintTypes).
 */
public class ComplaintEntity implements Serializable {
    public int id;
    public String title;
    public String content;
    public String icon;
}
