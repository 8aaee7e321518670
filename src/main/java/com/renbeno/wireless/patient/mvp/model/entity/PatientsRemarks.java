/*
 * Holds a doctor's remark about a patient, with a concern level, a modified time and a list of
 * diseases. Most getters return fields as stored, but getRemark substitutes a fixed placeholder
 * text when the remark is null or empty.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class PatientsRemarks implements Serializable {

    /**
     * id : 1
     * doctorUid : 1
     * patientId : 0
     * patientUid : 10
     * gmtModified : 1558501422000
     * levelOfConcern : 1
     * remark : 测试：备注
     */

    public int id;
    /**
     * id, doctorUid, patientId and patientUid are public and also have getters and setters, so
     * code may change them either way.
     */
    public int doctorUid;
    public int patientId;
    public int patientUid;
    private long gmtModified;
    private int levelOfConcern;
    private String remark;

    /**
     * diseaseId : 0
     * diseaseName : 测试：疾病
     */

    private List<DiseaseListEntity> diseaseList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(int doctorUid) {
        this.doctorUid = doctorUid;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getPatientUid() {
        return patientUid;
    }

    public void setPatientUid(int patientUid) {
        this.patientUid = patientUid;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public int getLevelOfConcern() {
        return levelOfConcern;
    }

    public void setLevelOfConcern(int levelOfConcern) {
        this.levelOfConcern = levelOfConcern;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so this never returns null or an empty string.
     * As a result, a caller cannot learn from the getter whether a remark was actually set.
     */
    public String getRemark() {
        return TextUtils.isEmpty(remark) ? "暂无备注" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The list is returned as stored and may be null when none was set.
     */
    public List<DiseaseListEntity> getDiseaseList() {
        return diseaseList;
    }

    public void setDiseaseList(List<DiseaseListEntity> diseaseList) {
        this.diseaseList = diseaseList;
    }


}
