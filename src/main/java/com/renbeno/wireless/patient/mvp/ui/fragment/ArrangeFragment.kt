/*
 * Shows a horizontal strip of calendar days and, below it, the schedule list for one chosen day.
 * initData sets up the strip and asks the presenter for the calendar. loadCalendarSuccess fills
 * the adapter and opens the first day's list. Each tap on a day marks it selected, scrolls it
 * toward the centre and swaps in a fresh ArrangeListFragment built from that day's holeDate.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.CalendarAdapter
import com.renbeno.wireless.patient.mvp.contract.ArrangeContract
import com.renbeno.wireless.patient.mvp.model.entity.DayDateMonthYearModel
import com.renbeno.wireless.patient.mvp.presenter.ArrangePresenter
import com.renbeno.wireless.patient.utils.centerToPosition
import com.renbeno.wireless.patient.utils.replaceFragment
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import kotlinx.android.synthetic.main.fragment_arrange.view.*
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

@Deprecated("")
class ArrangeFragment : BaseMVPFragment<ArrangePresenter>(), ArrangeContract.View {

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_arrange, container, false)
    }

    /**
     * Created in initData, and both loadCalendarSuccess and the click listener use it, so they
     * rely on initData having run first.
     */
    private lateinit var calendarAdapter: CalendarAdapter

    override fun initData(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().recycler_view_arrange.layoutManager = layoutManager
        calendarAdapter = CalendarAdapter()
        requireView().recycler_view_arrange.addItemDecoration(CommonItemDecoration(30, 30, 30, 30))
        requireView().recycler_view_arrange.adapter = calendarAdapter
        mPresenter?.loadCalendar()

        // The position given to the listener indexes calendarAdapter.data, so the same index
        // drives the selection, the scroll and which holeDate is passed on.
        calendarAdapter.setOnItemClickListener { _, _, position ->
            //设置选中位置
            calendarAdapter.setSelectIndex(position)
            layoutManager.centerToPosition(requireView().recycler_view_arrange, position)
            val item = calendarAdapter.data[position]
            val holeDate = item.holeDate
            checkFragment(ArrangeListFragment.getInstance(holeDate))
        }
    }

    /**
     * Replaces whatever sits in fl_arrange_container through childFragmentManager, so the day list
     * is nested in this fragment rather than in the activity.
     */
    private fun checkFragment(fragment: ArrangeListFragment) {
        replaceFragment(R.id.fl_arrange_container, fragment, childFragmentManager)
    }

    override fun loadCalendarSuccess(data: List<DayDateMonthYearModel>) {
        calendarAdapter.setNewData(data)
        // The first entry's holeDate decides which list is shown before any tap.
        checkFragment(ArrangeListFragment.getInstance(data[0].holeDate))
    }

    override fun obtainPresenter(): ArrangePresenter {
        return ArrangePresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

}
