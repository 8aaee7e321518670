/*
 * One page of member records: pageNum, pageSize, total and totalPage give paging, list holds the
 * records.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class NewMemberDataEntity implements Serializable {

    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    public List<MemberEntity> list;

    public static class MemberEntity implements Serializable {

        public int id;
        public int fromUid;
        public long createTime;
        public String nickname;
        public String content;
        public String avatar;
        public boolean read;
        public long effectiveTime;
        public long orderNumber;
        public int orderStatus;
        public String treatment;
        public String disease;
        public String strOrderStatus;
        /**
         * isCheck defaults to false and nothing in this class sets it, so only outside code
         * changes it.
         */
        public boolean isCheck;
        public String name;

    }
}
