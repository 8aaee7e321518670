/*
 * Each click is decided by the member's status. A published package goes straight to the view
 * model's outMember. Any other status must pass the title and price checks before a bottom popup
 * appears, carrying a MemberPublishConfirmCallback built on this listener.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.View
import android.widget.EditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.extensions.isEmpty
import com.renbeno.core.extensions.toast
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.ui.popupwindow.PublishMemberTipPopup
import com.renbeno.wireless.patient.utils.showCenterToast

/**
 * Toggles the package: a published one is taken down, anything else goes through checks and a
 * confirmation before publishing.
 */
internal class MemberConfirmClickListener(
    val activity: MemberPackageDetailActivity,
    val member: DoctorMember
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (member.status == DoctorMember.Status.Published) {
            activity.viewModel.outMember(member)
        } else {
            //        发布
            if (activity.findViewById<EditText>(R.id.editTitle).text.isEmpty()) {
                // Each failed check shows its own message and ends the click, so at most one toast
                // appears and the popup is not shown.
                showCenterToast("套餐标题未设置")
                return
            }
            if (activity.priceAdapter.priceList.isEmpty()) {
                activity.toast("没有填写价格，不能发布")
                return
            }
            // Publishing starts only from the popup's confirm callback.
            XPopup.Builder(activity).popupPosition(PopupPosition.Bottom)
                .asCustom(PublishMemberTipPopup(activity, member.type.value,
                    MemberPublishConfirmCallback(this))).show()
        }
    }
}
