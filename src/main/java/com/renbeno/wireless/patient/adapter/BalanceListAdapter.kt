/*
 * Binds account ledger entries to rows with a title, an MM-dd date and a signed amount. The
 * withdraw flag picks the title and date source. The entry type picks the sign and colour.
 */
package com.renbeno.wireless.patient.adapter

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountListEntity

class BalanceListAdapter(private var withdraw: Boolean? = false) :
    BaseQuickAdapter<FsAccountListEntity, BaseViewHolder>(R.layout.item_balance_list) {

    override fun convert(helper: BaseViewHolder, item: FsAccountListEntity) {
        // A null flag counts as false. In withdraw mode the title comes from payChannel, e.g. 1
        // gives the Alipay label and an unlisted code gives a generic one, and the date comes from
        // applyTime. Otherwise the row uses the entry's own title and gmtCreated.
        if (withdraw == true) {
            val title = when (item.payChannel) {
                0 -> "免费提现"
                1 -> "支付宝提现"
                2 -> "微信提现"
                3 -> "网银提现"
                99 -> "系统提现"
                else -> "提现"
            }
            helper.setText(R.id.tv_balance_title, title)
            helper.setText(R.id.tv_balance_date, TimeUtils.millis2String(item.applyTime, "MM-dd"))
        } else {
            helper.setText(R.id.tv_balance_title, item.title)
            helper.setText(R.id.tv_balance_date, TimeUtils.millis2String(item.gmtCreated, "MM-dd"))
        }
        // Types 2 and 4 show as spending, e.g. amount 10 gives "-10" in the main text colour.
        // Every other type shows "+10" in the accent colour.
        when (item.type) {
            2, 4 -> {
                helper.setText(R.id.tv_balance_spend, "-" + item.amount)
                helper.setTextColor(R.id.tv_balance_spend, ContextCompat.getColor(mContext, R.color.color_main_txt))
            }
            else -> {
                helper.setTextColor(R.id.tv_balance_spend, ContextCompat.getColor(mContext, R.color.colorAccent))
                helper.setText(R.id.tv_balance_spend, "+" + item.amount)
            }
        }

    }
}
