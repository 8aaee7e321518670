package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

/**
 * Opens the rights detail page for the tapped row.
 */
internal class MemberPackageDetailActivityPremiumRightsAdapter2ApplyLambda1(
    private val adapter: BaseQuickAdapter<*, *>,
    private val owner: MemberPackageDetailActivityPremiumRightsAdapter2
) : BaseQuickAdapter.OnItemClickListener {
    /**
     * The position indexes the adapter's current data, which shrinks when a row is removed.
     */
    override fun onItemClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, p: Int) {
        // 打开权益详情页面
        MemberPackageRightsDetailActivity.start(
            owner.activity, adapter.data[p] as DoctorMember.Rights
        )
    }
}
