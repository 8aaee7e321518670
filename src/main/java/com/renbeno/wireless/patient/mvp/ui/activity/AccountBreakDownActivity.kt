/*
 * Lists account breakdown entries one page at a time. initData loads page 1 through
 * AccountBreakDownPresenter, and reaching the end of the list increments mPageNum and requests the
 * next page. The presenter replies through loadBreakDownSuccess or loadBreakDownFailed. These
 * decide whether to replace the list, append to it or end loading, and they roll the page number
 * back when a later page fails.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.BalanceListAdapter
import com.renbeno.wireless.patient.mvp.contract.AccountBreakDownContract
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountListEntity
import com.renbeno.wireless.patient.mvp.presenter.AccountBreakDownPresenter
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.activity_account_breakdown.*

import me.jessyan.art.utils.ArtUtils

/**
 * AccountBreakDownActivity
 *
 * Activity定义
 */
class AccountBreakDownActivity : BaseMVPActivity<AccountBreakDownPresenter>(), AccountBreakDownContract.View {
    private lateinit var mBalanceListAdapter: BalanceListAdapter

    /**
     * Page asked for by the latest request, starting at 1. It is raised before each load-more
     * request and lowered again if that request fails.
     */
    private var mPageNum: Int = 1

    override fun getLayoutId(): Int = R.layout.activity_account_breakdown

    override fun loadBreakDownSuccess(data: List<FsAccountListEntity>) {
        // Page 1 replaces the list and sets EmptyView, which shows when the first page is empty.
        // Later pages are appended, and an empty later page calls loadMoreEnd(true) so no further
        // pages are requested.
        if (mPageNum == 1) {
            mBalanceListAdapter.setNewData(data)
            mBalanceListAdapter.emptyView = EmptyView(this)
        }else{
            if (data.isNotEmpty()){
                mBalanceListAdapter.addData(data)
            } else {
                mBalanceListAdapter.loadMoreEnd(true)
            }
        }
        // Runs in every case to clear the adapter's loading state.
        mBalanceListAdapter.loadMoreComplete()
    }

    override fun loadBreakDownFailed(message: String) {
        showMessage(message)
        // A failed first page only shows the message. A failed later page, say page 3, drops
        // mPageNum back to 2 so the retry asks for page 3 again, and marks the load-more as
        // failed.
        if (mPageNum > 1) {
            mPageNum--
            mBalanceListAdapter.loadMoreFail()
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // 返回按钮
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener{ finish() }
        // 标题
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = resources.getString(R.string.txt_account_breakdown)
        // recyclerView
        recycler_view_account_breakdown.layoutManager = LinearLayoutManager(this)
        recycler_view_account_breakdown.addItemDecoration(CommonItemDecoration(0, 0, 20, 20))

        mBalanceListAdapter = BalanceListAdapter()

        recycler_view_account_breakdown.adapter = mBalanceListAdapter

        // Runs after the adapter is attached, so the adapter can check whether the first page
        // fills the screen.
        mBalanceListAdapter.disableLoadMoreIfNotFullPage(findViewById(R.id.recycler_view_account_breakdown))

        mBalanceListAdapter.setOnLoadMoreListener({
            // The pre-increment makes the request carry the new page number. The second argument
            // is always 0.
            mPresenter?.loadBreakDown(++mPageNum, 0)
        }, recycler_view_account_breakdown)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter?.loadBreakDown(mPageNum, 0)
    }

    override fun obtainPresenter() = AccountBreakDownPresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    companion object {
        /**
         * 唤醒AccountBreakDownActivity
         */
        fun actionAccountBreakDown(activity: Activity) {
            activity.startActivity(Intent(activity, AccountBreakDownActivity::class.java))
        }
    }
}
