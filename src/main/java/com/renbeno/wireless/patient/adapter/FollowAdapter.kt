/*
 * Binds the list of followed users, each with avatar, nickname, an optional disease line and a
 * follow checkbox reset to the followed text. The rank block depends on userType: type 1 uses
 * score minus 7 as stars within one to five plus a certification icon, other users get
 * patientScore divided by 20 stars and an integrity level text.
 */
package com.renbeno.wireless.patient.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.FansEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

class FollowAdapter :BaseQuickAdapter<FansEntity.ListBean,BaseViewHolder>(R.layout.item_fans){
    override fun convert(helper: BaseViewHolder, item: FansEntity.ListBean) {
        ImageLoaderUtil.loadCircleImg(mContext, helper.getView<ImageView>(R.id.iv_fans_avatar), item.avatar)

        helper.setText(R.id.tv_fans_name,item.nickname)
        // disease holds the name TextView, which carries the certification icon.
        val disease = helper.getView<TextView>(R.id.tv_fans_name)
        // The disease line is hidden when empty, not just blanked.
        helper.setText(R.id.tv_fans_entity,if(TextUtils.isEmpty(item.disease)) "" else item.disease )
            .setGone(R.id.tv_fans_entity,!TextUtils.isEmpty(item.disease))
        // The checkbox is reset unchecked on each bind and its taps go to the screen's child-click
        // listener.
        helper.setText(R.id.cb_fans_state,R.string.txt_followed).setChecked(R.id.cb_fans_state,false)
            .addOnClickListener(R.id.cb_fans_state)

        val rantBar = helper.getView<AppCompatRatingBar>(R.id.rating_bar_rank)

        if (item.userType == 1){
            var rank = item.score - 7
            // Only ranks 1 to 5 show: score 8 gives one star, while score 13 (rank 6) or score 5
            // hides the block.
            if(1 > rank || 5 < rank){
                helper.setGone(R.id.ll_rank,false)
            }else{
                helper.setGone(R.id.ll_rank,true)
                rantBar.numStars = rank
                // Sets the bar's maximum and current value to rank together.
                helper.setRating(R.id.rating_bar_rank,rank.toFloat(),rank)
                helper.setText(R.id.tv_fans_rank,"狄普${item.score}级")
            }

            // The icon depends on score alone, so score 3 shows it even though the rank block is
            // hidden.
            if(item.score > 0){
               disease.setCompoundDrawables(right = R.drawable.icon_certification)
            }else{
                disease.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 , 0)
            }

        }else{
            // Integer division: patientScore 59 gives two stars and "狄普诚信59"; below 20 the block
            // is hidden.
            val rank = item.patientScore/20
            if (rank >0 ){
                helper.setGone(R.id.ll_rank,true)
                rantBar.numStars = rank
                rantBar.rating = rank.toFloat()
                helper.setText(R.id.tv_fans_rank,"狄普诚信${item.patientScore}")
            }else{
                helper.setGone(R.id.ll_rank,false)
            }

            // Non-type-1 users never show the certification icon, and clearing it covers recycled
            // rows.
            disease.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 , 0)

        }

    }
}
