package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A service order's detail with the other user (GET /orders/{orderNumber}).
 */
public class OrderDetailEntity implements Serializable {
    public long orderNumber;
    public int orderType;
    public int commodityId;
    public int status;
    public double actualAmount;
    public long orderTime;
    public long paymentTime;
    public long effectiveTime;
    public long expireTime;
    public int userId;
    public String name;
    public String nickname;
    public String avatar;
    public int score;
    public int patientScore;
    public String disease;
    public String treatment;
    public int userCcsfStatus;

    /** The service length, e.g. "3个月" or "20天" (months counted as 30 days). */
    public String getTimesString() {
        long days = (expireTime - effectiveTime) / (1000L * 60 * 60 * 24);
        return days >= 30 ? (days / 30) + "个月" : days + "天";
    }
}
