package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import kotlinx.coroutines.CoroutineScope

/**
 * The same params map is sent for both a save and an update; the request supplies the member id.
 */
internal class UpsertMemberPriceLambda(private val price: DoctorMember.Price,
                                       private val params: HashMap<String, Any>,
                                       private val service: CommonService,
                                       private val request: MemberSaveRequest) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // An id of -1 means the price is new and has to be saved instead of updated
        val result = when {
            price.id != -1 -> service.suspendUpdateMemberPrice(request.member.id, price.id, params)
            else -> service.suspendSaveMemberPrice(request.member.id, params)
        }
        // Both branches share this one result check, so a save and an update fail the same way.
        return result.successOrThrow()
    }
}
