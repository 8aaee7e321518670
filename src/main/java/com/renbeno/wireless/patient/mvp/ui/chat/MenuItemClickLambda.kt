/*
 * Runs the action of the menu entry at the tapped position.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity

// 点击右上角菜单
internal class MenuItemClickLambda(
        private val menuList: List<ItemDataEntity>) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // A position outside menuList throws IndexOutOfBoundsException.
        menuList[position].action.invoke()
    }
}
