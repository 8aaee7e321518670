/*
 * Binds doctor search results to a fixed row layout, filling the avatar, display name, a
 * disease-and-treatment line and a level rating from each SimpleInfoEntity. When a field is empty,
 * the related views are hidden rather than left blank.
 */
package com.renbeno.wireless.patient.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

class IndexSearchDoctorAdapter : BaseQuickAdapter<SimpleInfoEntity, BaseViewHolder>(R.layout.item_index_search_doctor) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SimpleInfoEntity) {
        ImageLoaderUtil.loadImg(mContext, helper.getView<ImageView>(com.renbeno.wireless.doctor.R.id.iv_doctor_avatar), item.avatar)
        // The name is used when not empty; otherwise the nickname is shown.
        helper.setText(
            com.renbeno.wireless.doctor.R.id.tv_doctor_name,
            if (!TextUtils.isEmpty(item.name)) item.name else item.nickname
        )
        // The treatment line appears only when disease is set. If treatment is also set, the two
        // are joined with '&', as "x&y"; otherwise disease is shown alone.
        if (!TextUtils.isEmpty(item.disease)) {
            helper.setGone(com.renbeno.wireless.doctor.R.id.tv_doctor_treatment, true)
            if (!TextUtils.isEmpty(item.treatment)) {
                helper.setText(
                    com.renbeno.wireless.doctor.R.id.tv_doctor_treatment,
                    (item.disease ?: "") + '&' + (item.treatment ?: "")
                )
            } else {
                helper.setText(com.renbeno.wireless.doctor.R.id.tv_doctor_treatment, item.disease)
            }
        } else {
            helper.setGone(com.renbeno.wireless.doctor.R.id.tv_doctor_treatment, false)
        }
        val ratingBar =
            helper.getView<AppCompatRatingBar>(com.renbeno.wireless.doctor.R.id.rating_bar_doctor)
        // Stars count the levels above 7. A score of 10 gives 3 stars, a rating of 3 and the text
        // "云舟10级", while a score of 7 or less hides both the stars and the rank text.
        val score = item.score - 7
        if (score > 0) {
            helper.setGone(com.renbeno.wireless.doctor.R.id.rating_bar_doctor, true)
            helper.setGone(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, true)
            ratingBar.numStars = score
            ratingBar.rating = score.toFloat()
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, "云舟${item.score}级")
        } else {
            helper.setGone(com.renbeno.wireless.doctor.R.id.rating_bar_doctor, false)
            helper.setGone(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, false)
        }
    }
}
