package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.LocationMapContract

import me.jessyan.art.mvp.IRepositoryManager

class LocationMapModel(private val manager: IRepositoryManager) : LocationMapContract.Model
{
    // This model holds only manager, so there is nothing to clean up on destroy.
    override fun onDestroy()
    {

    }
}
