/*
 * Renders each family doctor entry. A row holds the avatar, the name with an optional
 * certification icon, a star rating derived from the score, a disease and treatment summary, the
 * expiry date or a renew action, a membership badge and an overlapping strip of team member
 * avatars. convert fills one row. It hands the team list to setupMembersView, which rebuilds the
 * avatar FrameLayout from scratch on every bind. The registered child click targets are reported
 * to the adapter's child click listener.
 */
package com.renbeno.wireless.patient.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.MineDoctorDataEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

import de.hdodenhof.circleimageview.CircleImageView

class MineDoctorAdapter : BaseQuickAdapter<MineDoctorDataEntity.DoctorListEntity, BaseViewHolder>(R.layout.item_mine_doctor) {

    /**
     * 渲染已有家庭医生
     */
    override fun convert(helper: BaseViewHolder, item: MineDoctorDataEntity.DoctorListEntity) {
        helper.getView<ImageView>(com.renbeno.wireless.doctor.R.id.iv_doctor_avatar).load(item.avatar.toString())

        // A null score counts as 0. The rating is score minus 7, so score 9 gives 2 stars. A score
        // of 7 or lower gives a rating of 0 or less, which hides the rating bar and drops the
        // certification icon.
        val doctorScore = item.score ?: 0
        val rating = (doctorScore - 7)
        helper.getView<TextView>(com.renbeno.wireless.doctor.R.id.tv_doctor_name).run {
            text = item.name ?: item.nickname
            setCompoundDrawables(right = if (rating > 0) R.drawable.icon_certification else 0)
        }

        helper.getView<AppCompatRatingBar>(com.renbeno.wireless.doctor.R.id.ratingBar).run {
            visibility = if (rating > 0) View.VISIBLE else View.GONE
            numStars = rating
            this.rating = rating.toFloat()
        }

        // setGone(id, true) means visible here, so the level text shows only when the score is
        // positive. A null score would print "null", but that text is then hidden.
        helper.setText(com.renbeno.wireless.doctor.R.id.textScore, "狄普${item.score}级")
            .setGone(com.renbeno.wireless.doctor.R.id.textScore, doctorScore > 0)

        // Only non-empty disease and treatment values are kept and joined with "&". Disease "A"
        // with treatment "B" gives "A&B", and one value alone shows as itself. When both are empty
        // the text is empty and the view is hidden.
        val detailList = ArrayList<String?>()
        if (!TextUtils.isEmpty(item.disease)) {
            detailList.add(item.disease)
        }
        if (!TextUtils.isEmpty(item.treatment)) {
            detailList.add(item.treatment)
        }
        val content = detailList.joinToString("&")
        helper.setText(R.id.tv_doctor_entity, content).setGone(R.id.tv_doctor_entity, content.isNotEmpty())

        // expireTime is in epoch milliseconds. A time in the future shows the formatted date and
        // hides renew. A time equal to or before now shows the renew button with a click target,
        // plus the expired text.
        item.expireTime.let {
            if (it > System.currentTimeMillis()) {
                helper.setGone(R.id.tv_renew, false)
                helper.setText(R.id.tv_doctor_time, TimeUtils.millis2String(it, "yyyy-MM-dd"))
            } else {
                helper.setGone(R.id.tv_renew, true)
                helper.addOnClickListener(R.id.tv_renew)
                helper.setText(R.id.tv_doctor_time, "已过期")
            }
        }

        // Only orderType 30 gets the super VIP text, colour and background. Every other value gets
        // the normal member style.
        if (item.orderType == 30) {
            helper.setText(R.id.tv_doctor_type, "超级 VIP").setTextColor(R.id.tv_doctor_type, Color.parseColor("#e6ffffff"))
                .setBackgroundRes(R.id.tv_doctor_type, R.drawable.shape_super_vip_assign)
        } else {
            helper.setText(R.id.tv_doctor_type, "普通会员").setTextColor(R.id.tv_doctor_type, Color.parseColor("#3b414a"))
                .setBackgroundRes(R.id.tv_doctor_type, R.drawable.shape_vip_assign)
        }

        // A null or empty team list hides the member strip. Otherwise the strip is shown and
        // rebuilt.
        val members = item.teamMembers
        if (members != null) {
            if (members.isNotEmpty()) {
                helper.setGone(com.renbeno.wireless.doctor.R.id.layoutMembers, true)
                setupMembersView(helper.getView(com.renbeno.wireless.doctor.R.id.layoutMembers), members)
            } else {
                helper.setGone(com.renbeno.wireless.doctor.R.id.layoutMembers, false)
            }
        } else {
            helper.setGone(com.renbeno.wireless.doctor.R.id.layoutMembers, false)
        }

        // The more frame and the avatar are click targets on every row. Renew is added only when
        // the entry has expired.
        helper.addOnClickListener(R.id.fl_doctor_more)
        helper.addOnClickListener(com.renbeno.wireless.doctor.R.id.iv_doctor_avatar)
    }

