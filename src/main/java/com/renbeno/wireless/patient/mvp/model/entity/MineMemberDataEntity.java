/*
 * Paged list response of member entries with the same paging fields as the doctor list. Each
 * MemberListEntity exposes public fields, and getRemark replaces an empty remark with placeholder
 * text.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import android.text.TextUtils;

import com.renbeno.wireless.patient.utils.ImageUrl;

import java.io.Serializable;
import java.util.List;

public class MineMemberDataEntity implements Serializable {

    public int pageNum;
    public int pageSize;
    public int totalPage;
    public int total;
    public List<MemberListEntity> list;

    public static class MemberListEntity implements Serializable {

        public int patientId;
        public int sellerUid;
        public String name;
        public ImageUrl avatar;
        public int membershipType;
        public String diseases;
        public int status;
        public int type;
        public long orderNumber;
        /**
         * Kept as Strings, so no numeric conversion of times happens in this class.
         */
        public String effectiveTime;
        public String expireTime;
        public String handleTime;
        public int buyerUid;
        public String nickname;
        public boolean buyerCommented;
        public boolean sellerCommented;
        public int levelOfConcern;
        /**
         * Public, so reading the field directly skips getRemark's fallback.
         */
        public String remark;
        public int id;


        // Falls back to a placeholder text when no remark is set.
        public String getRemark() {
            // TextUtils.isEmpty is true for both null and "", so both return 暂无备注. A single space
            // is not empty and comes back unchanged.
            return TextUtils.isEmpty(remark) ? "暂无备注" : remark;
        }


    }


}
