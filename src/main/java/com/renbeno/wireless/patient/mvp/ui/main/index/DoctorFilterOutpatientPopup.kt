/*
 * Builds a filter popup with a 30-day date strip, discount and consultation-type checkboxes, and a
 * price slider, then reports the choices through callback. Choosing a day in OutpatientDateAdapter
 * scrolls that day to the centre and updates the shared selectedPosition. On confirm, submit reads
 * the adapter selection, the checkboxes and the slider's two thumbs, closes the popup, then passes
 * them on. clear resets every control and then calls submit, so resetting also closes the popup
 * and reports the empty defaults.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.core.extensions.smoothScrollToPositionCenter
import com.renbeno.wireless.patient.R
import java.util.Calendar

/**
 * 功能：问诊筛选－门诊
 */
class DoctorFilterOutpatientPopup(
    context: Context,
    private val callback: (String, Boolean, String, Pair<Float, Float>) -> Unit
) : PartShadowPopupView(context) {

    companion object {
        private const val MIN_PRICE = 0.0F
        private const val MAX_PRICE = 10000.0F
        /**
         * DAY_OF_WEEK runs from 1 (Sunday) to 7, so index 0 is never used and the array lines up
         * with Calendar's numbering.
         */
        private val WEEKS = arrayOf("*", "日", "一", "二", "三", "四", "五", "六")

    }

    /**
     * Lazy so onCreate and the click handlers share one adapter, and with it one selection for the
     * popup's whole life.
     */
    private val outpatientDateAdapter: OutpatientDateAdapter by lazy {
        OutpatientDateAdapter { position, _ ->
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_outpatient)
            recyclerView.smoothScrollToPositionCenter(position)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_outpatient)
        recyclerView.adapter = outpatientDateAdapter

        val priceRangeText = findViewById<TextView>(R.id.tv_price_range)
        val rangeSeekBar = findViewById<RangeSeekBar>(R.id.outpatient_range_seek_bar)
        // Range 0 to 10000 with a minimum gap of 500 between thumbs; the 10 steps with auto
        // bonding snap thumbs to multiples of 1000.
        rangeSeekBar.setRange(MIN_PRICE, MAX_PRICE, 500F)
        rangeSeekBar.setProgress(MIN_PRICE, MAX_PRICE)
        rangeSeekBar.setIndicatorTextDecimalFormat("0")
        rangeSeekBar.setSteps(10)
        rangeSeekBar.setStepsAutoBonding(true)
        rangeSeekBar.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_RANGE)
        rangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Fires on user drags and on programmatic setProgress calls, so the label also
                // follows resets from clear.
                priceRangeText.text = "($leftValue~$rightValue)"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        })
        // Repeated after the listener is attached so the label is filled for the initial full
        // range.
        rangeSeekBar.setProgress(MIN_PRICE, MAX_PRICE)

        findViewById<TextView>(R.id.tv_clean_setting).setOnClickListener { clear() }
        findViewById<TextView>(R.id.tv_confirm_outpatient).setOnClickListener { submit() }
    }

    private fun submit() {
        val date = outpatientDateAdapter.selectedItem?.second?.let {
            // Splits the encoded number without zero padding, so a day with month 3 and day 5
            // becomes year-3-5.
            val result = "${it / 10000}-${it % 10000 / 100}-${it % 100}"
            result
        } ?: ""
        // Both boxes give "0", online only gives "1", offline only gives "2", and neither gives an
        // empty string.
        val consultationType = when {
            findViewById<CheckBox>(R.id.cb_online_consultation).isChecked && findViewById<CheckBox>(R.id.cb_line_below_diagnosis).isChecked -> "0"
            findViewById<CheckBox>(R.id.cb_online_consultation).isChecked && !findViewById<CheckBox>(
                R.id.cb_line_below_diagnosis
            ).isChecked -> "1"
            !findViewById<CheckBox>(R.id.cb_online_consultation).isChecked && findViewById<CheckBox>(
                R.id.cb_line_below_diagnosis
            ).isChecked -> "2"
            else -> ""
        }

        val rangeSeekBar = findViewById<RangeSeekBar>(R.id.outpatient_range_seek_bar)
        val rangeSeekBarState = rangeSeekBar.rangeSeekBarState
        // State 0 is the left thumb and state 1 the right, so the pair is (low, high).
        val priceRange = rangeSeekBarState[0].value to rangeSeekBarState[1].value
        // The callback runs through dismissWith, so the caller gets the values once the popup is
        // closing, not while it is still shown.
        dismissWith {
            callback(
                date,
                findViewById<CheckBox>(R.id.cb_offer_discount).isChecked,
                consultationType,
                priceRange
            )
        }
    }

    /**
     * Setting -1 leaves no date selected, so submit later sends an empty date.
     */
    private fun clear() {
        outpatientDateAdapter.selectedPosition = -1
        findViewById<CheckBox>(R.id.cb_offer_discount).isChecked = false
        findViewById<CheckBox>(R.id.cb_online_consultation).isChecked = false
        findViewById<CheckBox>(R.id.cb_line_below_diagnosis).isChecked = false
        findViewById<RangeSeekBar>(R.id.outpatient_range_seek_bar).setProgress(MIN_PRICE, MAX_PRICE)
        // After the reset, submit reports "", false, "" and (0, 10000) and closes the popup.
        submit()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_index_outpatient_popup

    inner class OutpatientDateAdapter(
        val callback: (Int, Int) -> Unit
    ) : BaseQuickAdapter<Pair<Int, Int>, BaseViewHolder>(
        R.layout.item_calendar
    ) {

        // Dates are encoded as year * 10000 + month * 100 + day
        private val currentDate: Int

        /**
         * Each item pairs DAY_OF_WEEK with the same encoded form as currentDate, starting from
         * today.
         */
        init {
            val calendar = java.util.Calendar.getInstance()
            currentDate = calendar.get(java.util.Calendar.YEAR) * 10000 + (calendar.get(java.util.Calendar.MONTH) + 1) * 100 + calendar.get(java.util.Calendar.DATE)
            setNewData(
                List(30) {
                    // List builds items in index order, so the shared calendar moves one day per
                    // item after the first, covering today and the next 29 days.
                    if (it > 0) {
                        calendar.add(Calendar.DATE, 1)
                    }
                    calendar.get(java.util.Calendar.DAY_OF_WEEK) to calendar.get(java.util.Calendar.YEAR) * 10000 + (calendar.get(
                        java.util.Calendar.MONTH
                    ) + 1) * 100 + calendar.get(java.util.Calendar.DATE)
                }
            )
        }

        /**
         * Both the old and the new row are refreshed so only one row stays checked.
         */
        var selectedPosition = -1
            set(value) {
                notifyItemChanged(field)
                field = value
                notifyItemChanged(field)
            }

        /**
         * Stays null while selectedPosition is -1, because BaseQuickAdapter.getItem returns null
         * for out-of-range positions.
         */
        val selectedItem: Pair<Int, Int>?
            get() = getItem(selectedPosition)

        override fun convert(holder: BaseViewHolder, item: Pair<Int, Int>) {
            val (weekIndex, date) = item
            // Today shows as month.day and other days as the day alone, so an item with month 3
            // and day 5 shows "3.5" only if it is today.
            holder.setText(R.id.tv_calendar_week, WEEKS[weekIndex])
                .setText(
                    R.id.tv_calendar_date,
                    if (currentDate == date) "${date % 10000 / 100}.${date % 100}" else "${date % 100}"
                )
                .setChecked(R.id.tv_calendar_week, selectedPosition == holder.adapterPosition)
                .setChecked(R.id.tv_calendar_date, selectedPosition == holder.adapterPosition)

            // The scroll callback runs first, then the selection moves to the tapped row.
            holder.itemView.setOnClickListener {
                callback(holder.adapterPosition, date)
                selectedPosition = holder.adapterPosition
            }
        }
    }
}
