/*
 * A specialty node stored as a LitePal row. Its fields are private and reached only through
 * getters and setters, and it holds its sub-specialties as a ChildrenListEntity list.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.List;

/**
 * A top-level specialty (GET /bms/specialties/all, assets/specials.json) with its sub-specialties;
 * also a LitePal row.
 */
public class SpecialDataEntity extends LitePalSupport implements Serializable {
    private int specialtyId;
    private String name;
    private int parentId;
    private String icon;
    /**
     * A boxed Boolean, so it can be null as well as true or false. A caller that unboxes
     * getDisplay() into a boolean throws NullPointerException when it is null.
     */
    private Boolean display;
    /**
     * Has no initializer, so getChildren returns null until setChildren is called or
     * deserialization fills it.
     */
    private List<ChildrenListEntity> children;

    public int getSpecialtyId() { return specialtyId; }

    public void setSpecialtyId(int specialtyId) { this.specialtyId = specialtyId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public int getParentId() { return parentId; }

    public void setParentId(int parentId) { this.parentId = parentId; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public Boolean getDisplay() { return display; }

    public void setDisplay(Boolean display) { this.display = display; }

    public List<ChildrenListEntity> getChildren() { return children; }

    public void setChildren(List<ChildrenListEntity> children) { this.children = children; }
}
