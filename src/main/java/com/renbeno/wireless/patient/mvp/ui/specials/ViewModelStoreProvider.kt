/*
 * Returns the viewModelStore of the owner that ownerProducer yields on each call.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider<VM>(
        private val ownerProducer: () -> VM
) : () -> ViewModelStore where VM : ViewModelStoreOwner {

    /**
     * The producer runs at invoke time, not at construction.
     */
    override fun invoke(
    ) = ownerProducer().viewModelStore

}
