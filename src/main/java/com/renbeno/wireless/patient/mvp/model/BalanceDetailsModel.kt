/*
 * Satisfies BalanceDetailsContract.Model but makes no requests, and holds only the repository
 * manager and an empty teardown.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.BalanceDetailsContract

import me.jessyan.art.mvp.IRepositoryManager

/**
 * 账户余额交易明细
 */
class BalanceDetailsModel(private val manager: IRepositoryManager) : BalanceDetailsContract.Model {
    override fun onDestroy() {

    }

}
