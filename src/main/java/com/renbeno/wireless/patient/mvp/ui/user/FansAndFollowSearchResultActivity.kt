/*
 * Shows a searchable, paged list of either a user's fans or the users they follow, chosen by the
 * "type" extra that start passes in. onCreate connects the chosen listing's LiveData from
 * UserViewModel to FansAdapter and the swipe-refresh indicator, then loads the list with the
 * initial keyword. Each debounced edit of the search box repeats the same load with the new text.
 * Follow results coming back through the adapter's callback replace the matching row in place.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.*
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.synthetic.main.activity_user_fans_follow_search.*

class FansAndFollowSearchResultActivity : BaseActivity() {

    private val viewModel: UserViewModel by viewModels()

    // Defaults to 0 when the extra is missing, and the getter's JVM name is set explicitly to
    // userIdExtra.
    @get:JvmName("userIdExtra") private val userId: Int by lazy { intent.getIntExtra("userId", 0) }

    // Defaults to -1 when missing, which matches neither branch in onCreate, so no list is loaded
    // and typing only updates the clear button and the adapter.
    private val type: Int by lazy { intent.getIntExtra("type", -1) }

    private val keyword: String by lazy { intent.getStringExtra("keyword") ?: "" }

    // Tapping follow in a row sends that item to viewModel.followUser, and the result is handled
    // by the followUser observers in onCreate.
    private val adapter: FansAdapter by lazy {
        FansAdapter {
            viewModel.followUser(it)
        }
    }

    companion object {

        /**
         * userId defaults to Token.userId; type 0 lists fans and 1 lists follows, and keyword
         * seeds the search box.
         */
        fun start(
            activity: Context,
            userId: Int = Token.userId,
            type: Int,
            keyword: String
        ) {
            val intent = Intent(activity, FansAndFollowSearchResultActivity::class.java).apply {
                putExtra("userId", userId)
                // 0 是我的粉丝， 1 是我的关注
                putExtra("type", type)
                putExtra("keyword", keyword)
            }
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_fans_follow_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setNavigationOnClickListener {
            finish()
        }

        buttonClear.setOnClickListener {
            editSearch.setText("")
            buttonClear.gone()
        }


        // 搜索初始词
        editSearch.setText(keyword)

        // The adapter gets the initial keyword before it is attached to the list, and the clear
        // button shows only when that keyword is not empty.
        adapter.searchText(keyword)
        buttonClear.setVisibleOrGone(keyword.isNotEmpty())
        list.adapter = adapter

        // 粉丝
        if (type == 0) {
            // switchMap follows whichever listing userFans currently holds, so each new search
            // rebinds the refresh state and paged list to it without registering new observers.
            val refreshState = viewModel.userFans.switchMap {
                it.refreshState
            }

            swipeRefresh.setOnRefreshListener {
                viewModel.userFans.value?.refresh()
            }

            refreshState.observe(this) {
                swipeRefresh.isRefreshing = it.isLoading()
            }

            viewModel.userFans.switchMap {
                it.pagedList
            }.observe(this) {
                adapter.submitList(it)
            }


            viewModel.followUser.observe(this) {
                if (it is Result.Success) {
                    val data = it.data
                    if (data != null) {
                        // On success with non-null data, the row with the same id in the current
                        // list is replaced by the returned user; null data or no loaded listing
                        // leaves the list unchanged.
                        viewModel.userFans.value?.list?.replace(data) { e ->
                            data.id == e.id
                        }
                    }
                }

                it.failed {
                    toast(it.message)
                }
            }

            viewModel.userFans(userId, keyword)
        } else if (type == 1) {
            // Same wiring as the fans branch, but against userFollowers.
            val refreshState = viewModel.userFollowers.switchMap {
                it.refreshState
            }

            swipeRefresh.setOnRefreshListener {
                viewModel.userFollowers.value?.refresh()
            }

            refreshState.observe(this) {
                swipeRefresh.isRefreshing = it.isLoading()
            }

            viewModel.userFollowers.switchMap {
                it.pagedList
            }.observe(this) {
                adapter.submitList(it)
            }


            viewModel.followUser.observe(this) {
                if (it is Result.Success) {
                    val data = it.data
                    if (data != null) {
                        viewModel.userFollowers.value?.list?.replace(data) { e ->
                            data.id == e.id
                        }
                    }
                }

                it.failed {
                    toast(it.message)
                }
            }

            viewModel.userFollowers(userId, keyword)
        }

        // Each debounced change reloads with the typed text, while the lazy keyword field keeps
        // the value from the intent.
        editSearch
            .textChanges()
            .debounce(200)
            .observe(this) {
                buttonClear.setVisibleOrGone(it.isNotEmpty())
                adapter.searchText(it.toString())
                if (type == 0) {
                    // 粉丝
                    viewModel.userFans(userId, keyword = it.toString())
                } else if (type == 1) {
                    viewModel.userFollowers(userId, keyword = it.toString())
                }
            }
    }

    override fun onPause() {
        super.onPause()

        // Drops focus and hides the soft keyboard whenever the screen pauses.
        editSearch.clearFocus()
        KeyboardUtils.hideSoftInput(this)
    }


}
