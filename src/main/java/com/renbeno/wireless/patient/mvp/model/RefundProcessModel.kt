/*
 * Refund-process model that holds a repository manager but defines no requests, and its destroy
 * hook is empty.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.RefundProcessContract
import me.jessyan.art.mvp.IRepositoryManager

class RefundProcessModel(private val manager: IRepositoryManager) :
    RefundProcessContract.Model {
    override fun onDestroy() {
    }
}
