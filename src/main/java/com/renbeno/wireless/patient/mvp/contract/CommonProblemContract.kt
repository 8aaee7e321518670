/*
 * Empty View and Model interfaces for the common problem screen that add nothing to IView and
 * IModel.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

//常见问题合约
interface CommonProblemContract {
    interface View : IView {

    }

    interface Model : IModel {

    }
}
