/*
 * A drop-down filter panel for outpatient listings. It gathers a day from a 31-day horizontal
 * calendar, a discount flag, online and offline consultation checkboxes, and a price range from a
 * two-thumb seek bar. The listeners set up in onCreate write the chosen values into the mutable
 * fields. The confirm handler reads those fields and the checkbox states, builds an
 * OutPatientFilterEntity, passes it to the callback and then dismisses the panel. loadCalendar
 * supplies the calendar adapter's data once, when the panel is created.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.adapter.CalendarAdapter
import com.renbeno.wireless.patient.mvp.model.entity.DayDateMonthYearModel
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientFilterEntity
import com.renbeno.wireless.patient.utils.centerToPosition
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class IndexOutpatientPopup(context: Context) : PartShadowPopupView(context) {

    /**
     * Lower price bound. The seek-bar listener and the reset handler write it, and confirm reads
     * it.
     */
    private var mLeftPrice: Int = 0

    private var mRightPrice: Int = 5000

    /**
     * Receives the built filter on confirm. It stays a no-op when the single-argument constructor
     * is used.
     */
    private var mCallBack: (OutPatientFilterEntity) -> Unit = {}

    /**
     * The holeDate of the tapped calendar day. While it is empty, confirm leaves the outpatient
     * time unset.
     */
    private var mOutPatientDate: String = ""

    constructor(context: Context, callBack: (OutPatientFilterEntity) -> Unit) : this(context) {
        this.mCallBack = callBack
    }

    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_index_outpatient_popup
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_outpatient)
        val outpatientRangeSeekBar = findViewById<RangeSeekBar>(R.id.outpatient_range_seek_bar)
        val tvPriceRange = findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_price_range)
        val cbDiscount = findViewById<CheckBox>(R.id.cb_offer_discount)
        val cbOnLine = findViewById<CheckBox>(R.id.cb_online_consultation)
        val cbOffLine = findViewById<CheckBox>(R.id.cb_line_below_diagnosis)
        // Shows the initial bounds, 0~5000, before any drag.
        tvPriceRange.text = "$mLeftPrice~$mRightPrice"

        // 2: range mode (two thumbs)
        outpatientRangeSeekBar.setSeekBarMode(2)
        outpatientRangeSeekBar.setRange(0F, 5000F, 500F)
        outpatientRangeSeekBar.setProgress(0F, 5000F)
        outpatientRangeSeekBar.setIndicatorTextDecimalFormat("0")
        // Ten steps across 0–5000 make each step 500, so thumbs land on 0, 500, 1000 and so on up
        // to 5000. Auto-bonding snaps a released thumb onto the nearest step.
        outpatientRangeSeekBar.setSteps(10)
        outpatientRangeSeekBar.setStepsAutoBonding(true)

        outpatientRangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // toInt truncates the float values, so snapped values such as 1500.0 become 1500.
                mLeftPrice = leftValue.toInt()
                mRightPrice = rightValue.toInt()
                tvPriceRange.text = "($mLeftPrice~$mRightPrice)"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        })

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        recyclerView.layoutManager = layoutManager
        val adapter = CalendarAdapter()
        recyclerView.addItemDecoration(CommonItemDecoration(30, 30, 30, 30))
        recyclerView.adapter = adapter
        adapter.setNewData(loadCalendar())
        // An index of -1 leaves no day highlighted until the user taps one.
        adapter.setSelectIndex(-1)

        adapter.setOnItemClickListener { _, view, position ->
            adapter.setSelectIndex(position)
            val item: DayDateMonthYearModel = adapter.data[position]
            // Stores the day as its year-month-day string, then scrolls the list so the tapped day
            // sits in the centre.
            mOutPatientDate = item.holeDate
            layoutManager.centerToPosition(recyclerView, position)
        }

        findViewById<TextView>(R.id.tv_clean_setting).setOnClickListener {
            // Clears every choice: the day selection, the stored date, all three checkboxes and
            // the slider, which goes back to the full 0–5000 span.
            adapter.setSelectIndex(-1)
            mOutPatientDate = ""
            cbDiscount.isChecked = false
            cbOnLine.isChecked = false
            cbOffLine.isChecked = false
            outpatientRangeSeekBar.setProgress(0F, 5000F)
            mLeftPrice = -1
            mRightPrice = 5000
            tvPriceRange.text = "(0~5000)"
        }

        findViewById<TextView>(R.id.tv_confirm_outpatient).setOnClickListener {
            val filterEntity = OutPatientFilterEntity()
            // The time is set only when a day was picked.
            if (!TextUtils.isEmpty(mOutPatientDate)) {
                filterEntity.setOutPatientTime(mOutPatientDate)
            }
            filterEntity.setDiscount(cbDiscount.isChecked)
            // Both boxes checked gives "0", online only gives "1" and offline only gives "2". With
            // neither checked, no consultation type is set.
            if (cbOnLine.isChecked && cbOffLine.isChecked) {
                filterEntity.setConsultationType("0")
            } else if (cbOnLine.isChecked && !cbOffLine.isChecked) {
                filterEntity.setConsultationType("1")
            } else if (!cbOnLine.isChecked && cbOffLine.isChecked) {
                filterEntity.setConsultationType("2")
            }

            // When both bounds are equal, for example 2000 and 2000, no price limits are added to
            // the filter.
            if (mLeftPrice != mRightPrice) {
                filterEntity.setLowerPrice(mLeftPrice)
                filterEntity.setHigherPrice(mRightPrice)
            }

            // The callback receives the filter before the panel closes.
            mCallBack.invoke(filterEntity)
            dismiss()
        }
    }

    /**
     * Returns 31 entries: today, flagged isToday, followed by the next 30 days in order.
     */
    private fun loadCalendar(): List<DayDateMonthYearModel> {
        val list = arrayListOf<DayDateMonthYearModel>()
        //获得当前日期
        val sdf = SimpleDateFormat("MMMM-EEE-yyyy-MM-dd", Locale.CHINESE)
        var today = DayDateMonthYearModel()
        val date: Date = Date()
        val dateStr = sdf.format(date).split("-".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()


        // Index 0 is the month name, 1 the weekday, 2 the year, 3 the numeric month and 4 the day
        // of the month.
        today.month = dateStr[0]
        today.date = dateStr[4]
        today.day = dateStr[1]
        today.year = dateStr[2]
        today.monthNumeric = dateStr[3]
        today.isToday = true
        // holeDate joins year, numeric month and day with hyphens. Tapping the day stores this
        // string as the filter date.
        today.holeDate = "${dateStr[2]}-${dateStr[3]}-${dateStr[4]}"//2018-05-07
        list.add(today)

        val day = Calendar.getInstance()
        val d = Calendar.getInstance()
        d.time = date
        day.time = date
        // Each pass moves the same Calendar forward one more day, so the thirty passes yield
        // today+1 through today+30.
        for (i in 0..29) {
            //把日期往后增加一天.整数往后推,负数往前移动
            day.add(Calendar.DAY_OF_WEEK, 1);
            //这个时间就是日期往后推一天的结果
            val tmrDate = day.time
            val resultDate = sdf.format(tmrDate)
            today = DayDateMonthYearModel()
            val nextDateStr = resultDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            today.month = nextDateStr[0]
            today.day = nextDateStr[1]
            today.year = nextDateStr[2]
            today.monthNumeric = nextDateStr[3]
            today.date = nextDateStr[4]
            today.isToday = false
            today.holeDate = "${nextDateStr[2]}-${nextDateStr[3]}-${nextDateStr[4]}"
            list.add(today)
        }


        return list
    }
}
