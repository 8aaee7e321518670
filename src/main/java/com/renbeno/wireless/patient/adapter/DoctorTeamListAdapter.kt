/*
 * Renders one card per team member: the member's name, a star rating and level derived from the
 * score, hospital, specialty, circular avatar and a follow button styled by whether the member is
 * followed. Taps on the buy, follow and avatar views are registered as child clicks, so the owning
 * screen's item-child-click listener gets them.
 */
package com.renbeno.wireless.patient.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

/**
 * 医生团队
 */

class DoctorTeamListAdapter :BaseQuickAdapter<MemberDetailDataEntity.TeamMembersBean, BaseViewHolder>(R.layout.item_dcotor_team){
    override fun convert(helper: BaseViewHolder, item: MemberDetailDataEntity.TeamMembersBean) {
        item.let {
            // TextUtils.isEmpty treats null as empty, so a missing or blank name falls back to the
            // nickname.
            helper.setText(R.id.tv_team_name,if(!TextUtils.isEmpty(it.name)) it.name else it.nickname)
            //等级

            var rank = it.score - 7
            // Stars start above score 7: score 9 gives rank 2, so two stars and the text "狄普9级";
            // score 7 or less hides the bar and clears the level text.
            val rantBar = helper.getView<AppCompatRatingBar>(R.id.rating_bar_team)
            if (rank > 0) {
                // In this adapter library setGone(id, true) makes the view visible and false makes
                // it GONE.
                helper.setGone(R.id.rating_bar_team, true)
                rantBar.let {
                    it.numStars = rank
                    it.rating = rank.toFloat()
                }

                helper.setText(R.id.tv_team_rank, "狄普${it.score}级")
            } else {
                helper.setGone(R.id.rating_bar_team, false)
                helper.setText(R.id.tv_team_rank, "")
            }

            //所在医院
            helper.setText(R.id.tv_team_hospital,it.hospital)
            helper.setText(R.id.tv_team_special,it.specialty)
            ImageLoaderUtil.loadCircleImg(mContext, helper.getView<ImageView>(R.id.iv_team_avatar), it.avatar)
            //是否已关注
            helper.getView<TextView>(R.id.tv_team_follow).run {
                text = if(it.isConcerned) "已关注" else "关注"
                setBackgroundResource(if(it.isConcerned) R.drawable.shape_common_bg else R.drawable.shape_accent_bg)
                setTextColor(if(it.isConcerned) Color.parseColor("#25272a") else Color.WHITE)
                // Followed members get resource 0 instead of the add icon, and every styling call
                // is repeated in both states so a recycled row never keeps the other state's look.
                val drawable = if(it.isConcerned) 0 else R.drawable.icon_doctor_team_add
                setCompoundDrawables(drawable)
            }

            // These ids must stay in step with the clicks the screen handles.
            helper.addOnClickListener(R.id.tv_team_buy_member)
            helper.addOnClickListener(R.id.tv_team_follow)
            helper.addOnClickListener(R.id.iv_team_avatar)
        }

    }
}
