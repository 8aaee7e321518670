/*
 * Hosts a two-page ViewPager2. Page 0 shows the followed people's moments. Page 1 is the groups
 * page, with two group adapters stacked above the groups' moments in one ConcatAdapter. The
 * page-change callback restyles the two header buttons and pauses video on any page no longer
 * shown. Refresh and pause requests from the host reach the live page fragments, which are found
 * by their tags. The nested groups page ties swipe-to-refresh to all three adapters and mirrors
 * the moments adapter's refreshing state in the spinner.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.activityViewModels
import com.renbeno.core.extensions.viewModels
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.groups.GroupsActivity
import com.renbeno.wireless.patient.mvp.ui.groups.GroupsViewModel
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment

/**
 * The Moments tab: two pages, the moments of the people the user follows and the moments of the
 * groups, with buttons to publish, to read the moments messages and to open the groups hub.
 */
class MomentsFragment : BaseFragment(R.layout.fragment_moments), RefreshFragment {

    private var pager: ViewPager2? = null

    /**
     * FragmentStateAdapter tags each page it adds "f" plus its item id, and the default item id
     * equals the position. A page not yet created yields null, which is why callers use as? casts.
     */
    private fun page(position: Int): Fragment? = childFragmentManager.findFragmentByTag("f$position")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val buttonConcerned = view.findViewById<TextView>(R.id.buttonConcerned)
        val buttonGroups = view.findViewById<TextView>(R.id.buttonGroups)
        pager = view.findViewById<ViewPager2>(R.id.pager).apply {
            adapter = object : FragmentStateAdapter(this@MomentsFragment) {
                override fun getItemCount() = 2
                override fun createFragment(position: Int): Fragment =
                    if (position == 0) ConcernedMomentsFragment() else GroupsMomentsFragment()
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Indexes 0 and 1 of the button list match pages 0 and 1, so only the selected
                    // page's button gets the selected state and the bold face.
                    listOf(buttonConcerned, buttonGroups).forEachIndexed { index, button ->
                        button.isSelected = index == position
                        button.typeface = if (index == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    }
                    // Only pages other than the selected one are paused, so video keeps playing on
                    // the page now shown.
                    if (position != 0) (page(0) as? ConcernedMomentsFragment)?.onPauseVedio()
                    if (position != 1) (page(1) as? GroupsMomentsFragment)?.onPauseVedio()
                }
            })
        }
        // Only page 0 has a button that selects it; the groups button opens a separate screen
        // instead of page 1.
        buttonConcerned.setOnClickListener { pager?.currentItem = 0 }
        // The groups hub: the fuller version of the groups page (it also creates and manages groups)
        buttonGroups.setOnClickListener { startActivity(Intent(requireContext(), GroupsActivity::class.java)) }
        view.findViewById<View>(R.id.buttonPublish).setOnClickListener { PublishMomentsActivity.start(requireContext()) }
        view.findViewById<View>(R.id.buttonMore).setOnClickListener {
            startActivity(Intent(requireContext(), MomentsMessageActivity::class.java))
        }
    }

    /** Shows the followed people's moments (after the user published one). */
    fun selectedConcernedMomentsFragment() {
        pager?.currentItem = 0
    }

    /** Pauses the video playing in the pages (the tab is left). */
    fun onPauseVedio() {
        (page(0) as? ConcernedMomentsFragment)?.onPauseVedio()
        (page(1) as? GroupsMomentsFragment)?.onPauseVedio()
    }

    /**
     * Refreshes only the current page, or page 0 before the pager exists. A page that is not
     * created, or is not a RefreshFragment, is skipped.
     */
    override fun onRefresh() {
        (page(pager?.currentItem ?: 0) as? RefreshFragment)?.onRefresh()
    }

    /** The groups page: the user's groups, the recommended groups, then the groups' moments. */
    class GroupsMomentsFragment : BaseFragment(R.layout.fragment_moments_groups), RefreshFragment {

        private val momentsViewModel: MomentsViewModel by viewModels()
        private val groupsViewModel: GroupsViewModel by activityViewModels()
        private var myGroupsAdapter: MyGroupsAdapter? = null
        private var recommendGroupAdapter: RecommendGroupAdapter? = null
        private var momentsAdapter: MomentsAdapter? = null

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The layout's root is cast directly, so fragment_moments_groups must have a
            // SwipeRefreshLayout as its root.
            val swipeRefresh = view as SwipeRefreshLayout
            swipeRefresh.setColorSchemeResources(R.color.navy_blue)
            swipeRefresh.setOnRefreshListener { onRefresh() }
            val moments = MomentsAdapter(momentsViewModel, viewLifecycleOwner, MomentsType.Groups)
            val myGroups = MyGroupsAdapter(groupsViewModel, viewLifecycleOwner)
            val recommend = RecommendGroupAdapter(groupsViewModel, viewLifecycleOwner)
            momentsAdapter = moments
            myGroupsAdapter = myGroups
            recommendGroupAdapter = recommend
            // The order of the ConcatAdapter sets the screen order: own groups, recommended
            // groups, then moments.
            view.findViewById<RecyclerView>(R.id.listGroupsMoments).adapter = ConcatAdapter(myGroups, recommend, moments)
            // The spinner follows the moments adapter alone; reloads of the group adapters do not
            // drive it.
            moments.isRefreshing().observe(viewLifecycleOwner, Observer { swipeRefresh.isRefreshing = it })
            // Asks the view model for the groups feed once the adapter exists.
            momentsViewModel.moments(MomentsType.Groups)
        }

        /**
         * All three sections reload together, whether the swipe gesture or the parent's onRefresh
         * triggered the refresh.
         */
        override fun onRefresh() {
            myGroupsAdapter?.refresh()
            recommendGroupAdapter?.refresh()
            momentsAdapter?.refresh()
        }

        /**
         * Before the view is created there is no adapter, and the call does nothing.
         */
        fun onPauseVedio() {
            momentsAdapter?.adapterProxy?.onPause()
        }
    }
}
