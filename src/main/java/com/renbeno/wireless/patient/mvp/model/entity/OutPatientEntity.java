package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * One outpatient slot of a doctor (GET /outPatients, grouped by date "yyyyMMdd"). consultationType
 * 1 online, 2 in person, otherwise both; assignType 1 = at a hospital; prices in yuan; check is
 * the local selection.
 */
public class OutPatientEntity implements Serializable {
    public int id;
    public int doctorUid;
    public String title;
    public int consultationType;
    public int assignType;
    public String hospitalName;
    public long fromDateTime;
    public long toDateTime;
    public double price;
    public double actualPrice;
    public int inventory;
    public int totalAmount;
    public int status;
    private boolean check;

    public boolean isCheck() { return check; }

    public void setCheck(boolean check) { this.check = check; }
}
