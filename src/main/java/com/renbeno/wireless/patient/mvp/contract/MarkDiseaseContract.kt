/*
 * Declares an empty view and model pair that adds nothing to IView or IModel.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

interface MarkDiseaseContract {

    interface View: IView {

    }

    interface Model: IModel {

    }
}
