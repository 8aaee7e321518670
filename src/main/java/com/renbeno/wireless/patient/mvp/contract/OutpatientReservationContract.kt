/*
 * Empty contract: its View and Model declare nothing beyond IView and IModel.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

interface OutpatientReservationContract {

    interface View : IView

    interface Model : IModel

}
