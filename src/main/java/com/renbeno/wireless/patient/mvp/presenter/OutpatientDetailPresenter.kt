/*
 * Loads the outpatient basic info for a doctor id from OutpatientDetailModel and hands it to
 * OutpatientDetailActivity, which this presenter holds directly instead of through a contract
 * interface. The request runs on the io scheduler, and its reply is delivered on the Android main
 * thread.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.OutpatientDetailModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity
import com.renbeno.wireless.patient.mvp.ui.activity.OutpatientDetailActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class OutpatientDetailPresenter(appComponent: AppComponent, private val mView :OutpatientDetailActivity)
    : BasePresenter<OutpatientDetailModel>(appComponent.repositoryManager().createRepository(OutpatientDetailModel::class.java)) {
    private val  rxErrorHandler = appComponent.rxErrorHandler()

    fun loadOutPatientBasicInfo(doctorId: Int){
        mModel.loadOutPatientBasicInfo(doctorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OutPatientBasicInfoEntity>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<OutPatientBasicInfoEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            // Only a successful reply with non-null data reaches the activity; a
                            // failure code, null data or a thrown error, which rxErrorHandler
                            // handles alone, ends with no callback at all.
                            if (t.data != null){
                                mView.loadBasicInfoSuccess(t.data)
                            }
                        }
                    }
                })
    }

}
