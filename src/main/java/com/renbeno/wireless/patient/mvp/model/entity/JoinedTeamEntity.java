package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A team the doctor joined, in GET /doctor/{doctorUid}/doctorTeams.
 */
public class JoinedTeamEntity implements Serializable {
    public int id;
    public int teamLeaderUid;
    public String teamName;
    public String icon;
    public int memberCount;
}