    /**
     * Lays out up to six overlapping circular avatars in layoutMembers. When there are more than
     * six members, the first avatar carries a "+N" badge. Returns the input list unchanged.
     */
    private fun setupMembersView(
        layoutMembers: FrameLayout,
        members: List<MineDoctorDataEntity.TeamMemberEntity>
    ): List<MineDoctorDataEntity.TeamMemberEntity>? {
        // Rows are recycled, so old avatars must be cleared first. Without this they would pile up
        // on every bind.
        layoutMembers.removeAllViews()

        if (members.isNotEmpty()) {
            // At most 6 avatars are drawn. With 8 members, moreCount is 2, maxShow is 6 and
            // hasMore is true. With 4 members, maxShow is 4 and no badge appears.
            val moreCount = members.size - 6
            val maxShow = if (members.size > 6) 6 else members.size
            val hasMore = moreCount > 0
            // 图片显示尺寸
            val avatarSize = SizeUtils.dp2px(26f)
            // 重叠尺寸
            val offSize = SizeUtils.dp2px(20f)
            val strokeWidth = SizeUtils.dp2px(1f)

            // Builds a circle image with a 1dp white border. It loads the avatar with the default
            // avatar as placeholder, passing an empty string for a null avatar and passing start
            // through.
            fun avatarView(avatar: String?, start: Int = 0): CircleImageView {
                // 环形头像
                val circleImageView = CircleImageView(layoutMembers.context)
                circleImageView.borderColor = Color.WHITE
                circleImageView.borderWidth = strokeWidth
                ImageLoaderUtil.loadImgWithPlaceholder(
                    circleImageView.context,
                    circleImageView,
                    avatar ?: "",
                    R.drawable.icon_default_avatar, 0, 0, start
                )
                return circleImageView
            }

            // Stacks a full-size avatar (start 25) under a centred white text overlay. The overlay
            // shows "+moreCount" capped at 99, so 150 members give moreCount 144 and display
            // "+99".
            fun avatarWithBadge(avatar: String?): FrameLayout {
                val rootLayout = FrameLayout(layoutMembers.context).apply {
                    val clp = FrameLayout.LayoutParams(-1, -1)
                    addView(avatarView(avatar, 25), clp)
                }

                AppCompatTextView(layoutMembers.context).also {
                    // 更多图标
                    it.text = "+${
                        if (moreCount > 99) {
                            99
                        } else {
                            moreCount
                        }
                    }"
                    it.textSize = 10f
                    it.setTextColor(Color.WHITE)
                    it.setPadding(4, 4, 4, 4)
                    it.gravity = Gravity.CENTER
                    rootLayout.addView(it, -1, -1)
                }
                return rootLayout
            }

            members.take(maxShow).forEachIndexed { index, entity ->
                val clp = FrameLayout.LayoutParams(avatarSize, avatarSize)
                // Index 0 sits rightmost. With maxShow 6, index 0 gets a 100dp margin (5 × 20dp)
                // and index 5 gets 0. Avatars are 26dp wide, so neighbours overlap by 6dp. Views
                // added later, further left, draw on top.
                clp.leftMargin = (maxShow - index - 1) * offSize
                // The badge always goes on the rightmost avatar, which is the first member.
                if (hasMore && index == 0) {
                    layoutMembers.addView(avatarWithBadge(entity.avatar), clp)
                } else {
                    layoutMembers.addView(avatarView(entity.avatar), clp)
                }
            }
        }
        return members
    }
}
