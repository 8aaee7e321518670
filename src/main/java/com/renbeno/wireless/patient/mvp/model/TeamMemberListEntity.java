/*
 * Carries a doctor team in two parts: the team's own fields in TeamDescBean, and its members,
 * which reuse the member type nested in MemberDetailDataEntity instead of a type of their own.
 */
package com.renbeno.wireless.patient.mvp.model;

import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A doctor team (GET /doctor/memberships/teamMembers/accepted): its description and members.
 */
public class TeamMemberListEntity implements Serializable {
    public TeamDescBean teamDesc;
    public List<MemberDetailDataEntity.TeamMembersBean> teamMembers;

    public static class TeamDescBean implements Serializable {
        public int id;
        public int teamLeaderUid;
        public String teamName;
        public String icon;
        public String introduction;
        public int memberCount;
    }
}
