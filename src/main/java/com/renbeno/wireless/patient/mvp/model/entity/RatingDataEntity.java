/*
 * Holds one doctor's rating record: ids for doctor, disease, treatment and region, a rate and
 * score, tag counts grouped by star level in RatingMapBean, and a list of review summaries. Gson's
 * @SerializedName maps the JSON keys "5" through "1" onto named lists, because a Java field name
 * cannot start with a digit. provinceId and cityId are boxed so they can hold null, and their
 * getters turn null into 0.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RatingDataEntity implements Serializable {

    /**
     * id : 1
     * doctorUid : 10
     * rate : 5
     * score : 75
     * diseaseId : 111
     * treatmentMethodId : 2
     * provinceId : 110000
     * cityId : 110100
     * districtId : 110101
     * preferred : 2
     * ratingMap : {"5":[{"key":"线上就诊","value":"2"},{"key":"线下就诊","value":"2"},{"key":"首次会诊","value":"2"}],"4":[],"3":[],"2":[],"1":[]}
     * exportReviewList : [{"id":2,"doctorUid":10,"avgTotal":2,"totalVoteCount":1,"avgImpression":2,"avgPunctual":2,"version":2}]
     */

    private int id;
    private int doctorUid;
    private String doctorName;
    private int rate;
    private int score;
    private int diseaseId;
    private String diseaseName;
    private int treatmentMethodId;
    /**
     * Integer rather than int lets these two fields stay null when no value is set, instead of
     * being 0 from the start; the getters still hand callers 0 in that case.
     */
    private Integer provinceId;
    private Integer cityId;
    /**
     * districtId is a String, unlike the Integer province and city ids, so comparing it with them
     * needs a conversion.
     */
    private String districtId;
    private int preferred;
    /**
     * ratingMap and exportReviewList stay null until set, and their getters return them without
     * any guard.
     */
    private RatingMapBean ratingMap;
    private List<ExpertReviewsEntity> exportReviewList;

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(int doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public int getTreatmentMethodId() {
        return treatmentMethodId;
    }

    public void setTreatmentMethodId(int treatmentMethodId) {
        this.treatmentMethodId = treatmentMethodId;
    }

    /**
     * Unboxing a null Integer would throw NullPointerException, so the null check is needed. A
     * null provinceId returns 0, so callers cannot tell an unset id from a real 0.
     */
    public int getProvinceId() {
        return provinceId == null ? 0 : provinceId;
    }

    /**
     * The setter takes an int that is autoboxed, so once a value is set, the null state cannot be
     * restored through it.
     */
    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Same null-to-0 rule as getProvinceId: a null cityId returns 0 instead of throwing on
     * unboxing.
     */
    public int getCityId() {
        return cityId == null ? 0 : cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public int getPreferred() {
        return preferred;
    }

    public void setPreferred(int preferred) {
        this.preferred = preferred;
    }

    public RatingMapBean getRatingMap() {
        return ratingMap;
    }

    public void setRatingMap(RatingMapBean ratingMap) {
        this.ratingMap = ratingMap;
    }

    public List<ExpertReviewsEntity> getExportReviewList() {
        return exportReviewList;
    }

    public void setExportReviewList(List<ExpertReviewsEntity> exportReviewList) {
        this.exportReviewList = exportReviewList;
    }

    /**
     * Each list takes the JSON array found under its digit key, so "5" fills ratingFive and "1"
     * fills ratingOne. A key missing from the JSON leaves its list null rather than empty, so
     * callers should check before iterating.
     */
    public static class RatingMapBean implements Serializable {
        @SerializedName("5")
        private List<RatingOneBean> ratingFive;
        @SerializedName("4")
        private List<RatingOneBean> ratingFour;
        @SerializedName("3")
        private List<RatingOneBean> ratingThree;
        @SerializedName("2")
        private List<RatingOneBean> ratingTwo;
        @SerializedName("1")
        private List<RatingOneBean> ratingOne;

        public List<RatingOneBean> getRatingOne() {
            return ratingOne;
        }

        public void setRatingOne(List<RatingOneBean> ratingOne) {
            this.ratingOne = ratingOne;
        }

        public List<RatingOneBean> getRatingTwo() {
            return ratingTwo;
        }

        public void setRatingTwo(List<RatingOneBean> ratingTwo) {
            this.ratingTwo = ratingTwo;
        }

        public List<RatingOneBean> getRatingThree() {
            return ratingThree;
        }

        public void setRatingThree(List<RatingOneBean> ratingThree) {
            this.ratingThree = ratingThree;
        }

        public List<RatingOneBean> getRatingFour() {
            return ratingFour;
        }

        public void setRatingFour(List<RatingOneBean> ratingFour) {
            this.ratingFour = ratingFour;
        }

        public List<RatingOneBean> getRatingFive() {
            return ratingFive;
        }

        public void setRatingFive(List<RatingOneBean> ratingFive) {
            this.ratingFive = ratingFive;
        }

        /**
         * One key/value pair, with value kept as a String even where it holds a count such as 2. A
         * caller summing counts must parse each value first, for example with Integer.parseInt.
         */
        public static class RatingOneBean implements Serializable {
            /**
             * key : 线上就诊
             * value : 2
             */

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
