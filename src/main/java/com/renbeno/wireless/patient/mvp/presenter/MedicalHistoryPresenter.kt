/*
 * Loads a patient's medical history pages, basic info and latest revisers, and deletes records,
 * feeding each reply to MedicalHistoryActivity. Each call runs on an io thread and delivers on the
 * main thread. Most calls send a reply whose code equals HttpCode.SUCCESS_CODE to a success
 * callback and any other reply's message to a failure callback. deleteMedicalRecord instead leaves
 * that decision to the view. Stream errors differ per call: the history load reports them to the
 * view, basic info only logs them, and the other two leave them to rxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.MedicalHistoryModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.LastestReviserEntity
import com.renbeno.wireless.patient.mvp.model.entity.MedicalHistoryDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.PatientInfoDataEntity
import com.renbeno.wireless.patient.mvp.ui.patient.MedicalHistoryActivity
import com.renbeno.wireless.patient.utils.loge

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class MedicalHistoryPresenter(appComponent: AppComponent, val mView: MedicalHistoryActivity) : BasePresenter<MedicalHistoryModel>(appComponent.repositoryManager().createRepository(MedicalHistoryModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun loadMedicalHistory(params: HashMap<String, Any>, chat: Boolean, patientId: Int) {
        // This writes into the caller's own map, so pageSize stays 10 on that map for later calls.
        // Paging and any other filters come from whatever the caller already put in it.
        params["pageSize"] = 10
        mModel.loadMedicalHistoryByUserId(patientId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<MedicalHistoryDataEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<MedicalHistoryDataEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // A success reply with a null list is still shown as a failure with a
                            // fixed message, so loadHistorySuccess only ever receives a non-null
                            // list.
                            if (t.data.list != null) {
                                mView.loadHistorySuccess(t.data.list!!)
                            }else{
                                mView.loadHistoryFailed("数据为空")
                            }
                        } else {
                            mView.loadHistoryFailed(t.message)
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // super.onError runs first, so rxErrorHandler still sees the error. The
                        // view then gets the throwable's message, or an empty string if there is
                        // none, so a network failure reaches the same callback as a bad reply
                        // code.
                        mView.loadHistoryFailed(t.message ?: "")
                    }
                })
    }

    fun loadPatientBasicInfo(patientId: Int, chat: Boolean) {
        mModel.loadPatientBasicInfoByUserId(patientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<PatientInfoDataEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<PatientInfoDataEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadBasicInfoSuccess(t.data)
                        } else {
                            mView.loadBasicInfoFailed(t.message)
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        "信息=${t.message}".loge()
                    }
                })
    }

    /**
     * maxCount defaults to 5 and is nullable; a null is passed to the model as it is.
     */
    fun loadLastestRevisers(patientId: Int, chat: Boolean, maxCount: Int? = 5) {
        mModel.loadLastestRevisersByUserId(patientId,maxCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<LastestReviserEntity>>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<List<LastestReviserEntity>>) {
                        if(t.code == HttpCode.SUCCESS_CODE){
                            mView.loadLatestSuccess(t.data)
                        }else{
                            mView.loadLatestFailed(t.message)
                        }
                    }
                })
    }

    fun deleteMedicalRecord(recordId: Int) {
        mModel.deleteRecord(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        // Here the reply code is not compared to HttpCode.SUCCESS_CODE. The record
                        // id, the reply's isSuccessful flag and its message go straight to the
                        // view, which decides what to show.
                        mView.deleteRecordSuccess(recordId,t.isSuccessful,t.message)
                    }
                })
    }
}
