/*
 * Serializable holder for a benefit's remaining usage: order type and number, benefit name,
 * remaining times, remaining service time and a user-benefit id. The member name it reports is
 * computed from orderType, not read from its stored field.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * 权益剩余次数
 */
public class BenefitTimeEntity implements Serializable {

    private String memberName;

    // The name is derived from orderType; 30 means super membership.
    public String getMemberName() {
        // Example: orderType 30 returns 超级会员; any other value, including the unset default 0,
        // returns 普通会员.
        return orderType == 30 ? "超级会员" : "普通会员";
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * The only input getMemberName reads; it is 0 until set.
     */
    private int orderType;
    private long orderNumber;
    private String benefitName;
    /**
     * remainTimes and remainServiceTime are separate ints, and nothing here updates one from the
     * other.
     */
    private int remainTimes;
    private int remainServiceTime;
    private int usersBenefitId;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public int getRemainServiceTime() {
        return remainServiceTime;
    }

    public void setRemainServiceTime(int remainServiceTime) {
        this.remainServiceTime = remainServiceTime;
    }

    public int getUsersBenefitId() {
        return usersBenefitId;
    }

    public void setUsersBenefitId(int usersBenefitId) {
        this.usersBenefitId = usersBenefitId;
    }
}
