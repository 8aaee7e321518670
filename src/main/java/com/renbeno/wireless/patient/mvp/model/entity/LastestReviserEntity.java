package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A doctor who recently edited a patient's basic information.
 */
public class LastestReviserEntity implements Serializable {
    public int userId;
    public String name;
    public String nickname;
    public String avatar;
}
