/*
 * Fills the doctor reply contract's model role with no data calls, so onDestroy has nothing to
 * release.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.DoctorReplyContract

import me.jessyan.art.mvp.IRepositoryManager

public class DoctorReplyModel(private val manager: IRepositoryManager) : DoctorReplyContract.Model {

    override fun onDestroy() {

    }
}
