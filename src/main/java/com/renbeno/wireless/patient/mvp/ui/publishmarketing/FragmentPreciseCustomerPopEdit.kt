/*
 * Opens a dark-themed input popup for a custom promotion amount. It writes the entered text into
 * the money adapter's item at position 5, refreshes that row and has the fragment recompute its
 * total through sunMoney.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.renbeno.wireless.patient.R

internal class FragmentPreciseCustomerPopEdit(private val fragment: FragmentPreciseCustomer) :
    () -> BasePopupView {
    override fun invoke(): BasePopupView {
        return XPopup.Builder(fragment.context)
            .hasStatusBarShadow(false) //设置是否显示状态栏的阴影
            .autoOpenSoftInput(true)
            .isDarkTheme(true) //设置是否使用黑暗主题
            .moveUpToKeyboard(
                false
            ) //如果不设置PopupType，默认弹窗在输入法弹出的时候会自动移动到上方，设置为false则避免移动
            .asInputConfirm("推广金额", null, "",
                "请输入金额",
                OnInputConfirmListener { text -> // TODO: 检查text 是否可以转化为正整数
                    val changeValue: MoneyItem? = fragment.mMoneyAdapter.getItem(5)
                    // Once the value is replaced it no longer equals the custom label, so the
                    // money adapter then shows it with the yen prefix.
                    changeValue?.value = text
                    fragment.mMoneyAdapter.notifyItemChanged(5)
                    fragment.sunMoney()

                }, null, R.layout.money_confim_popup)
            .show()
    }
}
