/*
 * Binds consultation schedule slots to list rows. Each row shows an optional header, the
 * consultation mode, an HH:mm time range, a count, prices and an on/off switch. Taps on the close
 * icon and the switch go to the adapter's child-click listener for the host to handle.
 */
package com.renbeno.wireless.patient.adapter

import android.graphics.Paint
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity

class ArrangeListAdapter : BaseQuickAdapter<OutPatientEntity, BaseViewHolder>(R.layout.item_arrange) {

    override fun convert(helper: BaseViewHolder, item: OutPatientEntity) {

        helper.run {

            // A null or empty title hides the header block; otherwise the header is shown with the
            // title.
            if (TextUtils.isEmpty(item.title)) {
                setGone(com.renbeno.wireless.doctor.R.id.layoutTitle, false)
            } else {
                setGone(com.renbeno.wireless.doctor.R.id.layoutTitle, true)
                    .setText(com.renbeno.wireless.doctor.R.id.textTitle, item.title)
            }

            addOnClickListener(R.id.iv_arrange_close)
            addOnClickListener(R.id.switch_arrange)

            // 1 gives online only and 2 gives in-person only. Any other value, including 0, falls
            // back to "either".
            val contractWay = when (item.consultationType) {
                1 -> "在线咨询"
                2 -> "线下面诊"
                else -> "线上线下均可"
            }
            setText(R.id.tv_contract_way, contractWay)

            // Only hour and minute are kept, e.g. a slot from 9:00 to 11:30 shows "09:00-11:30"
            // with no date.
            val startTime = TimeUtils.millis2String(item.fromDateTime, "HH:mm")
            val endTime = TimeUtils.millis2String(item.toDateTime, "HH:mm")
            setText(R.id.tv_pre_contact_time, "$startTime-$endTime")

            setText(R.id.tv_order_person, item.totalAmount.toString())

            // When the list price differs from the charged price, the list price is shown struck
            // through, e.g. 100 crossed out beside 80; otherwise that label is hidden.
            if (item.price != item.actualPrice) {
                setGone(R.id.tv_discount_price, true)
                val priceLabel = getView<AppCompatTextView>(R.id.tv_discount_price)
                // Assigning flags replaces any paint flags the view already had, so anti-aliasing
                // is set again here.
                priceLabel.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                priceLabel.text = item.price.toString()
            } else {
                setGone(R.id.tv_discount_price, false)
            }

            setText(R.id.tv_arrange_price, item.actualPrice.toString())

            // The switch is on only for status 1; every other status shows it off.
            if (item.status != 1) {
                setChecked(R.id.switch_arrange, false)
            } else {
                setChecked(R.id.switch_arrange, true)
            }

        }

    }
}
