/*
 * Runs the action of the list item at the chosen index; an index outside the list throws.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity

/**
 * [CommonPopup]选项中的选择响应
 */
class ItemActionSelector(private val list: List<ItemDataEntity>) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        list[index].action.invoke()
    }
}
