/*
 * The Model returns the certification state as an Int, but the View success callback takes a
 * Boolean, so the Int has to be turned into true or false first.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable

/**
 *医生实名名片
 */
interface VerifiedNameCardContract {
    interface View : IView{
        fun loadSuccess(state:Boolean)
        fun loadFailed(message:String)
    }

    interface Model : IModel {
        fun loadUserCertificated():Observable<BaseResponse<Int>>
    }
}
