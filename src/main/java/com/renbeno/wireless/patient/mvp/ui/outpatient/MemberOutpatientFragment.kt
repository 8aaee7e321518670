/*
 * Shows three tabbed pages in a ViewPager2, each page a fragment created for a fixed status key,
 * with tab titles taken from the same adapter. The first page shown comes from the arguments
 * bundle that getInstance fills. Later page switches arrive through a direct checkFragment call or
 * through an EventBus event that the main thread handles. The parent can also rename the first tab
 * with updateTitle.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.attach
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.fragment.OutPatientCompleteFragment
import com.renbeno.wireless.patient.mvp.ui.fragment.OutPatientConfirmFragment
import com.renbeno.wireless.patient.mvp.ui.fragment.OutPatientWaitAdjectiveFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberOutpatientFragment : BaseFragment(R.layout.fragment_member_outpatient) {

    /**
     * Lazy, so one adapter instance is built on first use in onViewCreated and then shared by the
     * pager, the tab titles and checkFragment's page count.
     */
    private val pagerAdapter: PagerAdapter by lazy {
        PagerAdapter(this)
    }

    companion object {
        private const val EXTRA_SELECT_INDEX = "extra_select_index"

        /**
         * The index goes into arguments rather than a field, so it is still there when the system
         * recreates the fragment.
         */
        fun getInstance(
            selectIndex: Int = 0
        ): MemberOutpatientFragment {
            return MemberOutpatientFragment().apply {
                arguments = bundleOf(
                    EXTRA_SELECT_INDEX to selectIndex
                )
            }
        }

        /**
         * Posts position 0 to every subscribed instance; in the adapter, that index is the page
         * created with "paid".
         */
        fun changeFragmentPageToEffective() {
            EventBus.getDefault().post(OutPatientFragmentPageChangeEvent(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ViewPager2>(R.id.pager).apply {
            adapter = pagerAdapter

        }
        // The lambda sets each tab's text from getTitle for its position, so the tab order follows
        // the adapter's order.
        requireView().findViewById<TabLayout>(R.id.tabs).attach(
            requireView().findViewById(R.id.pager)
        ) { tab, position ->
            tab.text = pagerAdapter.getTitle(position)
        }
        // This runs after the adapter is set, so the page exists to select. With no arguments the
        // result is 0. A stored 2 opens the third page.
        requireView().findViewById<ViewPager2>(R.id.pager).currentItem =
            arguments?.getInt(EXTRA_SELECT_INDEX) ?: 0
    }

    data class OutPatientFragmentPageChangeEvent(
        val position: Int
    )

    /**
     * MAIN delivery means the ViewPager is only changed on the UI thread, even when the event is
     * posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOutPatientFragmentPageChangeEvent(event: OutPatientFragmentPageChangeEvent) {
        checkFragment(event.position)
    }

    fun checkFragment(position: Int) {
        val pageCount = pagerAdapter.itemCount
        // Out-of-range requests return without changing the page, for example position -1.
        if (position < 0 || pageCount < position) {
            return
        }
        // requireView throws if this runs before the view exists or after it is destroyed.
        requireView().findViewById<ViewPager2>(R.id.pager)?.setCurrentItem(position)
    }

    /**
     * Only the "paid" key renames a tab, namely tab 0. Any other type is ignored.
     */
    fun updateTitle(type: String, title: String) {
        when (type) {
            //待确认标题
            "paid" -> {
                requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(0)?.text = title
            }
        }
    }

    private class PagerAdapter(private val fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 3
        }

        /**
         * Positions 0 to 2 map to fixed status keys, and any other position throws. The order must
         * match getTitle.
         */
        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> OutPatientConfirmFragment.getInstance("paid")
                1 -> OutPatientWaitAdjectiveFragment.getInstance("effective")
                //已完结
                2 -> OutPatientCompleteFragment.getInstance("allComplete")
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Titles are listed in the same order as the pages in createFragment.
         */
        fun getTitle(position: Int): String {
            return when (position) {
                0 -> "待确认"
                1 -> "待咨询"
                2 -> "已完成"
                else -> throw IllegalArgumentException()
            }
        }

    }
}
