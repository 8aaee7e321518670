/*
 * Shows a swipe-to-refresh list driven by an adapter built on the shared moments view model. The
 * adapter's refreshing state drives the spinner, and its load callback scrolls to the top only
 * after a refresh started here. A successful moment creation with a non-positive associationId
 * selects this tab in the parent and scrolls to the top.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment
import kotlinx.android.synthetic.main.fragment_moments_concerned.*
import org.greenrobot.eventbus.Subscribe

class ConcernedMomentsFragment : BaseFragment(R.layout.fragment_moments_concerned), RefreshFragment {

    internal val momentsViewModel: MomentsViewModel by viewModels()

    private val momentsAdapter by lazy {
        ConcernedMomentsAdapter(
            momentsViewModel,
            momentsViewModel,
            this) {
            // Jump back to the top once a pull-to-refresh has finished loading
            if (refreshFlag) {
                listMoments.scrollToPosition(0)
            }
            // Cleared on every callback, so later loads such as paging never scroll.
            refreshFlag = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefresh.setColorSchemeResources(R.color.navy_blue)
        swipeRefresh.setOnRefreshListener { onRefresh() }
        listMoments.adapter = momentsAdapter
        momentsAdapter.isRefreshing().observe(this, Observer {
            swipeRefresh.isRefreshing = it
        })

        momentsViewModel.onMomentCreated.observe(this, Observer {
            if (it is Result.Success) {
                // For example, associationId 0 triggers the scroll, but 5 does not.
                if (it.data != null && it.data.associationId <= 0) {
                    // 更新成功后滚动到页面顶部
                    (parentFragment as? MomentsFragment)?.selectedConcernedMomentsFragment()
                    // The scroll is posted 200 ms later instead of running at once.
                    listMoments.postDelayed({
                        listMoments.scrollToPosition(0)
                    }, 200)
                }
            }
        })

    }

    /**
     * Set by onRefresh and read by the adapter callback.
     */
    private var refreshFlag = false
    override fun onRefresh() {
        refreshFlag = true
        momentsAdapter.refresh()
    }

    fun onPauseVedio(){
        momentsAdapter.adapterProxy.onPause()
    }

    /**
     * An EventBus event takes the same path as a swipe, so it also scrolls to the top once loading
     * finishes.
     */
    @Subscribe
    fun onRefreshMomentsEvent(event: RefreshMomentsEvent) {
        onRefresh()
    }
}
