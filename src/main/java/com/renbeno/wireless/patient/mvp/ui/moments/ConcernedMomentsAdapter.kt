/*
 * Shows the moments list with a recommended-patients row always at position 0 and keeps the two
 * lists in step. Recommended patients come from a paged list held by the delegate, which feeds one
 * shared adapter placed inside that row. Calling refresh reloads only the recommendations; the
 * moments list reloads once the first new page has been committed. A successful follow replaces
 * the matching patient in the current list, and a failed one shows a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.PatientsExchangeActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_moments_recommend_patients.*

class ConcernedMomentsAdapter(
    private val momentsDelegate: MomentsAdapterEventDelegate,
    private val recommendPatientsDelegate: RecommendPatientsAdapter.EventDelegate,
    lifecycleOwner: LifecycleOwner,
    private val momentsType: MomentsType = MomentsType.Concerned,
    listingCommitCallback: () -> Unit = {}
) : MomentsAdapter(momentsDelegate, lifecycleOwner, momentsType, listingCommitCallback) {

    // One adapter for the whole list; every header holder attaches this same instance.
    private val recommendPatientsAdapter by lazy { RecommendPatientsAdapter(recommendPatientsDelegate) }

    /** 推荐列表是否已加载完毕 **/
    private val recommendPatientsLoaded = AtomicBoolean(false)

    init {
        // switchMap moves the observer to the newest pagedList whenever the delegate's
        // recommendation source is replaced.
        recommendPatientsDelegate.recommendPatients.switchMap {
            it.pagedList
        }.observe(lifecycleOwner) { pagedList ->
            recommendPatientsAdapter.submitList(pagedList) {
                // The flag makes the moments reload run once per refresh cycle, so later commits,
                // such as a follow replacing an item, don't reload the moments again.
                if (recommendPatientsLoaded.compareAndSet(false, true)) {
                    // 刷新Moments列表
                    super.refresh()
                }
            }
        }

        // A non-Success result, or a Success with null data, changes nothing in the list.
        recommendPatientsDelegate.followRecommendPatient.observe(lifecycleOwner) { result ->
            if (result is Result.Success && result.data != null) {
                val newItem = result.data
                // The item whose userId matches is swapped for the returned one; nothing happens
                // if there is no current recommendation source.
                recommendPatientsDelegate.recommendPatients.value
                    ?.list
                    ?.replace(newItem) { it.userId == newItem.userId }
            }
            // If the adapter has no context, no toast is shown.
            result.failed {
                context?.toast(it.message)
            }
        }
    }

    // super.refresh is left to the submitList callback above, so if there is no recommendation
    // source, the moments are not reloaded either.
    override fun refresh() {
        recommendPatientsLoaded.set(false)
        recommendPatientsDelegate.recommendPatients.value?.refresh()
    }

    // The layout id doubles as the view type, so position 0 is always the header, whatever item
    // sits there.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.layout_moments_recommend_patients
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Throws if the proxy has no holder delegate yet.
            R.layout.layout_moments_recommend_patients -> MomentRecommendPatientsViewHolder(
                parent,
                momentsType,
                adapterProxy.holderEventDelegate!!,
                momentsDelegate.momentsVoteRecycledViewPool,
                momentsDelegate.momentsImageRecycledViewPool,
                recommendPatientsAdapter
            ).apply {
                // The "more" button opens the patient exchange screen.
                buttonRecommendPatientMore.setOnClickListener {
                    it.context.startActivity(Intent(it.context, PatientsExchangeActivity::class.java))
                }
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MomentRecommendPatientsViewHolder) {
            holder.bind(
                getItem(position),
                adapterProxy.holderEventDelegate!!.contentExpanded(position)
            )
            // Runs after the item bind so that the visibility set here is what the row finally
            // shows.
            holder.bind()
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    private class MomentRecommendPatientsViewHolder(
        parent: ViewGroup,
        momentsType: MomentsType,
        delegate: MomentsViewHolder.EventDelegate,
        momentsVoteRecycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
        momentsImageRecycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
        private val recommendPatientsAdapter: RecommendPatientsAdapter
    ) : MomentsViewHolder(
        parent,
        momentsType,
        delegate,
        momentsVoteRecycledViewPool,
        momentsImageRecycledViewPool,
        R.layout.layout_moments_recommend_patients
    ), LayoutContainer {

        /**
         * Gives the synthetic view lookups in this holder the item view as their root.
         */
        override val containerView: View = itemView

        init {
            listRecommendPatients.adapter = recommendPatientsAdapter
        }

        /**
         * With an empty adapter the row stays in place and only its recommendation views are
         * hidden.
         */
        fun bind() {
            // 是否显示
            val show = recommendPatientsAdapter.itemCount > 0
            buttonRecommendPatientMore.visibility = if (show) View.VISIBLE else View.GONE
            listRecommendPatients.visibility = if (show) View.VISIBLE else View.GONE
            dividerTop.visibility = if (show) View.VISIBLE else View.GONE
            dividerBottom.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
