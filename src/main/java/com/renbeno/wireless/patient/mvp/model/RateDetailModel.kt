/*
 * Rate-detail model that keeps a repository manager but makes no requests, and its destroy hook
 * has nothing to release.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.RateDetailContract
import me.jessyan.art.mvp.IRepositoryManager

class RateDetailModel(private val manager: IRepositoryManager) :
    RateDetailContract.Model {
    override fun onDestroy() {
    }
}
