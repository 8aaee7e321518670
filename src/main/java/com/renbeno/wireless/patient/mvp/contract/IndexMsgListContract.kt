/*
 * Pairs a view that receives the message-center list or an error text with a model that fetches
 * that list from a parameter map and marks messages read, with each request returned as an RxJava
 * Observable.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.IndexMessageData
import io.reactivex.Observable
import java.util.HashMap

/**
 *  消息中心请求 Contract
 */
interface IndexMsgListContract {

    interface View: IView {
        /**
         * This takes the bare list, so whoever connects view and model must unwrap it from the
         * BaseResponse and BaseData layers that loadIndexMsgList emits.
         */
        fun loadMsgListSuccess(data: List<IndexMessageData>)
        fun loadMsgListFailed(message: String)
    }

    interface Model: IModel {

        // 加载消息中心列表
        fun loadIndexMsgList(params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<IndexMessageData>>>>

        // 设置消息已读
        fun setMessageReadStatus(msgIds: String, isRead: Boolean): Observable<BaseResponse<String>>
    }
}
