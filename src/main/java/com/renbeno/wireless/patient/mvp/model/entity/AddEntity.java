/*
 * A list item whose getItemType always reports TYPE_ADD, so a multi-item adapter can give it its
 * own layout.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddEntity implements MultiItemEntity {
    public static final int TYPE_ADD = 34592;

    @Override
    public int getItemType() {
        return TYPE_ADD;
    }
}
