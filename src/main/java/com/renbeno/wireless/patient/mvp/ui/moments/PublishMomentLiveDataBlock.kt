/*
 * Works as a LiveData block: it emits loading, builds a JSON body field by field from the
 * PublishMoment, sends it, and emits the returned moment. A response without data becomes an error
 * instead of a success. Any exception is logged under the OkHttp tag and emitted as an error.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.PublishMoment
import timber.log.Timber

/** Publishes [input] as one JSON body and emits the created moment. */
class PublishMomentLiveDataBlock(
    private val service: CommonService,
    private val input: PublishMoment,
    private val mapper: PublishMomentMapper? = null
) : Block<Moment> {

    override suspend fun invoke(scope: LiveDataScope<Result<Moment>>) {
        scope.emit(Result.loading())
        try {
            val gson = Gson()
            // Scalar fields go in through addProperty. Collections go through Gson's toJsonTree,
            // so they nest as JSON arrays and objects in the body.
            val body = JsonObject().apply {
                addProperty("content", input.content)
                add("linkUrls", gson.toJsonTree(input.linkUrls))
                addProperty("lat", input.lat)
                addProperty("lng", input.lng)
                addProperty("labels", input.labels)
                add("hospitals", gson.toJsonTree(input.hospitals))
                addProperty("provinceRegionId", input.provinceRegionId)
                addProperty("cityRegionId", input.cityRegionId)
                addProperty("districtRegionId", input.districtRegionId)
                addProperty("allowAddPatient", input.allowAddPatient)
                addProperty("allowViewed", input.allowViewed)
                addProperty("notifyPatientIds", input.notifyPatientIds)
                add("images", gson.toJsonTree(input.images))
                add("videos", gson.toJsonTree(input.videos))
                add("votes", gson.toJsonTree(input.votes))
            }
            // Only the presence of data decides the outcome; the response's other fields are not
            // read.
            val moment = service.publishMoment(body).data
            scope.emit(if (moment != null) Result.success(moment) else Result.error(SysException("Empty Result!")))
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            scope.emit(Result.error(e))
        }
    }
}
