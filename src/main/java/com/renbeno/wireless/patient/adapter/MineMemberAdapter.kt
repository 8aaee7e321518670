/*
 * Binds each member list entry into a row: avatar, display name, diseases, remark, membership
 * badge, expiry text and a coloured concern-level marker. The more frame and the avatar are
 * registered as child click targets for the adapter's listener.
 */
package com.renbeno.wireless.patient.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.MineMemberDataEntity

class MineMemberAdapter : BaseQuickAdapter<MineMemberDataEntity.MemberListEntity, BaseViewHolder>(R.layout.item_mine_member) {

    override fun convert(helper: BaseViewHolder, item: MineMemberDataEntity.MemberListEntity) {
        helper.getView<ImageView>(R.id.iv_member_avatar).load(item.avatar.toString())
        // The name is used unless it is null or empty, in which case the nickname is shown.
        helper.setText(com.renbeno.wireless.doctor.R.id.tv_member_name, if (!TextUtils.isEmpty(item.name)) item.name else item.nickname)
        // The diseases line shows only when the text is non-empty and is hidden otherwise.
        if (!TextUtils.isEmpty(item.diseases)) {
            helper.setGone(R.id.tv_member_entity, true)
            helper.setText(R.id.tv_member_entity, item.diseases ?: "")
        } else {
            helper.setGone(R.id.tv_member_entity, false)
        }
        helper.setText(R.id.tv_member_des, item.remark)

        // Here the super VIP style is chosen by membershipType 1, not by an order type. Any other
        // value gets the normal member style.
        if (item.membershipType == 1) {
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_member_type, "超级 VIP")
                .setTextColor(com.renbeno.wireless.doctor.R.id.tv_member_type, Color.parseColor("#e6ffffff"))
                .setBackgroundRes(com.renbeno.wireless.doctor.R.id.tv_member_type, R.drawable.shape_super_vip_assign)
        } else {
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_member_type, "普通会员")
                .setTextColor(com.renbeno.wireless.doctor.R.id.tv_member_type, Color.parseColor("#3b414a"))
                .setBackgroundRes(com.renbeno.wireless.doctor.R.id.tv_member_type, R.drawable.shape_vip_assign)
        }
        // expireTime is a string of epoch milliseconds. A future time shows the formatted date,
        // and a time at or before now shows the expired text.
        if (!TextUtils.isEmpty(item.expireTime)) {
            val timeStr = item.expireTime?.toLong()?.let {
                if (it > System.currentTimeMillis()) {
                    TimeUtils.millis2String(it, "yyyy-MM-dd")
                } else {
                    "已过期"
                }
            }
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_member_time, timeStr)
        } else {
            // An empty expiry clears the text so a recycled row does not keep a stale date.
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_member_time, "")
        }

        helper.addOnClickListener(com.renbeno.wireless.doctor.R.id.fl_member_more)
        helper.addOnClickListener(R.id.iv_member_avatar)
        // Levels 0 to 3 map to gray, blue, yellow and red shapes. Any other value sets no image.
        when (item.levelOfConcern) {
            0 -> helper.setImageResource(R.id.iv_mark_level, R.drawable.shape_gray)
            1 -> helper.setImageResource(R.id.iv_mark_level, R.drawable.shape_blue)
            2 -> helper.setImageResource(R.id.iv_mark_level, R.drawable.shape_yellow)
            3 -> helper.setImageResource(R.id.iv_mark_level, R.drawable.shape_red)
        }
    }
}
