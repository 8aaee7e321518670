/*
 * Empty model and view pair that adds nothing beyond IModel and IView.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

interface BalanceDetailsContract {
    interface Model : IModel {

    }

    interface View : IView {

    }
}
