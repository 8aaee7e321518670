/*
 * Routes each member request result to loading, completion and failure handlers bound to the
 * activity.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.Observer
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading

class MemberRequestObserver<T>(val activity: MemberPackageDetailActivity) :
    Observer<T> {
    /**
     * Every observed value must be a Result; anything else fails the cast.
     */
    override fun onChanged(value: T) {
        (value as Result<*>).loading(MemberRequestLoadingToggle(this))
            .completed(MemberRequestBackOnComplete(this))
            .failed(MemberRequestErrorToast(this))
    }
}
