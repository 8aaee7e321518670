/*
 * Empty View and Model interfaces for the ZXing scan screen, with no members.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

interface ZXingScanContract {

    interface View : IView {

    }

    interface Model : IModel {

    }


}
