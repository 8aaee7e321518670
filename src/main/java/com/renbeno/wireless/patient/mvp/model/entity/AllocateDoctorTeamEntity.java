/*
 * Serializable holder for a team allocation record: leader and applicant uids, usage and chat
 * record ids, an order number, a creation time, assignable times, three money amounts and a list
 * of team members. Every field is private and has a plain getter and setter pair. No method
 * derives, checks or converts a value, so unset numbers stay 0 and unset references stay null.
 * Java serialization of an instance also needs the member list and its elements to be
 * serializable.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class AllocateDoctorTeamEntity implements Serializable {
    public int getTeamLeaderUid() {
        return teamLeaderUid;
    }

    public void setTeamLeaderUid(int teamLeaderUid) {
        this.teamLeaderUid = teamLeaderUid;
    }

    /**
     * Declared after its own accessors; field order has no effect on behaviour.
     */
    private int teamLeaderUid;
    private int usageRecordId;
    /**
     * A long, unlike the int ids around it, so large order numbers are not truncated here.
     */
    private long orderNumber;
    private int usersBenefitId;
    /**
     * Stored as a raw long; nothing in this class formats or interprets it.
     */
    private long gmtCreated;
    private int applyUid;
    private String comment;
    private int status;
    private int chatRecordId;
    private int version;
    private int asignableTimes;
    /**
     * The three amounts are doubles, so they carry binary floating-point rounding, and no method
     * here adds or compares them.
     */
    private double availableAmount;
    private double referencePrice;
    private double freezeAmount;

    /**
     * Reuses the nested bean type from MemberDetailDataEntity; null until set.
     */
    private List<MemberDetailDataEntity.TeamMembersBean> teamMembers;

    public int getAsignableTimes() {
        return asignableTimes;
    }

    public void setAsignableTimes(int asignableTimes) {
        this.asignableTimes = asignableTimes;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public List<MemberDetailDataEntity.TeamMembersBean> getTeamMembers() {
        return teamMembers;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getTeamMembers.
     */
    public void setTeamMembers(List<MemberDetailDataEntity.TeamMembersBean> teamMembers) {
        this.teamMembers = teamMembers;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public int getUsageRecordId() {
        return usageRecordId;
    }

    public void setUsageRecordId(int usageRecordId) {
        this.usageRecordId = usageRecordId;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getUsersBenefitId() {
        return usersBenefitId;
    }

    public void setUsersBenefitId(int usersBenefitId) {
        this.usersBenefitId = usersBenefitId;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public int getApplyUid() {
        return applyUid;
    }

    public void setApplyUid(int applyUid) {
        this.applyUid = applyUid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChatRecordId() {
        return chatRecordId;
    }

    public void setChatRecordId(int chatRecordId) {
        this.chatRecordId = chatRecordId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /** The record's own id and the team it belongs to. */
    private int id;
    private int teamId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }


}
