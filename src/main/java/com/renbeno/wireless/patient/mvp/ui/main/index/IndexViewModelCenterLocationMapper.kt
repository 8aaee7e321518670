/*
 * Turns each input string into a new LiveData that emits the view model's suspended
 * center-location result once.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

class IndexViewModelCenterLocationMapper(private val model: IndexViewModel) :
    Function<String, LiveData<*>> {
    override fun apply(input: String): LiveData<*> = liveData {
        emit(model.suspendCenterLocation(input))
    }
}
