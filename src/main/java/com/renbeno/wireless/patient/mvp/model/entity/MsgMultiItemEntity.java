/*
 * Wraps one row of a message list for a multi-type adapter. itemType picks between the two types
 * declared here, and data carries the row's payload. Callers must call setItemType before the
 * adapter reads getItemType, because the field defaults to 0, which matches neither constant.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MsgMultiItemEntity implements MultiItemEntity {

    public static final int TYPE_SYS_MESSAGE = 34626; // 系统消息
    public static final int TYPE_IM_MESSAGE = 35090; // IM消息

    private int itemType;
    /**
     * data is typed as Object, so a reader must cast it to the class that goes with the row's
     * itemType.
     */
    private Object data;
    private int chatType;
    private int toUserId;
    private int consultType;
    private int toUserType;

    public int getToUserType() {
        return toUserType;
    }

    public void setToUserType(int toUserType) {
        this.toUserType = toUserType;
    }

    public int getConsultType() {
        return consultType;
    }

    public void setConsultType(int consultType) {
        this.consultType = consultType;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
