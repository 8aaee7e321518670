/*
 * Binds doctor team members into a row layout the caller chooses, showing the name or nickname and
 * a circular avatar. An assign status label appears only on the member whose id matches
 * teamLeaderId.
 */
package com.renbeno.wireless.patient.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import de.hdodenhof.circleimageview.CircleImageView

class DoctorTeamAdapter(layoutId: Int, private val teamLeaderId: Int = -1) :
    BaseQuickAdapter<MemberDetailDataEntity.TeamMembersBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: MemberDetailDataEntity.TeamMembersBean) {
        // A null or empty name falls back to the nickname.
        helper.setText(
            R.id.tv_team_name,
            if (!TextUtils.isEmpty(item.name)) item.name else item.nickname,
        )
        val imageView = helper.getView<CircleImageView>(R.id.iv_team_avatar)
        ImageLoaderUtil.loadCircleImg(mContext, imageView, item.avatar)
        // With the default teamLeaderId of -1, the label shows only for a member whose doctorUid
        // is -1.
        helper.setGone(R.id.tv_assign_status, teamLeaderId == item.doctorUid)
    }
}
