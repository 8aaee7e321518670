/*
 * Binds each OutPatientEntity into an item_center_arrange row of the clinic list, deriving every
 * visible label from the item and the current clock. The status line compares
 * System.currentTimeMillis() with the item's start and end times, so a row's text changes only
 * when the row is rebound. The more button opens a bottom XPopup whose share entry hands the bound
 * item back through shareBlock, which the owner supplies when it builds the adapter.
 */
package com.renbeno.wireless.patient.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup

/**
 * 功能:我的门诊
 * */

class CenterArrangeAdapter(val shareBlock: (item: OutPatientEntity) -> Unit) :
    BaseQuickAdapter<OutPatientEntity, BaseViewHolder>(R.layout.item_center_arrange) {


    override fun convert(helper: BaseViewHolder, item: OutPatientEntity) {
        // An empty or null title hides the header view entirely instead of leaving a blank gap.
        if (TextUtils.isEmpty(item.title)) {
            helper.setGone(R.id.textTitle, false)
        } else {
            helper.setText(R.id.textTitle, item.title).setGone(R.id.textTitle, true)
        }
        // Consultation types 1 and 2 get their own labels; any other value, including 0, falls
        // through to the either-way label.
        helper.setText(
            R.id.tv_consult_way,
            when (item.consultationType) {
                1 -> "在线咨询"
                2 -> "线下面诊"
                else -> "线上线下均可"
            }
        )
        val timeStr =
            "${TimeUtils.millis2String(item.fromDateTime, "HH:mm")}-${
                TimeUtils.millis2String(
                    item.toDateTime,
                    "HH:mm"
                )
            }"
        val now = System.currentTimeMillis()
        // Both bounds are inclusive: with from 9:00 and to 10:00, a bind at exactly 10:00 still
        // reads as started, and only a bind after that reads as ended.
        if (now >= item.fromDateTime && now <= item.toDateTime) {
            helper.setText(
                R.id.tv_arrange_time,
                "门诊已开始($timeStr)"
            ).setTextColor(R.id.tv_arrange_time, ContextCompat.getColor(mContext,R.color.holo_red_light))
        } else if (now > item.toDateTime) {
            helper.setText(
                R.id.tv_arrange_time,
                "门诊已结束($timeStr)"
            ).setTextColor(R.id.tv_arrange_time, ContextCompat.getColor(mContext,R.color.holo_red_light))
        } else {
            // The colour is reset here because a recycled holder may still carry the red set by
            // the two branches above.
            helper.setTextColor(R.id.tv_arrange_time, ContextCompat.getColor(mContext,R.color.color_7))
            helper.setText(R.id.tv_arrange_time, timeStr)
        }
        // A nonzero count shows the remaining places; exactly 0 switches to the fully booked
        // label.
        if (item.inventory != 0) {
            helper.setText(R.id.tv_arrange_status, "剩${item.inventory}位")
        } else {
            helper.setText(R.id.tv_arrange_status, "已满额")
        }

        // The original price shows, struck through, only when it differs from the actual price; a
        // price of 0.0 prints as free.
        if (item.price != item.actualPrice) {
            helper.setGone(R.id.tv_outpatient_price, true)
            val textView = helper.getView<AppCompatTextView>(R.id.tv_outpatient_price)
            val tvPaint = textView.paint
            tvPaint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            textView.text = if (item.price == 0.0) "免费" else "¥${item.price}"
        } else {
            helper.setGone(R.id.tv_outpatient_price, false)
        }
        helper.setText(
            R.id.tv_outpatient_actual_price, if (item.actualPrice != 0.0) "¥${item.actualPrice}" else "免费"
        )
        // The listener is reassigned on every bind so the closure captures this row's item rather
        // than one from the holder's earlier binding.
        helper.getView<View>(R.id.buttonMore).setOnClickListener { view ->
            val list = listOf(
                ItemDataEntity(R.drawable.icon_share_to_dynamic, "分享") {
                    shareBlock(item)
                },
                ItemDataEntity(R.drawable.icon_close_service, "取消")
            )
            XPopup.Builder(view.context)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(CommonPopup(view.context, list))
                .show()
        }
    }


}
