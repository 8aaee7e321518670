/*
 * Shows up to five images of a post in tall and short sizes chosen by how many images are shown,
 * and overlays a "+N" count on the fifth image when the post has more. The full URL list is kept
 * so the hidden remainder can be counted, while only the first five are given to the adapter as
 * data.
 */
package com.renbeno.wireless.patient.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

/**
 * take(5) caps itemCount at 5, while imageUrls keeps every URL for the "+N" count.
 */
class DynamicImageListAdapter(private val imageUrls: List<String>):BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_img,imageUrls.take(5)){
    /**
     * Read once when the adapter is built; all heights are fractions of this width in pixels.
     */
    private val screenWidth = ScreenUtils.getAppScreenWidth()
    /**
     * setPadding takes pixels, so the multiples below give 4, 6, 8 and 12 px.
     */
    private val padding =2

    override fun convert(helper: BaseViewHolder, item: String) {
        val itemView = helper.itemView
        val view = helper.getView<ImageView>(R.id.iv_dynamic_thumb)

        helper.adapterPosition.let { adapterPosition  ->



            when(itemCount){
                5 -> {
                    if (adapterPosition == 0||adapterPosition == 1) {
                        val layoutParams = view!!.layoutParams
                        layoutParams.height = screenWidth * 3 / 4
                        view.layoutParams = layoutParams
                        // Position 0 gets 6 px on its right and position 1 gets 6 px on its left,
                        // leaving a 12 px gap between the two tall images.
                        itemView.setPadding(if(adapterPosition ==1) padding * 3 else 0, itemView.paddingTop, if(adapterPosition ==0) padding * 3 else 0, itemView.paddingBottom)
                    }else if(adapterPosition ==2||adapterPosition ==3||adapterPosition ==4){
                        val layoutParams = view!!.layoutParams
                        layoutParams.height = screenWidth / 3
                        view.layoutParams = layoutParams
                        // The short row gets 12 px top padding; position 2 has 8 px on the right,
                        // 3 has 4 px on each side and 4 has 8 px on the left, so both gaps are 12
                        // px.
                        if(adapterPosition ==3) itemView.setPadding(padding * 2, padding * 6, padding * 2, itemView.paddingBottom)
                        if(adapterPosition ==2) itemView.setPadding(0, padding * 6, padding *4, itemView.paddingBottom)
                        if(adapterPosition ==4) itemView.setPadding(padding *4, padding * 6, 0, itemView.paddingBottom)

                    }
                }
                4 -> {
                    if (adapterPosition == 0) {
                        val layoutParams = view!!.layoutParams
                        layoutParams.height = screenWidth * 3 / 4
                        view.layoutParams = layoutParams
                    }else if(adapterPosition == 1||adapterPosition ==2||adapterPosition ==3){
                        val layoutParams = view!!.layoutParams
                        layoutParams.height = screenWidth / 3
                        view.layoutParams = layoutParams
                        // Position 1 gets 6 px on the right, 2 gets 6 px on both sides and 3 gets
                        // 6 px on the left, giving 12 px gaps under the tall first image.
                        itemView.setPadding(if(adapterPosition !=1) padding * 3 else 0, padding * 6, if(adapterPosition !=3) padding * 3 else 0, itemView.paddingBottom)

                    }

                }
                3 -> {
                    if (adapterPosition == 0) {
                        val layoutParams = view!!.layoutParams
                        layoutParams.height = screenWidth * 3 / 4
                        view.layoutParams = layoutParams
                    }else if(adapterPosition == 1||adapterPosition ==2){
                        val layoutParams = view!!.layoutParams
                        layoutParams.height = screenWidth / 3
                        view.layoutParams = layoutParams
                        // The two short images get 6 px on their facing sides, a 12 px gap, and 12
                        // px above them.
                        itemView.setPadding(if(adapterPosition ==2) padding * 3 else 0, padding * 6, if(adapterPosition ==1) padding * 3 else 0, itemView.paddingBottom)

                    }

                }
                2 -> {
                    if (adapterPosition == 0) {
                        val layoutParams = view!!.layoutParams
                        layoutParams.height = screenWidth * 3 / 4
                        view.layoutParams = layoutParams
                    }else{
                        val layoutParams = view!!.layoutParams
                        layoutParams.height = screenWidth / 3
                        view.layoutParams = layoutParams
                        // The second image keeps its side padding and only gets 12 px on top.
                        itemView.setPadding(itemView.paddingLeft, padding * 6, itemView.paddingRight, itemView.paddingBottom)
                    }

                }
                1 -> {
                    val layoutParams = view!!.layoutParams
                    layoutParams.height = screenWidth * 3 / 4
                    view.layoutParams = layoutParams
                }
            }

            // Only the fifth cell shows the count, and only when URLs were dropped: 8 URLs give
            // itemCount 5 and the text "+3".
            helper.setGone(R.id.tv_check_more,adapterPosition==4&&imageUrls.size-itemCount>0)
            helper.setText(R.id.tv_check_more,"+"+(imageUrls.size-itemCount))

            ImageLoaderUtil.loadImg(mContext, view!!, item)

        }



    }
}
