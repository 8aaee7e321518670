/*
 * Shows the members of a one-to-one chat as a four-column grid in a partial-shadow popup and hands
 * the tapped member to the callback. onCreate reads chatData once to order the members. The inner
 * adapter reads chatData again for each row to choose that member's badge from typeOfConsultant
 * and chatRole. Tapping a cell runs the callback first and then dismisses the popup.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

class DoctorTeamByAssistPopup(
    context: Context,
    private val chatData: EMChatOneToOneEntity,
    private val callback: (EMChatOneToOneEntity.MembersBean) -> Unit
) : PartShadowPopupView(context) {

    override fun getMaxHeight(): Int {
        // Multiplying before dividing keeps integer precision: an app height of 2000 px gives 4000
        // / 5 = 800 px as the height cap.
        return ScreenUtils.getAppScreenHeight() * 2 / 5
    }


    override fun getBackground(): ColorDrawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Lazy, so the adapter and its click listener are built on first use in onCreate; the listener
     * closes over the constructor's callback and the popup's dismiss.
     */
    private val teamAdapter: TeamAssignAdapter by lazy {
        TeamAssignAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)!!
                // The callback runs before dismiss, so the receiver gets the member while the
                // popup is still showing.
                callback(item)
                dismiss()
            }
        }
    }

    /**
     * Both sorts are stable, so the second sort sets the main order and the first only breaks
     * ties. For example, A(userType 1, leader), B(userType 0) and C(userType 0, owner) become A,
     * C, B after the first sort and C, B, A after the second.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recycler_view_doctor_team).apply {
            // Four cells per row; with the 2/5 screen-height cap, larger teams scroll inside the
            // popup.
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(CommonItemDecoration(50))
            adapter = teamAdapter
        }
        // Doctors first, then team leaders/owners
        teamAdapter.setNewData(chatData.members
                .sortedByDescending { it.teamLeader || it.owner }
                .sortedByDescending { it.userType == 0 })
    }

    override fun getImplLayoutId(): Int = com.renbeno.wireless.patient.R.layout.layout_doctor_team_popup

    /**
     * An inner class, so convert can read the outer chatData's typeOfConsultant for every row.
     */
    inner class TeamAssignAdapter :
        BaseQuickAdapter<EMChatOneToOneEntity.MembersBean, BaseViewHolder>(com.renbeno.wireless.patient.R.layout.item_im_doctor_team) {
        override fun convert(helper: BaseViewHolder, item: EMChatOneToOneEntity.MembersBean) {
            // Shows name, falling back to nickname when name is null or empty.
            helper.setText(
                R.id.tv_team_name,
                item.name.takeIf { !it.isNullOrEmpty() } ?: item.nickname)
                .getView<ImageView>(R.id.iv_team_avatar).also {
                    ImageLoaderUtil.loadImg(it.context, it, item.avatar)
                }
            // A typeOfConsultant of 13 badges only team leaders and 12 badges by chatRole; any
            // other value sets neither text nor visibility on the badge view.
            if (chatData.typeOfConsultant == 13) {
                if (item.teamLeader) {
                    helper.setBackgroundRes(
                        com.renbeno.wireless.patient.R.id.tv_assign_status,
                        com.renbeno.wireless.patient.R.drawable.shape_yellow_assign
                    ).setText(com.renbeno.wireless.patient.R.id.tv_assign_status, "队长")
                        .setVisible(com.renbeno.wireless.patient.R.id.tv_assign_status, true)
                } else {
                    helper.setVisible(com.renbeno.wireless.patient.R.id.tv_assign_status, false)
                }
            } else if (chatData.typeOfConsultant == 12) {
                // A null chatRole hides the badge and skips the when. A non-null one makes it
                // visible here, so roles 1, 10, 11 and 12 only need to set background and text.
                helper.setVisible(com.renbeno.wireless.patient.R.id.tv_assign_status, item.chatRole != null)
                if (item.chatRole != null) {
                    when (item.chatRole) {
                        // Role 0 and any unlisted role undo the visibility set just above.
                        0 -> helper.setVisible(com.renbeno.wireless.patient.R.id.tv_assign_status, false)
                        1 -> {
                            helper.setBackgroundRes(
                                com.renbeno.wireless.patient.R.id.tv_assign_status,
                                com.renbeno.wireless.patient.R.drawable.shape_yellow_assign
                            )
                                .setText(com.renbeno.wireless.patient.R.id.tv_assign_status, "医生")
                        }
                        10, 11 -> {
                            helper.setBackgroundRes(
                                com.renbeno.wireless.patient.R.id.tv_assign_status,
                                com.renbeno.wireless.patient.R.drawable.shape_reject_assign
                            )
                                .setText(com.renbeno.wireless.patient.R.id.tv_assign_status, "助理")
                        }
                        // Role 12 shows the member's specialty, or the fixed label when specialty
                        // is null or empty.
                        12 -> {
                            helper.setBackgroundRes(
                                com.renbeno.wireless.patient.R.id.tv_assign_status,
                                com.renbeno.wireless.patient.R.drawable.shape_blue_assign
                            )
                                .setText(
                                    com.renbeno.wireless.patient.R.id.tv_assign_status,
                                    item.specialty.takeIf { !it.isNullOrEmpty() } ?: "顾问"
                                )
                        }
                        else -> helper.setVisible(com.renbeno.wireless.patient.R.id.tv_assign_status, false)
                    }
                }
            }
        }
    }
}
