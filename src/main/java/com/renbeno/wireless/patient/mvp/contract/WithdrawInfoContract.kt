/*
 * Empty View and Model interfaces for setting the default withdrawal account; they declare no
 * members.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

/**
 *设置默认提现账号Contact
 */
interface WithdrawInfoContract {
    interface View : IView {

    }

    interface Model : IModel {

    }
}
