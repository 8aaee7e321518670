/*
 * Satisfies ArrangeContract.Model without making any requests, keeping only the repository manager
 * and an empty teardown.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.ArrangeContract

import me.jessyan.art.mvp.IRepositoryManager

class ArrangeModel(private val manager: IRepositoryManager) : ArrangeContract.Model {
    override fun onDestroy() {

    }
}
