/*
 * Handles taps on child views inside price rows. Only the close icon acts: it removes that row's
 * price and marks the activity as changed.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R

internal class PriceItemChildClickListener(
    private val priceAdapter: MemberPackageDetailActivity.PriceAdapter,
    private val activity: MemberPackageDetailActivity
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.iv_price_close) {
            priceAdapter.removePrice(position)
            // Set after the removal so the activity records that its prices were edited.
            activity.changed = true
        }
    }
}
