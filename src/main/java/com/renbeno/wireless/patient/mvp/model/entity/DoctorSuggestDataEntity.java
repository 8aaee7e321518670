/*
 * Serializable record of free-text suggestions keyed by doctorUid and patientId, with a
 * modification time. Each accessor stores or returns its value unchanged.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

public class DoctorSuggestDataEntity implements Serializable {
    private int id;
    private int doctorUid;
    private int patientId;
    /**
     * A raw long; nothing here formats or compares it.
     */
    private long gmtModified;
    /**
     * The five text fields are null until set, and the getters return them with no fallback text,
     * so callers must handle null.
     */
    private String medication;
    private String attention;
    private String foodSuggestion;
    private String recoveryGuide;
    private String otherSuggestion;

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

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMedication() {
        return medication;
    }

    public void setMedication(String medication) {
        this.medication = medication;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getFoodSuggestion() {
        return foodSuggestion;
    }

    public void setFoodSuggestion(String foodSuggestion) {
        this.foodSuggestion = foodSuggestion;
    }

    public String getRecoveryGuide() {
        return recoveryGuide;
    }

    public void setRecoveryGuide(String recoveryGuide) {
        this.recoveryGuide = recoveryGuide;
    }

    public String getOtherSuggestion() {
        return otherSuggestion;
    }

    public void setOtherSuggestion(String otherSuggestion) {
        this.otherSuggestion = otherSuggestion;
    }
}
