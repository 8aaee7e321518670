/*
 * Empty View and Model interfaces for the doctor reply screen that add nothing to IView and
 * IModel.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

//医生回复合约
interface DoctorReplyContract {
    interface View : IView {

    }

    interface Model : IModel {

    }
}
