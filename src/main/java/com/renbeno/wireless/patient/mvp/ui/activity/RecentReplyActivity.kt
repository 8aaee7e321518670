/*
 * Shows the group chat conversations loaded by the chat SDK, each paired with user info that the
 * presenter fetches. Both onResume and pull-to-refresh call loadConversationList, which keeps the
 * filtered, sorted conversations in mConversationList and sends their ids to the presenter. The
 * presenter answers through loadSuccess or loadFailed: loadSuccess matches the results back to
 * those conversations and fills the adapter. Tapping parts of a row opens a chat, closes the
 * swiped menu, or asks to confirm and then deletes the conversation. On destroy an EventMsgRead
 * event is posted on EventBus.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.lxj.xpopup.XPopup
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.doctor.R as DoctorR
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.IndexMessageAdapter
import com.renbeno.wireless.patient.mvp.contract.IndexMessageContract
import com.renbeno.wireless.patient.mvp.model.entity.EMUserInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.MsgMultiItemEntity
import com.renbeno.wireless.patient.mvp.model.event.EventMsgRead
import com.renbeno.wireless.patient.mvp.presenter.IndexMessagePresenter
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.activity_recent_reply.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

class RecentReplyActivity : BaseMVPActivity<IndexMessagePresenter>(), IndexMessageContract.View, View.OnClickListener {

    private var isConflict: Boolean = false
    private lateinit var mMessageAdapter: IndexMessageAdapter
    /**
     * Holds the last non-empty conversation list, and loadSuccess matches results only against it,
     * so it must be filled before the presenter replies. When a reload finds nothing, this list is
     * not cleared; only the adapter is emptied.
     */
    private val mConversationList = mutableListOf<EMConversation>()

    override fun getLayoutId(): Int {
        return R.layout.activity_recent_reply
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_toolbar_edit.setOnClickListener(this)
        tv_toolbar_title.text = resources.getString(R.string.txt_recent_replay)
        ed_search_chat.addTextChangedListener(object : BaseTextWatcher() {

            override fun afterTextChanged(s: Editable?) {

            }
        })
        refresh_layout_chat.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))
        // A refresh reruns the whole load, and the spinner is stopped by loadSuccess, loadFailed
        // or showEmpty.
        refresh_layout_chat.setOnRefreshListener {
            loadConversationList()
        }
        recycler_view_recent_chat.layoutManager = LinearLayoutManager(this)
        recycler_view_recent_chat.addItemDecoration(CommonItemDecoration(3))
        mMessageAdapter = IndexMessageAdapter()
        recycler_view_recent_chat.adapter = mMessageAdapter
        mMessageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val msgMultiItemEntity = mMessageAdapter.data[position]
            // Only rows of this type react to clicks, and loadSuccess gives this type to every
            // entry it builds.
            if (msgMultiItemEntity.itemType == 35090) {
                val conversation = msgMultiItemEntity.data as EMConversation
                when (view.id) {
                    DoctorR.id.layout_msg_container -> {
                        val conversationId = conversation.conversationId()
                        val extField = conversation.extField
                        val username = if (extField.contains("&AND&")) {
                            extField.split("&AND&")[0]
                        } else {
                            conversationId
                        }
                        // If the conversation id equals the logged-in user's id, a toast is shown
                        // instead of opening a chat.
                        if (conversationId == EMClient.getInstance().currentUser) {
                            showCenterToast("自己不能和自己聊天~")
                        } else {
                            // Messages are marked read before the chat screen opens.
                            conversation.markAllMessagesAsRead()
                            ChatActivity.actionChat(
                                this,
                                conversationId,
                                msgMultiItemEntity.toUserId,
                                msgMultiItemEntity.toUserType,
                                username
                            )
                        }
                    }
                    DoctorR.id.tv_cancel_message -> {
                        // 关闭当前滑开的条目
                        SwipeMenuLayout.getViewCache()?.smoothClose()
                    }
                    DoctorR.id.tv_delete_message -> {
                        XPopup.Builder(this@RecentReplyActivity)
                            .asCustom(ConfirmPopup(this, "您确定删除该条消息吗?") {
                                EMClient.getInstance().chatManager()
                                    .deleteConversation(conversation.conversationId(), true)
                                mMessageAdapter.remove(position)
                            }).show()
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    override fun obtainPresenter(): IndexMessagePresenter {
        return IndexMessagePresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            DoctorR.id.iv_toolbar_back -> {
                finish()
            }
        }
    }

    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    override fun onDestroy() {
        // The event is posted before super.onDestroy, so listeners are told about read state as
        // this screen closes.
        EventBus.getDefault().post(EventMsgRead(true))
        super.onDestroy()
    }

    /**
     * Hides the edit button, clears the rows, stops the spinner, and attaches an EmptyView only
     * once, the first time the list is empty.
     */
    private fun showEmpty() {
        tv_toolbar_edit.visibility = View.GONE
        mMessageAdapter.setNewData(mutableListOf())
        refresh_layout_chat.isRefreshing = false
        if (null == mMessageAdapter.emptyView) {
            mMessageAdapter.setEmptyView(EmptyView(this))
        }
    }

    /**
     * 加载会话
     */
    private fun loadConversationList() {
        // Returns without loading if the SDK gives no chat manager.
        EMClient.getInstance().chatManager() ?: return
        // 本地加在所有会话数据
        EMClient.getInstance().groupManager().loadAllGroups()
        EMClient.getInstance().chatManager().loadAllConversations()
        // 获取到所有群聊会话之后根据最后一条消息时间倒序排序
        val loadConversationList =
            EMClient.getInstance().chatManager().allConversations.filter {
                // Only group conversations with at least one message are kept. The sort then
                // orders them newest first, so last-message times 100, 300 and 200 come out as
                // 300, 200, 100.
                it.value.allMsgCount > 0 && it.value.isGroup
            }.map {
                it.value
            }.sortedByDescending {
                it.lastMessage.msgTime
            }
        if (loadConversationList.isNotEmpty()) {
            mConversationList.clear()
            mConversationList.addAll(loadConversationList)
            // Builds the id list for the request, for example "g1,g2".
            var imIds = mConversationList.joinToString(separator = ",") {
                it.conversationId()
            }
            // 根据会话id请求对应的用户信息
            mPresenter?.loadUserInfoByImIds(imIds)
        } else {
            showEmpty()
        }
    }

    override fun loadSuccess(data: List<EMUserInfoEntity>?) {
        refresh_layout_chat.isRefreshing = false
        // 正常匹配到了数据
        val entityList = mutableListOf<MsgMultiItemEntity>()
        // Walking the sorted list keeps the rows newest first. A conversation with no matching
        // chatGroupId is dropped, find takes the first match among duplicates, and null data
        // matches nothing, which leads to showEmpty.
        mConversationList.forEach { conversation ->
            data?.find {
                it.chatGroupId == conversation.conversationId()
            }?.let {
                // This overwrites the conversation's extField with the name and avatar URL, which
                // the click handler splits again when opening a chat.
                conversation.extField = "${it.chatGroupName}&AND&http://attachment.example/${it.avatar}"
                entityList.add(
                    MsgMultiItemEntity().apply {
                        this.itemType = 35090
                        this.toUserId = it.id
                        this.toUserType = it.type
                        this.consultType = it.typeOfConsultant
                        this.chatType = it.chatType
                        this.data = conversation
                    })
            }
        }
        if (entityList.isNotEmpty()) {
            mMessageAdapter.setNewData(entityList)
        } else {
            showEmpty()
        }
    }

    override fun loadFailed(message: String) {
        refresh_layout_chat.isRefreshing = false
        showMessage(message)
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded each time the screen returns to the foreground, including the first
        // start, since initData loads nothing.
        loadConversationList()
    }

    companion object {
        /**
         * 回复消息
         */
        fun actionDoctorReplay(activity: Activity) {
            // Starts this screen with no extras, so the content depends only on the SDK data and
            // the presenter's reply.
            activity.startActivity(Intent(activity, RecentReplyActivity::class.java))
        }
    }
}
