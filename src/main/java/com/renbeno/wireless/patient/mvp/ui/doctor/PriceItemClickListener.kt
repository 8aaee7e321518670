/*
 * Opens the price strategy screen from the price list. A tap on the add row starts it with the
 * member id and all existing prices. A tap on a price row also passes that price and its position
 * for editing.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

internal class PriceItemClickListener(
    private val priceAdapter: MemberPackageDetailActivity.PriceAdapter,
    private val activity: MemberPackageDetailActivity
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The add row is recognised by a view type equal to its layout id. The early return keeps
        // the edit call below from running.
        if (adapter.getItemViewType(position) == R.layout.item_member_price_add) {
            MemberPackagePriceStrategyActivity.actionPriceStrategy(
                activity, activity.memberId,
                priceAdapter.data.filter { it.data is DoctorMember.Price }.map { it.data as DoctorMember.Price }
            )
            return
        }

        MemberPackagePriceStrategyActivity.actionPriceStrategy(
            activity, activity.memberId,
            priceAdapter.data.filter { it.data is DoctorMember.Price }.map { it.data as DoctorMember.Price }
            , (priceAdapter.data[position].data as DoctorMember.Price), position
        )
    }
}
