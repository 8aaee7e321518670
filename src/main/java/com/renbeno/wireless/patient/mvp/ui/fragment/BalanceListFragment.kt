/*
 * Shows a paged list of account entries, choosing between withdraw history and an account
 * breakdown from an integer state passed in the fragment's arguments. getInstance stores that
 * state, and initData reads it back to set up the list, pull-to-refresh and load-more, then asks
 * the presenter for page 1. Swipe refresh resets mPageNum to 1 and load-more raises it before each
 * request. The success and failure callbacks read mPageNum to tell a first page from an appended
 * one, so the counter must be updated before each presenter call.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.BalanceListAdapter
import com.renbeno.wireless.patient.mvp.contract.BalanceListContract
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountListEntity
import com.renbeno.wireless.patient.mvp.presenter.BalanceListPresenter
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class BalanceListFragment : BaseMVPFragment<BalanceListPresenter>(), BalanceListContract.View {
    companion object {
        private const val KEY_EXTRA_STATE = "key_state"

        /**
         * Puts the state in the argument bundle for initData to read. 9 selects withdraw history,
         * and any other value is passed to loadBreakDown.
         */
        fun getInstance(state: Int): BalanceListFragment {
            val fragment = BalanceListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_EXTRA_STATE, state)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Number of the page last requested. Refresh, load-more and both callbacks share it, and 1
     * means the list is being replaced rather than extended.
     */
    private var mPageNum = 1
    private lateinit var mBalanceListAdapter: BalanceListAdapter

    override fun handleMessage(message: Message) {
        super<BalanceListContract.View>.handleMessage(message)

    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_balance_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout_breakdown)
            .setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorAccent))
        requireView().findViewById<RecyclerView>(R.id.recycler_view_balance_list).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_balance_list)
            .addItemDecoration(CommonItemDecoration(0, 0, 20, 20))
        // Without arguments the state is 0, which takes the breakdown path.
        val state = arguments?.getInt(KEY_EXTRA_STATE) ?: 0
        // State 9 lists the withdraw history instead of the account breakdown
        mBalanceListAdapter = BalanceListAdapter(state == 9)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_balance_list).adapter =
            mBalanceListAdapter
        // Asks the adapter to hold back load-more while the first page does not fill the list.
        mBalanceListAdapter.disableLoadMoreIfNotFullPage(requireView().findViewById(R.id.recycler_view_balance_list))
        if (state == 9) {
            mPresenter?.loadWithdrawHistory(mPageNum)
        } else {
            mPresenter?.loadBreakDown(mPageNum, state)
        }

        mBalanceListAdapter.setOnLoadMoreListener(object :
            BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                if (state == 9) {
                    // The prefix increment raises mPageNum before the call, for example from 1 to
                    // 2, so loadBreakDownSuccess sees a value above 1 and appends.
                    mPresenter?.loadWithdrawHistory(++mPageNum)
                } else {
                    mPresenter?.loadBreakDown(++mPageNum, state)
                }
            }
        }, requireView().findViewById<RecyclerView>(R.id.recycler_view_balance_list))

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout_breakdown)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Going back to 1 makes the success callback replace the data and stop the
                    // refresh spinner instead of appending.
                    mPageNum = 1
                    if (state == 9) {
                        mPresenter?.loadWithdrawHistory(mPageNum)
                    } else {
                        mPresenter?.loadBreakDown(mPageNum, state)
                    }
                }
            })
    }

    override fun obtainPresenter(): BalanceListPresenter? {
        return BalanceListPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun loadBreakDownSuccess(data: List<FsAccountListEntity>) {
        // Page 1 covers both the initial load and a swipe refresh, so both paths stop the spinner
        // and set the empty view.
        if (mPageNum == 1) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout_breakdown).isRefreshing =false
            mBalanceListAdapter.setNewData(data)
            mBalanceListAdapter.setEmptyView(activity?.let { EmptyView(it) })
        } else {
            if (data.isNotEmpty()) {
                mBalanceListAdapter.addData(data)
            } else {
                // An empty later page means there is no more data, so load-more is ended, with
                // true passed to the adapter.
                mBalanceListAdapter.loadMoreEnd(true)
            }
        }
        // Runs after every successful page, first or later, to clear the adapter's loading state.
        mBalanceListAdapter.loadMoreComplete()
    }

    override fun loadBreakDownFailed(message: String) {
        showMessage(message)
        // Undoes the increment made by load-more so the next attempt asks for the same page. For
        // example, if page 3 fails, the counter returns to 2 and the retry requests 3 again.
        if (mPageNum > 1) {
            mPageNum--
            mBalanceListAdapter.loadMoreFail()
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout_breakdown).isRefreshing = false
        }
    }
}
