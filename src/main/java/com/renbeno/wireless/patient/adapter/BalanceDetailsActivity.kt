/*
 * Hosts three balance-history tabs, each a BalanceListFragment in a ViewPager linked to a
 * TabLayout. initView fills a title list and a fragment list in the same order, and
 * BasePagerAdapter pairs them by index. The pager adapter supplies each tab label. The presenter
 * is created through obtainPresenter; messages appear as snackbars.
 */
package com.renbeno.wireless.patient.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.BalanceDetailsContract
import com.renbeno.wireless.patient.mvp.presenter.BalanceDetailsPresenter
import com.renbeno.wireless.patient.mvp.ui.fragment.BalanceListFragment
import kotlinx.android.synthetic.main.activity_balance_details.*
import me.jessyan.art.utils.ArtUtils

/**
 * 余额明细
 */
class BalanceDetailsActivity : BaseMVPActivity<BalanceDetailsPresenter>(), BalanceDetailsContract.View, View.OnClickListener {

    /**
     * Titles and fragments are matched by index, so both lists must keep the same order and
     * length.
     */
    private var mTitles = mutableListOf<String>()
    private var mFragmentList = mutableListOf<Fragment>()

    override fun onClick(v: View?) {
        when (v?.id) {
            // The toolbar back arrow is the only click handled; it closes the screen.
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)

        tv_toolbar_title.text = getString(R.string.txt_account_breakdown)

        // Tab order is income, withdrawal, refund.
        mTitles.add(getString(R.string.txt_income))
        mTitles.add(getString(R.string.txt_with_draw))
        mTitles.add(getString(R.string.txt_refund))
        //fragment
        mFragmentList.add(BalanceListFragment.getInstance(1))
        // Each integer is passed unchanged to getInstance, and each fragment lines up with the
        // title at the same index.
        mFragmentList.add(BalanceListFragment.getInstance(9))
        mFragmentList.add(BalanceListFragment.getInstance(2))

        view_pager_balance.run {
            adapter = BasePagerAdapter(mFragmentList,mTitles,supportFragmentManager)
            // Setting the limit to the tab count keeps all three fragments alive, so switching
            // tabs does not recreate them.
            offscreenPageLimit = mTitles.size
        }

        //绑定 TabLayout 和 ViewPager
        tab_layout_balance.setupWithViewPager(view_pager_balance)

    }

    override fun obtainPresenter(): BalanceDetailsPresenter {
        return BalanceDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_balance_details
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    companion object {

        /**
         * 余额明细
         */
        fun actionBalanceDetail(activity: Activity) {
            // Static entry point; needs only a starting Activity and passes no extras.
            activity.startActivity(Intent(activity, BalanceDetailsActivity::class.java))
        }

    }
}
