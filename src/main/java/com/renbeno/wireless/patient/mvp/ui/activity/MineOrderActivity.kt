/*
 * Shows the user's orders as two tabs, each backed by an OrderListFragment. initData builds
 * parallel title and fragment lists, hands them to BasePagerAdapter, then binds the tab layout to
 * the pager.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.BasePagerAdapter
import com.renbeno.wireless.patient.mvp.ui.fragment.OrderListFragment
import kotlinx.android.synthetic.main.activity_mine_order.*

class MineOrderActivity : BaseActivity() {

    // Kept index-aligned with mTitleList, so page 0 pairs with the "all" title and page 1 with
    // "refund".
    private val mFragmentList = mutableListOf<Fragment>()
    private val mTitleList = mutableListOf<String>()

    companion object {
        fun actionMineOrder(context: Context) {
            val intent = Intent(context, MineOrderActivity::class.java)
            // NEW_TASK lets callers start this screen from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        iv_toolbar_back.setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_toolbar_title.text = "我的订单"
        mTitleList.add("全部")
        mTitleList.add("退款")

        // The false-flag fragment goes first to match the first title.
        mFragmentList.add(OrderListFragment.getInstance(false))
        mFragmentList.add(OrderListFragment.getInstance(true))
        view_pager_order.adapter = BasePagerAdapter(mFragmentList, mTitleList, supportFragmentManager)
        // Runs after the adapter is set so the tabs can be built from it.
        tab_layout_common.setupWithViewPager(view_pager_order)

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_mine_order
    }

}
