/*
 * Model for the outpatient list contract that makes no requests; manager is stored but never read
 * in this class.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.OutPatientListContract

import me.jessyan.art.mvp.IRepositoryManager

class OutPatientListModel(private val manager: IRepositoryManager) : OutPatientListContract.Model {

    override fun onDestroy() {

    }
}
