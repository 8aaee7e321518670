/*
 * Binds a moments adapter to a lifecycle: it tracks which row's video plays, reports view-tracking
 * once per newly visible position, and wires the delegate's rating, update, delete, create and
 * share LiveData to handlers. The lifecycle owner is delegated, so init registers everything
 * against it at construction, and ON_PAUSE/ON_RESUME pause or resume the last visible holder.
 * onAttachedToRecyclerView must run before the recycler-dependent parts work: it supplies
 * recyclerView for error toasts, builds holderEventDelegate for rating popups and starts the video
 * helper, and detach clears all of that.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.heytap.mcssdk.utils.LogUtil
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerHelper
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import timber.log.Timber

class MomentsAdapterProxy(
        internal val eventDelegate: MomentsAdapterEventDelegate,
        internal val momentsType: MomentsType,
        lifecycleOwner: LifecycleOwner,
        private val getItem: (Int) -> Moment?,
) : LifecycleOwner by lifecycleOwner {

    var holderEventDelegate: MomentHolderEventDelegate? = null
        get() = field
        private set
    /**
     * -1 means no position has been reported yet; it is reset on detach so the first visible row
     * is reported again.
     */
    private var lastVisiblePosition = -1
    private var lastVisibleViewHolder: MomentsViewHolder? = null
    private val exoPlayerHelper = ExoPlayerHelper(
            triggerListener = { videoPosition, holder, visible ->
                if (holder is MomentsViewHolder) {
                    // The absolute position keys the report dedupe, while the binding position
                    // indexes getItem; a row with no item does nothing.
                    val absoluteAdapterPosition = holder.absoluteAdapterPosition
                    getItem(holder.bindingAdapterPosition)?.let { moment ->
                        if (visible) {
                            holder.play()
                            LogUtil.e("holder--lastVisibleViewHolder---$lastVisibleViewHolder")
                            // 上报可见
                            if (lastVisiblePosition != absoluteAdapterPosition) {
                                // 上报可见事件
                                eventDelegate.viewTrackMoment(moment)
                                lastVisiblePosition = absoluteAdapterPosition
                            }
                            lastVisibleViewHolder = holder
                        } else {
                            // Pauses the last visible holder, which may differ from the one
                            // turning invisible.
                            lastVisibleViewHolder?.pause()
                        }
                    }
                } else {
                    lastVisibleViewHolder?.pause()
                }
            }
    )

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            Timber.e("Lifecycle.Event:${lifecycleOwner.lifecycle.currentState} -> $event")
            when(event) {
                Lifecycle.Event.ON_PAUSE -> {
                    onPause()
                }
                Lifecycle.Event.ON_RESUME -> {
                    onResume()
                }
                else -> {}
            }
        })
        // momentRating gets an observer only if it has none, so a second proxy on the same
        // delegate adds no other; ratingMoment below is observed every time.
        if (!eventDelegate.momentRating.hasObservers()) {
            eventDelegate.momentRating.observe(this) {
                when(it) {
                    is Result.Success -> {
                        val rating = it.data ?: return@observe
                        holderEventDelegate?.apply {
                            showMomentRatingPopup(rating = rating)
                        }
                    }
                    else -> {}
                }
            }
        }
        eventDelegate.ratingMoment.observe(this) {
            when(it) {
                is Result.Success -> {
                    val moment = it.data ?: return@observe
                    holderEventDelegate?.apply {
                        // Applied only while attached, since holderEventDelegate is null
                        // otherwise.
                        setMomentRating(moment)
                        dismissMomentRatingPopup()
                    }
                }
                else -> {}
            }
        }
        eventDelegate.onMomentUpdated.observe(this, MomentUpdatedObserver(this))
        eventDelegate.onMomentDeleted.observe(this, MomentDeletedObserver(this))
        eventDelegate.onMomentCreated.observe(this, MomentCreatedObserver(this))
        eventDelegate.shareMomentToUsers.observe(this, ShareMomentObserver(this))
    }

    private fun onResume() {
        LogUtil.e("onResume--lastVisibleViewHolder---$lastVisibleViewHolder")
        lastVisibleViewHolder?.play()
    }

    fun onPause() {
        LogUtil.e("onPause--lastVisibleViewHolder---$lastVisibleViewHolder")
        lastVisibleViewHolder?.pause()
    }

    internal var recyclerView: RecyclerView? = null
        get() = field
        private set

    fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Popups anchor on the recycler's parent when it is a View, else on the recycler itself.
        holderEventDelegate = MomentHolderEventDelegate(recyclerView.parent as? View ?: recyclerView,
            eventDelegate)
        // With zero change duration and no change animation, item changes redraw without
        // animating.
        recyclerView.itemAnimator?.apply {
            changeDuration = 0L
            (this as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        exoPlayerHelper.attachedToRecyclerView(recyclerView)
    }

    fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        holderEventDelegate = null
        lastVisiblePosition = -1
        lastVisibleViewHolder = null
        exoPlayerHelper.detachedFromRecyclerView(recyclerView)
    }
}
