/*
 * Renders day cells in item_outpatient_calendar. Only the first seven positions show a weekday
 * label, every cell shows its date number, and the date's colour marks availability.
 */
package com.renbeno.wireless.patient.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.DayDateMonthYearModel
import com.renbeno.wireless.patient.utils.enChWeekToMouth

class OutPatientCalendarAdapter : BaseQuickAdapter<DayDateMonthYearModel, BaseViewHolder>(
    R.layout.item_outpatient_calendar
) {

    override fun convert(helper: BaseViewHolder, item: DayDateMonthYearModel) {

        // Only adapter positions 0 to 6 show the label, which is passed through enChWeekToMouth.
        // Every later cell hides the label explicitly, because a reused holder could still have it
        // visible.
        if (helper.adapterPosition < 7) {
            helper.setGone(R.id.tv_calendar_week, true)
            helper.setText(R.id.tv_calendar_week, enChWeekToMouth(item.day))
        } else
            helper.setGone(R.id.tv_calendar_week, false)

        helper.setText(R.id.tv_calendar_date, item.date.toString())

        // Available days use colorAccent and the rest use color_3. Both branches set a colour, so
        // a recycled cell never keeps the previous day's colour.
        if (item.available)
            helper.setTextColor(
                R.id.tv_calendar_date,
                ContextCompat.getColor(mContext, R.color.colorAccent)
            )
        else
            helper.setTextColor(
                R.id.tv_calendar_date,
                ContextCompat.getColor(mContext, R.color.color_3)
            )
    }

    @Deprecated("已废弃，采用其他方式实现")
    fun setSelectIndex(position: Int) {
    }
}
