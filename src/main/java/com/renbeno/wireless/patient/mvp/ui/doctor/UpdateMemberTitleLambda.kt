package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import kotlinx.coroutines.CoroutineScope

internal class UpdateMemberTitleLambda(private val service: CommonService,
                                       private val owner: SwitchMapLambda) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The id is widened to Long here, and the result is returned without a successOrThrow
        // check.
        return service.updateMemberTitle(owner.member.id.toLong(), owner.member.title.orEmpty())
    }
}
