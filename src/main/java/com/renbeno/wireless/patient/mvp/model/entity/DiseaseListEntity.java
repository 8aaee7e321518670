package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A disease in a patient's remark.
 */
public class DiseaseListEntity implements Serializable {
    public int diseaseId;
    public String diseaseName;
}
