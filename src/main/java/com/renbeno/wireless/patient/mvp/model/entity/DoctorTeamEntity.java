/*
 * Serializable pair of team lists. Each list is null until set and is returned as the stored
 * reference.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class DoctorTeamEntity implements Serializable {

    /**
     * The two lists are independent; nothing here checks one against the other.
     */
    private List<JoinedTeamEntity> joinedTeam;
    private List<MyTeamEntity> myTeam;

    public List<JoinedTeamEntity> getJoinedTeam() {
        return joinedTeam;
    }

    public void setJoinedTeam(List<JoinedTeamEntity> joinedTeam) {
        this.joinedTeam = joinedTeam;
    }

    public List<MyTeamEntity> getMyTeam() {
        return myTeam;
    }

    public void setMyTeam(List<MyTeamEntity> myTeam) {
        this.myTeam = myTeam;
    }
}
