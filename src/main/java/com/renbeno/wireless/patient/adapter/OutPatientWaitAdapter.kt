/*
 * Binds each outpatient slot to one row of a list. The row shows the doctor's avatar, name and
 * rank, the disease, the consultation way, a styled time range, the price and a row of tags built
 * from a comma-separated extension string. The current clock decides whether the consult button
 * shows and which text it carries. Taps on the more frame, the avatar and the consult button go to
 * the adapter's child-click listener. Every view is set on each bind, because recycled rows keep
 * whatever the previous item left in them.
 */
package com.renbeno.wireless.patient.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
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
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

class OutPatientWaitAdapter : BaseQuickAdapter<OutPatientDataEntity.OutPatientListEntity, BaseViewHolder>(R.layout.item_outpatient_status) {
    override fun convert(helper: BaseViewHolder, item: OutPatientDataEntity.OutPatientListEntity) {
        val avatar: ImageView = helper.getView(com.renbeno.wireless.doctor.R.id.iv_doctor_avatar)
        ImageLoaderUtil.loadCircleImg(mContext, avatar, item.avatar)

        // The name falls back to the nickname when the name is null or empty.
        helper.setText(com.renbeno.wireless.doctor.R.id.tv_doctor_name, if (!TextUtils.isEmpty(item.name)) item.name else item.nickname)
        // Score 9 gives rank 2: the row shows two stars and the label with 9, while any score of 7
        // or less hides both views.
        val rank = item.score - 7
        if (rank > 0) {
            helper.setGone(R.id.rating_bar_rank, true)
            helper.setGone(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, true)
            val ratingBar = helper.getView<AppCompatRatingBar>(R.id.rating_bar_rank)
            // numStars is set before the rating, so the bar holds exactly rank stars, all of them
            // filled.
            ratingBar.numStars = rank
            helper.setRating(R.id.rating_bar_rank, rank.toFloat())
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, "安康${item.score}级")
        } else {
            helper.setGone(R.id.rating_bar_rank, false)
            helper.setGone(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, false)
        }
        if (!TextUtils.isEmpty(item.disease)) {
            helper.setGone(R.id.tv_doctor_entity, true)
            val disease = item.disease ?: "&" + item.treatment
            helper.setText(R.id.tv_doctor_entity, disease
                    ?: "")
        } else {
            helper.setGone(R.id.tv_doctor_entity, false)
        }
        val consultWay = when (item.consultationType) {
            1 -> "在线咨询"
            2 -> "线下面诊"
            else -> "线上线下均可"
        }
        // These ids are routed to the adapter's child-click listener instead of the whole-row
        // click.
        helper.addOnClickListener(R.id.fl_doctor_more)
        helper.addOnClickListener(com.renbeno.wireless.doctor.R.id.iv_doctor_avatar)
        helper.addOnClickListener(com.renbeno.wireless.doctor.R.id.tv_consult_now)
        helper.setText(R.id.tv_consult_way, consultWay)

        // The built text reads " · " plus date plus "HH:mm~HH:mm". Black covers both the date and
        // the times, while bold starts at boldStart and so covers only the times.
        val sb = SpannableStringBuilder()
        sb.append(" · ")
        val colorSpan = ForegroundColorSpan(Color.BLACK)
        val colorStart = sb.length
        sb.append(TimeUtils.millis2String(item.fromDateTime, "yyyy-MM-dd "))
        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldStart = sb.length
        sb.append(TimeUtils.millis2String(item.fromDateTime, "HH:mm~"))
        sb.append(TimeUtils.millis2String(item.toDateTime, "HH:mm"))
        sb.setSpan(boldSpan, boldStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.setSpan(colorSpan, colorStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        helper.setText(com.renbeno.wireless.doctor.R.id.tv_consult_time, SpannedString(sb))
        val now = System.currentTimeMillis()
        // The "more" frame opens the doctor's menu: contact the patient, end the consultation.
        helper.setGone(R.id.fl_doctor_more, true)

        // The button has three states: before the slot starts it shows the early-contact text;
        // from the start until six hours after the end it shows consult now; after that it is
        // hidden. For a slot ending at 10:00, it disappears at 16:00.
        if (now < item.fromDateTime) {
            helper.setGone(com.renbeno.wireless.doctor.R.id.tv_consult_now, true)
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_consult_now, "提前联系他")
        } else {
            val fromDateTime = item.fromDateTime
            // Consulting stays possible until six hours after the slot ends
            val toDateTime = item.toDateTime + 6 * 60 * 60 * 1000
            if (fromDateTime <= now && toDateTime > now) {
                helper.setGone(com.renbeno.wireless.doctor.R.id.tv_consult_now, true)
                helper.setText(com.renbeno.wireless.doctor.R.id.tv_consult_now, "立即咨询")
            } else {
                helper.setGone(com.renbeno.wireless.doctor.R.id.tv_consult_now, false)
            }
        }
        helper.setText(R.id.textOutpatientTitle, item.title)
        helper.setGone(R.id.textOutpatientTitle, !TextUtils.isEmpty(item.title))
        // assignType 1 shows the hospital label whatever the amount. Otherwise a nonzero amount
        // shows as "¥" plus the Double's text (30.0 gives "¥30.0"), and zero shows the free label.
        helper.setText(com.renbeno.wireless.doctor.R.id.tv_consult_price, if (item.assignType == 1) "医院" else if (item.actualAmount != 0.0)
            "¥" + item.actualAmount
        else "免费")

        val flexboxLayout: FlexboxLayout = helper.getView(R.id.flex_extension)
        // Clearing first stops tags from a recycled row from piling up on this one.
        flexboxLayout.removeAllViews()
        if (!TextUtils.isEmpty(item.extension)) {
            // Empty pieces are skipped, so "a,,b" yields two tags.
            val extensions = item.extension.split(",")
            extensions.forEach {
                if (!TextUtils.isEmpty(it)) {
                    val textView = TextView(mContext)
                    textView.text = it
                    val flexLayoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // setMargins and setPadding take raw pixels, so the spacing does not scale
                    // with screen density.
                    flexLayoutParams.setMargins(8, 8, 8, 8)
                    textView.layoutParams = flexLayoutParams
                    textView.background = ContextCompat.getDrawable(mContext, R.drawable.shape_extension_bg)
                    // setTextAppearance(int) exists only from API 23, so older devices use the
                    // Context overload.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        textView.setTextAppearance(R.style.ExtensionStyle)
                    } else {
                        @Suppress("DEPRECATION")
                        textView.setTextAppearance(mContext, R.style.ExtensionStyle)
                    }
                    textView.setPadding(16, 6, 16, 6)
                    flexboxLayout.addView(textView)
                }
            }
        }
    }
}
