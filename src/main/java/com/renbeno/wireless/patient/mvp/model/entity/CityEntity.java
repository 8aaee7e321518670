/*
 * One city node that holds its district list. getPinyin builds a romanized form of name on first
 * use and caches it, and getPickerViewText hands the plain name to the picker.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.github.promeg.pinyinhelper.Pinyin;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A city of the region tree, with its districts; also a LitePal row and a picker item.
 * parentId is the province's agencyCode where the writer sets it; pinyin is derived from name.
 */
public class CityEntity extends LitePalSupport implements IPickerViewData, Serializable {
    private int agencyCode;
    private int parentId;
    private int level;
    private String name;
    private String pinyin;
    /**
     * Starts as an empty list, so getDistricts stays non-null unless setDistricts is given null.
     */
    private List<DistrictEntity> districts = new ArrayList<>();

    public int getAgencyCode() { return agencyCode; }

    public void setAgencyCode(int agencyCode) { this.agencyCode = agencyCode; }

    public int getParentId() { return parentId; }

    public void setParentId(int parentId) { this.parentId = parentId; }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPinyin() {
        // The pinyin is computed only once, so a later setName does not change it; setPinyin(null)
        // makes the next call recompute it.
        if (pinyin == null) {
            StringBuilder sb = new StringBuilder();
            // Each character is converted on its own and the results are joined with no separator.
            // A null name yields an empty string, which is then cached.
            if (name != null) for (char c : name.toCharArray()) sb.append(Pinyin.toPinyin(c));
            pinyin = sb.toString();
        }
        return pinyin;
    }

    public void setPinyin(String pinyin) { this.pinyin = pinyin; }

    public List<DistrictEntity> getDistricts() { return districts; }

    public void setDistricts(List<DistrictEntity> districts) { this.districts = districts; }

    @Override
    public String getPickerViewText() { return name; }
}
