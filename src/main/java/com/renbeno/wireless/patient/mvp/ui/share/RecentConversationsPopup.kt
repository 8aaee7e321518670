/*
 * Shows a bottom sheet of recent chat conversations to share content to, optionally led by fixed
 * rows for sharing to WeChat friends and for picking contacts. When shown, the popup asks
 * MessageViewModel for conversations, passes them to RecentAdapter, and filters that list from the
 * debounced search box. In single mode a tap opens a confirmation sheet for one conversation; in
 * multi-select mode taps toggle up to nine entries, and the completion button sends them to the
 * same sheet. ConversationSharedPopup collects a remark and returns it, then the share callback
 * runs on the IO dispatcher and the list popup closes.
 */
package com.renbeno.wireless.patient.mvp.ui.share

import android.app.Application
import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.chat.EMConversation
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.core.extensions.ViewModelLazy
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.statusBarHeight
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.textChanges
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.messages.EMessageUserInfo
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.mvp.ui.messages.IMMessageInfoData
import com.renbeno.wireless.patient.mvp.ui.messages.MessageViewModel
import com.renbeno.wireless.patient.utils.ResourceImageUrl
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import kotlin.properties.Delegates
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_mine_friend.*
import kotlinx.android.synthetic.main.layout_share_doctor_popup.view.*
import kotlinx.android.synthetic.main.layout_shared_user_list_popup.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 发送分享给咨询会话
 */
