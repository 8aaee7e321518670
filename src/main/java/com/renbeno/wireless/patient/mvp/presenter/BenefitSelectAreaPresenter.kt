/*
 * Loads the benefit time entries a patient has with one doctor, identified by doctorUid, and
 * passes them to BenefitSelectAreaActivity. The request runs on the io scheduler and answers on
 * the main thread. A success code hands the list to loadSuccess, and any other code hands the
 * server message to loadFailed.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.BenefitSelectAreaModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.BenefitTimeEntity
import com.renbeno.wireless.patient.mvp.ui.activity.BenefitSelectAreaActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class BenefitSelectAreaPresenter(appComponent: AppComponent, private val mView:BenefitSelectAreaActivity):BasePresenter<BenefitSelectAreaModel>(appComponent.repositoryManager().createRepository(BenefitSelectAreaModel::class.java)){

    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun loadPatientBenefitTimes(doctorUid: Int) {
        mModel.loadPatientBenefitTimes(doctorUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<BenefitTimeEntity>>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<List<BenefitTimeEntity>>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadSuccess(t.data)
                        } else {
                            mView.loadFailed(t.message)
                        }
                    }

                })
    }

}
