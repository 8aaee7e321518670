/*
 * Stores a loaded moment on the activity. A non-null success result is cast to Moment and assigned
 * to mMomentEntity, and a failure shows its message as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.mvp.model.moments.Moment

class DynamicDetailActivityEntityObserver<T : Any>(val activity: DynamicDetailActivity) :
    Observer<T> {
    override fun onChanged(value: T) {
        val result = value as Result<*>
        if (result is Result.Success && result.data != null) {
            this.activity.mMomentEntity = result.data as Moment
        }
        result.failed { this.activity.toast(it.message) }
    }

}
