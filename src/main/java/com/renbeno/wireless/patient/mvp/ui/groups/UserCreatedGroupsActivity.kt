/*
 * Shows a paged list of the groups created by the user whose id comes in the launching intent,
 * with pull-to-refresh and a button that opens group creation. The view model's groups listing
 * supplies both the refresh state and the paged list; the screen observes each through switchMap.
 * When the adapter reports a group, the screen writes it into the list and then asks the view
 * model to join it. The join result either replaces that group by id or shows an error toast.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import com.bumptech.glide.Glide
import com.jaeger.library.StatusBarUtil
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import kotlinx.android.synthetic.main.activity_groups_user_created.*

/**
 * 游人创建俱乐部
 */
class UserCreatedGroupsActivity : BaseActivity() {

    internal val viewModel by viewModels<GroupsViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_groups_user_created
    }

    override fun useLightMode(): Boolean {
        return true
    }

    override fun useTranslucent(): Boolean {
        return true
    }

    // Reads the id as an Int extra and falls back to a Long extra cut down to Int. A Long extra of
    // 42 gives 42. With neither extra present it is 0.
    @get:JvmName("userIdExtra") private val userId by lazy {
        intent.getIntExtra("userId", intent.getLongExtra("userId", 0).toInt())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentForImageView(this, 0, toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        Glide.with(this).load(R.drawable.group_recommend_default).into(imageCover)
        // Refresh is allowed only when the app bar is fully expanded at offset 0. Any collapse
        // gives a negative offset and turns refresh off.
        appbarLayout.addOnOffsetChangedListener(com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            swipeRefresh.isEnabled = verticalOffset >= 0
        })
        buttonCreate.setOnClickListener {
            startActivity(Intent(this, CreateGroupActivity::class.java))
        }
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        swipeRefresh.setOnRefreshListener { viewModel.groups.value?.refresh() }
        listGroups.adapter = groupsAdapter
        // switchMap moves the observer to the new listing's state whenever groups is replaced. The
        // spinner shows only while that state is Loading.
        viewModel.groups.switchMap { it.refreshState }.observe(this) { networkState ->
            swipeRefresh.isRefreshing = networkState is Result.Loading
        }
        viewModel.groups.switchMap { it.pagedList }.observe(this) { pagedList ->
            groupsAdapter.submitList(pagedList)
        }
        viewModel.userCreatedGroups(userId.toLong())

        viewModel.joinGroup.observe(this) {
            if (it is Result.Success) {
                val value = it.data
                if (value != null) {
                    // Swaps in the group returned by the server, matched by id rather than by
                    // position.
                    viewModel.groups.value?.list?.replace(value) { one -> one.id == value.id }
                }
            }
            it.failed { toast("发生错误，请稍后再试") }
        }
    }

    private val groupsAdapter by lazy {
        RecommendGroupListAdapter { position, group ->
            viewModel.groups.value?.list?.set(position, group)
            viewModel.joinGroup(group)
        }
    }

}
