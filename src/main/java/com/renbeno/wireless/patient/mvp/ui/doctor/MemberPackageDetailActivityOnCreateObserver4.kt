package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.Observer
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading

/**
 * Observes a result whose data is not used. It drives the spinner, error toast and optional
 * leaving of the screen.
 */
class MemberPackageDetailActivityOnCreateObserver4<T>(val activity: MemberPackageDetailActivity) :
    Observer<T> {
    /**
     * Each step acts only on its own state: loading, completed or failed.
     */
    override fun onChanged(value: T) {
        (value as Result<*>).loading(MemberPackageDetailActivityOnCreateObserver4Lambda1(this))
            .completed(MemberPackageDetailActivityOnCreateObserver4Lambda2(this))
            .failed(MemberPackageDetailActivityOnCreateObserver4Lambda3(this))
    }
}
