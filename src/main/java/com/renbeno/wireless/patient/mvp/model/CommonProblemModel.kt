/*
 * Fills the common problem contract's model role with no data calls, so onDestroy has nothing to
 * release.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.CommonProblemContract

import me.jessyan.art.mvp.IRepositoryManager

class CommonProblemModel(private val manager: IRepositoryManager) : CommonProblemContract.Model {


    override fun onDestroy() {

    }
}
