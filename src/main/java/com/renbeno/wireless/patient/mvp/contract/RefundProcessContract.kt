/*
 * Empty View and Model interfaces for the refund process; they add no members to IView or IModel.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

/**
 *退款流程
 */
interface RefundProcessContract {
    interface View : IView {

    }

    interface Model : IModel {

    }
}
