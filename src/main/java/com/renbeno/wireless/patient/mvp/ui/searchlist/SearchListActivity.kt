/*
 * Shows a paged search result list for one keyword, with a row layout chosen by the integer type
 * in the launching intent, while type 6 hands the whole list to a moments adapter instead.
 * onCreate reads the intent, subscribes to the view model's result streams, attaches an adapter
 * and sends the first request, in that order, because the lazy adapter picks its layout from the
 * type on first use. Rows highlight every literal occurrence of the keyword. Follow or join taps
 * go through the view model, whose results change the stored row at currentPos and redraw it. Pull
 * to refresh and load more both reissue the same search request with a changed page number.
 */
package com.renbeno.wireless.patient.mvp.ui.searchlist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.SearchListBean
import com.renbeno.wireless.patient.mvp.ui.groups.GroupActivity
import com.renbeno.wireless.patient.mvp.ui.main.index.IndexSearchNewResultActivity
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsAdapter
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsType
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsViewModel
import com.renbeno.wireless.patient.mvp.ui.specials.SpecialActivity
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import kotlinx.android.synthetic.main.activity_search_list.*
import java.util.regex.Pattern

class SearchListActivity : BaseActivity() {
    private var keyword: String? = null
    private var refreshFlag = false
    /**
     * Holds the type extra, which defaults to 1 when the extra is absent; 6 selects the moments
     * list and every other value selects the paged adapter.
     */
    private var searhType: Int? = null
    /**
     * Row position of the pending follow or join request, shared between the click handlers and
     * the result observers; while it is -1 the observers change no row.
     */
    private var currentPos = -1
    private val viewModel by viewModels<SearchListViewModel>()
    private val momentsViewModel by viewModels<MomentsViewModel>()

    /**
     * Built on first use in initInfo, after keyword has been read, so the moments query carries
     * the search keyword; a null keyword becomes the text null through toString.
     */
    private val momentsAdapter by lazy {
        MomentsAdapter(
            momentsViewModel,
            this,
            MomentsType.Encyclopedi(keyword.toString())
        ) {
            // Runs after the adapter finishes a load; it scrolls back to the top only when pull to
            // refresh started the load, then clears the flag so later loads keep the scroll
            // position.
            if (refreshFlag) {
                list.scrollToPosition(0)
            }
            refreshFlag = false
        }
    }

