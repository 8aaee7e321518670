/*
 * Calls the producer on every invocation and returns that owner's ViewModelStore, so the owner is
 * not fixed at construction.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PreciseCustomerQiniuStoreGetter(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
