package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.wireless.patient.mvp.model.moments.ForwardMoment

/**
 * Maps each ForwardMoment to its own LiveData that runs the forward block for that input.
 */
class ForwardMomentMapper(
    private val viewModel: MomentsViewModel
) : Function<ForwardMoment, LiveData<*>> {
    override fun apply(input: ForwardMoment): LiveData<*> {
        // The service is resolved when the mapping runs, not when the block starts
        val service = viewModel.apiService
        // The builder runs the block only while the returned LiveData has an active observer.
        return liveData {
            ForwardMomentLiveDataBlock(
                service, input, this@ForwardMomentMapper
            ).invoke(this)
        }
    }
}
