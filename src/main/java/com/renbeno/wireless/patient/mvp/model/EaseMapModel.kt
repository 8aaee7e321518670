/*
 * Model that keeps only the repository manager; it makes no requests and holds no state.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.EaseMapContract

import me.jessyan.art.mvp.IRepositoryManager

class EaseMapModel(private val manager: IRepositoryManager) : EaseMapContract.Model
{
    override fun onDestroy()
    {

    }
}
