/*
 * Groups everything shown for one bought membership: the member's summary; the order's number,
 * times, type, status and price; two benefit lists that share one type; and the team's doctors.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A bought membership (GET /orders/patient|doctor/memberships/{orderNumber}): the member, the order,
 * the benefits and the doctor team.
 */
public class MemberDetailDataEntity implements Serializable {
    public SimpleInfoEntity userInfo;
    public MembershipInfoBean membershipInfo;
    /**
     * allBenefits and operatableBenefits use the same bean; the split into two lists comes from
     * the data, not from any code here.
     */
    public List<OperatableBenefitsBean> allBenefits;
    public List<OperatableBenefitsBean> operatableBenefits;
    public List<TeamMembersBean> teamMembers;

    public static class MembershipInfoBean implements Serializable {
        public long orderNumber;
        public long effectiveTime;
        public long expireTime;
        public int membershipType;
        public int orderStatus;
        /**
         * The price is kept as text, not a number, so any arithmetic on it needs parsing first.
         */
        public String price;
    }

    /** A benefit of the membership; leftTimes -1 means unlimited. */
    public static class OperatableBenefitsBean implements Serializable {
        public int id;
        public int usersBenefitId;
        public String benefitName;
        public String icon;
        public String explanation;
        public int leftTimes;
        public int usedTimes;
    }

    /** A doctor of the team; status 1 = assigned to this service, 10 = taken, 90 = cancelled. */
    public static class TeamMembersBean implements Serializable {
        public int id;
        public int doctorUid;
        public int serviceMemberId;
        public long teamMemberId;
        public int status;
        public String name;
        public String nickname;
        public String avatar;
        public String bgPic;
        public int score;
        public String hospital;
        public String specialty;
        public String disease;
        public String treatment;
        public boolean concerned;

        /**
         * The only accessor pair in this file; because the field is also public, the flag can be
         * written directly as well.
         */
        public boolean isConcerned() { return concerned; }

        public void setConcerned(boolean concerned) { this.concerned = concerned; }
    }
}
