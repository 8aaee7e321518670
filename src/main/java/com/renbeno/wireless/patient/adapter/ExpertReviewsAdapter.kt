/*
 * Binds each expert review card: a rounded thumbnail, avatar, a name falling back to the nickname,
 * and for experts above score 7 a star bar, level text and a certification icon on the name. Only
 * the avatar is registered for child clicks.
 */
package com.renbeno.wireless.patient.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ExpertReviewsEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

/**
 * 专家评测
 */
class ExpertReviewsAdapter :BaseQuickAdapter<ExpertReviewsEntity, BaseViewHolder>(R.layout.item_expert_reviews){
    override fun convert(helper: BaseViewHolder, item: ExpertReviewsEntity) {
       ImageLoaderUtil.loadRoundImg(mContext, helper.getView<ImageView>(R.id.iv_reviews_thumb), item.expertFileUrl, 9)

        ImageLoaderUtil.loadImg(mContext, helper.getView<ImageView>(R.id.iv_reviews_avatar), item.avatar)

        helper.setText(R.id.tv_reviews_name,if(!TextUtils.isEmpty(item.name)) item.name else item.nickname)


        val rantBar = helper.getView<AppCompatRatingBar>(R.id.rating_bar_rank)
        // Score 10 gives rank 3: three stars, "狄普10级" and the certification icon; score 7 or below
        // hides both rank views.
        var rank = item.score - 7
        if (rank > 0) {
            helper.setGone(R.id.rating_bar_rank, true)
            helper.setGone(R.id.tv_reviews_rank, true)

            helper.getView<TextView>(R.id.tv_reviews_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_certification , 0)
            rantBar.let {
                it.numStars = rank
                it.rating = rank.toFloat()
            }
           helper.setText(R.id.tv_reviews_rank, "狄普${item.score}级")
        } else {
            // The icon is cleared explicitly because a recycled row may still show it from a
            // certified expert.
            helper.getView<TextView>(R.id.tv_reviews_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 , 0)
            helper.setGone(R.id.rating_bar_rank, false)
            helper.setGone(R.id.tv_reviews_rank, false)
        }

        helper.addOnClickListener(R.id.iv_reviews_avatar)

    }

}
