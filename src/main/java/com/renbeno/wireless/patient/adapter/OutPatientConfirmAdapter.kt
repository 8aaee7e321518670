/*
 * Binds an order row in the confirm layout. It uses the same doctor, rating, time, price and
 * extension-chip rendering as the completed list. Instead of a status label, it shows a countdown
 * to the start time, the tv_consult_now view with a fixed label and a reject icon, and it hides
 * the more area. Four child views are registered for clicks, so the adapter's child-click listener
 * can tell them apart by view id.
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
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity
import com.renbeno.wireless.patient.utils.getDistanceTime
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

class OutPatientConfirmAdapter :
    BaseQuickAdapter<OutPatientDataEntity.OutPatientListEntity, BaseViewHolder>(
        R.layout.item_outpatient_confirm_status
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
        // Stars are the score minus 7; for example, a score of 9 gives 2 stars. A score of 7 or
        // below hides the bar and the rank text, so a recycled row shows neither.
        if (level > 0) {
            helper.setGone(R.id.rating_bar_rank, true)
            helper.setGone(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, true)
            val ratingBar = helper.getView<AppCompatRatingBar>(R.id.rating_bar_rank)
            ratingBar.numStars = level
            helper.setRating(R.id.rating_bar_rank, level.toFloat())
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, "狄普" + item.score + "级")
        } else {
            helper.setGone(R.id.rating_bar_rank, false)
            helper.setGone(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, false)
        }

        // An empty disease clears the text instead of hiding the view, so the view stays in the
        // layout with no text. The completed list hides the view instead.
        if (!TextUtils.isEmpty(item.disease)) {
            helper.setText(R.id.tv_doctor_entity, item.disease ?: ("&" + item.treatment) ?: "")
        } else
            helper.setText(R.id.tv_doctor_entity, "")

        val consultType = when (item.consultationType) {
            1 -> "在线咨询"
            2 -> "线下面诊"
            else -> "线上线下均可"
        }
        // These listeners are registered on every bind. The listener distinguishes avatar, more,
        // consult-now and reject by their ids.
        helper.addOnClickListener(com.renbeno.wireless.doctor.R.id.iv_doctor_avatar)
        helper.addOnClickListener(R.id.fl_doctor_more)
        helper.addOnClickListener(com.renbeno.wireless.doctor.R.id.tv_consult_now)
        helper.addOnClickListener(R.id.iv_reject)
        helper.setText(R.id.tv_consult_way, consultType)
        // The styling matches the completed list: " · " is unstyled, the date and times are black,
        // and only HH:mm~HH:mm is bold. With two-digit fields, the bold span runs from index 14 to
        // 25.
        val colorText = SpannableStringBuilder()
        colorText.append(" · ")
        val colorSpanBlack = ForegroundColorSpan(Color.BLACK)
        val startColorBlack = colorText.length
        val timeString = TimeUtils.millis2String(item.fromDateTime, "yyyy-MM-dd ")
        colorText.append(timeString)
        val colorSpanWithe = StyleSpan(Typeface.BOLD)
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
        helper.setText(com.renbeno.wireless.doctor.R.id.tv_consult_time, SpannedString(colorText))
        // Visibility is set on every bind: reject and consult-now are shown and more is hidden. A
        // reused holder therefore always ends up in the same state.
        helper.setGone(R.id.iv_reject, true)
        helper.setGone(R.id.fl_doctor_more, false)
        helper.setGone(com.renbeno.wireless.doctor.R.id.tv_consult_now, true)
        helper.setText(com.renbeno.wireless.doctor.R.id.tv_consult_now, "同意")
        helper.setText(R.id.textOutpatientTitle, item.title)
        helper.setGone(R.id.textOutpatientTitle, !TextUtils.isEmpty(item.title))

        // The countdown comes from getDistanceTime applied to fromDateTime, prefixed with a fixed
        // phrase. Within this adapter it only changes when the row is bound again.
        helper.setText(R.id.tv_consult_d_time, "距咨询${getDistanceTime(item.fromDateTime)}")

        // assignType 1 shows the hospital label. Otherwise it shows ¥ plus the Double amount, such
        // as ¥50.0, or the free label when the amount is exactly 0.0.
        helper.setText(
            com.renbeno.wireless.doctor.R.id.tv_consult_price,
            if (item.assignType == 1) "医院" else if (item.actualAmount != 0.0) "¥${item.actualAmount}" else "免费"
        )

        val flexLayout = helper.getView<FlexboxLayout>(R.id.flex_extension)
        // Clears the chips left by the holder's previous item before this row's chips are added.
        flexLayout.removeAllViews()
        if (!TextUtils.isEmpty(item.extension)) {
            // The list is split on commas and empty tokens are skipped, so a trailing comma adds
            // no chip.
            val serviceSplit = item.extension.split(",")
            for (name in serviceSplit) {
                if (!TextUtils.isEmpty(name)) {
                    val textView = TextView(mContext)
                    textView.text = name
                    val layoutParams = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(8, 8, 8, 8)
                    textView.layoutParams = layoutParams
                    // ContextCompat.getDrawable chooses the right framework call for each API
                    // level, so no version branch is needed here.
                    textView.background =
                        ContextCompat.getDrawable(mContext, R.drawable.shape_extension_bg)

                    // setTextAppearance(int) needs API 23. Older versions use the Context
                    // overload.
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
