/*
 * A search screen for finding doctors: a wrapping grid of saved search terms sits above a paged
 * list of doctor results. Typing a term and pressing the keyboard's search action saves it through
 * DaoManager, reloads the saved-term grid and starts a search, while tapping a saved term searches
 * without saving it again. Each search goes through the presenter, which calls back into
 * searchDoctorSuccess or searchDoctorFailed. The fields mPage and mKeyWord are shared by all of
 * these paths: doSearch resets the page to 1, load-more raises it and a failed later page lowers
 * it again.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.IndexSearchDoctorAdapter
import com.renbeno.wireless.patient.adapter.SearchDoctorAdapter
import com.renbeno.wireless.patient.mvp.contract.IndexSearchContract
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity
import com.renbeno.wireless.patient.mvp.presenter.IndexSearchPresenter
import com.renbeno.wireless.patient.utils.DaoManager
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.activity_index_search.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * 首页搜索页
 */
class IndexSearchActivity : BaseMVPActivity<IndexSearchPresenter>(), IndexSearchContract.View, View.OnClickListener {

    /**
     * Holds the saved search terms shown in the wrapping grid and is refilled only by
     * loadSearchHistory.
     */
    private lateinit var mHistoryAdapter: SearchDoctorAdapter
    private lateinit var mResultAdapter: IndexSearchDoctorAdapter
    /**
     * One-based page number for the current keyword, raised before each load-more request and
     * lowered again if that request fails.
     */
    private var mPage: Int = 1
    /**
     * Keyword of the current search, kept so that load-more pages ask for the same term as page 1.
     */
    private var mKeyWord: String = ""

    companion object {
        fun actionIndexSearch(activity: Context) {
            val intent = Intent(activity, IndexSearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    /**
     * For example, if loading page 3 fails, mPage goes back to 2, so the next load-more asks for
     * page 3 again. A failure on page 1 leaves mPage and the load-more footer unchanged.
     */
    override fun searchDoctorFailed(message: String) {
        super.searchDoctorFailed(message)
        if (mPage > 1) {
            mPage--
            mResultAdapter.loadMoreFail()
        }
    }

    override fun searchFailed(message: String) {
        super.searchFailed(message)
    }

    override fun searchSuccess(list: List<DiseaseEntity>?) {
        super.searchSuccess(list)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.tv_search_close -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.iv_search_clear -> {
                ed_search_content.text.clear()
            }
            com.renbeno.wireless.doctor.R.id.iv_clear_search_history -> {
                // Clears the saved terms and then reloads them, so the history section hides if
                // the store now returns an empty list.
                DaoManager.clearIndexSearch()
                loadSearchHistory()
            }
        }
    }

    override fun searchDoctorSuccess(data: List<SimpleInfoEntity>) {
        super.searchDoctorSuccess(data)
        // Page 1 replaces the whole list, and the empty view is attached here so it shows only
        // once a first result has come back.
        if (mPage == 1) {
            mResultAdapter.setNewData(data)
            mResultAdapter.emptyView = EmptyView(this)
        } else {
            mResultAdapter.addData(data)
        }
        // An empty page ends load-more, so the listener stops asking for further pages of this
        // keyword.
        if (data.isNotEmpty()) {
            mResultAdapter.loadMoreComplete()
        } else {
            mResultAdapter.loadMoreEnd(true)
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        tv_search_close.setOnClickListener(this)
        iv_search_clear.setOnClickListener(this)
        iv_clear_search_history.setOnClickListener(this)

        // 常用搜索
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW // 设置主轴排列方式
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START // 设置项目内容的主轴排列方式

        recycler_newest_search.isNestedScrollingEnabled = false
        recycler_newest_search.setHasFixedSize(true)
        recycler_newest_search.addItemDecoration(CommonItemDecoration(0, 30, 0, 20))
        recycler_newest_search.layoutManager = flexboxLayoutManager
        mHistoryAdapter = SearchDoctorAdapter()
        recycler_newest_search.adapter = mHistoryAdapter
        // Copies the tapped term into the search field and starts a search from page 1, without
        // saving the term to history again.
        mHistoryAdapter.setOnItemClickListener { _, _, position ->
            mKeyWord = mHistoryAdapter.data[position].name
            ed_search_content.setText(mKeyWord)
            doSearch()
        }

        // 搜索结果
        mResultAdapter = IndexSearchDoctorAdapter()
        recycler_view_search_result.layoutManager = LinearLayoutManager(this)
        recycler_view_search_result.adapter = mResultAdapter
        mResultAdapter.setOnItemClickListener { _, _, position ->
            DoctorCenterActivity.actionDoctorCenter(this, mResultAdapter.data[position].id)
        }
        // The pre-increment means that after page 1 the first load-more requests page 2.
        mResultAdapter.setOnLoadMoreListener( {
            mPresenter?.searchDoctor(++mPage, mKeyWord)
        }, recycler_view_search_result)

        // Focus and the soft keyboard are requested 500 ms after initView runs.
        ed_search_content.postDelayed({
            ed_search_content.requestFocus()
            KeyboardUtils.showSoftInput(this@IndexSearchActivity)
        }, 500)

    }

    override fun initData(savedInstanceState: Bundle?) {
        loadSearchHistory()

        // Only the keyboard's search action with non-blank trimmed text starts a search, and it
        // returns true to consume the event. Any other action, or blank text, returns false so the
        // default handling still runs.
        ed_search_content.setOnEditorActionListener { _, actionId, _ ->
            val input = ed_search_content.text.trim().toString()
            if (!TextUtils.isEmpty(input) && actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                DaoManager.saveIndexSearch(input)
                loadSearchHistory()

                mKeyWord = input
                doSearch()
                KeyboardUtils.hideSoftInput(this)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

    }

    /**
     * When the store returns nothing, the section is hidden but the adapter keeps its previous
     * items. Otherwise the section is shown and its items are replaced.
     */
    private fun loadSearchHistory() {
        val list = DaoManager.loadTenIndexSearch()
        if (list.isNotEmpty()) {
            ll_search_history.visibility = View.VISIBLE
            mHistoryAdapter.setNewData(list)
        } else {
            ll_search_history.visibility = View.GONE
        }
    }

    private fun doSearch() {
        // Resetting to page 1 makes searchDoctorSuccess replace the result list instead of
        // appending to it.
        mPage = 1
        mPresenter?.searchDoctor(mPage, mKeyWord)
    }

    override fun obtainPresenter(): IndexSearchPresenter? {
        return IndexSearchPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_index_search
    }

    override fun showMessage(message: String) {
        showCenterToast(message)
    }
}
