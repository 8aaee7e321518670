/*
 * Holds the filter choices for an outpatient list: consultation type and visit time as strings, a
 * discount flag and a price range. Each field keeps its default of null, false or 0 until its
 * setter runs.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * 筛选实体
 * 咨询方式 \ 就诊时间 \ 设备优惠 \ 价格
 */
public class OutPatientFilterEntity implements Serializable {
    private String consultationType;
    private String outPatientTime;

    public String getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public String getOutPatientTime() {
        return outPatientTime;
    }

    public void setOutPatientTime(String outPatientTime) {
        this.outPatientTime = outPatientTime;
    }

    private boolean discount;// 设备优惠

    public boolean isDiscount() {
        return discount;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    /**
     * Nothing here checks that lowerPrice is no more than higherPrice, and both default to 0, so
     * an untouched range reads as 0 to 0.
     */
    private int lowerPrice;
    private int higherPrice;

    public int getLowerPrice() {
        return lowerPrice;
    }

    public void setLowerPrice(int lowerPrice) {
        this.lowerPrice = lowerPrice;
    }

    public int getHigherPrice() {
        return higherPrice;
    }

    public void setHigherPrice(int higherPrice) {
        this.higherPrice = higherPrice;
    }
}
