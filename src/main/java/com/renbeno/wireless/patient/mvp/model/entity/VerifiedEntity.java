package com.renbeno.wireless.patient.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An empty certificate slot on the doctor verification screen (item type 874321).
 */
public class VerifiedEntity implements MultiItemEntity {
    public static final int TYPE_ADD = 874321;

    public String title;

    public VerifiedEntity(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return TYPE_ADD;
    }
}
