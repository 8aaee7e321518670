/*
 * Carries an order's commodity id, price id, display text and actual price, plus an optional order
 * number. The four-argument constructor leaves orderNumber at -1, while the five-argument one sets
 * it. So -1 marks an entity built without an order number.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

public class OrderTypeEntity implements Serializable{

    private int commodityId;
    private String orderTypeString;
    private int priceId;
    /**
     * actualPrice is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String actualPrice;
    /**
     * -1 stays until the five-argument constructor or setOrderNumber replaces it; an actual order
     * number of -1 could not be told apart from the unset marker.
     */
    private long orderNumber = -1;//订单号

    public OrderTypeEntity(int commodityId, String orderTypeString, int priceId, String actualPrice) {
        this.commodityId = commodityId;
        this.orderTypeString = orderTypeString;
        this.priceId = priceId;
        this.actualPrice = actualPrice;
    }

    public OrderTypeEntity(long orderNumber, int commodityId, String orderTypeString, int priceId, String actualPrice) {
        this.orderNumber = orderNumber;
        this.commodityId = commodityId;
        this.orderTypeString = orderTypeString;
        this.priceId = priceId;
        this.actualPrice = actualPrice;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getOrderTypeString() {
        return orderTypeString;
    }

    public void setOrderTypeString(String orderTypeString) {
        this.orderTypeString = orderTypeString;
    }

    public int getPriceId() {
        return priceId;
    }

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }
}
