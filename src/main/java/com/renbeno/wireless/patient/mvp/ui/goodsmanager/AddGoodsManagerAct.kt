/*
 * Shows two goods pages in a ViewPager2 under a TabLayout of custom TextView tabs. onCreate wires
 * the back arrow, then initFragmentList builds the pages, adapter and tab mediator. On each page
 * change, changeCallback repaints every tab, selected in color_3, others color_7; it reads the
 * shared tab field, so that field must be set before the callback is registered.
 */
package com.renbeno.wireless.patient.mvp.ui.goodsmanager

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R

class AddGoodsManagerAct :
    BaseActivity() {
    private var tab: TabLayout? = null
    private val mFragments = ArrayList<Fragment>()
    /**
     * Tab titles by position; must have as many entries as mFragments, or onConfigureTab indexes
     * past the end.
     */
    private val mTitleList = arrayListOf("合作", "精选商品")

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        infoInit()
        initFragmentList()
    }

    private fun infoInit() {
        findViewById<AppCompatImageView>(R.id.ivToolbarTack)
            .setOnClickListener { onBackPressed() }
    }

    private fun initFragmentList() {
        //初始化viewpager
        val viewPager2 = findViewById<ViewPager2>(com.renbeno.wireless.doctor.R.id.viewPage)
        // Page order follows list order: index 0 is create(1), index 1 is create(2), and the
        // adapter hands out these same instances.
        mFragments.add(GoodsFragment.create(1))
        mFragments.add(GoodsFragment.create(2))
        tab = findViewById(com.renbeno.wireless.doctor.R.id.tab)
        viewPager2?.registerOnPageChangeCallback(changeCallback)
        viewPager2?.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }
        }
        TabLayoutMediator(tab!!, viewPager2!!, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                val textView = TextView(this@AddGoodsManagerAct)
                textView.text = mTitleList[position]
                textView.textSize = 14f
                textView.setPadding(0, 0, 0, 5)
                textView.gravity = Gravity.CENTER
                // Only tab 0 starts highlighted, matching the pager's first page; later changes
                // are repainted by changeCallback.
                if (tab.position == 0) {
                    textView.setTextColor(resources.getColor(R.color.color_3))
                } else {
                    textView.setTextColor(resources.getColor(R.color.color_7))
                }
                tab.customView = textView
            }
        }).attach()
        // A transparent ripple removes the press highlight on tabs.
        if (tab != null) {
            tab!!.tabRippleColor =
                ColorStateList.valueOf(resources.getColor(android.R.color.transparent))
        }
    }

    /**
     * Repaints all tabs on each selection: with two tabs and position 1, tab 0 gets color_7 and
     * tab 1 color_3.
     */
    private val changeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

            val count = tab!!.tabCount;
            for (i in 0 until count) {
                // This local tab shadows the field; getTabAt is non-null here because i stays
                // below tabCount.
                val tab = tab!!.getTabAt(i)
                val view = tab!!.customView as TextView?
                if (tab.position == position) {
                    view?.setTextColor(resources.getColor(R.color.color_3))
                } else {
                    view?.setTextColor(resources.getColor(R.color.color_7))
                }
            }
        }
    }
}
