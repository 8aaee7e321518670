/*
 * Serializable holder for one team: its id, the leader's uid, name, icon and introduction, plus
 * memberCount and a list of avatar strings.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's own team in GET /doctor/{doctorUid}/doctorTeams.
 */
public class MyTeamEntity implements Serializable {
    public int id;
    public int teamLeaderUid;
    public String teamName;
    public String icon;
    public String introduction;
    public int memberCount;
    public List<String> avatarList;
}
