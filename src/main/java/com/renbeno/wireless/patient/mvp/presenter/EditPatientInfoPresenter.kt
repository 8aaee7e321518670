/*
 * Sends edits to a patient's information, either through the doctor-side update or the
 * patient-side one, and reports the outcome to EditPatientInfoActivity. Both methods run the model
 * call on the IO scheduler and handle the reply on the main thread. HttpCode.SUCCESS_CODE maps to
 * updateInfoSuccess, and any other code maps to updateInfoFailed with the server message. Thrown
 * errors go to rxErrorHandler instead.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.EditPatientInfoModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.ui.activity.EditPatientInfoActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * The view is the concrete activity rather than a contract interface, so every callback used here
 * must exist on that class.
 */
class EditPatientInfoPresenter(appComponent: AppComponent, private val mView: EditPatientInfoActivity) :
        BasePresenter<EditPatientInfoModel>(appComponent.repositoryManager().createRepository(EditPatientInfoModel::class.java)) {
    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * params and patientID go unchanged to the model's update by user id. Only the reply's code
     * and message are read; its String data is ignored.
     */
    fun updatePatientInfoByDoctor(params: HashMap<String, Any>, patientID: Int, chat: Boolean = false) {
        mModel.updatePatientInfoByDoctorByUserId(params, patientID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.updateInfoSuccess()
                        } else {
                            mView.updateInfoFailed(t.message)
                        }
                    }
                })
    }

    /**
     * Same flow against the patient-side update, using the same two view callbacks, so the view
     * cannot tell which path produced a result.
     */
    fun updatePatientInfoPatient(params: HashMap<String, Any>, patientID: Int) {
        mModel.updatePatientInfoByPatient(params, patientID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.updateInfoSuccess()
                        } else {
                            mView.updateInfoFailed(t.message)
                        }
                    }
                })
    }
}
