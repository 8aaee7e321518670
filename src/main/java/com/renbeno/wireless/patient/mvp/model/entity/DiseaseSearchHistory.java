package com.renbeno.wireless.patient.mvp.model.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A disease search keyword the user entered; a LitePal row.
 */
public class DiseaseSearchHistory extends LitePalSupport {
    private String name;

    public DiseaseSearchHistory() {
    }

    public DiseaseSearchHistory(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
