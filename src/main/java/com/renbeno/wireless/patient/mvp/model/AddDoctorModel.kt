/*
 * Satisfies AddDoctorContract.Model without making any requests of its own, and holds only the
 * repository manager and an empty teardown.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.AddDoctorContract

import me.jessyan.art.mvp.IRepositoryManager

/**
 * 添加关注的医生
 */
class AddDoctorModel(private val manager: IRepositoryManager) : AddDoctorContract.Model {
    override fun onDestroy() {

    }
}
