package com.renbeno.wireless.patient.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A picked certificate photo on the doctor verification screen (item type 874322).
 */
public class VerifiedPhotoEntity implements MultiItemEntity {
    public static final int TYPE_PHOTO = 874322;

    public String photo;
    public String title;

    public VerifiedPhotoEntity(String photo, String title) {
        this.photo = photo;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return TYPE_PHOTO;
    }
}
