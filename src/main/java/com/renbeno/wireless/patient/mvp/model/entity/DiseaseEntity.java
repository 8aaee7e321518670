/*
 * Disease record that Gson maps from JSON and LitePal can persist. It holds Chinese and English
 * names, a fullNamePyAcronym text and a selection flag.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DiseaseEntity extends LitePalSupport implements Serializable {

    /**
     * Gson reads the JSON key id into diseaseId and writes it back under id when serializing.
     */
    @SerializedName("id")
    private int diseaseId;
    private String cnFullName;
    private String enFullName;
    private String fullNamePyAcronym;

    /**
     * Has no annotation and is not transient, so Gson maps it by default under the key isChecked.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked but assigns the isChecked field.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public String getCnFullName() {
        return cnFullName;
    }

    public void setCnFullName(String cnFullName) {
        this.cnFullName = cnFullName;
    }

    public String getEnFullName() {
        return enFullName;
    }

    public void setEnFullName(String enFullName) {
        this.enFullName = enFullName;
    }

    public String getFullNamePyAcronym() {
        return fullNamePyAcronym;
    }

    public void setFullNamePyAcronym(String fullNamePyAcronym) {
        this.fullNamePyAcronym = fullNamePyAcronym;
    }
}
