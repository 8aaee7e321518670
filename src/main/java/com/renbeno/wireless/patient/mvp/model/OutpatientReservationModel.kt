/*
 * Model for the outpatient reservation contract; it only stores manager and issues no requests of
 * its own.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.OutpatientReservationContract

import me.jessyan.art.mvp.IRepositoryManager

class OutpatientReservationModel(private val manager: IRepositoryManager) : OutpatientReservationContract.Model {

    override fun onDestroy() {

    }
}
