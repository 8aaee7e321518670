/*
 * Turns a producer of a ViewModelStoreOwner into a producer of that owner's ViewModelStore. An
 * ActivityOwnerProducer fits as the owner producer, because FragmentActivity is a
 * ViewModelStoreOwner.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner producer runs again on each call, so the store is looked up when it is asked
        // for rather than fixed at construction.
        return ownerProducer().viewModelStore
    }

}
