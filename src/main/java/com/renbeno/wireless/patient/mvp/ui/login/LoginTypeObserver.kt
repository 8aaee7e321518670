/*
 * Relays each observed login type unchanged into the wrapped mediator, so it can serve as a source
 * observer.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class LoginTypeObserver(private val data: MediatorLiveData<LoginViewModel.LoginType>) :
    Observer<LoginViewModel.LoginType> {
    override fun onChanged(type: LoginViewModel.LoginType) {
        data.value = type
    }
}
