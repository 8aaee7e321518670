/*
 * Registers with a password: the Model posts a map whose values can be of any type. It returns an
 * Observable response holding a UserInfoEntity, which the View gets on success, or a message on
 * failure.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import io.reactivex.Observable
import java.util.HashMap

/**
 *注册contact
 */
interface RegisterPwdContract {
    interface View : IView{
        fun registerSuccess(data: UserInfoEntity)
        fun registerFailed(message:String)
    }

    interface Model : IModel {
        fun register(params: HashMap<String,Any>):Observable<BaseResponse<UserInfoEntity>>
    }
}
