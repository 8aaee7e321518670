package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

/**
 * Declares no members; both parts only inherit the base IView and IModel.
 */
interface LogOutAccountContract {

    interface View: IView {

    }

    interface Model: IModel {

    }
}
