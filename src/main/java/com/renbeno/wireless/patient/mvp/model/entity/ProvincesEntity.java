/*
 * Each province is a row that LitePal persists through LitePalSupport. It is also a picker entry
 * whose shown text is its name, and it serializes together with its child cities.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A province of the region tree, with its cities; also a LitePal row and a picker item.
 */
public class ProvincesEntity extends LitePalSupport implements IPickerViewData, Serializable {
    private int agencyCode;
    private int level;
    private String name;
    /**
     * Starts as an empty list, so getCities returns null only after setCities(null). The list is
     * handed out and stored by reference, not copied.
     */
    private List<CityEntity> cities = new ArrayList<>();

    public int getAgencyCode() { return agencyCode; }

    public void setAgencyCode(int agencyCode) { this.agencyCode = agencyCode; }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public List<CityEntity> getCities() { return cities; }

    public void setCities(List<CityEntity> cities) { this.cities = cities; }

    /**
     * The picker shows the province name, so a null name gives the picker null text.
     */
    @Override
    public String getPickerViewText() { return name; }
}
