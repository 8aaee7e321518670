/*
 * Defers getting a ViewModelStore. Each call asks the given producer for its owner and returns
 * that owner's store.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
