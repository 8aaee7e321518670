/*
 * Serializable aggregate for a doctor profile. It holds three relation flags, a user type, nested
 * doctor and patient introductions, simple info, statistics and a list of picture strings. Every
 * accessor is a plain get or set with no checks or copying.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Makes javac warn at each use outside this class; the class itself still works as normal.
 */
@Deprecated
public class DoctorInfoDataEntity implements Serializable {

    /**
     * The three flags are primitive booleans, so they read false until set.
     */
    private boolean myCaptain;
    private boolean myTeamMember;
    private boolean concerned;

    private int userType;
    /**
     * The nested entities are null until set, so callers must check them before dereferencing.
     */
    private DoctorIntroductionEntity doctorIntroduction;
    private SimpleInfoEntity simpleInfo;
    private StatisticsEntity statistics;

    /**
     * Null until set; the setter stores the caller's list reference.
     */
    private List<String> pictureWall;

    public boolean isMyCaptain() {
        return myCaptain;
    }

    public void setMyCaptain(boolean myCaptain) {
        this.myCaptain = myCaptain;
    }

    public boolean isMyTeamMember() {
        return myTeamMember;
    }

    public void setMyTeamMember(boolean myTeamMember) {
        this.myTeamMember = myTeamMember;
    }


    public List<String> getPictureWall() {
        return pictureWall;
    }

    public void setPictureWall(List<String> pictureWall) {
        this.pictureWall = pictureWall;
    }

    public DoctorIntroductionEntity getDoctorIntroduction() {
        return doctorIntroduction;
    }

    public void setDoctorIntroduction(DoctorIntroductionEntity doctorIntroduction) {
        this.doctorIntroduction = doctorIntroduction;
    }

    public boolean isConcerned() {
        return concerned;
    }

    public void setConcerned(boolean concerned) {
        this.concerned = concerned;
    }

    /**
     * Declared among the methods but treated like the other fields: null until set.
     */
    private PatientIntroductionEntity patientIntroduction;

    public PatientIntroductionEntity getPatientIntroduction() {
        return patientIntroduction;
    }

    public void setPatientIntroduction(PatientIntroductionEntity patientIntroduction) {
        this.patientIntroduction = patientIntroduction;
    }

    public SimpleInfoEntity getSimpleInfo() {
        return simpleInfo;
    }

    public void setSimpleInfo(SimpleInfoEntity simpleInfo) {
        this.simpleInfo = simpleInfo;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public StatisticsEntity getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsEntity statistics) {
        this.statistics = statistics;
    }
}
