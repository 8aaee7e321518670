/*
 * Stores true in default MMKV storage under the key "favoritePopup" when the favorites guide popup
 * is dismissed, whichever popup is passed in.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV

/**
 * @description : 收藏功能引导弹窗消失逻辑
 */
object FavoritePopupDismissListener: Function1<CenterPopupView, Unit> {
    override fun invoke(popup: CenterPopupView) {
        MMKV.defaultMMKV().putBoolean("favoritePopup", true)
    }
}
