/*
 * Top node of the region tree, holding its provinces, with plain getter/setter access and no
 * logic.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The root of the region tree (GET /sys/regions/tree, assets/regions.json).
 */
public class CountryEntity implements Serializable {
    private int agencyCode;
    private int level;
    private String name;
    /**
     * Starts as an empty list, so a tree without provinces still returns a list; only an explicit
     * setProvinces(null) makes it null.
     */
    private List<ProvincesEntity> provinces = new ArrayList<>();

    public int getAgencyCode() { return agencyCode; }

    public void setAgencyCode(int agencyCode) { this.agencyCode = agencyCode; }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public List<ProvincesEntity> getProvinces() { return provinces; }

    public void setProvinces(List<ProvincesEntity> provinces) { this.provinces = provinces; }
}
