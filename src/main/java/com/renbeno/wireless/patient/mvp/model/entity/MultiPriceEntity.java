/*
 * One row of a price list adapter, either the add entry or a data entry as set by itemType, with
 * data holding its untyped payload.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiPriceEntity implements MultiItemEntity {

    public static final int TYPE_ADD = 8849681;// 添加 Item
    public static final int TYPE_DATA = 8849682;// 数据 Item

    public int itemType;
    public Object data;

    @Override
    public int getItemType() {
        return itemType;
    }
}
