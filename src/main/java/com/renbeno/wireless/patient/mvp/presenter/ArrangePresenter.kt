/*
 * Builds a 31-entry calendar strip for the fragment: today's entry first, flagged as today, then
 * the next 30 days in order. Each day is formatted with one pattern and split on hyphens into
 * month name, weekday, year, numeric month and day of month. These parts are copied into a
 * DayDateMonthYearModel whose holeDate joins year, month and day as yyyy-MM-dd. The finished list
 * goes to the fragment in a single loadCalendarSuccess call.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.ArrangeModel
import com.renbeno.wireless.patient.mvp.model.entity.DayDateMonthYearModel
import com.renbeno.wireless.patient.mvp.ui.fragment.ArrangeFragment
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ArrangePresenter(appComponent: AppComponent, private val mView: ArrangeFragment) : BasePresenter<ArrangeModel>(appComponent.repositoryManager().createRepository(ArrangeModel::class.java)) {


    fun loadCalendar() {
        val dateList = ArrayList<DayDateMonthYearModel>()
        // Splitting on hyphens works only because the pattern puts one between each field and no
        // formatted part contains one; the indexes 0 to 4 used below depend on this field order.
        val sdf = SimpleDateFormat("MMMM-EEE-yyyy-MM-dd", Locale.CHINA)
        val date = Date()
        val simpleFormatterToday = DayDateMonthYearModel()
        val dateMetaData = sdf.format(date).toString()
        val todayFields = dateMetaData.split("-".toRegex()).dropLastWhile { it.isEmpty() }
        simpleFormatterToday.month = todayFields[0]
        simpleFormatterToday.date = todayFields[4]
        simpleFormatterToday.day = todayFields[1]
        simpleFormatterToday.year = todayFields[2]
        simpleFormatterToday.monthNumeric = todayFields[3]
        simpleFormatterToday.isToday = true
        simpleFormatterToday.holeDate = todayFields[2] + "-" + todayFields[3] + "-" + todayFields[4]
        dateList.add(simpleFormatterToday)

        val calPrevious = Calendar.getInstance()
        val cal = Calendar.getInstance()
        cal.time = date
        calPrevious.time = date

        // The 30 days following today
        for (i in 0..29) {
            // Adding one to DAY_OF_WEEK moves the date forward one calendar day, rolling over
            // month and year ends, so after pass i it holds today plus i+1 days.
            calPrevious.add(Calendar.DAY_OF_WEEK, 1)
            val nextDateString = sdf.format(calPrevious.time)
            val dateModel = DayDateMonthYearModel()
            val nextDateFields = nextDateString.split("-".toRegex()).dropLastWhile { it.isEmpty() }
            dateModel.month = nextDateFields[0]
            dateModel.day = nextDateFields[1]
            dateModel.year = nextDateFields[2]
            dateModel.monthNumeric = nextDateFields[3]
            dateModel.date = nextDateFields[4]
            dateModel.isToday = false
            dateModel.holeDate = nextDateFields[2] + "-" + nextDateFields[3] + "-" + nextDateFields[4]
            dateList.add(dateModel)
        }
        mView.loadCalendarSuccess(dateList)
    }
}
