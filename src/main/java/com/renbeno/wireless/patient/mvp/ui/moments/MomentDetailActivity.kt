/*
 * Shows one moment and its comments in a single scrolling list and lets the user post comments.
 * `start` puts the moment id into the intent. `onCreate` reads it, stacks the detail adapter above
 * the comments adapter and observes `viewModel.momentDetail` before requesting it. Pull-to-refresh
 * and each successful comment request the same detail again, so every reload passes through one
 * observer. Callbacks from both adapters reset the input box through `hintAndFocus`.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.observe
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.isEmpty
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.statusBarHeight
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.synthetic.main.activity_moment_detail.*

class MomentDetailActivity : BaseActivity() {

    companion object {

        /**
         * The extra key must match the one `momentId` reads, or the screen sees -1 and stays
         * empty.
         */
        fun start(context: Context, momentId: Long) {
            val starter =
                Intent(context, MomentDetailActivity::class.java)
                    .putExtra("moments.Moment#id", momentId)
            context.startActivity(starter)
        }
    }

    private val viewModel by viewModels<MomentsViewModel>()

    // Falls back to -1L when the extra is missing, which makes `onCreate` stop before wiring
    // anything.
    private val momentId by lazy {
        intent.getLongExtra("moments.Moment#id", -1L)
    }

    // An empty string here means `pushCount` is never called.
    private val taskId by lazy {
        intent.getStringExtra("taskId") ?: ""
    }

    // The first callback resets the box to a plain comment and clears the reply target. The second
    // closes the screen only when the item it receives has this screen's moment id.
    private val momentDetailAdapter by lazy {
        MomentDetailAdapter(viewModel, this, {
            hintAndFocus("快来写下你的评论吧~", true)
            commentsAdapter.clearToUserId()
        }, {
            if (it.id == momentId) {
                finish()
            }
        })
    }

    // The first two callbacks set a reply hint from the clicked item's nickname and open the
    // keyboard. The third restores the plain hint and closes the keyboard.
    private val commentsAdapter: CommentsAdapter by lazy {
        CommentsAdapter(viewModel, this, {
            hintAndFocus("回复${it.nickname}", true)
        }, {
            hintAndFocus("回复${it.fromUserNickname}", true)
        }, {
            hintAndFocus("快来写下你的评论吧~", false)
        })
    }

    override fun getLayoutId() = R.layout.activity_moment_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `super.onCreate` has already run, so the activity stays open with no listeners and no
        // data.
        if (momentId == -1L) {
            return
        }
        // Toolbar适配全面屏
        toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = statusBarHeight
        }
        // Toolbar返回
        toolbar.setNavigationOnClickListener { finish() }
        // 评论列表下拉刷新
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        swipeRefresh.setOnRefreshListener {
            viewModel.momentDetail(momentId)
        }
        // 点击Toolbar右侧按钮
        toolbarButtonMore.setOnClickListener {
            momentDetailAdapter.showMomentMoreDialog()
        }
        // Moment详情 && 评论列表
        listComments.adapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            momentDetailAdapter,
            commentsAdapter
        )

        viewModel.momentDetail.observe(this) {
            // The loading block drives the refresh spinner. The value returned by `loading` is
            // what the success and failure checks below use.
            val result = it loading { swipeRefresh.isRefreshing = it }
            // A success with null data is ignored, so the more button stays hidden until a real
            // moment arrives.
            if (result is Result.Success && result.data != null) {
                val moment = result.data
                toolbarButtonMore.isVisible = true
                momentDetailAdapter.submitList(listOf(moment))
                commentsAdapter.setMoment(moment)
            }
            // Any failure, including one from a pull-to-refresh, ends in a popup whose confirm
            // closes the screen.
            result failed { error ->
                showConfirmPopup(message = error.message, onConfirm = {
                    finish()
                })
            }
        }
        // 首次加载Moment详情
        viewModel.momentDetail(momentId)
        // 评论成功后重新加载Moment详情（评论数）
        viewModel.comment.observe(this) { it.success { viewModel.momentDetail(momentId) } }

        imageUserAvatar.load(
            ImageUrl(Token.userAvatar).toString(),
            R.drawable.icon_default_avatar,
            circleCrop = true
        )
        // 隐藏键盘
        listComments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The keyboard is hidden only when a drag starts while it is showing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                    && KeyboardUtils.isSoftInputVisible(this@MomentDetailActivity)
                ) {
                    KeyboardUtils.hideSoftInput(this@MomentDetailActivity)
                }
            }
        })
        // 提交评论
        buttonSubmit.setOnClickListener {
            if (editContent.text.isEmpty()) {
                toast("请输入评论内容")
                return@setOnClickListener
            }
            // The text is handed over unchanged and the box is not cleared here.
            commentsAdapter.comment(editContent.text.toString())
        }
        // 监听队列空闲
        Looper.myQueue().addIdleHandler {
            if (taskId.isNotEmpty()) {
                viewModel.pushCount(taskId).observe(this) {
                }
            }
            false
        }
    }

    private fun hintAndFocus(hint: String, focus: Boolean) {
        // The box is always emptied, so switching between reply targets discards any draft.
        editContent.setText("")
        editContent.hint = hint
        if (focus) {
            editContent.requestFocus()
            KeyboardUtils.showSoftInput(this)
        } else {
            editContent.clearFocus()
            KeyboardUtils.hideSoftInput(this)
        }
    }

}
