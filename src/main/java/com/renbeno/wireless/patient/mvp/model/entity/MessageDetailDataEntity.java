package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a message about an order or a team usage record (GET /messages/{id}): the other
 * user, the order and its benefits. orderType 20 normal, 30 VIP membership.
 */
public class MessageDetailDataEntity implements Serializable {
    public int id;
    public int userId;
    public String name;
    public String nickname;
    public String avatar;
    public int score;
    public String disease;
    public String treatment;
    public String content;
    public long orderNumber;
    public int orderType;
    public int status;
    public double actualAmount;
    public long effectiveTime;
    public long expireTime;
    public int serviceMemberId;
    public List<MemberEquityEntity.BasicBenefitListBean> benefits;
    private boolean processed;

    public boolean isProcessed() { return processed; }

    public void setProcessed(boolean processed) { this.processed = processed; }

    /** The membership length, e.g. "3个月" or "20天" (months counted as 30 days). */
    public String getTimesString() {
        long days = (expireTime - effectiveTime) / (1000L * 60 * 60 * 24);
        return days >= 30 ? (days / 30) + "个月" : days + "天";
    }
}
