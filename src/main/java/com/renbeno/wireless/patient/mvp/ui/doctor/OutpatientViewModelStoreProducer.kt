/*
 * Casts what ownerProducer returns to ViewModelStoreOwner and returns its store; any other type
 * throws ClassCastException.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OutpatientViewModelStoreProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
