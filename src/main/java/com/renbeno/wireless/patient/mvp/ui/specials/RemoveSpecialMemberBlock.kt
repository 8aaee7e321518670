/*
 * Removes the current user from the given special inside a LiveData builder scope. It emits
 * loading first, then either the updated details followed by complete, or a single failure.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.ApiResponse
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import timber.log.Timber

internal suspend fun LiveDataScope<Result<SpecialDetails>>.removeSpecialMemberBlock(
    service: CommonService,
    details: SpecialDetails
) {
    try {
        emit(Result.loading())
        // The special is identified by details.id and the member by the user id held in
        // CurrentUser.
        val response = service.removeSpecialMember(details.id, CurrentUser.userId)
        val result: ApiResponse<SpecialDetails> = if (response.succeeded) {
            // Response data is ignored; a local copy with join set to -1 (not joined) is emitted
            // instead.
            success(details.copy(join = -1), response.message)
        } else {
            failure(response.message)
        }
        // On success, up to two values are emitted in order: the details are skipped when data is
        // null, but complete is always emitted.
        if (result.succeeded) {
            result.data?.let { emit(Result.success(it, result.message)) }
            emit(Result.complete(result.message))
        } else emit(Result.failure(result.message, result.code))
    } catch (e: Exception) {
        // Exceptions from the request or from the emits are logged under the OkHttp tag and
        // emitted as a failure.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
