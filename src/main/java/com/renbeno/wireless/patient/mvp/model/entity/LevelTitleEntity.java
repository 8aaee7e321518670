package com.renbeno.wireless.patient.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A collapsible group title on the common-problem list; its sub items are the answers.
 */
public class LevelTitleEntity<T> extends AbstractExpandableItem<T> implements MultiItemEntity {
    public static final int TYPE_LEVEL_TITLE = 983212;

    public String title;

    public LevelTitleEntity(String title) {
        this.title = title;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return TYPE_LEVEL_TITLE;
    }
}
