/*
 * Binds one popular-science post row, highlighting search matches in its name; a tap opens
 * MomentDetailActivity for the post's id, and a null name shows as empty text.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.mvp.model.main.MomentBean
import com.renbeno.wireless.patient.mvp.ui.moments.MomentDetailActivity

/**
 * 科普分享列表
 */
class MomentItemBinder(private val adapter: SearchResultAdapter) : (BaseViewHolder, MomentBean) -> Unit{
    override fun invoke(holder: BaseViewHolder, bean: MomentBean) {
        holder.setText(com.renbeno.R.id.text, adapter.matcherSearchText(adapter.searchTextPattern, bean.name?:""))
        holder.itemView.setOnClickListener{
            MomentDetailActivity.start(holder.itemView.context, bean.id)
        }
    }
}
