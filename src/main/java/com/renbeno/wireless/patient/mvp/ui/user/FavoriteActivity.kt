/*
 * Shows two favorites lists as swipeable pages with a tab strip, and the toolbar's navigation
 * button closes the screen. PagerAdapter supplies both the fragment and the tab title for each
 * position, so getItemCount, createFragment and getTitle must cover the same positions, 0 and 1.
 * The remaining overrides supply the layout id and status bar color to BaseActivity.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renbeno.core.extensions.attach
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import kotlinx.android.synthetic.main.activity_favorite.*

class FavoriteActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        val adapter = PagerAdapter(this)

        pager.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        pager.offscreenPageLimit = 2

        // The title of each tab comes from the same adapter by position, which keeps labels
        // aligned with pages.
        tabs.attach(pager) { tab, position ->
            tab.text = adapter.getTitle(position)
        }
    }

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#eaeaea")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_favorite
    }

    private class PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * Must match the cases in createFragment and getTitle; any other position throws.
         */
        override fun getItemCount(): Int = 2

        /**
         * FragmentStateAdapter asks for a fresh instance whenever a page has to be created, so no
         * fragment reference is kept here.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FavoriteMomentsFragment()
                1 -> FavoriteArticlesFragment()
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }

        fun getTitle(position: Int): String {
            return when (position) {
                0 -> "动态"
                1 -> "资讯"
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }
    }
}
