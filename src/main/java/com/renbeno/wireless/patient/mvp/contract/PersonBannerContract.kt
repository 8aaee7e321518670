/*
 * Defines a contract for updating a user's profile fields by id from a String-keyed map; the View
 * is told only of success or of a failure message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

interface PersonBannerContract {

    interface View : IView {

        fun updateSuccess()

        fun updateFailed(message: String)

    }

    interface Model : IModel {

        fun updateUserInfo(id: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>>

    }

}
