/*
 * Satisfies CancelMemberContract.Model without making any requests, and holds only the repository
 * manager and an empty teardown.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.CancelMemberContract

import me.jessyan.art.mvp.IRepositoryManager

class CancelMemberModel(private val manager: IRepositoryManager) : CancelMemberContract.Model {
    override fun onDestroy() {

    }

}
