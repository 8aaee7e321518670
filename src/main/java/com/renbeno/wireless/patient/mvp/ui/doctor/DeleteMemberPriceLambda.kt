package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import kotlinx.coroutines.CoroutineScope

/**
 * Acts on the member that owner holds when invoked, so the id always comes from owner at call
 * time.
 */
internal class DeleteMemberPriceLambda(private val price: DoctorMember.Price,
                                       private val service: CommonService,
                                       private val owner: SwitchMapLambda) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return service.suspendDeleteMemberPrice(owner.member.id, price.id)
            .successOrThrow()
    }
}
