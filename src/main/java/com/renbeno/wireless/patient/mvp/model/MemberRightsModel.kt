/*
 * Makes no requests; it only stores the injected repository manager and has nothing to release on
 * destroy.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MemberRightsContract

import me.jessyan.art.mvp.IRepositoryManager

class MemberRightsModel
constructor(private val manager: IRepositoryManager) : MemberRightsContract.Model {


    override fun onDestroy() {

    }
}
