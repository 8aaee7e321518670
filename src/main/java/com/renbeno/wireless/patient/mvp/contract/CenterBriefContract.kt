/*
 * Declares the contract for loading moments from a parameter map, deleting one by id and setting a
 * like flag on one; each action has its own view callbacks.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.ConcernedMomentsEntity

import io.reactivex.Observable

import java.util.HashMap

interface CenterBriefContract {
    interface Model : IModel {
        fun loadMoments(params: HashMap<String, Any>): Observable<BaseResponse<ConcernedMomentsEntity>>

        fun deleteMoments(id: Int): Observable<BaseResponse<String>>

        fun like(id: Int, like: Boolean): Observable<BaseResponse<Boolean>>
    }

    interface View : IView {
        fun loadMomentsSuccess(data: List<ConcernedMomentsEntity.ListBean>)

        fun loadMomentsFailed(message: String)

        fun deleteMomentsSuccess(id: Int)

        fun deleteMomentsFailed(message: String)

        /**
         * The model's like call only takes the id and flag, so the presenter must supply the
         * position and Android view itself.
         */
        fun likeSuccess(position: Int, status: Boolean, view: android.view.View)

        fun likeFailed(message: String)
    }
}
