package com.renbeno.wireless.patient.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A system message (GET /messages). type picks the row: 900 profile notice (extended holds the
 * user JSON), 901/902 activity, 903 complaint, 904 and 300 system text.
 */
public class IndexMessageData implements MultiItemEntity, Serializable {
    public int id;
    public int type;
    public String category;
    public String name;
    public String content;
    public String extended;
    public long createTime;
    public boolean read;

    public boolean isRead() { return read; }

    public void setRead(boolean read) { this.read = read; }

    @Override
    public int getItemType() { return type; }
}
