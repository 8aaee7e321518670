package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import kotlinx.coroutines.CoroutineScope

internal class BindMemberRightsLambda(private val service: CommonService,
                                      private val request: MemberSaveRequest) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // All of the request's rights go in one call as a comma-separated string; an empty list sends an
        // empty string.
        val rights = request.rights
            .joinToString(",", transform = SaveMemberRightTransform)
        return service.suspendBindMemberRights(request.member.id, rights)
            .successOrThrow()
    }
}
