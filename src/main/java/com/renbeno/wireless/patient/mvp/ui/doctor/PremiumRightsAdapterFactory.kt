/*
 * Builds the list adapter for a member package's rights: each row is bound by PremiumRightsBinder,
 * a row tap opens that right's detail screen, and a tap on the row's close icon removes it.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import kotlin.jvm.internal.Lambda

internal class PremiumRightsAdapterFactory(val activity: MemberPackageDetailActivity) :
    Lambda<BaseQuickAdapter<DoctorMember.Rights, BaseViewHolder>>(0),
    () -> BaseQuickAdapter<DoctorMember.Rights, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<DoctorMember.Rights, BaseViewHolder> {
        return baseAdapter(
            R.layout.item_stock_rights
        ) { item: DoctorMember.Rights ->
            PremiumRightsBinder(this, item)
        }.apply {
            // The factory itself is passed so the listener can reach the activity to start the
            // detail screen from.
            setOnItemClickListener(
                PremiumRightsItemClickListener(
                    this,
                    this@PremiumRightsAdapterFactory
                )
            )
            setOnItemChildClickListener(PremiumRightsCloseClickListener(this))
        }
    }
}
