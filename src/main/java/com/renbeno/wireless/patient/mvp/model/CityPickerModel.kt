/*
 * Fills the city picker contract's model role with no data calls, so onDestroy has nothing to
 * release.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.CityPickerContract

import me.jessyan.art.mvp.IRepositoryManager

class CityPickerModel(private val manager: IRepositoryManager) : CityPickerContract.Model {


    override fun onDestroy() {

    }
}
