package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * What a patient wrote for a consultation (GET/POST /im/usersSymptoms): the symptom, the help
 * wanted and a comma-separated list of attachment names.
 */
public class PatientSymptomsEntity implements Serializable {
    public int id;
    public int userId;
    public int doctorUid;
    public int chatRecordId;
    public long orderNumber;
    public String symptom;
    public String purpose;
    public String attachment;
}
