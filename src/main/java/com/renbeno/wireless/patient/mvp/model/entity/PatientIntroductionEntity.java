/*
 * Holds a user's profile introduction behind getters and setters: former and current organisation,
 * school, occupation, hobby, languages and two places. Each place is held twice, once as
 * nativePlace or placeOfResidence and once in the matching Name field. Nothing in the class keeps
 * each pair in step.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

public class PatientIntroductionEntity implements Serializable {

    /**
     * Every field is private and reached only through the paired getters and setters below; none
     * of them validates, trims or converts its value.
     */
    private int id;
    private int userId;
    private String formerOrg;
    private String currentOrg;
    private String graduatedFrom;
    private String occupation;
    private String hobby;
    private String languages;
    /**
     * Setting nativePlace or placeOfResidence leaves nativePlaceName or placeOfResidenceName
     * unchanged, and the reverse holds too, so a caller changing a place should set both fields of
     * the pair.
     */
    private String nativePlace;
    private String placeOfResidence;
    private String nativePlaceName;
    private String placeOfResidenceName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getFormerOrg() {
        return formerOrg;
    }

    public void setFormerOrg(String formerOrg) {
        this.formerOrg = formerOrg;
    }

    public String getCurrentOrg() {
        return currentOrg;
    }

    public void setCurrentOrg(String currentOrg) {
        this.currentOrg = currentOrg;
    }

    public String getGraduatedFrom() {
        return graduatedFrom;
    }

    public void setGraduatedFrom(String graduatedFrom) {
        this.graduatedFrom = graduatedFrom;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getPlaceOfResidence() {
        return placeOfResidence;
    }

    public void setPlaceOfResidence(String placeOfResidence) {
        this.placeOfResidence = placeOfResidence;
    }

    public String getNativePlaceName() {
        return nativePlaceName;
    }

    public void setNativePlaceName(String nativePlaceName) {
        this.nativePlaceName = nativePlaceName;
    }

    public String getPlaceOfResidenceName() {
        return placeOfResidenceName;
    }

    public void setPlaceOfResidenceName(String placeOfResidenceName) {
        this.placeOfResidenceName = placeOfResidenceName;
    }
}
