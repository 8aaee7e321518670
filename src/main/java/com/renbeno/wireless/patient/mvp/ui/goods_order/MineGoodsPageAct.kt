/*
 * Shows a pager of five order-list fragments under a tab strip and keeps the badge counts on tabs
 * 1 to 4 in step with the result of viewModel.orderMy. onCreate sets up the toolbar back actions,
 * then builds the fragments and adapter, and subscribes to orderMy before sending the first
 * request. Counts are re-queried when orderStatusChange is called and when onActivityResult gets
 * RESULT_OK, and the latter also reloads the visible page.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.GoodsFragmentPagerAdapter
import kotlinx.android.synthetic.main.act_all_order.*

/**
 * Description:商品订单列表
 */
class MineGoodsPageAct : BaseActivity(), OrderStatusListeren {

    // The initial load and both refresh paths share the orderMy LiveData held by this ViewModel.
    private val viewModel by viewModels<GoodsOrderDetailViewModle>()
    private lateinit var mAdapter: GoodsFragmentPagerAdapter
    // Pages are kept in pager order, so viewPage.currentItem indexes this list directly.
    private val mFragments: ArrayList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfo()
        initFragmentList()

    }

    private fun initInfo() {
        iv_toolbar_back.setOnClickListener {
            finish()
        }
        // Keeps the left, right and bottom padding but zeroes the top.
        toolbar.setPadding(
            toolbar.paddingLeft, 0, toolbar.paddingRight,
            toolbar.paddingBottom
        )
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initFragmentList() {
        // Pages are created with indexes 0 to 4 in tab order, because badges are addressed by tab
        // position.
        mFragments.add(OrderListFragment.create(0))
        mFragments.add(OrderListFragment.create(1))
        mFragments.add(OrderListFragment.create(2))
        mFragments.add(OrderListFragment.create(3))
        mFragments.add(OrderListFragment.create(4))


        //viewpager加载adapter
        mAdapter = GoodsFragmentPagerAdapter(supportFragmentManager, mFragments)
        viewPage.adapter = mAdapter

        // Binds the tab strip to the pager once the adapter is set.
        tab.setViewPager(viewPage)


        // The observer is registered before the request at the end, so the first response already
        // updates the badges. A non-success result or null data leaves the badges as they were.
        viewModel.orderMy.observe(this) {
            if (it is Result.Success) {
                if (it.data != null) {
                    var data: OrderListBean = it.data
                    // countN drives tab N. For example, count2 = 3 shows 3 on tab 2, and count2 =
                    // 0 hides that badge. Tab 0 never gets a badge.
                    if (data.filter.count1 > 0) {
                        tab.showMsg(1, data.filter.count1)
                    } else {
                        tab.hideMsg(1)
                    }
                    if (data.filter.count2 > 0) {
                        tab.showMsg(2, data.filter.count2)
                    } else {
                        tab.hideMsg(2)
                    }
                    if (data.filter.count3 > 0) {
                        tab.showMsg(3, data.filter.count3)
                    } else {
                        tab.hideMsg(3)
                    }
                    if (data.filter.count4 > 0) {
                        tab.showMsg(4, data.filter.count4)
                    } else {
                        tab.hideMsg(4)
                    }
                }


            }
        }
        viewModel.orderMy("1")
    }

    override fun getLayoutId(): Int {
        return R.layout.act_all_order
    }

    // Re-queries only the counts and does not reload any list page.
    override fun orderStatusChange() {
        viewModel.orderMy("1")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only on RESULT_OK are the counts and the currently shown page refreshed. Other pages are
        // left as they are.
        if (resultCode == RESULT_OK) {
            viewModel.orderMy("1")
            // The cast holds because every entry added in initFragmentList is an
            // OrderListFragment.
            val f: Fragment = mFragments[viewPage.currentItem]
            (f as OrderListFragment).onAcRefresh()
        }
    }


}
