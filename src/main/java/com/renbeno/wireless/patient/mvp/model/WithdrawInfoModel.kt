/*
 * Withdraw-info model that holds a repository manager but makes no requests, and its destroy hook
 * is empty.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.WithdrawInfoContract
import me.jessyan.art.mvp.IRepositoryManager

class WithdrawInfoModel(private val manager: IRepositoryManager) :
    WithdrawInfoContract.Model {
    override fun onDestroy() {
    }
}
