/*
 * Declares an empty contract whose View and Model add no members to IView and IModel.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

interface EaseMapContract {
    interface View : IView

    interface Model : IModel
}
