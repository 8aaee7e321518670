/*
 * Action for applying to join the shown user's doctor team. When myCaptain is set, a message popup
 * says an application was already sent. Otherwise a custom popup with application title, text and
 * button opens, and its button runs the request callback.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.showMessagePopup
import com.renbeno.wireless.patient.mvp.model.user.UserDetails
import com.renbeno.wireless.patient.mvp.ui.popupwindow.InviteTeamPop

internal class UserProfileRequestTeamAction(internal val activity:UserProfileActivity,
                                    internal val userDetails:UserDetails) :Function0<Unit> {
    override fun invoke() {

        if (userDetails.myCaptain) {
            activity.showMessagePopup(message = "您已经申请过他的医生团队了~")
        } else {
            XPopup.Builder(activity).asCustom(
                    InviteTeamPop(
                            activity,
                            title = "申请加入",
                            content = "我想申请加入您的医生团队",
                            buttonText = "发送申请",
                            callBack = UserProfileRequestTeamRequest(this@UserProfileRequestTeamAction))).show()
        }
    }
}
