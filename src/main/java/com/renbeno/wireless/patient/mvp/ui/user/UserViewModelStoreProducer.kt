/*
 * Resolves the ViewModelStore of whatever the owner producer returns, failing with
 * ClassCastException if that object is not a ViewModelStoreOwner.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class UserViewModelStoreProducer (private val ownerProducer: () -> Any?) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
