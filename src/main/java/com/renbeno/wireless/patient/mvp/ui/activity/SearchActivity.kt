/*
 * Provides a search screen where one text view acts as both the cancel button and the search
 * button. A text watcher sets mSearchFlag and swaps that view's label depending on whether the
 * trimmed input is empty. All clicks go through one onClick handler. When the flag is set, the
 * same trimmed query is sent to the presenter twice, as a fans search and as a follows search,
 * both with first argument 1; otherwise the screen closes. The four result callbacks have empty
 * bodies, so search results and errors are not shown here, while showMessage uses a snackbar.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.SearchContract
import com.renbeno.wireless.patient.mvp.model.entity.FansEntity
import com.renbeno.wireless.patient.mvp.presenter.SearchPresenter
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import kotlinx.android.synthetic.main.activity_search.*
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class SearchActivity : BaseMVPActivity<SearchPresenter>(), SearchContract.View, View.OnClickListener {
    override fun loadFansSuccess(data: List<FansEntity.ListBean>) {
    }

    override fun loadFansFailed(message: String) {
    }

    override fun loadFollowsSuccess(data: List<FansEntity.ListBean>) {
    }

    override fun loadFollowsFailed(message: String) {
    }

    /**
     * True while the trimmed input has text; it decides whether tv_search_cancel searches or
     * closes the screen.
     */
    private var mSearchFlag: Boolean = false

    companion object {
        fun actionSearch(activity: Activity) {
            activity.startActivity(Intent(activity, SearchActivity::class.java))
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_search_back.setOnClickListener(this)
        iv_search_clear.setOnClickListener(this)
        tv_search_cancel.setOnClickListener(this)
        ed_search_content.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Trimming makes whitespace-only input count as empty, so typing only spaces keeps
                // the cancel label.
                if (!TextUtils.isEmpty(s?.trim().toString())) {
                    mSearchFlag = true
                    tv_search_cancel.text = resources.getString(R.string.txt_search)
                } else {
                    mSearchFlag = false
                    tv_search_cancel.text = resources.getString(R.string.txt_cancel)
                }
            }
        })
    }

    /**
     * Nothing is loaded on open; a search runs only when the search label is clicked.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun obtainPresenter(): SearchPresenter {
        return SearchPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_search_back -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.iv_search_clear -> {//清空输入框
                // Clearing fires afterTextChanged, which resets the flag and restores the cancel
                // label.
                ed_search_content.text.clear()
            }
            com.renbeno.wireless.doctor.R.id.tv_search_cancel -> {//搜索，取消
                if (mSearchFlag) {
                    // The presenter is nullable and is checked before each of the two calls.
                    if (mPresenter != null) {
                        mPresenter!!.searchFans(1, ed_search_content.text.trim().toString())//搜索粉丝
                    }
                    if (mPresenter != null) {
                        mPresenter!!.searchFollows(1, ed_search_content.text.trim().toString())//搜索关注人
                    }
                } else {
                    finish()
                }
            }
        }
    }
}
