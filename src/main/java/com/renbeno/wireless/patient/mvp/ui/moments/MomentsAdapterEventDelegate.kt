/*
 * Defines what the moments list UI needs from whatever performs moment operations. Most actions
 * appear as a function paired with a LiveData of the same name that carries its Result, so callers
 * trigger one and observe the other. It also exposes the current paged listing and three recycled
 * view pools shared by the outer list, vote rows and image rows.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.libs.paging.Listing
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.MomentRating
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import com.renbeno.wireless.patient.mvp.model.moments.MomentsUnread

interface MomentsAdapterEventDelegate {
    fun moments(type: MomentsType)
    /**
     * MomentsAdapter treats a null value as "not loaded yet" and calls moments(type) on refresh.
     */
    val moments: LiveData<Listing<Moment>>
    val unreadMomentsMessage: LiveData<Result<MomentsUnread>>
    fun unreadMomentsMessage()
    val favoriteMoment: LiveData<Result<Moment>>
    fun favoriteMoment(moment: Moment)
    val likeMoment: LiveData<Result<Moment>>
    fun likeMoment(moment: Moment)
    fun deleteMoment(moment: Moment)
    fun ratingMoment(moment: Moment, ratingItem: MomentRating.Item)
    val deleteMoment: LiveData<Result<Moment>>
    val blockMoment: LiveData<Result<Moment>>
    fun blockMoment(moment: Moment)
    val viewTrackMoment: LiveData<Result<Moment>>
    fun viewTrackMoment(moment: Moment)
    /**
     * These three streams have no matching trigger function here, so their results come from
     * outside this interface.
     */
    val onMomentCreated: LiveData<Result<Moment>>
    val onMomentUpdated: LiveData<Result<Moment>>
    val onMomentDeleted: LiveData<Result<Moment>>
    fun voteMoment(moment: Moment, voteItem: MomentVoteDetail.Item)
    val voteMoment: LiveData<Result<Moment>>
    val ratingMoment: LiveData<Result<Moment>>
    val momentRating: LiveData<Result<Moment>>

    /**
     * MomentsAdapter installs this pool on the RecyclerView when attached, and it passes the next
     * two pools into each MomentsViewHolder.
     */
    val momentsRecycledViewPool: RecyclerView.RecycledViewPool
    val momentsVoteRecycledViewPool: RecyclerView.RecycledViewPool
    val momentsImageRecycledViewPool: RecyclerView.RecycledViewPool
    fun shareMomentToUsers(moment: Moment, userIds: String)
    fun shareMomentToConversions(moment: Moment, conversionsIds: String)
    val shareMomentToUsers: LiveData<Result<Moment>>
}
