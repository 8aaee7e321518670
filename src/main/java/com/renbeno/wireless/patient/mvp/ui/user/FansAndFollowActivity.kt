/*
 * Hosts two swipeable pages, fans and followed users, for the user id in the launching intent, and
 * opens on the page index passed with it. Each page is a FansFragment that receives the user id
 * and its index as arguments. The tab titles start as plain labels and are replaced with counts
 * whenever the view model emits new totals.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tendcloud.tenddata.TCAgent
import com.renbeno.core.extensions.attach
import com.renbeno.core.extensions.viewModels
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.synthetic.main.activity_user_fans_follow.*

class FansAndFollowActivity : BaseActivity() {

    private val viewModel by viewModels<UserViewModel>()
    // Both extras are read once, on first use, and default to 0 when absent.
    private val position by lazy { intent.getIntExtra("position", 0) }
    @get:JvmName("userIdExtra") private val userId by lazy { intent.getIntExtra("userId", 0) }

    private class PagerAdapter(activity: FragmentActivity, private val userId: Int) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): FansFragment {
            return FansFragment().apply {
                arguments = bundleOf("userId" to userId, "position" to position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setNavigationOnClickListener {
            finish()
        }

        pager.adapter = PagerAdapter(this, userId)
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        pager.offscreenPageLimit = 2
        // Opens on the requested page without a scroll animation.
        pager.setCurrentItem(position, false)
        // The adapter has exactly two pages, so any other index is treated as an error.
        tabs.attach(pager) { tab, position ->
            when (position) {
                0 -> tab.text = "粉丝"
                1 -> tab.text = "关注"
                else -> throw IllegalArgumentException()
            }
        }

        viewModel.userFansAndFollowersCount.observe(this) { (fansCount, followCount) ->
            updateTitle(0, "粉丝 $fansCount")
            updateTitle(1, "关注 $followCount")
        }

        buttonMessageSearch.setOnClickListener {
            FansAndFollowSearchActivity.start(this, this.userId)
        }
    }

    private fun updateTitle(position: Int, title: String) {
        tabs.getTabAt(position)?.text = title
    }

    override fun getLayoutId() = R.layout.activity_user_fans_follow

    companion object {
        /**
         * The analytics label depends only on whether position equals 0. userId defaults to
         * Token.userId.
         */
        fun actionFansAndFollow(activity: Context, userId: Int = Token.userId, position: Int? = 0) {
            TCAgent.onEvent(activity.applicationContext, if (position == 0) "粉丝列表" else "关注列表")
            Intent(activity, FansAndFollowActivity::class.java).apply {
                putExtra("userId", userId)
                putExtra("position", position)
            }.let(activity::startActivity)
        }
    }
}
