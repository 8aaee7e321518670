/*
 * Opens the detail screen for the tapped right, using the activity held by the adapter factory.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

internal class PremiumRightsItemClickListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val owner: PremiumRightsAdapterFactory
) : BaseQuickAdapter.OnItemClickListener {
    /**
     * The item at position is cast to DoctorMember.Rights, so the adapter's data must hold only
     * rights.
     */
    override fun onItemClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // 打开权益详情页面
        MemberPackageRightsDetailActivity.start(
            owner.activity, adapter.data[position] as DoctorMember.Rights
        )
    }
}
