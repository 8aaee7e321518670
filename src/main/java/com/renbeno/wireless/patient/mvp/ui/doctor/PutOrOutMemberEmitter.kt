/*
 * Emits the states of putting a member on sale or taking it off the shelves into a LiveDataScope.
 * invoke emits loading, then calls putOrOutMember with the member id and a status string chosen by
 * putOrOut. A successful response emits its payload when present, then a completion, while an
 * unsuccessful one emits a failure with the message and code.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import timber.log.Timber

internal class PutOrOutMemberEmitter(
    private val service: CommonService,
    private val member: DoctorMember,
    private val putOrOut: Boolean
) {

    suspend fun invoke(scope: LiveDataScope<Result<*>>) {
        try {
            scope.emit(Result.loading())
            val response = service.putOrOutMember(
                member.id,
                if (putOrOut) "onSale" else "offShelves"
            )
            if (response.succeeded) {
                val payload = response.data
                if (payload != null) {
                    val result = Result.success(payload, response.message)
                    scope.emit(result)
                }
                // A successful call always ends with a completion marker
                scope.emit(Result.complete(response.message))
            } else {
                scope.emit(Result.failure(response.message, response.code))
            }
        } catch (e: Exception) {
            // Thrown exceptions are logged under the OkHttp tag and emitted as a failure without a
            // code.
            Timber.tag("OkHttp").e(e)
            scope.emit(Result.failure(e))
        }
    }
}
