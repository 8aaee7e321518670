/*
 * Carries a forwarded moment's id, text, type, inserted links and optional group, vote and
 * location.
 */
package com.renbeno.wireless.patient.mvp.model.moments

data class ForwardMoment(
        val momentId: Long,
        val content: String,
        val groupId: Long?,
        val voteId: Long?,
        val location: String?,
        val type: Int,
        val insertedLinkUrls: List<Moment.LinkUrl>
)
