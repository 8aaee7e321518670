package com.renbeno.wireless.patient.mvp.model.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A district of the region tree; also a LitePal row. parentId is the city's agencyCode where the
 * writer sets it.
 */
public class DistrictEntity extends LitePalSupport implements Serializable {
    private int agencyCode;
    private int parentId;
    private int level;
    private String name;

    public int getAgencyCode() { return agencyCode; }

    public void setAgencyCode(int agencyCode) { this.agencyCode = agencyCode; }

    public int getParentId() { return parentId; }

    public void setParentId(int parentId) { this.parentId = parentId; }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
