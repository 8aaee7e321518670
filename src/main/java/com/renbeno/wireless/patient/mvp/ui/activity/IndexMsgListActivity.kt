/*
 * Shows a paged list of messages for one category and renders each row by its message type.
 * initData reads the category and title from the launching intent and asks the presenter for page
 * 1. The presenter answers through loadMsgListSuccess or loadMsgListFailed, which replace or
 * extend the adapter data. The load-more listener raises mPage before each request, and the
 * failure path lowers it again so that a retry asks for the same page. Tapping a row that has
 * extended JSON opens a doctor or patient profile.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.util.DateUtils
import com.jaeger.library.StatusBarUtil
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.IndexMsgListContract
import com.renbeno.wireless.patient.mvp.model.entity.ExtendedEntity
import com.renbeno.wireless.patient.mvp.model.entity.IndexMessageData
import com.renbeno.wireless.patient.mvp.presenter.IndexMsgListPresenter
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.EmptyView
import me.jessyan.art.utils.ArtUtils
import java.util.Date

class IndexMsgListActivity : BaseMVPActivity<IndexMsgListPresenter>(), IndexMsgListContract.View {

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_CATEGORY = "extra_category"

        const val REQUEST_CODE = 0x11a0
        const val RESULT_CODE = 0x11a1

        /**
         * Starts the screen for a result under REQUEST_CODE, passing the category and title that
         * initData reads back.
         */
        fun actionMsgList(activity: Activity, category: Int, title: String) {
            val intent = Intent(activity, IndexMsgListActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY, category)
            intent.putExtra(EXTRA_TITLE, title)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    //消息分类
    private var mCategory = 0
    /**
     * Holds the last requested page. Page 1 replaces the list and every later page is appended, so
     * this must stay in step with the requests sent.
     */
    private var mPage = 1

    private lateinit var mIndexMsgListAdapter: IndexMsgListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_message_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        mCategory = intent.getIntExtra(EXTRA_CATEGORY, 0)
        val title = intent.getStringExtra(EXTRA_TITLE)
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = title

        // Requests the first page. If the intent has no category extra, category 0 is requested.
        mPresenter?.loadIndexMsgList(mPage, mCategory)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<RecyclerView>(R.id.recycler_view_msg_list).layoutManager = LinearLayoutManager(this)
        mIndexMsgListAdapter = IndexMsgListAdapter()
        findViewById<RecyclerView>(R.id.recycler_view_msg_list).adapter = mIndexMsgListAdapter

        // Messages with extended data open the sender's profile page
        mIndexMsgListAdapter.setOnItemClickListener { _, _, position ->
            val item = mIndexMsgListAdapter.data[position]
            val extended = item.extended
            // A row without extended data ignores the tap entirely and is not marked read.
            if (!TextUtils.isEmpty(extended)) {
                if (!item.isRead) {
                    mPresenter?.setMsgReadStatus(item.id)
                }

                val detailEntity = GsonUtils.fromJson(extended, ExtendedEntity::class.java)
                // If the JSON does not parse to an entity, nothing opens, even though the read
                // request may already have been sent.
                if (detailEntity != null) {
                    val userId = detailEntity.userId
                    // Type 1 opens the doctor page, and any other value falls through to the
                    // patient page.
                    if (detailEntity.type == 1) {
                        //医生
                        DoctorCenterActivity.actionDoctorCenter(this, userId)
                    } else {
                        //患者
                        PatientCenterActivity.actionPatientCenter(this, userId)
                    }
                }
            }
        }

        mIndexMsgListAdapter.setOnLoadMoreListener({
            mPresenter?.run {
                // The page is advanced before the request is made, and loadMsgListFailed rolls it
                // back on error.
                mPage++
                loadIndexMsgList(mPage, mCategory)
            }
        }, findViewById<RecyclerView>(R.id.recycler_view_msg_list))

        //顶部状态栏颜色
        StatusBarUtil.setColor(this, Color.parseColor("#f5f5f5"), 0)
    }

    override fun obtainPresenter(): IndexMsgListPresenter {
        return IndexMsgListPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun loadMsgListSuccess(data: List<IndexMessageData>) {
        if (data.isEmpty()) {
            // An empty page stops further loading and hides the load-more footer. The empty view
            // is installed once, and it only appears while the adapter holds no rows. For example,
            // if page 3 comes back empty, paging ends, the rows already shown stay, and mPage
            // remains 3.
            mIndexMsgListAdapter.loadMoreEnd(true)
            if (mIndexMsgListAdapter.emptyView == null) {
                mIndexMsgListAdapter.setEmptyView(EmptyView(this))
            }
        } else {
            // Page 1 replaces all rows, so a fresh first load never duplicates earlier data.
            if (mPage == 1) {
                mIndexMsgListAdapter.setNewData(data)
            } else {
                mIndexMsgListAdapter.addData(data)
            }

            mIndexMsgListAdapter.loadMoreComplete()
        }
    }

    override fun loadMsgListFailed(message: String) {
        showMessage(message)
        // A failure on page 1 only shows the toast. A failure on page 2 drops mPage back to 1 and
        // puts the footer into its retry state, so the next load-more asks for page 2 again.
        if (mPage > 1) {
            mPage--
            mIndexMsgListAdapter.loadMoreFail()
        }
    }

    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    inner class IndexMsgListAdapter : BaseMultiItemQuickAdapter<IndexMessageData, BaseViewHolder>(null) {
        init {

            // Each number must match the item type an IndexMessageData reports. Types 901 and 902
            // share one layout, 300, 900 and 904 share the system layout, and 903 uses the
            // complaint layout.
            addItemType(902, R.layout.item_msg_activity)
            addItemType(901, R.layout.item_msg_activity)
            addItemType(300, R.layout.item_msg_sys)
            addItemType(903, R.layout.item_msg_complaint)
            addItemType(904, R.layout.item_msg_sys)
            addItemType(900, R.layout.item_msg_sys)
        }

        override fun convert(helper: BaseViewHolder, item: IndexMessageData) {
            when (helper.itemViewType) {
                902, 901 -> {
                    helper.setText(R.id.tv_msg_title, item.content)
                    // createTime is read as epoch milliseconds through Date(long) before it is
                    // formatted.
                    helper.setText(R.id.tv_msg_time, DateUtils.getTimestampString(Date(item.createTime)))
                }

                900 -> {
                    //查看患者或者医生信息
                    if (!TextUtils.isEmpty(item.extended)) {
                        val content = item.content!!
                        // The text up to and including the first 」 is coloured blue through HTML.
                        // For example, "「X」 replied" renders "「X」" in blue followed by a plain "
                        // replied".
                        if (content.contains("」")) {
                            val left = content.substringBefore("」")
                            val right = content.substringAfter("」")

                            val msg = "<font color=\"#1977f1\">$left」</font>$right"
                            helper.setText(R.id.tv_sys_title, HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        } else {
                            helper.setText(R.id.tv_sys_title, item.content)
                        }
                    } else {
                        helper.setText(R.id.tv_sys_title, item.content)
                    }

                    helper.setText(R.id.tv_sys_time, DateUtils.getTimestampString(Date(item.createTime)))
                }

                903 -> {
                    //举报/投诉通知
                    helper.setText(R.id.tv_msg_title, item.name)
                    helper.setText(R.id.tv_msg_content, item.content)
                    helper.setText(R.id.tv_msg_time, DateUtils.getTimestampString(Date(item.createTime)))
                }

                300 -> {
                    helper.setText(R.id.tv_sys_title, item.content)
                    helper.setText(R.id.tv_sys_time, DateUtils.getTimestampString(Date(item.createTime)))
                }

                904 -> {
                    helper.setText(R.id.tv_sys_title, item.content)
                    helper.setText(R.id.tv_sys_time, DateUtils.getTimestampString(Date(item.createTime)))
                }
            }
        }
    }
}
