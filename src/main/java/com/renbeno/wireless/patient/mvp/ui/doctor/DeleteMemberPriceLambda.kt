package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import kotlinx.coroutines.CoroutineScope

/**
 * Acts on the member that the request holds when invoked, so the id always comes from the
 * request at call time.
 */
internal class DeleteMemberPriceLambda(private val price: DoctorMember.Price,
                                       private val service: CommonService,
                                       private val request: MemberSaveRequest) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return service.suspendDeleteMemberPrice(request.member.id, price.id)
            .successOrThrow()
    }
}
