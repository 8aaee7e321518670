/*
 * Model that keeps just the repository manager and makes no requests, so onDestroy has nothing to
 * release.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.InputAccountContract

import me.jessyan.art.mvp.IRepositoryManager

/**
 * Desc: 输入账号
 */
class InputAccountModel(private val manager: IRepositoryManager) : InputAccountContract.Model
{
    override fun onDestroy()
    {

    }
}
