/*
 * Loads a doctor's rating rank for a disease type and reports it to DiseaseTypeFragment. The model
 * call runs on an IO thread and the result is observed on the main thread. HttpCode.SUCCESS_CODE
 * passes the DoctorRankEntity to loadDoctorRankSuccess, and any other code passes the server
 * message to loadDoctorRankFailed. The view is the concrete fragment rather than a contract
 * interface.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.DiseaseTypeModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorRankEntity
import com.renbeno.wireless.patient.mvp.ui.fragment.DiseaseTypeFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class DiseaseTypePresenter(appComponent: AppComponent,
                           private val mView: DiseaseTypeFragment)
    : BasePresenter<DiseaseTypeModel>(appComponent.repositoryManager().createRepository(DiseaseTypeModel::class.java)){
    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * 加载医生的评价排名
     */
    fun loadDoctorRatingRank(doctorUid:Int,adcode:String,diseaseId:Int){
        // doctorUid, adcode and diseaseId are forwarded unchanged; this class builds no query of
        // its own.
        mModel.loadDoctorRatingRank(doctorUid,adcode,diseaseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<DoctorRankEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<DoctorRankEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // The rank entity is passed on without a null check.
                            mView.loadDoctorRankSuccess(t.data)
                        } else {
                            mView.loadDoctorRankFailed(t.message)
                        }
                    }

                })
    }
}
