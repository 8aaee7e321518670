package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

// Each Unit trigger starts a fresh liveData block bound to the view model.
internal class IndexEmptyLiveDataSwitchMap<O>(
    private val model: IndexViewModel,
) : Function<Unit, LiveData<O>> {

    /**
     * Each call returns a separate LiveData instance, so nothing is shared between triggers.
     */
    override fun apply(input: Unit): LiveData<O> = liveData<O> { }
}
