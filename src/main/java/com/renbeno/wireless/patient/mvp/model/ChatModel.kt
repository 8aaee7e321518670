/*
 * Gives the chat screen's presenter two backend calls: whether a user is blocked from a chat
 * record, and the message records of a group chat. Each method passes its arguments straight to
 * CommonService and returns its Observable unchanged.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.ChatContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.UserProhibitedEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

public class ChatModel(private val manager: IRepositoryManager) : ChatContract.Model {

    /**
     * The two ids are passed on positionally as chatRecordId and then userId. Swapping them would
     * still compile because both are Int.
     */
    override fun queryUserProhibited(chatRecordId: Int, userId: Int): Observable<BaseResponse<UserProhibitedEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).queryUserProhibited(chatRecordId, userId)
    }

    /**
     * The group id is a String, not an Int, and is forwarded as given. Any check for an empty id
     * is left to the caller.
     */
    override fun loadImRecordsByImGroupId(imgroupId: String): Observable<BaseResponse<EMChatOneToOneEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).loadImRecordsByImGroupId(imgroupId)
    }

    override fun onDestroy() {

    }
}
