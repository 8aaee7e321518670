/*
 * Builds the adapter for the amount choices. Each value is shown with a yen prefix, except the
 * custom entry, which shows its label as it is.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R

internal object FragmentPreciseCustomerMoneyAdapter : () -> BaseQuickAdapter<MoneyItem, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<MoneyItem, BaseViewHolder> {
        return baseAdapter(R.layout.item_money) { t: MoneyItem ->
            var textView: TextView = getView(com.renbeno.wireless.doctor.R.id.textMoney)
            if (t.value != "自定义") {
                textView.setText("￥" + t.value)
            } else {
                textView.setText(t.value)
            }
            // The highlight follows isSelct, and taps on the text reach the item-child click
            // listener.
            textView.isSelected = t.isSelct
            addOnClickListener(com.renbeno.wireless.doctor.R.id.textMoney)
        }
    }
}
