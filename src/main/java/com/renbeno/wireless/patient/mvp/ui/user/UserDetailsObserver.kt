/*
 * Puts a user's details on the profile screen. The result's loading state goes to LoadingCallback,
 * and a success with data passes the UserDetails to setupUserDetails. A failure shows a confirm
 * popup with the error message, and confirming it finishes the activity.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.mvp.model.user.UserDetails

class UserDetailsObserver<T>(private val activity: UserProfileActivity) : Observer<T> {


    override fun onChanged(t: T) {
        // The success and failure handlers below are attached separately to the value returned by
        // loading, not chained to it.
        val result = (t as Result<UserDetails>).loading(LoadingCallback)
        // 用户数据获取成功
        result.onSuccess { it.data?.let {userDetails-> activity.setupUserDetails(userDetails) } }
        // 失败时显示确认对话框
        result.failed {
            activity.showConfirmPopup(content = it.message, cancelText = "", onConfirm = {
                activity.finish()
            })

        }
    }
}
