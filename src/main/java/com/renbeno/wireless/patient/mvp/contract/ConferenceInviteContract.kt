/*
 * Defines the conference invite contract: the Model loads a whole EMChatOneToOneEntity for an IM
 * group id, but the View's success callback takes only a list of its MembersBean. The member list
 * therefore has to be taken out of the loaded entity before the View is called.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import io.reactivex.Observable

//会诊邀请合约
interface ConferenceInviteContract {
    interface View : IView {
        //加载成员详情成功
        fun loadImRecordSuccess(data: List<EMChatOneToOneEntity.MembersBean>)
        //加载成员详情失败
        fun loadImRecordFailed(message: String)

    }

    interface Model : IModel {
        //根据IM群组ID加载成员
        fun loadImRecordsByImGroupId(imGroupId: String): Observable<BaseResponse<EMChatOneToOneEntity>>
    }
}
