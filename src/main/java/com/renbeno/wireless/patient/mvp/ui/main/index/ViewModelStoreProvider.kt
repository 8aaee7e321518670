/*
 * Calls the owner producer on each invocation and returns that owner's ViewModelStore, so the
 * owner is resolved only when the store is needed.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
