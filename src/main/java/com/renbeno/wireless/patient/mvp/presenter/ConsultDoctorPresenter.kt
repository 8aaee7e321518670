/*
 * Creates or updates a patient's symptom record and returns the resulting entity to the consult
 * doctor view. The request runs on an IO thread and the response is handled on the main thread.
 * There HttpCode.SUCCESS_CODE sends the PatientSymptomsEntity to operateSuccess, and any other
 * code sends the server message to operateFailed. Errors raised in the stream are handled by
 * RxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.ConsultDoctorContract
import com.renbeno.wireless.patient.mvp.model.ConsultDoctorModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.PatientSymptomsEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class ConsultDoctorPresenter(appComponent: AppComponent,
                             private val mView: ConsultDoctorContract.View
) : BasePresenter<ConsultDoctorModel>(appComponent.repositoryManager().createRepository(ConsultDoctorModel::class.java)){
    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun createOrUpdateSysmptoms(params:HashMap<String,Any>){
        // This class does not choose between create and update; it forwards params unchanged to a
        // single model call.
        mModel.createOrUpdateSysmptoms(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<PatientSymptomsEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<PatientSymptomsEntity>) {
                        if(t.code == HttpCode.SUCCESS_CODE){
                            // The returned entity reaches the view without a null check.
                            mView.operateSuccess(t.data)
                        }else{
                            mView.operateFailed(t.message)
                        }
                    }

                })
    }

}
