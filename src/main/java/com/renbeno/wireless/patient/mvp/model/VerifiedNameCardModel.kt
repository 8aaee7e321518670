/*
 * Certification check that asks the common service for the signed-in user's certification status
 * and returns it as an integer in the response stream.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.VerifiedNameCardContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.utils.Token
import io.reactivex.Observable
import me.jessyan.art.mvp.IRepositoryManager

class VerifiedNameCardModel (private val manager: IRepositoryManager) :
    VerifiedNameCardContract.Model {
    /**
     * This takes no argument because the user id comes from Token at call time.
     */
    override fun loadUserCertificated(): Observable<BaseResponse<Int>> {
        return manager.createRetrofitService(CommonService::class.java).loadUserCertificated(Token.userId)
    }

    override fun onDestroy() {
    }
}
