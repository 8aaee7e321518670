/*
 * Shows a row of calendar days, each with a weekday label and a month.date label, and highlights
 * one day in the accent colour. The highlighted position starts at 0 and changes only through
 * setSelectIndex, which rebinds all rows.
 */
package com.renbeno.wireless.patient.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.DayDateMonthYearModel
import com.renbeno.wireless.patient.utils.enChWeekToMouth

class CalendarAdapter : BaseQuickAdapter<DayDateMonthYearModel, BaseViewHolder>(R.layout.item_calendar) {

    /**
     * Defaults to 0, so the first day is highlighted before any selection.
     */
    private var index: Int = 0

    override fun convert(helper: BaseViewHolder, item: DayDateMonthYearModel) {

        helper.setText(R.id.tv_calendar_week, item.day.enChWeekToMouth())
        // Month and day are joined with a dot, e.g. month "5" and date "12" show "5.12".
        helper.setText(R.id.tv_calendar_date, item.monthNumeric + "." + item.date)

        // Only the selected row uses the accent colour; the others return to the normal date and
        // week colours, so recycled views don't keep the highlight.
        if (index == helper.adapterPosition) {

            helper.setTextColor(R.id.tv_calendar_date, ContextCompat.getColor(mContext, R.color.colorAccent))
            helper.setTextColor(R.id.tv_calendar_week, ContextCompat.getColor(mContext, R.color.colorAccent))

        } else {
            helper.setTextColor(R.id.tv_calendar_date, ContextCompat.getColor(mContext, R.color.color_3))
            helper.setTextColor(R.id.tv_calendar_week, ContextCompat.getColor(mContext, R.color.color_9))
        }

    }

    fun setSelectIndex(position: Int) {

        index = position
        // A full refresh is needed so the previously highlighted row is recoloured too.
        notifyDataSetChanged()
    }

}
