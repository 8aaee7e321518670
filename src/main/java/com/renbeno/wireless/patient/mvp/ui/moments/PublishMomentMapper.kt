package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.wireless.patient.mvp.model.moments.PublishMoment

/**
 * Maps each PublishMoment to its own LiveData that runs the publish block for that input.
 */
class PublishMomentMapper(
    private val viewModel: MomentsViewModel
) : Function<PublishMoment, LiveData<*>> {
    override fun apply(input: PublishMoment): LiveData<*> {
        // The service is resolved when the mapping runs, not when the block starts
        val service = viewModel.apiService
        // The builder runs the block only while the returned LiveData has an active observer.
        return liveData {
            PublishMomentLiveDataBlock(
                service, input, this@PublishMomentMapper
            ).invoke(this)
        }
    }
}
