/*
 * Decides what a tap on an outpatient slot does, and acts only for patient users. Checks run in
 * order, and the first one that fails shows a centered toast and stops. A slot starting within
 * half an hour needs an extra confirmation, while a later slot goes through showVerifiedPopup
 * before adapter.onItemClick.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.utils.showVerifiedPopup

internal class OutpatientClickListener(
    private val holder: DoctorOutpatientListFragment.DoctorOutpatientAdapter.ViewHolder,
    internal val adapter: DoctorOutpatientListFragment.DoctorOutpatientAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!CurrentUser.userType.isPatient()) {
            return
        }

        // NO_POSITION means the holder has no bound item, so getItem is skipped.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val outpatient = adapter.getItem(holder.bindingAdapterPosition)
        // A null available counts as 0, so the slot is refused; a null inventory passes the next
        // check.
        if ((outpatient.available ?: 0) == 0) {
            showCenterToast("抱歉，医生此时间段，不接受门诊预约")
            return
        }

        if (outpatient.inventory == 0) {
            showCenterToast("该时段门诊已满额~")
            return
        }

        // A null fromDateTime is read as now, so the slot counts as expired. For example, a slot
        // starting 20 minutes ahead gets the confirm popup, and one starting two hours ahead gets
        // the verified popup.
        if (System.currentTimeMillis() < (outpatient.fromDateTime ?: System.currentTimeMillis())) {
            // Less than 30 minutes before the outpatient starts
            if ((outpatient.fromDateTime
                    ?: System.currentTimeMillis()) - System.currentTimeMillis() < 1800000
            ) {
                showConfirmPopup(
                    view.context,
                    message = "门诊开始前如果医生未及时确认，系统将自动退款。确定要预约该门诊吗？",
                    confirm = ConfirmOutpatientCallback(this, view, outpatient)
                )
            } else {
                showVerifiedPopup(view.context) { adapter.onItemClick(outpatient) }
            }
        } else {
            showCenterToast("门诊已过期，请预约未过期的门诊")
        }
    }
}
