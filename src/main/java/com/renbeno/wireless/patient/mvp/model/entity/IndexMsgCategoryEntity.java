package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A system message category with its latest text and unread count (GET /messages/categories).
 * resIcon is the local drawable shown for it, 0 for none.
 */
public class IndexMsgCategoryEntity implements Serializable {
    public String category;
    public String title;
    public String content;
    public String icon;
    public Long updateTime;
    public int unreadCount;
    public int resIcon;
}
