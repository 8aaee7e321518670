/*
 * Binds each team member to a row whose layout id is chosen by the caller, showing a display name
 * and a circular avatar loaded through ImageLoaderUtil.
 */
package com.renbeno.wireless.patient.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

class PersonDoctorTeamAdapter(layoutId: Int) :
    BaseQuickAdapter<MemberDetailDataEntity.TeamMembersBean, BaseViewHolder>(layoutId) {
    override fun convert(
        helper: BaseViewHolder,
        item: MemberDetailDataEntity.TeamMembersBean
    ) {
        // The nickname is used whenever name is null or empty, so a member with only a nickname
        // still gets a label.
        helper.setText(R.id.tv_team_name, if (TextUtils.isEmpty(item.name)) item.nickname else item.name)
        ImageLoaderUtil.loadCircleImg(
            mContext,
            helper.getView(R.id.iv_team_avatar),
            item.avatar
        )
    }
}
