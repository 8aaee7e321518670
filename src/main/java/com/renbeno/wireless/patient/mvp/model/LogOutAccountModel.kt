package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.LogOutAccountContract

import me.jessyan.art.mvp.IRepositoryManager

/**
 * Desc: 注销账号
 */
class LogOutAccountModel(private val manager: IRepositoryManager) : LogOutAccountContract.Model
{
    // Nothing is requested or cached here, so onDestroy stays empty.
    override fun onDestroy()
    {

    }
}
