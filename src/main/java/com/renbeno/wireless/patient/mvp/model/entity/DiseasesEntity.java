package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A disease a doctor treats, in DoctorIntroductionEntity.diseases.
 */
public class DiseasesEntity implements Serializable {
    public int id;
    public int diseaseId;
    public String name;
    public String cnFullName;
    public String diseaseName;
}
