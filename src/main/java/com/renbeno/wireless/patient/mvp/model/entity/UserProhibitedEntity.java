/*
 * Holds one prohibition record that links a chat record id and a prohibited user id, with a
 * creation time.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

public class UserProhibitedEntity implements Serializable{

    /**
     * id : 0
     * chatRecordId : 0
     * prohibitedUserId : 0
     * gmtCreated : 0
     */

    private Integer id;
    /**
     * All four fields are boxed, so each getter returns null when its value was never set. Callers
     * that unbox into an int or a long must check for null first, or the unboxing throws
     * NullPointerException.
     */
    private Integer chatRecordId;
    private Integer prohibitedUserId;
    private Long gmtCreated;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getChatRecordId() {
        return chatRecordId;
    }

    public void setChatRecordId(Integer chatRecordId) {
        this.chatRecordId = chatRecordId;
    }

    public Integer getProhibitedUserId() {
        return prohibitedUserId;
    }

    public void setProhibitedUserId(Integer prohibitedUserId) {
        this.prohibitedUserId = prohibitedUserId;
    }

    public Long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(Long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

}
