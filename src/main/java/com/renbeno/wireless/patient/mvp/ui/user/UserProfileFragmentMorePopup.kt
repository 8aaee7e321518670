/*
 * Builds a bottom-anchored popup menu for the user profile with four entries: favourites,
 * real-name verification, my reviews and my follows. Each entry pairs an icon and a label with an
 * action that opens another screen from the fragment's activity or context. The verification label
 * and action both read CurrentUser.userCertificated, but at different times: the label when the
 * popup is built, the action when the entry is clicked. A new popup is created on each invoke, so
 * its labels reflect the state at that moment.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Intent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.ui.activity.MineEvaluateActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup

internal class UserProfileFragmentMorePopup(var fragment: UserProfileFragment) :
    Function0<BasePopupView> {
    override fun invoke(): BasePopupView {
        // Read once here to choose the label; the click action rechecks the flag, so a user
        // verified after the popup opened is not sent to verification again.
        val checked = CurrentUser.userCertificated
        val data = mutableListOf(
            ItemDataEntity(
                R.drawable.icon_my_favorite,
                "我的收藏",
                action = {
                    Intent(fragment.requireActivity(), FavoriteActivity::class.java).also {
                        // Starts the favourites screen with a plain Intent that carries no extras.
                        fragment.requireActivity().startActivity(it)
                    }
                }
            ),
            ItemDataEntity(
                R.drawable.icon_verified,
                if (checked) "实名认证(已认证)" else "实名认证",
                action = {
                    if (!CurrentUser.userCertificated) {
                        // Reached only when the user is still unverified at click time; for
                        // verified users the entry does nothing.
                        VerifiedNameCardActivity.actionVerifiedName(fragment.requireContext())
                    }
                }
            ),
            ItemDataEntity(
                R.drawable.icon_comment,
                "我的评价",
                action = {
                    MineEvaluateActivity.actionMineEvaluate(fragment.requireContext())
                }
            ),
            ItemDataEntity(
                R.drawable.icon_mine_follow,
                "我的关注",
                action = {
                    FansAndFollowActivity.actionFansAndFollow(fragment.requireContext(), position = 1)
                }
            )
        )
        if (data.size == 1) data.add(ItemDataEntity(R.drawable.icon_close_service, "取消"))


        // requireContext throws if the fragment is detached, so invoke must run while the fragment
        // is attached; the popup is built here but not shown.
        return XPopup.Builder(fragment.requireContext())
            .popupPosition(PopupPosition.Bottom)
            .asCustom(CommonPopup(fragment.requireContext(), data))
    }

}
