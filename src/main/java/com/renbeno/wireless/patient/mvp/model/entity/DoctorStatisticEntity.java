/*
 * Serializable review statistics for one doctor uid. It holds three per-aspect averages, an
 * overall average, a review count and a version, and every accessor is a plain get or set that
 * computes nothing.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

public class DoctorStatisticEntity implements Serializable {

    private int id;
    private int doctorUid;
    /**
     * The three aspect averages are ints, so any fraction is already gone when they arrive here.
     * avgTotal is a double, and nothing here recomputes it from them.
     */
    private int avgPatience;
    private int avgResponse;
    private int avgExplication;
    private double avgTotal;
    /**
     * Reads 0 until set; no method here keeps it consistent with the averages.
     */
    private int totalReviewCount;
    /**
     * A plain int with no increment or comparison logic in this class.
     */
    private int version;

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

    public int getAvgPatience() {
        return avgPatience;
    }

    public void setAvgPatience(int avgPatience) {
        this.avgPatience = avgPatience;
    }

    public int getAvgResponse() {
        return avgResponse;
    }

    public void setAvgResponse(int avgResponse) {
        this.avgResponse = avgResponse;
    }

    public int getAvgExplication() {
        return avgExplication;
    }

    public void setAvgExplication(int avgExplication) {
        this.avgExplication = avgExplication;
    }

    public double getAvgTotal() {
        return avgTotal;
    }

    public void setAvgTotal(double avgTotal) {
        this.avgTotal = avgTotal;
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    public void setTotalReviewCount(int totalReviewCount) {
        this.totalReviewCount = totalReviewCount;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
