/*
 * Loads one member's detail for the doctor side, keyed by an order number, by delegating to
 * CommonService and returning its Observable unsubscribed.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MemberDetailsContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class MemberDetailsModel constructor(private val manager: IRepositoryManager) : MemberDetailsContract.Model {

    /**
     * orderNumber is a Long and is passed on as given, with no narrowing to Int.
     */
    override fun loadMemberDetailByDoctor(orderNumber: Long): Observable<BaseResponse<MemberDetailDataEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
                .loadMemberDetailForDoctor(orderNumber)
    }

    override fun onDestroy() {

    }
}
