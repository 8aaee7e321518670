/*
 * Shows a bottom sheet of the user's friends, searchable and loaded page by page, from which one
 * friend, or up to nine, are picked and passed to a second sheet where a message is typed and
 * sent. The search box feeds a debounced key into _userFriends, whose switchMap builds a fresh
 * paged listing for each key. The listing's paged list goes to FriendsAdapter and its refresh
 * state drives a progress bar. Taps come back through the adapter's click lambda, which either
 * updates the selection counter or opens SharedPopup. On send, shareToUserList runs on the IO
 * dispatcher with the typed message as receiver, then this sheet dismisses, and dismissing cancels
 * the scope that page loads, search and sharing all share.
 */
package com.renbeno.wireless.patient.mvp.ui.share

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.statusBarHeight
import com.renbeno.core.extensions.textChanges
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.isLoading
import com.renbeno.service.api.successOr
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import kotlinx.android.extensions.LayoutContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates
import timber.log.Timber

/**
 * The constructor flag moreSelectionMode only decides whether the multi-select checkbox is shown;
 * userId is sent to the friends request converted to Int.
 */
class UserFriendsPopup(
    context: Context,
    private val title: String = "分享",
    private val moreSelectionMode: Boolean = true,
    /** Shares to the chosen users; its receiver is the message typed in the send popup. */
    private val shareToUserList: suspend String.(List<SimpleUserInfo>) -> Unit,
    private val userId: Long
) : BottomPopupView(context), CoroutineScope by MainScope() {

    /**
     * Set when a page has fewer than 30 items. Together with lastParameKey, it makes later page
     * requests for the same key return without calling back.
     */
    var loadComple = false
    /**
     * Search key of the most recent page request, compared against the key of each new request.
     */
    var lastParameKey = ""

    /**
     * Cannot be closed by touch or back press; it is dismissed in onDismiss.
     */
    private val loading: LoadingPopupView by lazy {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    /**
     * Second sheet showing the recipients' avatars, a message box with a length counter and a send
     * button labelled with the recipient count. Send hands the typed text to doShare and closes
     * only this sheet.
     */
    class SharedPopup(
        context: Context,
        private val title: String,
        private val userList: List<SimpleUserInfo> = arrayListOf(),
        private val doShare: (String) -> Unit
    ) : BottomPopupView(context), CoroutineScope by MainScope(){
        override fun getImplLayoutId(): Int {
            return R.layout.layout_share_doctor_popup
        }
        override fun onCreate() {
            super.onCreate()
            findViewById<TextView>(R.id.tv_share_card_title).text = "${title}给"

            findViewById<RecyclerView>(R.id.recycler_view_card).addItemDecoration(CommonItemDecoration(20))
            findViewById<RecyclerView>(R.id.recycler_view_card).adapter = avatarAdapter
            // With three recipients the button reads 发送(3); the count is fixed when the sheet is
            // created.
            findViewById<TextView>(R.id.tv_send).text = "发送(${userList.size})"
            findViewById<TextView>(R.id.tv_send).setOnClickListener {
                doShare(findViewById<EditText>(R.id.ed_friend_message).text.toString())
                dismiss()
            }
            findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                dismiss()
            }
            findViewById<EditText>(R.id.ed_friend_message).addTextChangedListener(object : BaseTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // Counts characters against 200, so 15 typed characters show 15/200; a null
                    // Editable counts as 0.
                    findViewById<TextView>(R.id.tv_message_size).text = "${s?.length ?: 0}/200"
                }
            })

        }

        private val avatarAdapter: BaseQuickAdapter<SimpleUserInfo, BaseViewHolder> by lazy {
            baseAdapter(R.layout.item_share_avatar, userList) {
                getView<ImageView>(com.renbeno.wireless.doctor.R.id.iv_user_avatar).load(
                    it.avatar.toString(),
                    corners = 10.dp
                )
            }
        }
    }

    /**
     * Current search key; every value set here, even a repeated one, makes switchMap build a new
     * listing.
     */
    private val _userFriends = MutableLiveData<String>()
    private val userFriends: LiveData<Listing<SimpleUserInfo>> = _userFriends.switchMap { key ->
        loadComple = false // a fresh listing starts at page 1 even for the same key
        // Each page load launches in the popup's MainScope and reports later through callback;
        // params.key is the page number, starting at 1.
        PageKeyedListing(initialKey = 1) { params, callback ->
            launch {
               // 没有更多数据
                if (loadComple && lastParameKey == key) return@launch
                lastParameKey = key
                val service = apiService(context)
                val result: Result<Pageable<SimpleUserInfo>> = try {
                    val response = service.userFriends(userId.toInt(), params.key, params.requestedLoadSize, key)
                    // A successful response with data becomes success, a successful response
                    // without data becomes complete, and anything else becomes failure; exceptions
                    // are logged under the OkHttp tag and also become failure.
                    if (response.succeeded) {
                        if (response.data != null) {
                            Result.success(response.data!!, response.message)
                        } else {
                            Result.complete(response.message)
                        }
                    } else {
                        Result.failure(response.message)
                    }
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    Result.failure(e)
                }
                // Any result other than success turns into an empty Pageable.
                val pageable = result.successOr(Pageable())
                pageable.list?.also { list ->
                        loadComple = list.size < 30
                        if (loadComple) {
                            callback.onResult(list, null)
                        }else {
                            // 是否有更多数据
                            callback.onResult(list, params.key + 1)
                        }
                }
            }
        }
    }

    /**
     * 加载监听
     */
    private val loadingObserver by lazy {
        // Receives the listing's refresh state and shows the progress bar only while it is
        // loading.
        Observer<Result<*>> {
            if (it.isLoading()) {
                findViewById<ContentLoadingProgressBar>(R.id.contentLoading).show()
            } else {
                findViewById<ContentLoadingProgressBar>(R.id.contentLoading).hide()
            }
        }
    }

    private val listObserver by lazy {
        Observer<PagedList<SimpleUserInfo>> {
            // Hands every new PagedList to the adapter, which diffs it with SimpleUserInfo.Diff.
            friendsAdapter.submitList(it)
        }
    }

    private val friendsAdapter: FriendsAdapter by lazy {
        // Inside this lambda, this is the adapter, so moreSelectionMode and selectedItems mean the
        // adapter's checkbox-driven state, not the constructor flag. In multi-select mode the
        // count label updates; otherwise a single tap shares to that one friend.
        FriendsAdapter {
           if (this.moreSelectionMode) {
                findViewById<TextView>(R.id.tv_select_complete).text = "(${this.selectedItems.size})完成"
           }else {
               showSharePopup(mutableListOf(it))
           }
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.textTitle).text = title
        findViewById<RecyclerView>(R.id.listFriends).adapter = friendsAdapter
        // Observers are attached with observeForever, so they receive updates without any
        // lifecycle owner.
        userFriends.switchMap { it.refreshState }.observeForever(loadingObserver)
        userFriends.switchMap { it.pagedList }.observeForever(listObserver)
        launch {
            // Typing is debounced by 200 ms, so a key is emitted only after input pauses; each key
            // restarts the listing at page 1.
            findViewById<EditText>(R.id.editSearch).textChanges().asFlow().debounce(200).collect {
                _userFriends.value = it.toString()
            }
        }
        findViewById<CheckBox>(R.id.moreSectionMode).visibility = if (moreSelectionMode) View.VISIBLE else View.GONE
        findViewById<CheckBox>(R.id.moreSectionMode).setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.text = if (isChecked)"取消" else "多选"
            // Changing the adapter mode clears its selection through the observable delegate,
            // which is why the label below resets to 0.
            friendsAdapter.moreSelectionMode = isChecked
            findViewById<TextView>(R.id.tv_select_complete).visibility = if(isChecked) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_select_complete).text = "(${0})完成"
        }

        findViewById<TextView>(R.id.tv_select_complete).setOnClickListener {
            // Passes the selected users in HashMap value order, not in the order they were tapped.
            showSharePopup(friendsAdapter.selectedItems())
        }
    }

    override fun onShow() {
        super.onShow()
        // Setting an empty key on each show starts a listing with no search filter.
        _userFriends.value = ""
    }

    private fun showSharePopup(arrayList: List<SimpleUserInfo>): BasePopupView {
        return XPopup.Builder(context).asCustom(SharedPopup(context, title, arrayList) {
            // The message is shared off the main thread. This sheet is dismissed back on Main only
            // after shareToUserList returns.
            launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    shareToUserList.invoke(it, arrayList)
                }
                dismiss()
            }
        }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        userFriends.switchMap { it.refreshState }.removeObserver(loadingObserver)
        userFriends.switchMap { it.pagedList }.removeObserver(listObserver)
    }

    override fun onDismiss() {
        KeyboardUtils.hideSoftInput(this)
        super.onDismiss()
        loading.dismiss()
        // Cancelling MainScope stops pending page loads, the search collector and any share still
        // running.
        cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_shared_user_list_popup
    }

    override fun getPopupHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight()
        // For example, a 2340 px screen with an 80 px status bar and 56 dp at density 3 (168 px)
        // gives 2092 px.
        return screenHeight - context.statusBarHeight - 56.dp
    }

    internal class FriendsAdapter(
        private val onItemClick: FriendsAdapter.(SimpleUserInfo) -> Unit
    ) : PagedListAdapter<SimpleUserInfo, FriendsAdapter.ViewHolder>(SimpleUserInfo.Diff) {

        /**
         * Switching mode in either direction drops every selection and rebinds all rows so the
         * checkboxes appear or hide.
         */
        var moreSelectionMode: Boolean by Delegates.observable(false) { _, old, new ->
            if(old != new) {
                selectedItems.clear()
                notifyDataSetChanged()
            }
        }

        /**
         * Keyed by user id, so rows with the same id share one selection state.
         */
        val selectedItems = HashMap<Int, SimpleUserInfo>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent)?.also { holder ->
                holder.itemView.setOnClickListener {
                    // Skips taps on a holder whose item is no longer bound to a position.
                    if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    getItem(holder.bindingAdapterPosition)?.let { item ->
                        if (moreSelectionMode && item.id > 0) {
                            if (selectedItems.containsKey(item.id)) {
                                selectedItems.remove(item.id)
                                notifyItemChanged(holder.bindingAdapterPosition)
                            }else {
                                if (selectedItems.size < 9) {
                                    selectedItems[item.id] = item
                                    notifyItemChanged(holder.bindingAdapterPosition)
                                }else {
                                    showCenterToast("最多只能选9个发送消息~")
                                }
                            }
                        }
                        // Called for every tap on a non-null item, including a refused tenth
                        // selection, so the caller can refresh its counter.
                        onItemClick.invoke(this, item)
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A row counts as selected only when its item exists and its id is in selectedItems.
            holder.bind(getItem(position), moreSelectionMode, getItem(position)?.let { selectedItems.containsKey(it.id) } == true)
        }

        fun selectedItems(): List<SimpleUserInfo> {
            return selectedItems.values.toList()
        }

        class ViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(parent.inflate(R.layout.item_mine_friend)),
            LayoutContainer {
            override val containerView: View
                get() = itemView

            /**
             * A null item, such as a paging placeholder, leaves the holder's views as they were
             * last bound.
             */
            fun bind(data: SimpleUserInfo?, moreSelectionMode: Boolean, selected: Boolean) = data?.apply {
                containerView.findViewById<CheckBox>(R.id.checked).visibility = if (moreSelectionMode && this.id > 0) View.VISIBLE else View.GONE
                containerView.findViewById<CheckBox>(R.id.checked).isChecked = selected
                containerView.findViewById<ImageView>(R.id.imageAvatar).load(avatar.toString(), circleCrop = true)
                containerView.findViewById<TextView>(R.id.textName).text =
                    if (name.isNullOrEmpty()) nickname else name
                containerView.findViewById<TextView>(R.id.textName).setCompoundDrawables(
                    right = when {
                        // Doctors get the certification icon when their score is positive, and
                        // patients when they are certified; 0 gives no right drawable.
                        type.isDoctor && (score ?: 0) > 0 -> R.drawable.icon_certification
                        type.isPatient && isCertificated -> R.drawable.icon_certification
                        else -> 0
                    }
                )
                // Rating bar and score text are hidden unless rating is positive. numStars equals
                // rating, so every shown star is full: rating 4 gives four full stars.
                containerView.findViewById<AppCompatRatingBar>(R.id.ratingBar).visibility = if(rating > 0) View.VISIBLE else View.GONE
                containerView.findViewById<TextView>(R.id.textScore).visibility = if(rating > 0) View.VISIBLE else View.GONE
                containerView.findViewById<AppCompatRatingBar>(R.id.ratingBar).numStars = rating
                containerView.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = rating.toFloat()
                // A doctor at level 3 shows 远帆3级; anyone else at level 3 shows 远帆诚信值3.
                containerView.findViewById<TextView>(R.id.textScore).text = buildString {
                    if (type.isDoctor) {
                        append("远帆")
                        append(level)
                        append('级')
                    }else {
                        append("远帆诚信值")
                        append(level)
                    }
                }
                // Specialty and disease are joined by a space, then joined to treatment with " &
                // ": specialty A, disease B and treatment C give "A B & C". The view is hidden
                // when the result is empty.
                val diseaseText = listOfNotEmpty(
                    listOfNotEmpty(specialty, disease).joinToString(" "),
                    treatment
                ).joinToString(" & ")
                containerView.findViewById<TextView>(R.id.textDisease).apply {
                    visibility = if (diseaseText.isNotEmpty()) View.VISIBLE else View.GONE
                    text = diseaseText
                }
            }
        }
    }
}
