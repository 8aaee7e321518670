/*
 * Error callback that, for any error, resets the profile list from the user details the activity
 * already holds, reaching the activity through the given ProfileRefreshObserver.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import com.renbeno.service.api.Result

/**
 * 失败时用当前用户数据重新设置资料列表
 */
class ProfileRefreshErrorHandler(private val observer: ProfileRefreshObserver<*>) :
    (Result.Error) -> Unit {
    override fun invoke(it: Result.Error) {
        observer.activity.profileAdapter.setup(observer.activity.userDetails)
    }

}
