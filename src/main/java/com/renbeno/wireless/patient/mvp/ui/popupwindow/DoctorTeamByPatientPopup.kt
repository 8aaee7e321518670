/*
 * Shows a patient's team members as a four-column grid in a partial-shadow popup and passes the
 * tapped member to a callback. The four-argument constructor stores the leader id, the member list
 * and the callback. onCreate later reads those fields to build a DoctorTeamAdapter, so they must
 * be set before the popup is created. Tapping a cell calls the callback and then dismisses the
 * popup.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.adapter.DoctorTeamAdapter
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

class DoctorTeamByPatientPopup : PartShadowPopupView {
    /**
     * With the one-argument constructor these defaults remain: a no-op callback, an empty list and
     * leader id -1, so the grid shows nothing.
     */
    private var mCallBack: (MemberDetailDataEntity.TeamMembersBean) -> Unit = { }
    private var mMemberList: List<MemberDetailDataEntity.TeamMembersBean> = ArrayList()
    private var mTeamLeaderId: Int = -1

    constructor(context: Context) : super(context)

    /**
     * Delegates to the one-argument constructor first, so the superclass is set up before these
     * fields are assigned.
     */
    constructor(
        context: Context,
        teamLeaderId: Int,
        memberList: List<MemberDetailDataEntity.TeamMembersBean>,
        callBack: (MemberDetailDataEntity.TeamMembersBean) -> Unit
    ) : this(context) {
        this.mCallBack = callBack
        this.mMemberList = memberList
        this.mTeamLeaderId = teamLeaderId
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getAppScreenHeight() * 2 / 5
    }


    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onCreate() {
        super.onCreate()
        val rvTeamAssign = findViewById<RecyclerView>(R.id.recycler_view_doctor_team)
        rvTeamAssign.layoutManager = GridLayoutManager(context, 4)
        rvTeamAssign.addItemDecoration(CommonItemDecoration(50))
        // The leader id goes to the adapter unchanged, together with the item layout.
        val teamAdapter = DoctorTeamAdapter(com.renbeno.wireless.patient.R.layout.item_im_team, mTeamLeaderId)
        rvTeamAssign.adapter = teamAdapter
        teamAdapter.setNewData(mMemberList)
        teamAdapter.setOnItemClickListener { _, _, position ->
            val item = teamAdapter.data[position]
            mCallBack(item)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = com.renbeno.wireless.patient.R.layout.layout_doctor_team_popup
}
