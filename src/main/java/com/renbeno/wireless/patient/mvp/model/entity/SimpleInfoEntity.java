package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A user's card (GET /users/{userId}/simpleInfo, /users/doctors). type 1 = doctor;
 * certificated 9 = verified; score is the doctor level, patientScore the patient's integrity.
 */
public class SimpleInfoEntity implements Serializable {
    public int id;
    public int type;
    public int userType;
    public String name;
    public String nickname;
    public String avatar;
    public String bgPic;
    public int certificated;
    public int score;
    public int patientScore;
    public String disease;
    public String treatment;
    public String specialty;
    public String hospital;
    public String title;
    public String region;
    public boolean concerned;
}
