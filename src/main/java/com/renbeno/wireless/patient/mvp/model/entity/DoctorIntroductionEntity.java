/*
 * Serializable description of a doctor. It holds a disease list, ids, education and languages, a
 * working start time, hospital and place ids with their names, specialty and treatment ids with
 * names, and a score. Five id fields are boxed Integers, so an unset value stays null. Their
 * getters turn null into 0, and their setters take a primitive int. Once set, a field can't be
 * cleared back to null through its setter.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class DoctorIntroductionEntity implements Serializable {

    /**
     * Null until set; the setter stores the caller's list reference.
     */
    private List<DiseasesEntity> diseases;
    private int id;
    private int userId;
    private String education;
    private String languages;
    /**
     * A raw long; nothing in this class converts or formats it.
     */
    private long startWorkingTime;
    /**
     * These Integer fields may hold null, but their getters return int. Calling one while its
     * field is null returns 0.
     */
    private Integer hospitalId;
    private Integer formerHospitalId;
    private Integer placeOfResidence;
    /**
     * A primitive int, unlike placeOfResidence, so an unset value reads 0 with no null case.
     */
    private int nativePlace;
    private String graduatedFrom;
    private String title;
    private String briefIntroduction;
    private int score;
    /**
     * Each name field is stored apart from its matching id, and no setter keeps the two in step,
     * so changing an id leaves the old name in place.
     */
    private String hospitalName;
    private String nativePlaceName;
    private String formerHospitalName;
    private String placeOfResidenceName;

    private String specialtyName;
    private String diseaseName;
    /**
     * Boxed like the hospital ids, so it reads null until set.
     */
    private Integer treatmentId;
    private String treatment;
    private Integer specialtyId;

    public List<DiseasesEntity> getDiseases() {
        return diseases;
    }

    public void setDiseases(List<DiseasesEntity> diseases) {
        this.diseases = diseases;
    }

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

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public long getStartWorkingTime() {
        return startWorkingTime;
    }

    public void setStartWorkingTime(long startWorkingTime) {
        this.startWorkingTime = startWorkingTime;
    }

    /**
     * Unboxes hospitalId, so a stored null returns 0.
     */
    public int getHospitalId() {
        // Example: a record whose hospitalId was never set and one set to 0 both return 0, so this
        // getter alone can't tell absent from zero.
        return hospitalId == null ? 0 : hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        // Autoboxes the argument, so after any call the field is non-null and the getter's null
        // fallback no longer applies.
        this.hospitalId = hospitalId;
    }

    public int getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(int nativePlace) {
        this.nativePlace = nativePlace;
    }

    /**
     * Unboxes specialtyId and returns 0 while it is null.
     */
    public int getSpecialtyId() {
        return specialtyId == null ? 0 : specialtyId;
    }

    public void setSpecialtyId(int specialtyId) {
        // Autoboxes, so the field can't return to null through this setter.
        this.specialtyId = specialtyId;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    /**
     * Unboxes treatmentId and returns 0 while it is null.
     */
    public int getTreatmentId() {
        return treatmentId == null ? 0 : treatmentId;
    }

    public void setTreatmentId(int treatmentId) {
        // Autoboxes, so the field can't return to null through this setter.
        this.treatmentId = treatmentId;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Unboxes formerHospitalId and returns 0 while it is null.
     */
    public int getFormerHospitalId() {
        return formerHospitalId == null ? 0 : formerHospitalId;
    }

    public void setFormerHospitalId(int formerHospitalId) {
        // Autoboxes, so the field can't return to null through this setter.
        this.formerHospitalId = formerHospitalId;
    }

    /**
     * Unboxes placeOfResidence and returns 0 while it is null.
     */
    public int getPlaceOfResidence() {
        // Example: an unset placeOfResidence returns 0, the same result as a stored 0.
        return placeOfResidence == null ? 0 : placeOfResidence;
    }

    public void setPlaceOfResidence(int placeOfResidence) {
        // Autoboxes, so the field can't return to null through this setter.
        this.placeOfResidence = placeOfResidence;
    }

    public String getGraduatedFrom() {
        return graduatedFrom;
    }

    public void setGraduatedFrom(String graduatedFrom) {
        this.graduatedFrom = graduatedFrom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getFormerHospitalName() {
        return formerHospitalName;
    }

    public void setFormerHospitalName(String formerHospitalName) {
        this.formerHospitalName = formerHospitalName;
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
