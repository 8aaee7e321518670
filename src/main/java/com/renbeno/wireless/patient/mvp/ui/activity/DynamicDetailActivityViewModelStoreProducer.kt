/*
 * Finds the view model store lazily: it calls ownerProducer and casts the result to
 * ViewModelStoreOwner, and the cast throws for any other owner.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DynamicDetailActivityViewModelStoreProducer(val ownerProducer: () -> Any) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
