/*
 * Declares the contract for editing a doctor team. The Model fetches a Qiniu upload token and
 * updates the team for a userId, and the View has a failed and success callback for each call.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity
import io.reactivex.Observable
import java.util.HashMap

interface EditTeamContract {
    interface View : IView {

        /**
         * 更改团队人员失败
         */
        fun updateFailed(message: String)

        /**
         * 更改团队成功
         */
        fun updateSuccess()

        /**
         * 获取七牛token失败
         */
        fun getTokenFailed(message: String)

        /**
         *获取七牛token成功
         */
        fun getTokenSuccess(data: QiniuTokenEntity)





    }


    /**
     * Token parameters are string-to-string maps, while team updates take a string-to-Any map.
     * updateSuccess gets no payload.
     */
    interface Model : IModel {
        /**
         *更改团队人员
         */
        fun updateDoctorTeamInfo(userId: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>>

        /**
         * 获取七牛Token
         */
        fun loadQiniuTokens(params: HashMap<String, String>): Observable<BaseResponse<QiniuTokenEntity>>
    }
}
