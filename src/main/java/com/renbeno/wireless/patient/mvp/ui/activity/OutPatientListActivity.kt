/*
 * Hosts two patient-list pages in a ViewPager2, one created for "available" and one for
 * "unavailable", with two header tabs that switch pages when tapped. Each page change restyles the
 * tabs, making the selected one black, bold and 18sp and the other gray, normal and 15sp, and it
 * also rewrites the buttonEdit label. Tapping buttonEdit posts an EventBacthOutPatient on the
 * default EventBus, with a flag taken from that label. As a result, the flag reflects which page
 * was last selected.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.event.EventBacthOutPatient
import com.renbeno.wireless.patient.mvp.ui.fragment.PatientListFragment

import org.greenrobot.eventbus.EventBus

class OutPatientListActivity : BaseActivity() {

    companion object {
        fun actionOutPatientList(activity: Activity) {
            activity.startActivity(Intent(activity, OutPatientListActivity::class.java))
        }
    }

    /**
     * Returns a fixed light-gray status bar color as an ARGB int.
     */
    override fun getStatusBarColor(): Int {
        return Color.parseColor("#F9F9F9")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_out_patient_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.buttonEdit).setOnClickListener {
            // The flag is true only when the trimmed label equals the text set when page 1 is
            // selected, so after selecting page 0 it is false.
            EventBus.getDefault().post(EventBacthOutPatient(findViewById<TextView>(R.id.buttonEdit).text.trim().toString()=="开诊"))

        }
        findViewById<ViewPager2>(R.id.pager).adapter =
            PagerAdapter(this)
        findViewById<ViewPager2>(R.id.pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Starts at 0 and is checked before any restyling, so a first callback for page 0
            // changes nothing; only a real switch updates the tabs and the label.
            private var selectedPosition = 0
            override fun onPageSelected(position: Int) {
                if (selectedPosition != position) {
                    if (position < 2) {
                        selectedPosition = position
                        // Page 0 emphasizes button1 and sets the edit label that the click handler
                        // turns into a false flag.
                        if (position == 0) {
                            findViewById<TextView>(R.id.button1).setTextColor(Color.BLACK)
                            findViewById<TextView>(R.id.button1).setTextSize(
                                TypedValue.COMPLEX_UNIT_SP, 18F
                            )
                            findViewById<TextView>(R.id.button1).typeface =
                                Typeface.defaultFromStyle(Typeface.BOLD)
                            findViewById<TextView>(R.id.button2).setTextColor(Color.parseColor("#555555"))
                            findViewById<TextView>(R.id.button2).setTextSize(
                                TypedValue.COMPLEX_UNIT_SP, 15F
                            )
                            findViewById<TextView>(R.id.button2).typeface =
                                Typeface.defaultFromStyle(Typeface.NORMAL)
                            findViewById<TextView>(R.id.buttonEdit).text = "停诊"
                        } else {
                            // Page 1 mirrors the styling onto button2 and sets the label that
                            // makes the posted flag true.
                            findViewById<TextView>(R.id.button2).setTextColor(Color.BLACK)
                            findViewById<TextView>(R.id.button2).setTextSize(
                                TypedValue.COMPLEX_UNIT_SP, 18F
                            )
                            findViewById<TextView>(R.id.button2).typeface =
                                Typeface.defaultFromStyle(Typeface.BOLD)
                            findViewById<TextView>(R.id.button1).setTextColor(Color.parseColor("#555555"))
                            findViewById<TextView>(R.id.button1).setTextSize(
                                TypedValue.COMPLEX_UNIT_SP, 15F
                            )
                            findViewById<TextView>(R.id.button1).typeface =
                                Typeface.defaultFromStyle(Typeface.NORMAL)
                            findViewById<TextView>(R.id.buttonEdit).text = "开诊"
                        }
                    }
                }
            }
        })
        // Tab taps only change currentItem, and the styling then follows through onPageSelected.
        findViewById<TextView>(R.id.button1).setOnClickListener {
            findViewById<ViewPager2>(R.id.pager).currentItem = 0
        }
        findViewById<TextView>(R.id.button2).setOnClickListener {
            findViewById<ViewPager2>(R.id.pager).currentItem = 1
        }

    }

    /**
     * Always reports two pages; position 0 builds the available list, and any other position
     * builds the unavailable one.
     */
    private class PagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): PatientListFragment {
            return when (position) {
                0 -> PatientListFragment.getInstance("available")
                else -> PatientListFragment.getInstance("unavailable")
            }
        }
    }
}
