/*
 * Serializable membership-type record with id, status, type, creator uid, two timestamps and a
 * purchase count. Its benefit and price lists reuse MemberEquityEntity's nested bean types.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class MemberTypeEntity implements Serializable {

    private int id;
    private int status;
    private int type;
    private int creatorUid;
    /**
     * Both timestamps are raw longs; nothing here formats them.
     */
    private long gmtModified;
    private long gmtCreated;
    /**
     * Reads 0 until set; no method here changes it.
     */
    private int purchaseCount;
    /**
     * Both lists are null until set, and the setters store the caller's reference. Later changes
     * to that list show through the getters.
     */
    private List<MemberEquityEntity.BasicBenefitListBean> benefitList;
    private List<MemberEquityEntity.PriceListBean> priceList;

    public List<MemberEquityEntity.BasicBenefitListBean> getBenefitList() {
        return benefitList;
    }

    public void setBenefitList(List<MemberEquityEntity.BasicBenefitListBean> benefitList) {
        this.benefitList = benefitList;
    }

    public List<MemberEquityEntity.PriceListBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<MemberEquityEntity.PriceListBean> priceList) {
        this.priceList = priceList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(int creatorUid) {
        this.creatorUid = creatorUid;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }
}
