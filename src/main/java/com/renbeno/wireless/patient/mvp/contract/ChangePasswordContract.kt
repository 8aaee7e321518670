/*
 * Defines the password change contract: changeUserPassword sends a String-keyed parameter map for
 * the given id. The View learns only of success, with no payload, or gets a failure message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable

//修改密码合约
interface ChangePasswordContract {
    interface View : IView {
        //修改密码结果
        fun changeSuccess()
        fun changeFailed(message: String)

    }

    interface Model : IModel {
        //更改密码
        fun changeUserPassword(id: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>>
    }
}
