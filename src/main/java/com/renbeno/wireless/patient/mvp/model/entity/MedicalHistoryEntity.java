package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A diagnostic record written by a doctor (userId) for a patient. attachments is a comma-separated
 * list of file names.
 */
public class MedicalHistoryEntity implements Serializable {
    public int id;
    public int patientId;
    public int patientUid;
    public int userId;
    public String name;
    public String nickname;
    public String avatar;
    public int score;
    public String disease;
    public String treatment;
    public String situation;
    public String suggestion;
    public String attachments;
    public long gmtCreated;
    public long gmtModified;
}
