/*
 * Turns each Moment into a LiveData whose producer is a MomentDetailsBlock built from the view
 * model's apiService, that moment and this mapper.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.wireless.patient.mvp.model.moments.Moment

internal class MomentDetailsMapper(private val viewModel: MomentsViewModel) :
    Function<Moment, LiveData<Any>> {
    override fun apply(input: Moment): LiveData<Any> =
        liveData(block = MomentDetailsBlock(viewModel.apiService, input, this))
}
