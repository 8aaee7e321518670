/*
 * Final registration step that forwards the caller's parameter map to the common service's
 * register call. It returns a stream carrying the user info entity and leaves subscribing and
 * handling to the presenter.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.RegisterPwdContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import io.reactivex.Observable
import java.util.HashMap
import me.jessyan.art.mvp.IRepositoryManager

class RegisterPwdModel(private val manager: IRepositoryManager) :
    RegisterPwdContract.Model {
    /**
     * The map's values are typed Any, so numbers and strings pass through without conversion.
     */
    override fun register(params: HashMap<String, Any>): Observable<BaseResponse<UserInfoEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
            .register(params)
    }

    override fun onDestroy() {
    }
}
