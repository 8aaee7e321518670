/*
 * Holds one patient's averaged rating figures with a vote count and a version number, all read and
 * written through plain getters and setters.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

public class PatientStatisticEntity implements Serializable {


    /**
     * id : 3
     * patientUid : 1198
     * avgPunctual : 5
     * avgAttitude : 5
     * avgImpression : 5
     * avgCooperation : 5
     * avgTotal : 5
     * totalVoteCount : 1
     * version : 1
     */

    private int id;
    private int patientUid;
    /**
     * The five averages are doubles, so a non-whole average keeps its fraction, while
     * totalVoteCount is an int. No setter here recomputes avgTotal when another average changes,
     * and none updates the vote count.
     */
    private double avgPunctual;
    private double avgAttitude;
    private double avgImpression;
    private double avgCooperation;
    private double avgTotal;
    private int totalVoteCount;
    /**
     * version is stored and returned as given; nothing in this class compares it or increments it.
     */
    private int version;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPatientUid() {
        return patientUid;
    }

    public void setPatientUid(int patientUid) {
        this.patientUid = patientUid;
    }

    public double getAvgPunctual() {
        return avgPunctual;
    }

    public void setAvgPunctual(double avgPunctual) {
        this.avgPunctual = avgPunctual;
    }

    public double getAvgAttitude() {
        return avgAttitude;
    }

    public void setAvgAttitude(double avgAttitude) {
        this.avgAttitude = avgAttitude;
    }

    public double getAvgImpression() {
        return avgImpression;
    }

    public void setAvgImpression(double avgImpression) {
        this.avgImpression = avgImpression;
    }

    public double getAvgCooperation() {
        return avgCooperation;
    }

    public void setAvgCooperation(double avgCooperation) {
        this.avgCooperation = avgCooperation;
    }

    public double getAvgTotal() {
        return avgTotal;
    }

    public void setAvgTotal(double avgTotal) {
        this.avgTotal = avgTotal;
    }

    public int getTotalVoteCount() {
        return totalVoteCount;
    }

    public void setTotalVoteCount(int totalVoteCount) {
        this.totalVoteCount = totalVoteCount;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
