/*
 * Sends the request member's current title to the service when invoked, keyed by its id as a Long.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import kotlinx.coroutines.CoroutineScope

internal class UpdateMemberTitleLambda(private val service: CommonService,
                                       private val request: MemberSaveRequest) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // A null title is sent as empty, and the result is returned without successOrThrow.
        return service.updateMemberTitle(request.member.id.toLong(), request.member.title.orEmpty())
    }
}
