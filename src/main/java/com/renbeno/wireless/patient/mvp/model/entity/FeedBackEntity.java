package com.renbeno.wireless.patient.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A picked image on the feedback screen (item type 34593; the "add photo" item is 34592).
 */
public class FeedBackEntity implements MultiItemEntity {
    public static final int TYPE_IMAGE = 34593;

    public String thumb;

    public FeedBackEntity(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public int getItemType() {
        return TYPE_IMAGE;
    }
}
