/*
 * Fetches suggestion data for DoctorSuggestActivity in two ways: by a doctor and patient pair, or
 * by patient alone. Each request runs through DoctorSuggestModel on the IO scheduler, with results
 * delivered on the main thread. Both paths end in the same loadDoctorSuggestSuccess or
 * loadDoctorSuggestFailed callbacks, so the callback alone does not tell which request produced
 * it. The view is the concrete activity class, not a contract interface.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.DoctorSuggestModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorSuggestDataEntity
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorSuggestActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class DoctorSuggestPresenter(appComponent: AppComponent, private val mView: DoctorSuggestActivity) : BasePresenter<DoctorSuggestModel>(appComponent.repositoryManager().createRepository(DoctorSuggestModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler

    init {
        this.rxErrorHandler = appComponent.rxErrorHandler()
    }


    fun loadDoctorSuggestByPatient(doctorId: Int, patientId: Int) {
        // The model receives patientId first and doctorId second, the reverse of this method's
        // parameter order, so loadDoctorSuggestByPatient(5, 9) calls loadDoctorSuggest(9, 5).
        mModel.loadDoctorSuggest(patientId, doctorId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<DoctorSuggestDataEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<DoctorSuggestDataEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadDoctorSuggestSuccess(t.data)
                        } else {
                            mView.loadDoctorSuggestFailed(t.message)
                        }
                    }
                })
    }

    fun loadDoctorSuggestByDoctor(patientId: Int) {
        // Takes only patientId and calls the model's by-doctor variant; success and failure reuse
        // the callbacks of loadDoctorSuggestByPatient.
        mModel.loadDoctorSuggestByDoctor(patientId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<DoctorSuggestDataEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<DoctorSuggestDataEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadDoctorSuggestSuccess(t.data)
                        } else {
                            mView.loadDoctorSuggestFailed(t.message)
                        }
                    }
                })
    }
}
