/*
 * Holds one benefit's usage figures, with totals and remaining amounts for both times and minutes,
 * plus a price, an order number and the team members it covers. The member list reuses
 * MemberDetailDataEntity.TeamMembersBean, so this class depends on that nested type's fields.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class TeamMemberBenefitEntity implements Serializable{
    /**
     * usersBenefitId : 35
     * userId : 117
     * orderNumber : 0
     * totalTimes : 5
     * totalMinutes : 2
     * availableTimes : 3
     * availableMinutes : 2
     * price : 0
     * teamMembers : [{"id":321,"memberName":"选择成员","disease":[{"diseaseName":"痤疮"},{"diseaseName":"异位性皮炎"},{"diseaseName":"湿疹"}],"labels":[]}]
     */

    private int usersBenefitId;
    private int userId;
    private long orderNumber;
    /**
     * Totals and available amounts are separate fields and nothing here links them: setting
     * totalTimes to 5 leaves availableTimes as it was, and no check keeps available at or below
     * total.
     */
    private int totalTimes;
    private int totalMinutes;
    private int availableTimes;
    private int availableMinutes;
    /**
     * price is a double, so sums of several prices may carry binary floating-point rounding.
     */
    private double price;
    /**
     * teamMembers stays null until set, and getTeamMembers returns it without a guard.
     */
    private List<MemberDetailDataEntity.TeamMembersBean> teamMembers;

    public List<MemberDetailDataEntity.TeamMembersBean> getTeamMembers() {
        return teamMembers;
    }

    public void setTeamMembers(List<MemberDetailDataEntity.TeamMembersBean> teamMembers) {
        this.teamMembers = teamMembers;
    }

    public int getUsersBenefitId() {
        return usersBenefitId;
    }

    public void setUsersBenefitId(int usersBenefitId) {
        this.usersBenefitId = usersBenefitId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public int getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public int getAvailableTimes() {
        return availableTimes;
    }

    public void setAvailableTimes(int availableTimes) {
        this.availableTimes = availableTimes;
    }

    public int getAvailableMinutes() {
        return availableMinutes;
    }

    public void setAvailableMinutes(int availableMinutes) {
        this.availableMinutes = availableMinutes;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

}
