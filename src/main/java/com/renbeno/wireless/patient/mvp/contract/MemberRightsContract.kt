/*
 * Declares empty View and Model interfaces that add nothing beyond IView and IModel.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView

/**
 * 会员功能相关契约
 */
interface MemberRightsContract {
    interface View : IView {

    }

    interface Model : IModel {


    }
}
