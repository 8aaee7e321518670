package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renbeno.core.utils.PatternsCompat
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.ForwardMoment
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import timber.log.Timber

/**
 * Forwards a moment with the user's words and emits the new moment, then completion. Links in the
 * words that were not inserted as link cards are sent as plain link urls.
 */
class ForwardMomentLiveDataBlock(
    private val service: CommonService,
    private val input: ForwardMoment,
    private val mapper: ForwardMomentMapper? = null
) : Block<Moment> {

    override suspend fun invoke(scope: LiveDataScope<Result<Moment>>) {
        scope.emit(Result.loading())
        try {
            val links = input.insertedLinkUrls.associateBy { it.url }.toMutableMap()
            val matcher = PatternsCompat.AUTOLINK_WEB_URL.matcher(input.content)
            while (matcher.find()) {
                val url = matcher.group()
                if (url !in links) links[url] = Moment.LinkUrl(null, url)
            }
            val body = JsonObject().apply {
                addProperty("content", input.content)
                addProperty("groupId", input.groupId)
                addProperty("voteId", input.voteId)
                addProperty("location", input.location)
                addProperty("type", input.type)
                add("linkUrls", Gson().toJsonTree(links.values.toList()))
            }
            val moment = service.forwardMoment(input.momentId, body).data
            scope.emit(if (moment != null) Result.success(moment) else Result.error(SysException("Empty Result!")))
            // Completion follows the moment, as the block contract asks.
            if (moment != null) scope.emit(Result.complete())
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            scope.emit(Result.error(e))
        }
    }
}
