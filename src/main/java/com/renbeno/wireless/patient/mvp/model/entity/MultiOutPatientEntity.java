/*
 * Groups a department title with its list of records and a selected flag, for use in a grouped,
 * selectable list; check starts false until setCheck runs.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class MultiOutPatientEntity implements Serializable {

    private String title;//科室

    private boolean check;//是否被选中

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * The list reference is stored as passed, so later changes to the caller's list show up here.
     */
    public MultiOutPatientEntity(String title, List<OutPatientEntity> patientList) {
        this.title = title;
        this.patientList = patientList;
    }

    private List<OutPatientEntity> patientList;//科室下关联的所有义诊记录

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<OutPatientEntity> getPatientList() {
        return patientList;
    }

    public void setPatientList(List<OutPatientEntity> patientList) {
        this.patientList = patientList;
    }
}
