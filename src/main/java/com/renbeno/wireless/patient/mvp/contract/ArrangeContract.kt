/*
 * Declares a contract whose model has no methods; the view only receives a list of calendar day
 * entries.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.DayDateMonthYearModel

interface ArrangeContract {
    interface Model : IModel {

    }

    interface View : IView {
        fun loadCalendarSuccess(data: List<DayDateMonthYearModel>)

    }
}
