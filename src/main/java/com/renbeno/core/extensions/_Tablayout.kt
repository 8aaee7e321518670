/*
 * Links a TabLayout to a ViewPager2 through TabLayoutMediator, letting the caller configure each
 * tab by page position; autoRefresh is passed straight to the mediator.
 */
package com.renbeno.core.extensions

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 初始化TabLayout
 * 点击tab切换Viewpager2界面
 */
fun TabLayout.attach(
    pager: ViewPager2,
    autoRefresh: Boolean = true,
    onConfigureTab: (tab: TabLayout.Tab, position: Int) -> Unit
) {
    // The mediator is attached at once and not returned, so callers cannot detach it later.
    TabLayoutMediator(this, pager, autoRefresh, object : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            onConfigureTab.invoke(tab, position)
        }
    }).attach()
}
