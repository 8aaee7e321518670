/*
 * Declares the contract for sending feedback. The Model fetches a Qiniu token and posts the
 * feedback map, and the View has a failed and success callback for each call.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity
import io.reactivex.Observable
import java.util.HashMap

interface FeedbackContract {
    /**
     * getTokenSuccess also takes a list of file strings that loadQiniuTokens never receives, so
     * the caller must hold that list until the token arrives.
     */
    interface View : IView {

        /**
         *发布失败
         */
        fun feedBackFailed(message: String)

        /**
         *发布成功
         */
        fun feedBackSuccess()

        /**
         *获取七牛token成功
         */
        fun getTokenSuccess(data: QiniuTokenEntity,fileList: List<String>)

        /**
         *获取七牛token失败
         */
        fun getTokenFailed(message: String)
    }


    interface Model : IModel {
        /**
         * 反馈信息
         */
        fun feedbackSys(params: HashMap<String, Any>): Observable<BaseResponse<String>>

        /**
         * 获取七牛的token
         */
        fun loadQiniuTokens(params: HashMap<String, String>): Observable<BaseResponse<QiniuTokenEntity>>
    }

}
