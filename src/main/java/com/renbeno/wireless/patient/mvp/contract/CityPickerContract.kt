/*
 * Empty View and Model interfaces for the city picker that add nothing to IView and IModel.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

//城市选择界面合约
interface CityPickerContract {
    interface View : IView {

    }

    interface Model : IModel {

    }
}
