/*
 * Binds recommended patients into cards showing an avatar, a name, a disease label, a cover
 * background and a follow button whose look depends on isFollowed. Taps on the card and on the
 * follow button are both registered as child clicks. The host's item-child listener therefore
 * receives both and tells them apart by view id.
 */
package com.renbeno.wireless.patient.adapter

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.RecommendPatientsEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

import de.hdodenhof.circleimageview.CircleImageView

class RecommendPatientsAdapter :
    BaseQuickAdapter<RecommendPatientsEntity.ListBean, BaseViewHolder>(R.layout.item_recommend_patients) {
    override fun convert(
        helper: BaseViewHolder,
        item: RecommendPatientsEntity.ListBean
    ) {
        ImageLoaderUtil.loadImg(
            mContext,
            helper.getView<CircleImageView>(R.id.circle_view_avatar),
            item.avatar
        )
        helper.setText(R.id.tv_patients_name, item.nickname)
        // A row with no bgPic clears the image and paints a solid color instead; without this, a
        // recycled row would keep the previous patient's cover.
        if (!TextUtils.isEmpty(item.bgPic)) {
            // The empty-string fallback only satisfies the nullable type, because the check above
            // has already ruled out null and empty.
            ImageLoaderUtil.loadImg(mContext, helper.getView(R.id.iv_avatar_bg), item.bgPic ?: "")
        } else {
            helper.setImageDrawable(R.id.iv_avatar_bg, null)
            helper.setBackgroundColor(R.id.iv_avatar_bg, ContextCompat.getColor(mContext, R.color.color_222a37))
        }
        helper.setText(R.id.tv_patients_status, item.diseaseCnName?:"")
        // Both branches set the text, the text color and the background together, so a recycled
        // button never mixes the followed and not-followed styles.
        when (item.isFollowed) {
            false -> {
                helper.setText(R.id.tv_follow_patients, "关注")
                helper.setTextColor(R.id.tv_follow_patients, ContextCompat.getColor(mContext, R.color.color_white))
                helper.setBackgroundRes(R.id.tv_follow_patients, R.drawable.shape_accent_bg)
            }
            true -> {
                helper.setText(R.id.tv_follow_patients, "已关注")
                helper.setTextColor(R.id.tv_follow_patients, ContextCompat.getColor(mContext, R.color.colorAccent))
                helper.setBackgroundRes(R.id.tv_follow_patients, R.drawable.shape_patient_unfollow)
            }
        }
        helper.addOnClickListener(R.id.fl_patient_container)
        helper.addOnClickListener(R.id.tv_follow_patients)
    }
}
