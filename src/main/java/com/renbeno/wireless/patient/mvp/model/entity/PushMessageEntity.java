package com.renbeno.wireless.patient.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The payload of a push message: module names the event ("applyForOrder", "orderAccept",
 * "outpatientNotification", "prohibitUser", ...).
 */
public class PushMessageEntity implements Serializable {
    public String module;
    public String title;
    public String content;
    public long orderNumber;
    public int orderType;
    @SerializedName(value = "prohibitStatus", alternate = {"isProhibitStatus"})
    public Boolean isProhibitStatus;
}
