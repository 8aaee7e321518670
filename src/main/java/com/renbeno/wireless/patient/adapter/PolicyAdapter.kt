/*
 * Lists plain label strings in item_poliy rows, and the constructor flag (false by default)
 * applies to every row: BaseViewHolder.setGone shows the close icon only when the flag is true and
 * hides it otherwise.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R

class PolicyAdapter(private val show: Boolean = false) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_poliy) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setGone(R.id.iv_policy_close, show)
        helper.setText(R.id.tv_policy_label, item)
    }
}
