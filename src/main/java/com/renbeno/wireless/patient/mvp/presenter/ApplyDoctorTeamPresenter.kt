/*
 * Drives two doctor-team requests for the view: fetching the benefits tied to an order and
 * submitting a team usage record. The two calls are independent and follow the same path: a model
 * request on the io scheduler, the reply on the main thread, and success or failure chosen by the
 * response code. Network errors are consumed by the shared RxErrorHandler, so the view hears only
 * about replies the server actually sent.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.ApplyDoctorTeamContract
import com.renbeno.wireless.patient.mvp.model.ApplyDoctorTeamModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.TeamMemberBenefitEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class ApplyDoctorTeamPresenter (
    appComponent: AppComponent,
    private val mView: ApplyDoctorTeamContract.View
) : BasePresenter<ApplyDoctorTeamModel>(appComponent.repositoryManager().createRepository(ApplyDoctorTeamModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()
    /**
     * Benefits are looked up by order number. On success the data is passed through without a null
     * check.
     */
    fun loadTeamBenefit(orderNum: Long) {
        mModel!!.loadDoctorTeamBenefits(orderNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<TeamMemberBenefitEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<TeamMemberBenefitEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.loadTeamBenefitSuccess(t.data)
                    } else {
                        // Unlike the other failure paths here, this one forwards the response code
                        // along with the message, so the view can branch on it.
                        mView.loadTeamBenefitFailed(t.code, t.message)
                    }
                }
            })
    }

    fun applyDoctorTeam(params: HashMap<String, Any>) {
        mModel!!.doctorTeamUsageRecords(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<EMChatOneToOneEntity?>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<EMChatOneToOneEntity?>) {
                    // Success needs both the success code and a non-null EMChatOneToOneEntity, so
                    // applySuccess always receives a value. A success reply with no data is
                    // reported through applyFailed with the server message.
                    if (t.code == HttpCode.SUCCESS_CODE && t.data != null) {
                        mView.applySuccess(t.data)
                    } else {
                        mView.applyFailed(t.message)
                    }
                }
            })
    }
}
