/*
 * Fetches the doctor team's member list and sends team invitations, handing each server reply to
 * the InviteDoctorContract view. Each request runs on an io thread, and its result is observed on
 * the Android main thread, so the view callbacks may touch UI. A reply whose code equals
 * HttpCode.SUCCESS_CODE goes to the success callback, and any other code sends its message to the
 * failure callback. Stream errors go to the ErrorHandleSubscriber built on rxErrorHandler, and the
 * view gets no callback for them.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.InviteDoctorContract
import com.renbeno.wireless.patient.mvp.model.InviteDoctorModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorMemberDataEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class InviteDoctorPresenter(appComponent: AppComponent, val mView: InviteDoctorContract.View) : BasePresenter<InviteDoctorModel>(appComponent.repositoryManager().createRepository(InviteDoctorModel::class.java)) {

    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun loadDoctorMembers() {
        mModel.loadDoctorTeamMembers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<DoctorMemberDataEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<DoctorMemberDataEntity>) {
                        if(t.code == HttpCode.SUCCESS_CODE){
                            mView.loadSuccess(t.data.list)
                        }else{
                            mView.loadFailed(t.message)
                        }
                    }
                })
    }

    /**
     * position is not sent to the server; it only comes back through operateSuccess, so the view
     * knows which list row the invite was for. inviteUid is the only value the request carries.
     */
    fun inviteTeamMember(position: Int,inviteUid: Int) {
        mModel.inviteTeamMembers(inviteUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if(t.code == HttpCode.SUCCESS_CODE){
                            mView.operateSuccess(position)
                        }else{
                            mView.operateFailed(t.message)
                        }
                    }
                })
    }

}
