/*
 * Search screen for one user's fans and followed users. It reads a user id from its starting
 * intent, and each debounced text change or pull-to-refresh asks UserViewModel to search with that
 * id and the current keyword. Search results are observed and fed to FansSearchAdapter. Follow
 * taps go back through the view model, and a follow result replaces the matching row. "More" taps
 * open the full result screen with the same id and keyword.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.debounce
import com.renbeno.core.extensions.observe
import com.renbeno.core.extensions.textChanges
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.synthetic.main.activity_user_fans_follow_search.*

class FansAndFollowSearchActivity : BaseActivity() {

    companion object {
        /**
         * The user id defaults to the signed-in Token.userId and travels under the "userId" key
         * that the lazy userId property reads back.
         */
        fun start(activity: Context, userId: Int = Token.userId) {
            Intent(activity, FansAndFollowSearchActivity::class.java)
                    .putExtra("userId",userId)
                    .let { activity.startActivity(it) }
        }
    }
    private val viewModel by viewModels<UserViewModel>()
    override fun getLayoutId(): Int = R.layout.activity_user_fans_follow_search
    // The id is 0 when the intent carries no "userId" extra.
    @get:JvmName("userIdExtra") private val userId by lazy { intent.getIntExtra("userId",0) }
    private val adapter by lazy {
        FansSearchAdapter(followUser = {
            viewModel.followUser(it)
        }, userFansMore = {
            FansAndFollowSearchResultActivity.start(activity = this
                    , userId = userId
                    , type = it
                    , keyword = editSearch.text.toString())
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        buttonClear.setOnClickListener {
            editSearch.setText("")
            buttonClear.visibility = View.GONE
        }
        swipeRefresh.setOnRefreshListener {
            viewModel.searchUserFansAndFollowers(userId = userId
                    , keyword = editSearch.text.toString())
        }
        list.adapter = adapter
        // The refresh spinner follows the loading state. The list changes only on a Success with
        // non-null data, whose first and second parts both go to submitList.
        viewModel.searchUserFansAndFollowers.observe(this@FansAndFollowSearchActivity) { result ->
            val loaded = result.loading { loading ->
                swipeRefresh.isRefreshing = loading
            }
            if (loaded is Result.Success) {
                loaded.data?.let {
                    adapter.submitList(it.first, it.second) {
                        // This check runs inside the submitList callback, so an empty match shows
                        // the empty view and any match hides it.
                        emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        viewModel.followUser.observe(this@FansAndFollowSearchActivity) {
            if (it is Result.Success) {
                it.data?.let { user ->
                    adapter.replace(user)
                }
            }
            // A failed follow only shows its message, and the row stays as it was.
            it.failed { resource ->
                toast(resource.message)
            }
        }
        // Pressing the clear button sets the text to empty, which also flows through here. That
        // hides the button again and runs a search with an empty keyword.
        editSearch.textChanges().debounce(200).observe(this@FansAndFollowSearchActivity) {
            buttonClear.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.searchText(it.toString())
            viewModel.searchUserFansAndFollowers(userId = userId, keyword = it.toString())
        }
        editSearch.requestFocus()
        // The keyboard opens at once for typing. onPause hides it so it does not stay up over the
        // next screen.
        KeyboardUtils.showSoftInput(this@FansAndFollowSearchActivity)
    }

    override fun onPause() {
        super.onPause()
        editSearch.clearFocus()
        KeyboardUtils.hideSoftInput(this@FansAndFollowSearchActivity)
    }
}
