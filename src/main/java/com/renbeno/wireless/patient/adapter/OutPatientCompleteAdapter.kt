/*
 * Binds a completed-order list row. It shows the doctor's avatar and name, stars derived from the
 * score, a status label mapped from numeric codes, the consultation type, a styled date and time
 * range, a price label and a wrap of extension chips. Every optional view is either filled or
 * hidden on each bind, because BaseQuickAdapter reuses holders. Avatar and more-area taps are only
 * registered here and reach the adapter's child-click listener.
 */
package com.renbeno.wireless.patient.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

class OutPatientCompleteAdapter :
    BaseQuickAdapter<OutPatientDataEntity.OutPatientListEntity, BaseViewHolder>(
        R.layout.item_outpatient_complete_status
    ) {

    override fun convert(helper: BaseViewHolder, item: OutPatientDataEntity.OutPatientListEntity) {

        val ivAvatar: ImageView = helper.getView(com.renbeno.wireless.doctor.R.id.iv_doctor_avatar)
        ImageLoaderUtil.loadCircleImg(mContext, ivAvatar, item.avatar)
        helper.setText(
            com.renbeno.wireless.doctor.R.id.tv_doctor_name,
            if (!TextUtils.isEmpty(item.name)) item.name else item.nickname
        )
        // 等级减 7 即为星数
        val level = item.score - 7
        // Stars are the score minus 7. For example, a score of 10 gives 3 stars and a 3.0 rating.
        // A score of 7 or less hides both the bar and the rank text.
        if (level > 0) {
            helper.setGone(R.id.rating_bar_rank, true)
            helper.setGone(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, true)
            val ratingBar = helper.getView<AppCompatRatingBar>(R.id.rating_bar_rank)
            // numStars is reset on every bind so the bar's length matches this row's level rather
            // than a recycled one.
            ratingBar.numStars = level
            helper.setRating(R.id.rating_bar_rank, level.toFloat())
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, "狄普" + item.score + "级")
        } else {
            helper.setGone(R.id.rating_bar_rank, false)
            helper.setGone(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, false)
        }

        if (!TextUtils.isEmpty(item.disease)) {
            helper.setGone(R.id.tv_doctor_entity, true)
            helper.setText(
                R.id.tv_doctor_entity,
                item.disease ?: ("&" + item.treatment) ?: ""
            )
        } else
            helper.setGone(R.id.tv_doctor_entity, false)

        val consultType = when (item.consultationType) {
            1 -> "在线咨询"
            2 -> "线下面诊"
            else -> "线上线下均可"
        }
        // Any code not listed falls back to the txt_unknown string. Codes 810 and 840 share one
        // label.
        val status = when (item.status) {
            0 -> "订单不存在"
            100 -> "待支付"
            200 -> "已支付"
            300 -> "已生效"
            400 -> "使用完毕/待评价"
            800 -> "退款审核中"
            820 -> "退款超时"
            830 -> "处理中"
            850 -> "退款中"
            860 -> "已退款"
            900 -> "已完成"
            810, 840 -> "拒绝退款"
            910 -> "已关闭"
            911 -> "已取消"
            else -> mContext.resources.getString(R.string.txt_unknown)
        }

        helper.setText(R.id.tv_outpatient_status, status)

        helper.addOnClickListener(R.id.fl_doctor_more)
        helper.addOnClickListener(com.renbeno.wireless.doctor.R.id.iv_doctor_avatar)
        helper.setText(R.id.tv_consult_way, consultType)
        helper.setText(R.id.textOutpatientTitle, item.title)
        helper.setGone(R.id.textOutpatientTitle, !TextUtils.isEmpty(item.title))
        // The text is built as " · " followed by the date and the time range. The dot prefix stays
        // unstyled, black runs from the date to the end, and bold covers only the times.
        val colorText = SpannableStringBuilder()
        colorText.append(" · ")
        val colorSpanBlack = ForegroundColorSpan(Color.BLACK)
        val startColorBlack = colorText.length
        val timeString = TimeUtils.millis2String(item.fromDateTime, "yyyy-MM-dd ")
        colorText.append(timeString)
        val colorSpanWithe = StyleSpan(Typeface.BOLD)
        // With two-digit fields, the prefix is 3 chars and the date 11, so bold starts at index
        // 14. After the 11-char HH:mm~HH:mm part, both spans end at 25.
        val startColorWhite = colorText.length
        colorText.append(TimeUtils.millis2String(item.fromDateTime, "HH:mm~"))
        colorText.append(TimeUtils.millis2String(item.toDateTime, "HH:mm"))
        colorText.setSpan(
            colorSpanWithe,
            startColorWhite,
            colorText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        colorText.setSpan(
            colorSpanBlack,
            startColorBlack,
            colorText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The builder is copied into an immutable SpannedString before it is handed to the view.
        helper.setText(com.renbeno.wireless.doctor.R.id.tv_consult_time, SpannedString(colorText))

        // assignType 1 always shows the fixed hospital label, whatever the amount. Otherwise a
        // non-zero amount prints as a Double, so 50 becomes ¥50.0, and exactly 0.0 shows the free
        // label.
        helper.setText(
            com.renbeno.wireless.doctor.R.id.tv_consult_price,
            if (item.assignType == 1) "医院" else if (item.actualAmount != 0.0) "¥${item.actualAmount}" else "免费"
        )

        val flexLayout = helper.getView<FlexboxLayout>(R.id.flex_extension)
        // Chips from the holder's previous item must be cleared first, or they would pile up when
        // the holder is reused.
        flexLayout.removeAllViews()
        if (!TextUtils.isEmpty(item.extension)) {
            // extension is a comma-separated list, and empty tokens are skipped, so "a,,b" yields
            // two chips.
            val serviceSplit = item.extension.split(",")
            for (name in serviceSplit) {
                if (!TextUtils.isEmpty(name)) {
                    val textView = TextView(mContext)
                    textView.text = name
                    val layoutParams = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Margins and padding are raw pixels, not dp, so chip spacing changes with
                    // screen density.
                    layoutParams.setMargins(8, 8, 8, 8)
                    textView.layoutParams = layoutParams
                    // getDrawable with a theme argument exists from API 21. Older devices use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        textView.background =
                            mContext.resources.getDrawable(R.drawable.shape_extension_bg, null)
                    else
                        textView.background =
                            mContext.resources.getDrawable(R.drawable.shape_extension_bg)

                    // setTextAppearance(int) exists only from API 23. Earlier versions need the
                    // Context overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        textView.setTextAppearance(R.style.ExtensionStyle)
                    else
                        textView.setTextAppearance(mContext, R.style.ExtensionStyle)
                    textView.setPadding(16, 6, 16, 6)
                    flexLayout.addView(textView)
                }
            }
        }
    }
}
