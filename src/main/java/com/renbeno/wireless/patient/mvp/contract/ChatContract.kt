/*
 * Defines the chat contract: the Model loads the chat record for an IM group id and queries a
 * prohibition status by chat record id and user id, each as an Observable of BaseResponse. The
 * View has a success callback and a failure callback for each request.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.UserProhibitedEntity
import io.reactivex.Observable

//聊天合约
interface ChatContract {
    interface View : IView {
        fun loadImRecordSuccess(data: EMChatOneToOneEntity)
        fun loadImRecordFailed(message: String)

        fun querySuccess(data: UserProhibitedEntity)
        fun queryFailed(message: String)

    }

    interface Model : IModel {
        //根据IM群组ID加载聊天记录
        fun loadImRecordsByImGroupId(imgroupId: String): Observable<BaseResponse<EMChatOneToOneEntity>>
        fun queryUserProhibited(chatRecordId: Int, userId: Int): Observable<BaseResponse<UserProhibitedEntity>>
    }
}
