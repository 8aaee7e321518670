/*
 * Screen with two swipeable pages, the current user's doctor outpatient list and an outpatient
 * info page, plus two tab labels and a "more" menu. Page changes restyle the tabs, and tapping a
 * tab moves the pager, so the tab look always follows the pager. The menu's first entry opens the
 * outpatient list screen. The second entry asks for confirmation and then calls the view model to
 * delete all schedules.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.statusBarHeight
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.activity.OutPatientListActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.SetDoctorOutpatientListFragment
import com.renbeno.wireless.patient.mvp.ui.fragment.OutPatientInfoFragment

class OutPatientSetActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_out_patient
    }

    companion object {
        /**
         * Takes any Context and adds no extras or flags, so the screen needs no input to start.
         */
        fun actionOutPatient(activity: Context) {
            val intent = Intent(activity, OutPatientSetActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val viewModel: OutpatientViewModel by viewModels()

    /**
     * Lazy, so it is built on first use in onCreate, once the activity exists to give the adapter
     * its fragment manager and lifecycle.
     */
    private val adapter by lazy { NavigationAdapter(this) }
    /**
     * Lazy, so findViewById for the anchor runs on the first tap, when the layout is already
     * inflated. The list callback's index is 0 for the first label and 1 for the second, and it
     * goes straight to handleOutPatient.
     */
    private val morePopup by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .atView(findViewById<ImageView>(R.id.buttonMore))
            // 向上偏移状态栏高度
            .offsetY(-statusBarHeight)
            .asAttachList(arrayOf("一键停诊/开启", "删除所有排班"), intArrayOf(), { index, _ ->
                handleOutPatient(index)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { finish() }
        }
        findViewById<ImageView>(R.id.buttonMore).apply {
            setOnClickListener {
                morePopup.toggle()
            }
        }
        findViewById<ViewPager2>(R.id.pager).apply {
            adapter = this@OutPatientSetActivity.adapter
        }
        /** 页面切换时更新导航样式 */
        findViewById<ViewPager2>(R.id.pager).apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Starts at 0, the pager's first page, so the first selection of page 0 is skipped
                // and the starting tab look is whatever the layout gives.
                var selectedPosition = 0
                override fun onPageSelected(position: Int) {
                    if (selectedPosition == position) return
                    // Positions above 1 are ignored and selectedPosition is left unchanged; with
                    // two pages this does not occur.
                    if (position > 1) return else selectedPosition = position
                    // The selected tab becomes black, 18sp and bold, and the other becomes gray,
                    // 15sp and normal. Position 1 falls into the else branch.
                    when (position) {
                        0 -> {
                            this@OutPatientSetActivity.findViewById<TextView>(R.id.tab1).apply {
                                setTextColor(Color.BLACK)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            }
                            this@OutPatientSetActivity.findViewById<TextView>(R.id.tab2).apply {
                                setTextColor(Color.parseColor("#555555"))
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            }
                        }
                        else -> {
                            this@OutPatientSetActivity.findViewById<TextView>(R.id.tab2).apply {
                                setTextColor(Color.BLACK)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            }
                            this@OutPatientSetActivity.findViewById<TextView>(R.id.tab1).apply {
                                setTextColor(Color.parseColor("#555555"))
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            }
                        }
                    }
                }
            })
        }

        /** 导航区域的点击事件 */
        findViewById<TextView>(R.id.tab1).setOnClickListener {
            // Only the pager is changed here; setting currentItem fires onPageSelected above,
            // which restyles both tabs.
            findViewById<ViewPager2>(R.id.pager).currentItem = 0
        }

        findViewById<TextView>(R.id.tab2).setOnClickListener {
            findViewById<ViewPager2>(R.id.pager).currentItem = 1
        }

    }

    /**
     * Index 0 is the first menu entry; any other index, which with two entries means 1, shows a
     * confirmation, and resetAllOutPatient runs only if the user confirms.
     */
    fun handleOutPatient(index: Int) {
        when (index) {
            0 -> OutPatientListActivity.actionOutPatientList(this)
            else -> {
                showConfirmPopup("您确定要删除所有排班吗",
                    onConfirm = {
                        viewModel.resetAllOutPatient()
                    })
            }
        }
    }

    private class NavigationAdapter(private val activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        /**
         * This must stay in step with the two tabs and with the position > 1 guard in the page
         * callback.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // CurrentUser.userId is read each time the adapter creates this fragment,
                // including when the fragment is created again.
                0 -> SetDoctorOutpatientListFragment.create(CurrentUser.userId)
                1 -> OutPatientInfoFragment()
                else -> throw IllegalArgumentException()
            }
        }
    }
}