class RecentConversationsPopup(
    context: Context,
    private val title: String = "分享",
    /**
     * 多选模式
     */
    private val moreSelectionMode: Boolean = true,
    /**
     * 用于分享到微信好友
     */
    private val shareToWechat: (suspend () -> Unit)? = null,
    /**
     * 用于分享到联系人列表使用
     */
    private val shareToUsers: (suspend String.(users: List<SimpleUserInfo>) -> Unit)?,
    /**
     * 发送分享给咨询会话
     */
    private val shareToConversations: suspend String.(List<EMConversation>) -> Unit
) : BottomPopupView(context), CoroutineScope by MainScope() {

    /**
     * The view model comes from a new ViewModelStore rather than an activity or fragment store, so
     * this popup gets its own MessageViewModel instance built by the application-scoped
     * AndroidViewModelFactory.
     */
    private val viewModel: MessageViewModel by ViewModelProvider.AndroidViewModelFactory
        .getInstance(context.applicationContext as Application)
        .let { factory ->
            ViewModelLazy(
                MessageViewModel::class,
                { ViewModelStore() },
                { factory }
            )
        }

    private val loading by lazy {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    /**
     * Lazy, so the adapter reads shareToUsers and shareToWechat once, on first use, to decide
     * which fixed rows lead the list.
     */
    val adapter by lazy {
        RecentAdapter(allowShareToFriends = shareToUsers != null, allowShareToWechat = shareToWechat != null, onItemClick = { adapter, info ->
            if (adapter.moreSelectionMode) {
                tv_select_complete.text = "(${adapter.selectedItems.size})完成"
            } else {
                // A userInfo with a null id matches neither fixed row and falls through to the
                // single-conversation share.
                val id = info.userInfo?.id
                if (id == RecentAdapter.friendsItem.id) {
                    showUserFriendsPopup()
                } else if (id == RecentAdapter.wechatItem.id) {
                    // The WeChat share runs off the main thread, and dismiss() waits on the main
                    // dispatcher until it returns.
                    launch(Dispatchers.Main) {
                        withContext(Dispatchers.IO) {
                            shareToWechat?.invoke()
                        }
                        dismiss()
                    }
                } else {
                    // Single mode shares to just the tapped conversation.
                    showSharePopup(listOf(info))
                }
            }
        })
    }

    /**
     * Lazy so that onCreate and onDestroy get the same Observer instance, which removeObserver
     * needs in order to find it.
     */
    private val chatConversationsObserver by lazy {
        Observer<List<IMMessageInfoData>> {
            // Hides the spinner that onShow starts, once the view model delivers a list.
            contentLoading.hide()
            adapter.conversations(it)
        }
    }

    fun showUserFriendsPopup(): BasePopupView {

        // shareToUsers is force-unwrapped, so it must be non-null whenever the contacts row can be
        // clicked. That row is shown only when shareToUsers is given.
        return XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .asCustom(
                UserFriendsPopup(
                    context,
                    title,
                    moreSelectionMode,
                    shareToUsers!!,
                    CurrentUser.getUserId()
                )
            )
            .apply { focusAndProcessBackPress() }
            .show()
    }

    /**
     * Callers pass the confirmed targets: one entry in single mode, or the adapter's selection
     * snapshot in multi-select mode.
     */
    fun showSharePopup(list: List<IMMessageInfoData>): BasePopupView {
        return XPopup.Builder(context)
            .asCustom(ConversationSharedPopup(context, title, list) {
                // Launched in this popup's MainScope rather than the confirmation sheet's, so it
                // keeps running after the sheet closes itself right after calling doShare.
                launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        // Entries without an EMConversation are dropped before sharing; the remark
                        // from the share popup is the receiver.
                        shareToConversations.invoke(it, list.filter { it.conversation != null }
                            .map {
                                it.conversation!!
                            })
                    }
                    // Closes the conversation list only after the share callback has returned from
                    // the IO dispatcher.
                    dismiss()
                }
            })
            .show()
    }

    override fun onCreate() {
        super.onCreate()
        // The observer is registered here, before onShow requests data, so the first result is not
        // missed; observeForever ignores lifecycle, which is why onDestroy removes it.
        viewModel.chatConversations.observeForever(chatConversationsObserver)
        textTitle.text = title
        listFriends.adapter = adapter

        // Search runs in this popup's MainScope and stops when onDismiss cancels that scope.
        launch {
            editSearch
                .textChanges()
                .asFlow()
                .debounce(200)
                .collect {
                    adapter.filter(it.toString())
                }
        }

        moreSectionMode.visibility = if (moreSelectionMode) View.VISIBLE else View.GONE
        moreSectionMode.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.text = if (isChecked) "取消" else "多选"
            // Changing the mode clears the adapter's selection through its observable setter,
            // which keeps the "(0)" reset below in step with the real count.
            adapter.moreSelectionMode = isChecked
            tv_select_complete.visibility = if (isChecked) View.VISIBLE else View.GONE
            tv_select_complete.text = "(0)完成"
        }

        tv_select_complete.setOnClickListener {
            // A snapshot of the map's values; HashMap gives them in no set order, not the order
            // they were tapped.
            val list = adapter.selectedItems()
            showSharePopup(list)
        }
    }

    override fun onShow() {
        super.onShow()
        contentLoading.show()
        // Each show reloads conversations; the result reaches the adapter through
        // chatConversationsObserver.
        viewModel.chatConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.chatConversations.removeObserver(chatConversationsObserver)
    }

    override fun onDismiss() {
        // The keyboard is hidden before the base dismiss runs, while this view is still attached.
        KeyboardUtils.hideSoftInput(this)
        super.onDismiss()
        loading.dismiss()
        // Cancels every coroutine in this popup's MainScope, which includes the search collector
        // and any share still waiting to call dismiss().
        cancel()
    }

    override fun getPopupHeight(): Int {
        // Leaves room above the sheet for the status bar plus 56 dp; for example, a 2340 px screen
        // with an 80 px status bar at density 3 gives 2340 − 80 − 168 = 2092 px.
        return ScreenUtils.getScreenHeight() - context.statusBarHeight - 56.dp
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_shared_user_list_popup
    }

    /**
     * Fixed rows are added in submitList, so every list that is shown, whether filtered or full,
     * begins with the same enabled fixed rows.
     */
    class RecentAdapter(
        private val allowShareToFriends: Boolean = true,
        private val allowShareToWechat: Boolean = true,
        val onItemClick: (adapter: RecentAdapter, data: IMMessageInfoData) -> Unit
    ) : ListAdapter<IMMessageInfoData, RecentAdapter.ViewHolder>(IMMessageInfoData.Diff) {

        /**
         * The fixed rows use ids −2 and −1 so that the positive-id checks for selection, the
         * checkbox and the send button exclude them; typeOfConsultant −1 keeps the team logo
         * hidden.
         */
        companion object {
            val wechatItem = EMessageUserInfo(
                ResourceImageUrl(R.drawable.icon_wechat_share),
                id = -2,
                nickname = "微信好友",
                typeOfConsultant = -1
            )

            val friendsItem = EMessageUserInfo(
                ResourceImageUrl(R.drawable.ic_share_to_friends),
                id = -1,
                nickname = "发送给联系人",
                typeOfConsultant = -1
            )
        }

        /**
         * Keyed by userInfo.id, so two rows that share an id count as one selection.
         */
        val selectedItems = hashMapOf<Int, IMMessageInfoData>()

        // Full conversation list, kept so that filtering can be undone
        private val cachedList = mutableListOf<IMMessageInfoData>()

        /**
         * Clears the selection and redraws every row only when the mode really changes, so
         * assigning the same value again keeps what is selected.
         */
        var moreSelectionMode by Delegates.observable(false) { _, old, new ->
            if (old != new) {
                selectedItems.clear()
                notifyDataSetChanged()
            }
        }

        fun selectedItems(): List<IMMessageInfoData> {
            return selectedItems.values.toList()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent).apply {
                itemView.setOnClickListener {
                    // A row that is being removed or animated has no adapter position, and reading
                    // it would throw.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    getItem(bindingAdapterPosition)?.let { data ->
                        data.userInfo?.let { info ->
                            if (moreSelectionMode && info.id > 0) {
                                if (selectedItems.containsKey(info.id)) {
                                    selectedItems.remove(info.id)
                                    notifyItemChanged(bindingAdapterPosition)
                                } else if (selectedItems.size < 9) {
                                    selectedItems[info.id] = data
                                    notifyItemChanged(bindingAdapterPosition)
                                } else {
                                    showCenterToast("最多只能选9个发送消息~")
                                }
                            }
                            onItemClick.invoke(this@RecentAdapter, data)
                        }
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            val info = item?.userInfo
            val id = info?.id
            // A row with no userInfo passes a null id, which containsKey reports as unselected.
            holder.bind(info, moreSelectionMode, selectedItems.containsKey(id))
        }

        fun filter(text: String) {
            submitList(cachedList.filter {
                // The match is case-sensitive. An empty query keeps every entry with at least one
                // non-null name, nickname or group name and drops entries where all three are
                // null.
                it.userInfo?.name?.contains(text) == true
                        || it.userInfo?.nickname?.contains(text) == true
                        || it.userInfo?.chatGroupName?.contains(text) == true
            }.toMutableList())
        }

        fun conversations(list: List<IMMessageInfoData>) {
            // Replaces the unfiltered copy that later filter calls search.
            cachedList.clear()
            cachedList.addAll(list)
            // Shows the full list even when the search box holds text; the query applies again
            // only after the next debounced change.
            submitList(list)
        }

        override fun submitList(list: List<IMMessageInfoData>?) {
            // A new list is built on each call, so the caller's list is never changed. For
            // example, with both fixed rows enabled, three conversations give five rows with
            // WeChat at 0 and contacts at 1.
            val newList = mutableListOf<IMMessageInfoData>()
            if (allowShareToWechat) {
                newList.add(IMMessageInfoData(wechatItem))
            }
            if (allowShareToFriends) {
                newList.add(IMMessageInfoData(friendsItem))
            }
            newList.addAll(list ?: emptyList())
            super.submitList(newList)
        }

        class ViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(parent.inflate(R.layout.item_mine_friend)),
            LayoutContainer {
            override val containerView: View = itemView

            fun bind(
                data: EMessageUserInfo?,
                moreSelectionMode: Boolean,
                selected: Boolean
            ): EMessageUserInfo? {
                // A null user leaves the row as its last bind left it and returns null.
                data ?: return null
                checked.visibility = if (moreSelectionMode && data.id > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                checked.isChecked = selected

                // Only real conversations show the send button; the fixed rows have negative ids.
                buttonSend.visibility = if (data.id > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                imageAvatar.let {
                    // The fixed rows carry local drawables, which are set directly; any other
                    // avatar is loaded as a URL and cropped to a circle.
                    if (data.avatar is ResourceImageUrl) {
                        it.setImageResource(data.avatar.resource)
                    } else {
                        it.load(data.avatar.toString(), circleCrop = true)
                    }
                }

                // The nickname is the fallback whenever the name is null or empty.
                textName.text = if (data.name.isNullOrEmpty()) {
                    data.nickname
                } else {
                    data.name
                }

                textName.setCompoundDrawables(
                    right = when {
                        // A doctor gets the badge when the score is above zero, treating a null
                        // score as 0; a patient needs certification; anyone else gets 0 as the
                        // drawable.
                        data.userType.isDoctor() && (data.score ?: 0) > 0 -> {
                            R.drawable.icon_certification
                        }
                        data.userType.isPatient() && data.isCertificated() -> {
                            R.drawable.icon_certification
                        }
                        else -> {
                            0
                        }
                    }
                )

                teamChatLogo.visibility =
                    if (data.typeOfConsultant == 1 || data.typeOfConsultant == 12) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                teamChatLogo.setImageResource(
                    when (data.typeOfConsultant) {
                        1 -> {
                            R.drawable.icon_team_chat_logo
                        }
                        12 -> {
                            R.drawable.icon_renbeno_assistant
                        }
                        else -> {
                            0
                        }
                    }
                )

                // The star bar and the score text appear together, only for a positive rating, and
                // the bar shows exactly that many stars.
                ratingBar.visibility = if (data.rating > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                textScore.visibility = if (data.rating > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                ratingBar.numStars = data.rating
                ratingBar.rating = data.rating.toFloat()

                textScore.text = buildString {
                    // Doctors show a level label and other users show a credibility value, both
                    // built from data.level.
                    if (data.userType.isDoctor()) {
                        append("狄普${data.level}级")
                    } else {
                        append("狄普诚信值${data.level}")
                    }
                }

                val textSrc =
                    listOfNotEmpty(
                        listOfNotEmpty(data.specialty, data.disease).joinToString(" "),
                        data.treatment
                    ).joinToString(" & ")

                // Hidden when none of the three fields produce text.
                textDisease.visibility = if (textSrc.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                textDisease.text = textSrc

                return data
            }
        }
    }

    /**
     * A confirmation sheet that shows the target avatars, takes an optional message and returns
     * the message text through doShare.
     */
    class ConversationSharedPopup(
        context: Context,
        private val title: String,
        private val userList: List<IMMessageInfoData> = arrayListOf(),
        private val doShare: (remark: String) -> Unit
    ) : BottomPopupView(context), CoroutineScope by MainScope() {

        private val avatarAdapter: BaseQuickAdapter<IMMessageInfoData, BaseViewHolder> by lazy {
            baseAdapter<IMMessageInfoData>(R.layout.item_share_avatar, userList) {
                val view = getView<ImageView>(com.renbeno.wireless.doctor.R.id.iv_user_avatar)
                view.load(it.userInfo?.avatar.toString(), corners = 10.dp)
            }
        }

        override fun onCreate() {
            super.onCreate()
            // The caller's title is followed by "给", which makes the heading read as sharing to
            // the targets.
            tv_share_card_title.text = "$title" + "给"

            recycler_view_card.addItemDecoration(CommonItemDecoration(20))
            recycler_view_card.adapter = avatarAdapter
            // The send label shows how many targets were passed in, so it includes entries that
            // are later dropped for lacking a conversation.
            tv_send.text = "发送(${userList.size})"
            tv_send.setOnClickListener {
                // doShare is called before dismiss(), so the caller receives the remark while this
                // sheet is still open.
                doShare.invoke(ed_friend_message.text.toString())
                dismiss()
            }
            tv_cancel.setOnClickListener {
                dismiss()
            }

            ed_friend_message.addTextChangedListener(object : BaseTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // Counts characters after each edit, and counts 0 when the Editable is null.
                    tv_message_size.text = "${s?.length ?: 0}/200"
                }
            })
        }

        override fun getImplLayoutId(): Int {
            return R.layout.layout_share_doctor_popup
        }
    }
}
