/*
 * Serializable record tying a user id, an adcode and a disease id to an int rank, with plain
 * accessors and no checks.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

public class DoctorRankEntity implements Serializable {
    private int userId;
    private int adcode;
    private int diseaseId;
    /**
     * Reads 0 until set; nothing here limits its range.
     */
    private int rank;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
