/*
 * Calls ownerProducer on each invoke and returns that owner's viewModelStore; a result that is not
 * a ViewModelStoreOwner fails the cast.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class UserViewModelStoreProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
