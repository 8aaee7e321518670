/*
 * Shows a shop page whose tabs are goods categories loaded through MineOrderViewModel, with
 * toolbar shortcuts to orders, addresses, cart and search. Each onResume asks the view model for
 * summary data. Its observer builds the category pages and titles once, and after that only
 * refreshes the pending-delivery label and the cart badge. initFragmentList wires the pager, tabs
 * and adapter from the lists mFragments, mFragmentFactories and mTitleList, which must keep the
 * same length and order. A page-change callback recolors the tab labels so the selected one stands
 * out.
 */
package com.renbeno.wireless.patient.mvp.ui.mineorder

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.address.AddressActivity
import com.renbeno.wireless.patient.mvp.ui.goods_order.MineGoodsPageAct
import com.renbeno.wireless.patient.mvp.ui.searchlist.GoodsSearchActivity
import com.renbeno.wireless.patient.mvp.ui.shopping_car.ShoppingCarAct
import kotlinx.android.synthetic.main.activity_goods_order.*

class GoodsOrderCategoryPageAct : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_goods_order
    }

    private val viewModel: MineOrderViewModel by viewModels()

    // infoInit runs first so the observer exists before any data arrives; the lists are still
    // empty here, so the pager starts with no pages.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        infoInit()
        initFragmentList()
    }

    private fun infoInit() {
        val toolbar = this.findViewById<Toolbar>(R.id.toolbar)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        this.findViewById<AppCompatTextView>(R.id.textOrder).setOnClickListener {
            val intent = Intent(this, MineGoodsPageAct::class.java)
            startActivity(intent)
        }
        this.findViewById<AppCompatTextView>(R.id.textAddresMangage).setOnClickListener {
            val intent = Intent(this, AddressActivity::class.java)
            startActivity(intent)
        }
        this.findViewById<ImageView>(R.id.textShoppCar).setOnClickListener {
            val intent = Intent(this, ShoppingCarAct::class.java)
            startActivity(intent)
        }
        this.findViewById<TextView>(R.id.textSearch).setOnClickListener {
            GoodsSearchActivity.start(this)
        }


        // Only successful results with non-null data are handled; any other result leaves the
        // screen unchanged.
        with(viewModel) {
            summaryIndex.observe(this@GoodsOrderCategoryPageAct, Observer {
                when (it) {
                    is Result.Success -> {
                        if (it.data != null) {
                            with(it.data) {
                                // Pages are built once; later refreshes only update the counters
                                if (mFragments.isEmpty()) {
                                    // Both lists get one entry per category in the same order, so
                                    // index i maps to the same category in each.
                                    filter.categories.forEach { m ->
                                        mFragments.add(GoodsOrderFragment.create(m.id))
                                        mFragmentFactories.add { GoodsOrderFragment.create(m.id) }
                                    }
                                }
                                // A count of zero or below hides the label; a count of 3, for
                                // example, shows the prefix followed by 3.
                                if (filter.wait_deliver_count > 0) {
                                    textNumber.visibility = View.VISIBLE
                                    textNumber.text = "待发货${filter.wait_deliver_count}"
                                } else {
                                    textNumber.visibility = View.GONE
                                }
                                // The badge shows the raw count, so 12 gives "12"; zero hides it.
                                if (filter.cart_goods_count > 0) {
                                    tvCarNum.visibility = View.VISIBLE
                                    tvCarNum.text = filter.cart_goods_count.toString()
                                } else {
                                    tvCarNum.visibility = View.GONE
                                }

                                // Titles fill only on the first success; initFragmentList then
                                // runs again, installing a new adapter and tab mediator sized to
                                // the filled lists.
                                if (!mTitleList.any()) {
                                    mTitleList.addAll(filter.categories.map { it -> it.name })
                                    initFragmentList()
                                }
                            }
                        }
                    }
                }
            })
        }


    }

    // Runs on every return to this screen, so the counters refresh after visiting the cart or
    // orders.
    override fun onResume() {
        super.onResume()
        viewModel.summaryIndex(null)
    }

    // Only its size reaches the adapter, as the page count.
    private val mFragments = ArrayList<Fragment>()
    private val mTitleList = ArrayList<String>()
    // Each factory builds a new GoodsOrderFragment for its category id when the pager asks for
    // that position.
    private val mFragmentFactories = ArrayList<() -> Fragment>()

    // Both views are dereferenced with !! further down, so the layout must contain them.
    private fun initFragmentList() {
        val viewPage = this.findViewById<ViewPager2>(com.renbeno.wireless.doctor.R.id.viewPage)
        tab = this.findViewById(com.renbeno.wireless.doctor.R.id.tab)

        // The callback reads tab, which is assigned just above, so tab is set before any page can
        // be selected.
        viewPage?.registerOnPageChangeCallback(changeCallback)
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        viewPage?.offscreenPageLimit = 3

        viewPage?.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            // Uses the factory at the same index, so a category's page is built only when the
            // pager requests it.
            override fun createFragment(position: Int): Fragment {

                return mFragmentFactories[position]()

            }
        }
        // Each tab gets a TextView titled from mTitleList at its position; tab 0 starts in the
        // selected color because the pager opens on page 0.
        TabLayoutMediator(tab!!, viewPage!!, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            val tabView: TextView = TextView(this@GoodsOrderCategoryPageAct)
            tabView.text = mTitleList[position]
            tabView.textSize = 14f
            tabView.setPadding(0, 0, 0, 5)
            tabView.gravity = Gravity.CENTER
            if (tab.position == 0) {
                tabView.setTextColor(resources.getColor(R.color.color_3))
            } else {
                tabView.setTextColor(resources.getColor(R.color.color_7))

            }
            tab.customView = tabView
        }).attach()

        // A transparent ripple removes the touch highlight on tabs.
        tab?.setTabRippleColor(ColorStateList.valueOf(resources.getColor(android.R.color.transparent)))

    }

    // Assigned in initFragmentList and read by changeCallback.
    private var tab: com.google.android.material.tabs.TabLayout? = null


    // On each page change it walks every tab, giving the selected one color_3 and the rest
    // color_7, the same colors initFragmentList sets at start.
    private val changeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

            val mTabCount = tab!!.tabCount
            for (i in 0 until mTabCount) {
                val tab = tab!!.getTabAt(i)
                val tabView: TextView? = tab!!.customView as TextView?
                if (tab.position == position) {
                    tabView?.setTextColor(resources.getColor(R.color.color_3))
                } else {
                    tabView?.setTextColor(resources.getColor(R.color.color_7))
                }
            }
        }
    }
}
