package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * The doctor's account balance, in yuan, and which withdrawal accounts are bound.
 */
public class AccountBalanceEntity implements Serializable {
    public double balance;
    public double available;
    public double freeze;
    public String mobile;
    public PaymentAccountBindMapBean paymentAccountBindMap;

    public static class PaymentAccountBindMapBean implements Serializable {
        public boolean wechat;
        public boolean alipay;

        public boolean isWechat() { return wechat; }

        public boolean isAlipay() { return alipay; }
    }
}
