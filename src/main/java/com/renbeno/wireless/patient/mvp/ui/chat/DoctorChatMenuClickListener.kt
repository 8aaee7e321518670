/*
 * Builds the chat screen's title bar menu on each click and shows it in an XPopup attached to the
 * title bar's right image. Entries depend on the fragment's order status, membership, in-progress
 * flag, chat type and consultant type. Each action gets this listener, so it reaches the fragment
 * through chatFragment.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.view.View
import com.lxj.xpopup.XPopup
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.BaseAttachPopup

/**
 * 医生聊天界面菜单点击监听器
 * @property chatFragment DoctorChatFragment
 */
internal class DoctorChatMenuClickListener constructor(internal val chatFragment: DoctorChatFragment) :
    View.OnClickListener {
    /**
     * The list is rebuilt on every click, so entries and labels follow the fragment's state at
     * that moment.
     */
    override fun onClick(v: View) {
        val items = ArrayList<ItemDataEntity>()
        val outPatientOrderDetail = chatFragment.outPatientOrderDetail
        // A null outPatientOrderDetail never equals 300, so without order details only membership
        // or an in-progress order adds these three entries.
        if (outPatientOrderDetail?.status == 300 || chatFragment.isMember || chatFragment.hasOutPatientOrderInProgress) {
            items.add(
                ItemDataEntity(
                    R.drawable.icon_view_medical,
                    "查看病史",
                    ViewMedicalHistoryAction(this)
                )
            )
            items.add(
                ItemDataEntity(
                    R.drawable.icon_add_medical,
                    "添加病史记录",
                    AddMedicalHistoryAction(this)
                )
            )
            items.add(
                ItemDataEntity(
                    R.drawable.icon_choice_treatment,
                    "快捷回复模板",
                    QuickReplyTemplateAction(this)
                )
            )
        }
        if (chatFragment.mChatData.chatType == 1) {
            if (chatFragment.mChatData.typeOfConsultant == 10) {
                // Index 0 puts the mute toggle ahead of any history entries, and its label is
                // fixed from mProhibitedStatus when the menu opens. Example: chatType 1,
                // consultant type 10, status 300 and no order in progress gives the toggle, the
                // three history entries, then end consult.
                items.add(
                    0,
                    ItemDataEntity(
                        R.drawable.icon_banned_close,
                        if (chatFragment.mProhibitedStatus) "对方已禁言" else "对方未禁言",
                        ToggleProhibitAction(this)
                    )
                )
                val status = chatFragment.outPatientOrderDetail?.status
                if (status == 300 && !chatFragment.hasOutPatientOrderInProgress) {//订单状态为300且没有进行中的门诊订单时才能结束咨询
                    items.add(
                        ItemDataEntity(
                            R.drawable.icon_end_consult,
                            "结束本次咨询",
                            EndConsultAction(this)
                        )
                    )
                }
            } else if (chatFragment.mChatData.typeOfConsultant == 20) {
                items.add(
                    0,
                    ItemDataEntity(
                        R.drawable.icon_banned_close,
                        if (chatFragment.mProhibitedStatus) "对方已禁言" else "对方未禁言",
                        ToggleProhibitAction(this)
                    )
                )
            }
        } else if (chatFragment.mChatData.chatType == 2) {
            val consultantType = chatFragment.mChatData.typeOfConsultant
            if (consultantType == 1) {//仅团长显示
                // Only a team leader gets entries here, and end consult is added without checking
                // order status.
                if (chatFragment.isTeamLeader) {
                    items.add(
                        0,
                        ItemDataEntity(
                            R.drawable.icon_banned_close,
                            if (chatFragment.mProhibitedStatus) "对方已禁言" else "对方未禁言",
                            ToggleProhibitAction(this)
                        )
                    )
                    items.add(
                        ItemDataEntity(
                            R.drawable.icon_end_consult,
                            "结束本次咨询",
                            EndConsultAction(this)
                        )
                    )
                }
            }
        }
        // A cancel entry is appended only when exactly one entry was collected, giving two rows;
        // zero or several entries stay as they are.
        if (items.size == 1) {
            items.add(ItemDataEntity(R.drawable.icon_close_service, "取消", CancelAction(this)))
        }
        val context = chatFragment.requireContext()
        // The same items list goes to both the popup and MenuItemSelectedAction, and the shown
        // popup is stored on the fragment.
        chatFragment.rightMenuPopup = XPopup.Builder(context)
            .atView(chatFragment.titleBar.rightImage)
            .hasShadowBg(false)
            .asCustom(BaseAttachPopup(chatFragment.requireContext(), items, MenuItemSelectedAction(items)))
            .show()
    }
}
