package com.renbeno.wireless.patient.mvp.ui.doctor

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import kotlin.jvm.internal.Lambda

/**
 * Builds the adapter for the premium rights list. Tapping a row opens its detail page, and the
 * close icon removes the row.
 */
internal class MemberPackageDetailActivityPremiumRightsAdapter2(val activity: MemberPackageDetailActivity) :
    Lambda<BaseQuickAdapter<DoctorMember.Rights, BaseViewHolder>>(0),
    () -> BaseQuickAdapter<DoctorMember.Rights, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<DoctorMember.Rights, BaseViewHolder> {
        return baseAdapter(
            R.layout.item_stock_rights
        ) { item: DoctorMember.Rights ->
            MemberPackageDetailActivityPremiumRightsAdapter2Binder(this, item)
        }.apply {
            setOnItemClickListener(
                MemberPackageDetailActivityPremiumRightsAdapter2ApplyLambda1(
                    this,
                    this@MemberPackageDetailActivityPremiumRightsAdapter2
                )
            )
            // Child clicks come only from views registered through addOnClickListener in the
            // binder.
            setOnItemChildClickListener(MemberPackageDetailActivityPremiumRightsAdapter2ChildClickListener(this))
        }
    }
}
