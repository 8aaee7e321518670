package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A patient's basic information (GET .../basicInfo). gender 1 male, 2 female; birthday in ms.
 */
public class PatientInfoDataEntity implements Serializable {
    public int id;
    public int userId;
    public String name;
    public String nickname;
    public String avatar;
    public int gender;
    public long birthday;
    public String mobile;
    public String location;
    public String diseaseRecord;
    public String allergies;
    public String medication;
    public String diagnosis;
}
