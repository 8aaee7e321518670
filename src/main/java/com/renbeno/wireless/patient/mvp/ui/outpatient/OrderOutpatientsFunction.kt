package com.renbeno.wireless.patient.mvp.ui.outpatient

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.renbeno.core.libs.paging.Listing
import com.renbeno.wireless.patient.mvp.model.outpatient.Outpatient

/**
 * Maps an order status (strStatus of GET orderOutpatients) to a fresh paged listing of the user's
 * booked outpatients with that status; the paging is OutpatientListSwitchMap's.
 */
class OrderOutpatientsFunction(private val viewModel: OutpatientViewModel) :
    Function<String, LiveData<Listing<Outpatient>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(type: String): LiveData<Listing<Outpatient>> =
        OutpatientListSwitchMap(viewModel).apply(type) as LiveData<Listing<Outpatient>>
}
