/*
 * Handles a tap on a schedule row. It checks in turn that places remain, that the session has not
 * started, and how far off the start is. Only sessions more than 30 minutes away get a
 * confirmation popup before the verification popup.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.utils.showVerifiedPopup

internal class CenterArrangeItemClickListener(
    private val fragment: CenterArrangeFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View?,
        position: Int
    ) {
        val data = fragment.mArrangeAdapter.data
        // The row is taken from the fragment's adapter list rather than the adapter argument, so
        // the position must index that list.
        val outpatientEntity = data[position]
        // An inventory of 0 means the session is full; any other value, even a negative one, lets
        // the tap go on.
        if (outpatientEntity.inventory != 0) {
            // fromDateTime is compared with currentTimeMillis, so it must be epoch milliseconds.
            if (System.currentTimeMillis() < outpatientEntity.fromDateTime) {

                // 距门诊开始超过30分钟时先弹出确认框
                if (System.currentTimeMillis() < outpatientEntity.fromDateTime - 30 * 60 * 1000) {

                    fragment.requireContext().showConfirmPopup(
                        confirm = {
                            fragment.requireContext().showVerifiedPopup {
                            }
                        },
                        content = "门诊开始前如果医生未及时确认，系统将自动退款。确定要预约该门诊吗？",
                    )

                } else {

                    // Between 30 minutes before the start and the start itself, the confirmation
                    // is skipped.
                    fragment.requireContext().showVerifiedPopup {
                    }
                }

            } else {
                showCenterToast("门诊已过期，请预约未过期的门诊")
            }
        } else {
            showCenterToast("该时段门诊已满额~")
        }
    }
}
