package com.renbeno.wireless.patient.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An answer row under a LevelTitleEntity on the common-problem list.
 */
public class CommonProblemEntity implements MultiItemEntity {
    public static final int TYPE_LEVEL_CONTENT = 983213;

    public String content;

    @Override
    public int getItemType() {
        return TYPE_LEVEL_CONTENT;
    }
}
