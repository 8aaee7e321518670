/*
 * Loads group chat records for the conference invite screen. It uses the same service call that
 * ChatModel uses for its group records.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.ConferenceInviteContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

public class ConferenceInviteModel(private val manager: IRepositoryManager) : ConferenceInviteContract.Model {

    /**
     * Returns the same BaseResponse of EMChatOneToOneEntity as ChatModel.loadImRecordsByImGroupId,
     * so both screens read group records in one shape.
     */
    override fun loadImRecordsByImGroupId(imGroupId: String): Observable<BaseResponse<EMChatOneToOneEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).loadImRecordsByImGroupId(imGroupId)
    }

    override fun onDestroy() {

    }
}
