package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * The user behind an IM chat group (GET users by imGroupIds).
 */
public class EMUserInfoEntity implements Serializable {
    public int id;
    public int type;
    public String chatGroupId;
    public String chatGroupName;
    public String avatar;
    public int typeOfConsultant;
    public int chatType;
}
