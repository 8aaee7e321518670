package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A doctor's outpatient settings (GET /outPatients/{doctorUid}/basicInfo). Service times and the
 * address use "%$" to separate a note; preference is comma-separated.
 */
public class OutPatientBasicInfoEntity implements Serializable {
    public int id;
    public int doctorUid;
    public String introduction;
    public String memberServiceTime;
    public String vipMemberServiceTime;
    public String preference;
    public String telephone;
    public String communicateWay;
    public String transportGuide;
    public String address;
    public String latitude;
    public String longitude;
}
