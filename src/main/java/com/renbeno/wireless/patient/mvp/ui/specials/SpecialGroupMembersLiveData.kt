/*
 * Fetches all members of one special group in a single request and publishes the outcome through a
 * LiveData builder scope. A loading state is emitted first. On success, a success value follows
 * only when data is present, then a complete marker. Otherwise a failure carries the server
 * message and code, and any exception is logged and emitted as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import timber.log.Timber

suspend fun LiveDataScope<Result<Pageable<SpecialMember>>>.loadSpecialGroupMembers(
    service: CommonService,
    group: SpecialGroup,
) {
    try {
        emit(Result.loading<Pageable<SpecialMember>>())
        (with(service) {
            // Requests page 1 with size 1000 and an empty keyword, so only the first 1000 members
            // come back in one page.
            specialGroupMembers(
                group.specialtyId,
                "${group.id}",
                "",
                1,
                1000
            )
        }).also { raw ->
            if (raw.succeeded) {
                raw.data?.let { emit(Result.success(data = it, message = raw.message)) }
                emit(Result.complete<Pageable<SpecialMember>>(message = raw.message))
            } else {
                emit(Result.failure<Pageable<SpecialMember>>(message = raw.message, code = raw.code))
            }
        }
    } catch (ex: Exception) {
        Timber.tag("OkHttp").e(ex)
        emit(Result.failure<Pageable<SpecialMember>>(ex))
    }
}
