package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A doctor that can be invited to the team; status 2 = invitation sent.
 */
public class DoctorTeamMemberEntity implements Serializable {
    public int status;
    public MemberBean member;

    public static class MemberBean implements Serializable {
        public int id;
        public String name;
        public String nickname;
        public String avatar;
        public int score;
        public String disease;
        public String treatment;
        public String hospital;
        public String specialty;
    }
}