    private val adapter by lazy {
        // Resolved once, at first access, so searhType must already be set, which initInfo does
        // before initAdapter and loadData touch the adapter. Types 1 and 4 are person rows with a
        // follow button, 2 opens a further search, 3 opens a special page, and any other value
        // gives group rows with a join button.
        when (searhType) {
            1 -> baseAdapter<SearchListBean>(
                R.layout.item_main_index_search_result_doctor
            ) { item ->
                val holder = this
                holder.setText(
                    R.id.textName,
                    matcherSearchText(searchTextPattern, item.name ?: "")
                )
                holder.setText(
                    R.id.textHospital,
                    matcherSearchText(searchTextPattern, item.organization ?: "")
                )
                holder.getView<ImageView>(R.id.imageAvatar)
                    .load(
                        "http://attachment.medapp.example/" + item.avatar,
                        placeholderResId = R.drawable.icon_default_avatar,
                        isCircle = true,
                        borderWidth = getDp(2),
                        borderColor = -1
                    )

                val textJoin = holder.getView<TextView>(R.id.textJoin)
                textJoin.visibility = View.VISIBLE
                // Only 0 and 1 change the button; any other follow value leaves the text and
                // selection the recycled view already had.
                when (item.follow) {
                    0 -> {
                        textJoin.isSelected = false
                        textJoin.text = "关注"
                    }
                    1 -> {
                        textJoin.isSelected = true
                        textJoin.text = "已关注"
                    }
                }

                // Registers the button with the adapter so its taps reach the item child listener
                // set in initAdapter, which handles following.
                holder.addOnClickListener(R.id.textJoin)
                holder.itemView.setOnClickListener {
                    it.context.startUserProfileActivity(item.id)
                }
            }
            2 -> baseAdapter<SearchListBean>(
                R.layout.item_search_result_pathology
            ) { item ->
                val holder = this
                holder.setText(
                    R.id.text,
                    matcherSearchText(searchTextPattern, item.name ?: "")
                )
                holder.itemView.setOnClickListener {
                    val context = it.context
                    // Starts a new search with type 0, passing this row's id as a string and its
                    // name as the new keyword.
                    context.startActivity(
                        Intent(context, IndexSearchNewResultActivity::class.java).apply {
                            putExtra("type", 0)
                            putExtra("id", item.id.toString())
                            putExtra("keyword", item.name)
                        }
                    )
                }
            }
            3 -> baseAdapter<SearchListBean>(
                R.layout.item_main_index_search_result_specialty
            ) { item ->
                val holder = this
                // The name is coloured only when present; a null name leaves the recycled view's
                // previous text in place.
                if (item.name != null) {
                    matcherSearchText(searchTextPattern, item.name ?: "")?.let {
                        holder.setText(R.id.textName, matcherSearchText(searchTextPattern, item.name.toString()))
                    }
                }
                // organization goes through toString, so a null value appears as the text null
                // rather than as a blank.
                holder.setText(R.id.textHospital, item.organization.toString())

                holder.getView<ImageView>(R.id.imageAvatar)
                    .load(
                        "http://attachment.medapp.example/" + item.avatar,
                        placeholderResId = R.drawable.icon_default_avatar,
                        isCircle = true,
                        borderWidth = getDp(2),
                        borderColor = -1
                    )
                holder.itemView.setOnClickListener {
                    SpecialActivity.start(it.context, item.id)
                }
            }
            4 -> baseAdapter<SearchListBean>(
                R.layout.item_main_index_search_result_user
            ) { item ->
                val holder = this
                val textNickName = holder.getView<TextView>(R.id.textNickName)
                // With no real name, the nickname fills the name slot and the separate nickname
                // row is hidden; when both are set, the name goes in the main slot and the
                // nickname row shows the prefixed nickname.
                if (item.name.isNullOrEmpty()) {
                    textNickName.visibility = View.GONE
                    holder.setText(R.id.textName, matcherSearchText(searchTextPattern, item.nickname ?: ""))
                } else {
                    holder.setText(R.id.textName, matcherSearchText(searchTextPattern, item.name ?: ""))
                    if (!item.nickname.isNullOrEmpty()) {
                        holder.setText(
                            R.id.textNickName,
                            "昵称：${matcherSearchText(searchTextPattern, item.nickname ?: "")}"
                        )
                        textNickName.visibility = View.VISIBLE
                    } else {
                        textNickName.visibility = View.GONE
                    }
                }
                val textJoin = holder.getView<TextView>(R.id.textJoin)
                when (item.follow) {
                    0 -> {
                        textJoin.isSelected = false
                        textJoin.text = "关注"
                    }
                    1 -> {
                        textJoin.isSelected = true
                        textJoin.text = "已关注"
                    }
                }
                holder.addOnClickListener(R.id.textJoin)
                holder.itemView.setOnClickListener {
                    it.context.startUserProfileActivity(item.id)
                }
                holder.getView<ImageView>(R.id.imageAvatar)
                    .load(
                        "http://attachment.medapp.example/" + item.avatar,
                        placeholderResId = R.drawable.icon_default_avatar,
                        isCircle = true,
                        borderWidth = getDp(2),
                        borderColor = -1
                    )
            }

            else -> baseAdapter<SearchListBean>(
                R.layout.item_main_index_search_resultlist_association
            ) { item ->
                val holder = this
                holder.itemView.setOnClickListener {
                    GroupActivity.start(it.context, item.id)
                }
                holder.setText(
                    R.id.textName,
                    matcherSearchText(searchTextPattern, item.name ?: "")
                )
                val textJoin = holder.getView<TextView>(R.id.textJoin)
                // 0 is not joined and tappable, while 1 (applied) and 2 (joined) disable the
                // button, so its click listener below does not fire for them.
                when (item.follow) {
                    0 -> {
                        textJoin.isEnabled = true
                        textJoin.isSelected = false
                        textJoin.text = "加入"
                    }
                    1 -> {
                        textJoin.isEnabled = false
                        textJoin.isSelected = true
                        textJoin.text = "已申请"
                    }
                    2 -> {
                        textJoin.isEnabled = false
                        textJoin.isSelected = true
                        textJoin.text = "已加入"
                    }
                }
                //加入关注
                textJoin.setOnClickListener {
                    // When privacy is set, a join request is sent and the row is remembered so the
                    // joinGroup observer can mark it; otherwise the group page opens.
                    if (item.privacy) {
                        currentPos = holder.layoutPosition
                        viewModel.joinGroup(item.id)
                    } else {
                        GroupActivity.start(it.context, item.id)
                    }
                }
                holder.getView<ImageView>(R.id.imageAvatar)
                    .load(
                        "http://attachment.medapp.example/" + item.avatar,
                        placeholderResId = R.drawable.icon_default_avatar,
                        isCircle = true,
                        borderWidth = getDp(2),
                        borderColor = -1
                    )
            }
        }
    }
    /**
     * Colours each match of the pattern with a foreground span. With the keyword an and the text
     * Dan Jansen, find() succeeds at 1..3 and 5..7, giving two spans. A null pattern returns the
     * text unstyled, and EXCLUSIVE_EXCLUSIVE keeps characters later inserted at a span edge
     * uncoloured.
     */
    private fun matcherSearchText(pattern: Pattern?, text: String): SpannableString {
        val spannableString = SpannableString(text)
        val matcher = pattern?.matcher(spannableString)
        matcher?.let {
            val searchTextColor = Color.parseColor("#1a78f1")
            while (matcher.find()){
                val start = matcher.start()
                val end = matcher.end()
                spannableString.setSpan(ForegroundColorSpan(searchTextColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    /**
     * Set in initInfo from the search box text; every row binding reads it, so rows bound before
     * that point would show no highlight.
     */
    private var searchTextPattern: Pattern? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_search_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initInfo sets searhType and keyword, which the lazy adapters read, and the observers are
        // attached before loadData sends the first request.
        initInfo()
        dataResultListener()
        initAdapter()
        loadData()
    }

    private fun initInfo() {
        toolbar.setNavigationOnClickListener { finish() }
        keyword = intent.getStringExtra("keyword")
        searhType = intent.getIntExtra("type", 1)
        editSearch.setText(keyword)
        // the keyword is highlighted literally, not treated as a regex
        searchTextPattern = Pattern.compile(Pattern.quote(editSearch.text.toString()))
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        swipeRefresh.setOnRefreshListener { onRefresh() }
        // The moments adapter reports its own loading state, and mirroring it keeps the spinner in
        // step for type 6, where this activity sends no search request.
        momentsAdapter.isRefreshing()
            .observe(this) {
                swipeRefresh.isRefreshing = it
            }
    }

    private fun onRefresh() {
        if (this.searhType == null || this.searhType != 6) {
            // Load more is switched off while the list reloads, and page is reset to 0 before the
            // request goes out.
            adapter.setEnableLoadMore(false)
            swipeRefresh.isRefreshing = true
            viewModel.page = 0
            viewModel.indexDoctorSearchList(searhType.toString(), keyword.toString())
        } else {
            // Marks this load as a refresh so the moments callback scrolls to the top when it
            // finishes.
            refreshFlag = true
            this.momentsAdapter.refresh()
        }
    }

    private fun initAdapter() {
        list.layoutManager = LinearLayoutManager(this)
        if (searhType == null || this.searhType != 6) {
            list.adapter = adapter
            // Only the textJoin child is handled. Following, when follow is not 1, is sent at
            // once, while unfollowing asks for confirmation first; both pass the current follow
            // state with the id.
            adapter.setOnItemChildClickListener { ad, view, position ->
                if (view.id == R.id.textJoin) {
                    val item = ad.getItem(position) as SearchListBean
                    val isFollow = item.follow == 1
                    val userId = item.id
                    // Recorded before the request so the followUserById observer knows which row
                    // to change.
                    currentPos = position
                    if (!isFollow) {
                        viewModel.followUserById(userId, isFollow)
                    } else {
                        showConfirmPopup(
                            content = "您确定要取消关注吗？",
                            onConfirm = { viewModel.followUserById(userId, isFollow) }
                        )
                    }
                }
            }
        } else {
            list.adapter = momentsAdapter
        }
    }

    private fun dataResultListener() {
        viewModel.indexSearchDoctorList.observe(this) {
            // The spinner stops on every result, whether it succeeded or not.
            swipeRefresh.isRefreshing = false
            if (it is Result.Success) {
                val hospitalList = it.data
                if (hospitalList != null) {
                    // When page is 1, load more is re-enabled and the old rows are dropped before
                    // appending; any other page only appends.
                    if (viewModel.page == 1) {
                        adapter.setEnableLoadMore(true)
                        adapter.data.clear()
                    }
                    adapter.addData(hospitalList)
                    adapter.loadMoreComplete()
                    // A page shorter than 10 rows ends loading. With 7 rows, for example,
                    // loadMoreEnd stops further requests, and an empty page meets the same check.
                    if (hospitalList.isEmpty() || hospitalList.size < 10) {
                        adapter.loadMoreEnd()
                    }
                }
            }
        }
        viewModel.followUserById.observe(this) {
            if (it is Result.Success) {
                val doctorId = it.data
                if (doctorId != null) {
                    if (currentPos != -1) {
                        // The row's follow flag is toggled locally rather than reloaded, so 0
                        // becomes 1 and any other value becomes 0; a null payload leaves the row
                        // unchanged.
                        if (adapter.getItem(currentPos)?.follow == 0) {
                            adapter.getItem(currentPos)?.follow = 1
                        } else {
                            adapter.getItem(currentPos)?.follow = 0
                        }

                        adapter.notifyItemChanged(currentPos)
                    }
                }
            }
        }

        viewModel.joinGroup.observe(this) {
            if (it is Result.Success) {
                val result = it.data
                if (result != null) {
                    if (currentPos != -1) {
                        // A successful join sets the row to 1, which the group binding shows as
                        // applied and disabled.
                        adapter.getItem(currentPos)?.follow = 1
                        adapter.notifyItemChanged(currentPos)
                    }
                }
            }
        }
    }

    fun loadData() {
        // Each scroll to the end raises viewModel.page before requesting, so the request asks for
        // the advanced page number; for type 6 only the counter moves.
        adapter.setOnLoadMoreListener({
            viewModel.page++
            if (searhType == null || searhType != 6) {
                viewModel.indexDoctorSearchList(searhType.toString(), keyword.toString())
            }
        }, list)
        // The first page comes from the search request or, for type 6, from the moments adapter's
        // own refresh, which leaves refreshFlag false so the list is not scrolled.
        if (searhType == null || searhType != 6) {
            viewModel.indexDoctorSearchList(searhType.toString(), keyword.toString())
        } else {
            momentsAdapter.refresh()
        }
    }

    override fun useTranslucent(): Boolean {
        return true
    }

    companion object {
        /**
         * Launch helper whose type and keyword become the extras that initInfo reads; any type
         * other than 1 to 4 and 6 gets the group rows.
         */
        fun start(context: Context, type: Int, keyword: String) {
            context.startActivity(
                Intent(context, SearchListActivity::class.java).apply {
                    putExtra("type", type)
                    putExtra("keyword", keyword)
                }
            )
        }
    }

}
