/*
 * Shows a bottom sheet for sharing content to recent chat conversations, to a contact list or to
 * WeChat, and hands the chosen targets to the caller's suspend callbacks. The popup observes the
 * message view model's conversation list and feeds it into RecentAdapter. A search box, debounced,
 * filters that list. RecentAdapter puts the WeChat and contacts entries ahead of the
 * conversations, each only when its callback exists. A tap either opens a follow-up popup or, in
 * multi-selection mode, toggles the item in a selection capped at nine. Confirming a selection
 * opens ConversationSharedPopup, and the share then runs on the IO dispatcher in this popup's
 * scope, which is cancelled on dismiss.
 */
package com.renbeno.wireless.patient.mvp.ui.share

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.chat.EMConversation
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.core.extensions.applicationViewModels
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.statusBarHeight
import com.renbeno.core.extensions.textChanges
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
import kotlin.properties.Delegates

/**
 * A null shareToUsers hides the contacts entry and a null shareToWechat hides the WeChat entry.
 * The coroutine scope comes from MainScope and is cancelled in onDismiss.
 */
internal class GoodsShareUserPopup(
    context: Context,
    private val title: String = "分享",
    private val moreSelectionMode: Boolean = true,
    private val shareToWechat: (suspend () -> Unit)? = null,
    private val shareToUsers: (suspend String.(List<SimpleUserInfo>) -> Unit)?,
    private val shareToConversations: suspend (List<EMConversation>) -> Unit,
) : BottomPopupView(context), CoroutineScope by MainScope() {

    private val viewModel: MessageViewModel by applicationViewModels()
    /**
     * Built lazily and blocks outside taps and the back key. onDismiss calls dismiss on it, which
     * creates it even if it was never shown.
     */
    private val loading by lazy {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    /**
     * RecentAdapter calls this only after it has updated its own selection. In multi-selection
     * mode the callback just refreshes the counter from the selection size, so three picks show
     * "(3)完成". Otherwise it dispatches on the fixed entry ids.
     */
    private val adapter by lazy {
        RecentAdapter(
            allowShareToFriends = shareToUsers != null,
            allowShareToWechat = shareToWechat != null
        ) { adpater, friend ->
            if (adpater.moreSelectionMode) {
                val tvSelectComplete = findViewById<TextView>(R.id.tv_select_complete)
                tvSelectComplete.text = "(${adpater.selectedItems.size})完成"
            } else {
                when (friend.userInfo?.id) {
                    RecentAdapter.friendsItem.id -> {
                        // The contacts entry exists only when shareToUsers is non-null, so the
                        // null check inside showUserFriendsPopup passes on this path.
                        showUserFriendsPopup()
                    }
                    RecentAdapter.wechatItem.id -> {
                        // dismiss runs only after the share returns, because dismissing cancels
                        // this scope and would stop the WeChat share part way.
                        launch(Dispatchers.Main) {
                            withContext(Dispatchers.IO) {
                                shareToWechat?.invoke()
                            }
                            dismiss()
                        }
                    }
                    else -> {
                        showSharePopup(listOf(friend))
                    }
                }
            }
        }
    }

    /**
     * Kept in a lazy property so the instance registered in onCreate is the same one removed in
     * onDestroy. Each emission hides the spinner started in onShow and replaces the adapter's
     * cached list.
     */
    private val chatConversationsObserver by lazy {
        Observer<List<IMMessageInfoData>> {
            contentLoading.hide()
            adapter.conversations(it)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // observeForever is bound to no lifecycle, so updates stop only through the matching
        // removeObserver in onDestroy.
        viewModel.chatConversations.observeForever(chatConversationsObserver)

        textTitle.text = title
        listFriends.adapter = adapter
        // Text changes are debounced by 200 ms, so typing "abc" quickly filters once with "abc"
        // instead of three times. The collector ends when onDismiss cancels the scope.
        launch {
            editSearch.textChanges()
                .asFlow()
                .debounce(200)
                .collect { text ->
                    adapter.filter(text.toString())
                }
        }

        moreSectionMode.isVisible = moreSelectionMode
        // Toggling clears the adapter's selection through its observable setter, so the counter is
        // reset to zero to match.
        moreSectionMode.setOnCheckedChangeListener { checkBox, isChecked ->
            checkBox.text = if (isChecked) "取消" else "多选"
            adapter.moreSelectionMode = isChecked
            tv_select_complete.isVisible = isChecked
            tv_select_complete.text = "(0)完成"
        }
        tv_select_complete.setOnClickListener {
            // The list comes from the selection map's values, so its order is the map's order, not
            // the order of the taps.
            showSharePopup(adapter.selectedItems())
        }
    }

    override fun onShow() {
        super.onShow()
        // Each show requests the conversations again, and the spinner stays until the observer
        // receives a list.
        contentLoading.show()
        viewModel.chatConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.chatConversations.removeObserver(chatConversationsObserver)
    }

    override fun onDismiss() {
        KeyboardUtils.hideSoftInput(this)
        super.onDismiss()
        loading.dismiss()
        // Cancelling last stops the search collector and any share coroutine still running in this
        // scope.
        cancel()
    }

    /**
     * Opens the contact picker with the same title and selection mode. It throws
     * NullPointerException when shareToUsers is null.
     */
    fun showUserFriendsPopup() = XPopup.Builder(context)
        .moveUpToKeyboard(false)
        .asCustom(
            UserFriendsPopup(
                context,
                title = title,
                moreSelectionMode = moreSelectionMode,
                shareToUserList = shareToUsers ?: throw NullPointerException(),
                userId = CurrentUser.userId
            )
        ).apply {
            focusAndProcessBackPress()
        }.show()

    fun showSharePopup(list: List<IMMessageInfoData>) = XPopup.Builder(context)
        .asCustom(
            ConversationSharedPopup(
                context = context,
                title = title,
                userList = list
            ) { remark ->
                launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        // mapNotNull drops items that have no conversation, such as the fixed
                        // entries, so only real conversations reach the callback.
                        shareToConversations(list.mapNotNull {
                            if (it.conversation != null) it.conversation else null
                        })
                    }
                    // As on the WeChat path, dismiss waits for the share, because dismissing
                    // cancels the scope the share runs in.
                    dismiss()
                }
            }
        )
        .show()


    override fun getImplLayoutId() = R.layout.layout_shared_user_list_popup
    /**
     * For example, a 2340 px screen with an 80 px status bar at density 3 gives 2340 - 80 - 168 =
     * 2092 px.
     */
    override fun getPopupHeight(): Int = ScreenUtils.getScreenHeight() - context.statusBarHeight - 56.dp

    /**
     * A confirmation sheet that lists the chosen avatars with an optional message. doShare
     * receives the message text and the sheet then dismisses itself, while the share runs in the
     * outer popup's scope.
     */
    private class ConversationSharedPopup(
        context: Context,
        private val title: String,
        private val userList: List<IMMessageInfoData> = arrayListOf(),
        private val doShare: (remark: String) -> Unit
    ) : BottomPopupView(context), CoroutineScope by MainScope() {
        private val avatarAdapter by lazy {
            baseAdapter<IMMessageInfoData, BaseViewHolder>(R.layout.item_share_avatar, userList) {
                getView<ImageView>(com.renbeno.wireless.doctor.R.id.iv_user_avatar).load(
                    it.userInfo?.avatar.toString(), radius = 10.dp
                )
            }
        }

        override fun getImplLayoutId() = R.layout.layout_share_doctor_popup
        override fun onCreate() {
            super.onCreate()
            tv_share_card_title.text = "$title" + "给"
            recycler_view_card.addItemDecoration(CommonItemDecoration(20))
            recycler_view_card.adapter = avatarAdapter
            // The label counts the recipients, so three chosen conversations show "发送(3)".
            tv_send.text = "发送(${userList.size})"
            tv_send.setOnClickListener {
                doShare.invoke(ed_friend_message.text.toString())
                dismiss()
            }
            tv_cancel.setOnClickListener {
                dismiss()
            }
            ed_friend_message.addTextChangedListener(object : BaseTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // Shows the current length out of 200, so 15 characters show "15/200". A null
                    // Editable counts as 0.
                    tv_message_size.text = "${s?.length ?: 0}/200"
                }

            })

        }
    }

    /**
     * Every list this adapter shows is the fixed entries followed by conversations. cachedList
     * keeps the unfiltered conversations so that each filter starts from the full set.
     */
    private class RecentAdapter(
        private val allowShareToFriends: Boolean = true,
        private val allowShareToWechat: Boolean = true,
        private val onItemClick: (RecentAdapter, IMMessageInfoData) -> Unit
    ) : ListAdapter<IMMessageInfoData, RecentAdapter.ViewHolder>(IMMessageInfoData.Diff) {


        /**
         * Changing the mode clears the selection and rebinds every row so the check boxes appear
         * or vanish. Setting the same value does nothing.
         */
        var moreSelectionMode by Delegates.observable(false) { _, old, new ->
            if (old != new) {
                selectedItems.clear()
                notifyDataSetChanged()
            }
        }

        /**
         * Keyed by user id, so a conversation can be selected at most once.
         */
        val selectedItems = hashMapOf<Int, IMMessageInfoData>()

        fun selectedItems() = selectedItems.values.toList()

        private val cachedList = mutableListOf<IMMessageInfoData>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent).apply {
                itemView.setOnClickListener {
                    // Ignores taps on a row that is being removed or is not yet bound to a
                    // position.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    getItem(bindingAdapterPosition)?.let {
                        it.userInfo?.let { user ->
                            if (moreSelectionMode && user.id > 0) {
                                if (selectedItems.containsKey(user.id)) {
                                    selectedItems.remove(user.id)
                                    notifyItemChanged(bindingAdapterPosition)
                                } else if (selectedItems.size < 9) {
                                    selectedItems[user.id] = it
                                    notifyItemChanged(bindingAdapterPosition)
                                } else {
                                    showCenterToast("最多只能选9个发送消息~")
                                }
                            }
                            // Runs for every tap on a row with user info, in either mode, after
                            // the selection has changed, so the callback sees the new count.
                            onItemClick.invoke(this@RecentAdapter, it)
                        }
                    }
                }

            }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(
                getItem(position)?.userInfo,
                moreSelectionMode,
                selectedItems.containsKey(getItem(position)?.userInfo?.id)
            )
        }

        companion object {
            // Fixed entries ahead of the conversations; negative ids keep them out of multi-selection
            val wechatItem = EMessageUserInfo(
                avatar = ResourceImageUrl(R.drawable.icon_wechat_share),
                id = -2,
                type = -1,
                name = "微信好友"
            )
            val friendsItem = EMessageUserInfo(
                avatar = ResourceImageUrl(R.drawable.ic_share_to_friends),
                id = -1,
                type = -1,
                name = "发送给联系人"
            )
        }

        /**
         * Matches case-sensitive substrings of the name, nickname or group name. An entry with all
         * three null is dropped even when the text is empty. The result goes through submitList,
         * so the fixed entries stay on top.
         */
        fun filter(text: String) {
            submitList(cachedList.filter {
                it.userInfo?.name?.contains(text) == true
                        || it.userInfo?.nickname?.contains(text) == true
                        || it.userInfo?.chatGroupName?.contains(text) == true
            }.toMutableList())
        }

        /**
         * The search text is not reapplied here, so a new list shows unfiltered until the search
         * text changes again.
         */
        fun conversations(list: List<IMMessageInfoData>) {
            cachedList.clear()
            cachedList.addAll(list)
            submitList(list)
        }

        /**
         * Every submission, including those from filter, rebuilds the list as WeChat, then
         * contacts, then the given items. A null list yields only the fixed entries.
         */
        override fun submitList(list: List<IMMessageInfoData>?) {
            val datasource = mutableListOf<IMMessageInfoData>()
            if (allowShareToWechat) {
                datasource.add(IMMessageInfoData(wechatItem))
            }
            if (allowShareToFriends) {
                datasource.add(IMMessageInfoData(friendsItem))
            }
            datasource.addAll(list.orEmpty())
            super.submitList(datasource)
        }

        class ViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(parent.inflate(R.layout.item_mine_friend)), LayoutContainer {

            override val containerView: View = itemView

            /**
             * When info is null nothing is bound, and the recycled row keeps its earlier content.
             */
            fun bind(info: EMessageUserInfo?, moreSelectionMode: Boolean, selected: Boolean) = info?.apply {
                checked.isVisible = moreSelectionMode && id > 0
                checked.isChecked = selected
                // The fixed entries have negative ids, so their rows hide the send button.
                buttonSend.isVisible = id > 0
                if (avatar is ResourceImageUrl) {
                    imageAvatar.setImageResource(avatar.resource)
                } else {
                    imageAvatar.load(avatar.toString(), isCircle = true)
                }
                textName.text = if (name.isNullOrEmpty()) nickname else name
                textName.setCompoundDrawables(
                    end = when {
                        // Doctors get the certification icon only with a score above zero, and
                        // patients only when isCertificated is true. Everyone else gets 0.
                        userType.isDoctor() && (score ?: 0) > 0 -> R.drawable.icon_certification
                        userType.isPatient() && isCertificated -> R.drawable.icon_certification
                        else -> 0
                    }
                )
                // The logo is shown only for typeOfConsultant 1 or 12, and each value has its own
                // icon.
                teamChatLogo.isVisible = typeOfConsultant == 1 || typeOfConsultant == 12
                teamChatLogo.setImageResource(
                    when (typeOfConsultant) {
                        1 -> R.drawable.icon_team_chat_logo
                        12 -> R.drawable.icon_renbeno_assistant
                        else -> 0
                    }
                )
                // Stars and score are hidden when rating is 0 or below. numStars equals rating, so
                // every shown star is full, and a rating of 4 gives four filled stars.
                ratingBar.isVisible = rating > 0
                textScore.isVisible = rating > 0
                ratingBar.numStars = rating
                ratingBar.rating = rating.toFloat()
                textScore.text = when (userType.isDoctor()) {
                    true -> "狄普${level}级"
                    false -> "狄普诚信值$level"
                }
                // Specialty and disease are joined with a space, and the result is joined to
                // treatment with " & ". For example, "A", "B" and "C" give "A B & C". The label is
                // hidden when the result is empty.
                val disease = listOfNotEmpty(
                    listOfNotEmpty(
                        specialty,
                        disease
                    ).joinToString(" "),
                    treatment
                ).joinToString(" & ")
                textDisease.isVisible = disease.isNotEmpty()
                textDisease.text = disease

            }

        }
    }

}
