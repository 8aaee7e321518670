/*
 * Plain getter/setter bean for one sub-specialty, which LitePal stores through inheritance and
 * which is Serializable. The setters store what they are given, including the diseases list
 * reference, and hold no other logic.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.List;

/**
 * A sub-specialty of a SpecialDataEntity, with its diseases; also a LitePal row.
 */
public class ChildrenListEntity extends LitePalSupport implements Serializable {
    private int specialtyId;
    private String name;
    private int parentId;
    private String icon;
    /**
     * Boxed, so an unset display flag reads as null rather than false.
     */
    private Boolean display;
    /**
     * Starts null, so getDiseases returns null until setDiseases is called.
     */
    private List<DiseaseEntity> diseases;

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

    public List<DiseaseEntity> getDiseases() { return diseases; }

    public void setDiseases(List<DiseaseEntity> diseases) { this.diseases = diseases; }
}
