package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import kotlinx.coroutines.CoroutineScope

internal class BindMemberRightsLambda(private val service: CommonService,
                                      private val owner: SwitchMapLambda) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // All of owner's rights go in one call as a comma-separated string; an empty list sends an
        // empty string.
        val rights = owner.rights
            .joinToString(",", transform = SaveMemberRightTransform)
        return service.suspendBindMemberRights(owner.member.id, rights)
            .successOrThrow()
    }
}
