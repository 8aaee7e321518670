/*
 * Loads the message list and updates read flags on messages, each through the common service
 * obtained from the repository manager. Results come back as raw Observables for the caller to
 * subscribe to.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.IndexMsgListContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.IndexMessageData

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class IndexMsgListModel(private val manager: IRepositoryManager) : IndexMsgListContract.Model
{
    // Both the id string and the flag are forwarded unchanged, so marking messages read and
    // marking them unread reach the same service method.
    override fun setMessageReadStatus(msgIds: String, isRead: Boolean): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).setMessageReadStatus(msgIds, isRead)
    }

    // Calls loadIndexMessageList; the list arrives nested inside BaseData, which is itself inside
    // BaseResponse.
    override fun loadIndexMsgList(params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<IndexMessageData>>>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadIndexMessageList(params)
    }

    override fun onDestroy()
    {

    }
}
