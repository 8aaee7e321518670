/*
 * Gathers a moment's text, group and vote ids, PublishAdapter media items, location, sync flag and
 * inserted links into one immutable value.
 */
package com.renbeno.wireless.patient.mvp.model.moments

import com.renbeno.wireless.patient.mvp.ui.moments.PublishAdapter

data class TempMoment(
    val content: String,
    val groupId: Long,
    val groupName: String?,
    val voteId: Long,
    val mediaList: List<PublishAdapter.Item>,

    val locationAddress: String,

    val checkSyncMoments: Boolean,

    val insertedLinkUrls: List<Moment.LinkUrl>
)
