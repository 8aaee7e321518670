/*
 * Paging counters plus the list of doctor entries, each pairing an invitation status with the
 * doctor's profile.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of GET /doctor/memberships/teamMembers/all.
 */
public class DoctorMemberDataEntity implements Serializable {
    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    public List<DoctorTeamMemberEntity> list;
}
