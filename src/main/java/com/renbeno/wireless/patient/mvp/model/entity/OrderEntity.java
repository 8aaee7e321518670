package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A service order in the doctor's sales or the patient's orders (GET /orders/sales|customer).
 * effectiveTime and expireTime are null for orders that have no service period.
 */
public class OrderEntity implements Serializable {
    public long orderNumber;
    public int orderType;
    public String orderTypeDesc;
    public int status;
    public double actualAmount;
    public long orderTime;
    public Long effectiveTime;
    public Long expireTime;
    public int userId;
    public String userName;
    public String userNickName;
    public String userAvatar;
}
