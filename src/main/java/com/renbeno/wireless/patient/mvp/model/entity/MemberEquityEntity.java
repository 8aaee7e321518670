package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A doctor's membership package (GET/POST /doctor/memberships...): status 40 on sale, 50 off sale,
 * otherwise not on sale; its benefits and prices.
 */
public class MemberEquityEntity implements Serializable {
    public int id;
    public int membershipType;
    public String title;
    public int status;
    public List<BasicBenefitListBean> basicBenefitList;
    public List<PremiumBenefitListBean> premiumBenefitList;
    public List<PriceListBean> priceList;

    /** A benefit every member gets; range 1 = VIP members only. */
    public static class BasicBenefitListBean implements Serializable {
        public int id;
        public String title;
        public String subtitle;
        public String explanation;
        public String icon;
        public int range;
    }

    /**
     * A benefit the doctor can add. status "2" = chosen, "1" = not; times and minutesPerTime -1 =
     * unlimited; range 1 = VIP members only.
     */
    public static class PremiumBenefitListBean implements Serializable {
        public int id;
        public int memId;
        public String title;
        public String subtitle;
        public String explanation;
        public String icon;
        public String status;
        public int range;
        public int times;
        public int minutesPerTime;
        public String extendedParam;
        private boolean mandatory;
        private boolean restriction;

        public boolean isMandatory() { return mandatory; }

        public void setMandatory(boolean mandatory) { this.mandatory = mandatory; }

        public boolean isRestriction() { return restriction; }

        public void setRestriction(boolean restriction) { this.restriction = restriction; }
    }

    /** A price of the package, in yuan; expireMonth is a day count (30 = one month); id -1 = not saved yet. */
    public static class PriceListBean implements Serializable {
        public int id;
        public double price;
        public double actualPrice;
        public int expireMonth;
        private boolean recommended;
        private String timesString;

        public boolean isRecommended() { return recommended; }

        public void setRecommended(boolean recommended) { this.recommended = recommended; }

        public String getTimesString() {
            if (timesString != null && !timesString.isEmpty()) return timesString;
            return expireMonth >= 30 ? (expireMonth / 30) + "个月" : expireMonth + "天";
        }

        public void setTimesString(String timesString) { this.timesString = timesString; }
    }
}
