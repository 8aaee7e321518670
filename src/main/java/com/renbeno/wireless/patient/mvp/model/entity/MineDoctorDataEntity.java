/*
 * Paged list response of doctor entries. pageNum, pageSize, totalPage and total describe the page,
 * and list holds DoctorListEntity rows, each with public fields and its own list of team members.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import com.renbeno.wireless.patient.utils.ImageUrl;

import java.io.Serializable;
import java.util.List;

public class MineDoctorDataEntity implements Serializable {

    public int pageNum;
    public int pageSize;
    public int totalPage;
    public int total;
    public List<DoctorListEntity> list;


    public static class TeamMemberEntity implements Serializable {

        public int userId;
        /**
         * A plain String here, while DoctorListEntity.avatar uses ImageUrl.
         */
        public String avatar;
    }

    public static class DoctorListEntity implements Serializable {
        public int id;

        public String name;
        public ImageUrl avatar;
        public String treatment;
        public String disease;
        public int type;
        /**
         * A boxed Integer, so it may be null unlike patientScore, and unboxing a null throws
         * NullPointerException.
         */
        public Integer score;
        public boolean sellerCommented;
        public boolean buyerCommented;
        public int sellerUid;
        public int buyerUid;
        public long orderNumber;
        public String nickname;
        public int patientScore;
        public int status;
        /**
         * Both times are longs here, while MineMemberDataEntity keeps its times as Strings.
         */
        public long effectiveTime;
        public long expireTime;
        public List<TeamMemberEntity> teamMembers;
        public int orderType;
    }

}
