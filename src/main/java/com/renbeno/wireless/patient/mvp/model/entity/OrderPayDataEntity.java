package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A created order and what the payment SDK needs (POST /orders/create): alipayPrepayResult is the
 * Alipay order string; appid ... sign are WeChat's PayReq fields.
 */
public class OrderPayDataEntity implements Serializable {
    public long orderNumber;
    public int orderType;
    public int status;
    public double actualAmount;
    public String alipayPrepayResult;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
