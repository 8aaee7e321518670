/*
 * Declares the contract for submitting a qualification certificate with uploaded images. The Model
 * fetches a Qiniu upload token and posts the certification, and the View gets a failed and success
 * callback for each of these two calls.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity
import io.reactivex.Observable
import java.util.HashMap

/**
 * @Description: 提交证书
 */
interface DoctorVerifiedContract {
    interface View : IView {

        /**
         * 获取七牛token加载失败
         */
        fun getTokenFailed(message: String)

        /**
         *获取七牛token加载成功
         */
        fun getTokenSuccess(data: QiniuTokenEntity)

        /**
         *提交成功
         */
        fun submitSuccess()

        /**
         * 提交失败
         */
        fun submitFailed(message: String)
    }


    /**
     * Token parameters are a string-to-string map, while the certification body is a string-to-Any
     * map sent with a userId. submitSuccess takes no payload, even though the response type
     * carries a String.
     */
    interface Model : IModel {

        /**
         *上传图片获取七牛token
         */
        fun loadQiniuTokens(params: HashMap<String, String>): Observable<BaseResponse<QiniuTokenEntity>>

        /**
         * 提交资格认证
         */
        fun uploadCertification(userId: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>>

    }

}
