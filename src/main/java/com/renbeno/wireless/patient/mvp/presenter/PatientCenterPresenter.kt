/*
 * Drives a user profile screen: it loads a user's info, follows or unfollows that user and opens a
 * one-to-one chat, reporting each result to PatientCenterContract.View. Each request runs on the
 * io scheduler, is observed on the Android main thread and is received by an ErrorHandleSubscriber
 * tied to the shared rxErrorHandler. Replies with HttpCode.SUCCESS_CODE go to the success
 * callback, and any other code passes its message to the failure callback. Thrown errors reach
 * only rxErrorHandler, so the view gets no callback for them.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.PatientCenterContract
import com.renbeno.wireless.patient.mvp.model.PatientCenterModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class PatientCenterPresenter(appComponent: AppComponent, private val mView: PatientCenterContract.View) :
        BasePresenter<PatientCenterModel>(appComponent.repositoryManager().createRepository(PatientCenterModel::class.java)) {
    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * On success the reply's data, a DoctorInfoDataEntity, is forwarded to the view without a null
     * check.
     */
    fun loadPatientInfo(userId: Int){
        mModel.loadPatientInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<DoctorInfoDataEntity>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<DoctorInfoDataEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.loadPatientInfoSuccess(t.data)
                        }else{
                            mView.loadPatientInfoFailed(t.message)
                        }
                    }
                })
    }

    /**
     * fromScan becomes the integer flag the model takes: true sends 1, while false or an omitted
     * argument sends 0, so follow(7) and follow(7, false) make the same request.
     */
    fun follow(followUserId: Int, fromScan: Boolean=false){
        mModel.follow(followUserId, if (fromScan)1 else 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.followSuccess()
                        }else{
                            mView.followFailed(t.message)
                        }
                    }
                })
    }

    /**
     * Sends only the user id, with no counterpart to follow's scan flag.
     */
    fun unFollow(followUserId: Int){
        mModel.unFollow(followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.unFollowSuccess()
                        }else{
                            mView.unFollowFailed(t.message)
                        }
                    }
                })
    }

    /**
     * Unlike the chat request in OutPatientStatusPresenter, only the target id is sent, and
     * createChatSuccess receives just the reply data.
     */
    fun createOneChat(targetUserId: Int) {
        mModel.createOneToOneChat(targetUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<EMChatOneToOneEntity>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<EMChatOneToOneEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.createChatSuccess(t.data)
                        }else{
                            mView.createChatFailed(t.message)
                        }
                    }
                })
    }
}
