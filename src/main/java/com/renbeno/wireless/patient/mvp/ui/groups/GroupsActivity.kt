/*
 * Shows a groups home screen with three lists: the user's own groups, recommended groups with a
 * join button, and a feed of group moments. onCreate attaches each list to its adapter, observes
 * the mainGroups and joinGroup results from GroupsViewModel, and starts the first load.
 * Pull-to-refresh and group events arriving on the event bus request mainGroups again. The refresh
 * spinner follows the moments adapter's refreshing state, and pulling is only possible while the
 * app bar is fully expanded. A popup menu offers create-group and group-management screens.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.observe
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.core.widget.recyclerview.setNewData
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsAdapter
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsType
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsViewModel
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.synthetic.main.activity_groups.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 社群首页
 */
@Deprecated("")
class GroupsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_groups

    /**
     * GroupsViewModel supplies the group sections and join results; MomentsViewModel is handed to
     * the moments adapter, which does its own loading.
     */
    private val viewModel by viewModels<GroupsViewModel>()
    private val momentViewModel by viewModels<MomentsViewModel>()

    /**
     * Holds two item types keyed by layout: plain Group tiles, and one Pair<Group, Int> "more"
     * tile whose Int is the count of groups not shown.
     */
    private val myGroupsAdapter by lazy {
        baseAdapter {
            addItemType<Group>(R.layout.item_groups_main_my) {
                setText(R.id.textGroupName, it.name)
                // A null pending count counts as zero, and the badge's visibility depends on both
                // a positive count and the current user being the founder, with Token.userId
                // compared as a Long.
                val pendingAuditCount = it.pendingAuditCount ?: 0
                setGone(
                    R.id.textPendingAuditCount,
                    pendingAuditCount > 0 && it.foundersUserId == Token.userId.toLong()
                )
                // Caps the badge text, so 150 shows "99+" and 7 shows "7".
                setText(
                    R.id.textPendingAuditCount,
                    if (pendingAuditCount > 99) "99+" else "$pendingAuditCount"
                )
                getView<ImageView>(R.id.imageCover).apply {
                    ImageLoaderUtil.loadImgWithPlaceholder(
                        context,
                        this,
                        it.pictureWallThumbnail?.toString() ?: "",
                        R.drawable.shape_accent_empty_bg
                    )
                }
                getView<ImageView>(R.id.imageAvatar).apply {
                    ImageLoaderUtil.loadImgWithPlaceholder(
                        context,
                        this,
                        it.foundersAvatar?.toString() ?: "",
                        R.drawable.icon_default_avatar
                    )
                }
                itemView.setOnClickListener { _ ->
                    GroupActivity.start(this@GroupsActivity, it)
                }
            }
            // The pair is destructured. The group's thumbnail is blurred as a backdrop, and
            // tapping opens the full list in MyGroupsActivity rather than a single group.
            addItemType<Pair<Group, Int>>(R.layout.item_groups_main_my_more) { (group, count) ->
                getView<ImageView>(R.id.imageCover).apply {
                    ImageLoaderUtil.loadBlurImgWithPlaceholder(
                        context,
                        this,
                        group.pictureWallThumbnail?.toString() ?: "",
                        R.drawable.shape_accent_empty_bg
                    )
                }
                setText(R.id.textSize, "+ $count")
                itemView.setOnClickListener {
                    startActivity(
                        Intent(
                            this@GroupsActivity,
                            MyGroupsActivity::class.java
                        )
                    )
                }
            }
        }
    }

    private val recommendGroupsAdapter by lazy {
        baseAdapter<Group>(R.layout.item_groups_main_recommend) {
            setText(R.id.textGroupName, it.name)
            // memberCount goes through toString, so a count of 12 reads "12位成员".
            setText(
                R.id.textGroupTotal,
                it.memberCount.toString() + "位成员"
            )
            // privacy true is labelled a public group and false an internal group, followed by the
            // category name.
            setText(
                R.id.textGroupDescription,
                "${if (it.privacy) "公开社群" else "内部社群"}·${it.categoryName}"
            )
            getView<ImageView>(R.id.imageCover).load(it.pictureWall.toString())
            getView<ImageView>(R.id.imageAvatar).apply {
                ImageLoaderUtil.loadImg(
                    context,
                    this,
                    it.foundersAvatar?.toString() ?: ""
                )
            }
            itemView.setOnClickListener { _ ->
                GroupActivity.start(this@GroupsActivity, it)
            }
            // joined and applied are nullable, and only an explicit true counts. Private-flagged
            // groups show joined or apply; the others show cancel-application or apply.
            if (it.privacy) {
                setText(
                    R.id.buttonRequestJoin,
                    if (it.joined == true) "已加入" else "申请加入"
                )
            } else {
                setText(
                    R.id.buttonRequestJoin,
                    if (it.applied == true) "取消申请" else "申请加入"
                )
            }
            // Background and text colour use the same applied-or-joined test in both privacy
            // branches, so any group already applied to or joined gets the muted style.
            setBackgroundRes(
                R.id.buttonRequestJoin,
                if (it.applied == true || it.joined == true) R.drawable.shape_common_bg
                else R.drawable.shape_accent_bg
            )
            setTextColor(
                R.id.buttonRequestJoin,
                if (it.applied == true || it.joined == true) Color.parseColor("#4a4a4a")
                else Color.WHITE
            )
            // Registers the button for child clicks, which are delivered to the listener set just
            // below instead of the row's own click listener.
            addOnClickListener(R.id.buttonRequestJoin)
        }.also {
            it.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.buttonRequestJoin) {
                    // If getItem gives null for the position, the click is ignored. Otherwise the
                    // result arrives later through the joinGroup observer.
                    it.getItem(position)?.let { group ->
                        viewModel.joinGroup(group)
                    }
                }
            }
        }
    }

    /**
     * Built with MomentsType.Groups; its refresh() and isRefreshing() drive the feed and the
     * spinner.
     */
    private val groupMomentsAdapter by lazy {
        MomentsAdapter(
            momentViewModel,
            this,
            MomentsType.Groups
        )
    }

    /**
     * Built lazily and reused, so toggle() shows or hides the same popup each time.
     */
    private val groupsPopup by lazy {
        val list = arrayListOf<ItemDataEntity>().also {
            it.add(
                ItemDataEntity(
                    R.drawable.ic_groups_create,
                    "创建社群"
                ) {
                    startActivity(
                        Intent(
                            this@GroupsActivity,
                            CreateGroupActivity::class.java
                        )
                    )
                }
            )
            it.add(
                ItemDataEntity(
                    R.drawable.ic_groups_manager,
                    "社群管理"
                ) {
                    startActivity(
                        Intent(
                            this@GroupsActivity,
                            JoinedGroupsActivity::class.java
                        )
                    )
                }
            )
        }

        // The callback index points back into the same list, so the menu order must match the
        // order in which the entries were added.
        val popup = XPopup.Builder(this).asCustom(
            CommonPopup(
                this@GroupsActivity,
                list,
                callBack = {
                    list[it].action.invoke()
                }
            )
        )
        popup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // verticalOffset is zero when the app bar is fully expanded and negative once it
        // collapses, so swipe refresh is only enabled at the top.
        appbarLayout.addOnOffsetChangedListener(com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            swipeRefresh.isEnabled = verticalOffset >= 0
        })
        buttonGroupsMore.setOnClickListener {
            groupsPopup.toggle()
        }

        buttonRecommendGroupsMore.setOnClickListener {
            startActivity(
                Intent(
                    this@GroupsActivity,
                    RecommendGroupsActivity::class.java
                )
            )
        }

        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        // Reloads the group sections and the moments feed together, although only the feed's state
        // controls the spinner.
        swipeRefresh.setOnRefreshListener {
            viewModel.mainGroups()
            groupMomentsAdapter.refresh()
        }

        listMyGroups.adapter = myGroupsAdapter
        listRecommendGroups.adapter = recommendGroupsAdapter
        listGroupsMoments.adapter = groupMomentsAdapter

        // The spinner stops when the moments feed finishes; a finished or failed mainGroups call
        // does not affect it.
        groupMomentsAdapter.isRefreshing().observe(this) {
            swipeRefresh.isRefreshing = it
        }

        viewModel.mainGroups.observe(this) {
            // Only a Success with non-null data updates the screen; any other result leaves the
            // lists unchanged.
            if (it is Result.Success) {
                it.data?.let { data ->
                    if (data.myGroups.list.isNotEmpty()) {
                        // Show the first six groups, the seventh as a "+N more" tile
                        myGroupsAdapter.setNewData(R.layout.item_groups_main_my, data.myGroups.list.take(6))
                        // Worked case: with seven or more groups in the list and a total of 20,
                        // six tiles appear, then a more tile showing "+ 14" with the seventh
                        // group's blurred cover. With exactly six groups, no more tile is added.
                        data.myGroups.list.getOrNull(6)?.let { group ->
                            myGroupsAdapter.addData(
                                R.layout.item_groups_main_my_more,
                                group to (data.myGroups.total - 6)
                            )
                        }
                    } else {
                        // An empty list clears any tiles left over from an earlier load.
                        myGroupsAdapter.setNewData(arrayListOf())
                    }
                    recommendGroupsAdapter.setNewData(data.recommendGroups)
                    // The "more" button appears only when at least one recommended group was
                    // loaded.
                    buttonRecommendGroupsMore.isVisible = recommendGroupsAdapter.itemCount > 0
                }
            }
        }
        viewModel.joinGroup.observe(this) {
            if (it is Result.Success) {
                it.data?.let { data ->
                    recommendGroupsAdapter.data.forEachIndexed { index, group ->
                        if (data.id == group.id) {
                            recommendGroupsAdapter.setData(index, data)
                        }
                    }
                }
            }
            // Failures are shown as a toast with the error message; recommended rows keep their
            // old state.
            it.failed {
                toast(it.message)
            }
        }
        // First load when the screen opens, the group sections and the moments feed together.
        // Later loads come from pull-to-refresh and group events.
        viewModel.mainGroups()
        groupMomentsAdapter.refresh()
    }

    /**
     * Handled on the main thread, since it touches view-model calls that feed LiveData observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupsEvent(event: GroupEvent) {
        // Both event types reload only the group sections, leaving the moments feed as it is; any
        // other GroupEvent does nothing.
        when (event) {
            GroupDisbandEvent -> viewModel.mainGroups()
            GroupEditEvent -> viewModel.mainGroups()
        }
    }
}
