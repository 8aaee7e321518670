/*
 * Shows a vote's items in a swipe-to-refresh list and lets the user pick or clear that vote with a
 * single checkbox, handing the choice back to the caller as the activity result. onCreate wires
 * the views, observes the view model's vote result and triggers the first load; each refresh
 * repeats the load. Every successful result with data goes through setupVoteDetail, which resets
 * the checkbox and its listener.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail

class MomentVoteActivity : BaseActivity() {

    /**
     * Starts as the caller's "voteId" extra and is replaced by the loaded vote's id once data
     * arrives; that id is what the checkbox returns.
     */
    private var voteId = 0L
    private val viewModel:MomentVoteViewModel by viewModels()
    private val adapter:MomentVoteSampleAdapter by lazy { MomentVoteSampleAdapter() }

    override fun getLayoutId() = R.layout.activity_moment_vote

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        voteId = intent.getLongExtra("voteId", 0L)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.navy_blue)
        // Pull-to-refresh reruns the same load, so its result comes back through the observer
        // below.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { viewModel.availableSystemVote() }
        findViewById<RecyclerView>(R.id.listVotes).adapter = adapter
        viewModel.availableSystemVote.observe(this, Observer {
            // The loading callback drives the refresh spinner from the result's loading state.
            val result = it.loading { isLoading ->
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = isLoading
            }
            // A success without data changes nothing on screen.
            if (result is Result.Success) {
                result.data?.run { setupVoteDetail(this) }
            }
            result.failed { toast(it.message) }
        })
        // Initial load; without it the list stays empty until the user pulls to refresh.
        viewModel.availableSystemVote()
    }

    private fun setupVoteDetail(voteDetail: MomentVoteDetail) {
        // The listener is removed first so setting isChecked below does not fire it, which would
        // set a result and close the screen on every load.
        findViewById<AppCompatCheckBox>(R.id.radioVote).setOnCheckedChangeListener(null)
        // Checked only when the caller's original "voteId" extra matches the loaded vote, e.g.
        // extra 7 and loaded id 7 gives checked; a missing extra reads as 0.
        findViewById<AppCompatCheckBox>(R.id.radioVote).isChecked = intent.getLongExtra("voteId", 0L) == voteDetail.voteId
        voteId = voteDetail.voteId
        adapter.submitList(voteDetail.items)
        // Each toggle ends the screen: checked returns the loaded voteId, unchecked returns 0.
        findViewById<AppCompatCheckBox>(R.id.radioVote).setOnCheckedChangeListener{ _, isChecked ->
            setResult(RESULT_OK, Intent().putExtra(
                    "voteId",
                    if (isChecked) voteId else 0L))
            finish()
        }
    }

}
