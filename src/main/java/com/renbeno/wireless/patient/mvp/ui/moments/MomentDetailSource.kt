/*
 * Maps a moment id, which may be null, to a new LiveData built from momentDetailBlock with the
 * view model's API service.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

class MomentDetailSource(private val model: MomentsViewModel) :
    Function<Long?, LiveData<Any>> {
    override fun apply(input: Long?): LiveData<Any> {
        val service = model.apiService
        return liveData(block = momentDetailBlock(service, input, this))
    }
}
