/*
 * Scan-screen model that keeps a repository manager and defines no requests or cleanup.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.ZXingScanContract
import me.jessyan.art.mvp.IRepositoryManager

class ZXingScanModel(private val manager: IRepositoryManager) :
    ZXingScanContract.Model {
    override fun onDestroy() {
    }
}
