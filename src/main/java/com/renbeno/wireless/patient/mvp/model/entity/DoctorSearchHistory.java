package com.renbeno.wireless.patient.mvp.model.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A doctor search keyword the user entered; a LitePal row.
 */
public class DoctorSearchHistory extends LitePalSupport {
    private String name;

    public DoctorSearchHistory() {
    }

    public DoctorSearchHistory(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
