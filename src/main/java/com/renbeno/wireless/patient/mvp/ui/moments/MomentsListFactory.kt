/*
 * Turns a moments type into a paged LiveData list of moments, so a single factory can produce a
 * listing for each type.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.wireless.patient.mvp.model.moments.Moment

class MomentsListFactory(private val viewModel: MomentsViewModel) :
    Function<Any?, LiveData<*>> {
    override fun apply(type: Any?): LiveData<*> {
        // Pages hold 10 moments and loading starts at page 1. A null or non-MomentsType argument
        // makes the cast throw.
        return PageKeyedListing<Moment>(
            pageSize = 10,
            initialLoadKey = 1,
            asyncLoader = MomentPageLoader(type as MomentsType, viewModel)
        )
    }
}
