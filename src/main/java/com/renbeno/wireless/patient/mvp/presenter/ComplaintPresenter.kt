/*
 * Fetches the list of complaint types and hands it to the complaint view. The request runs on an
 * IO thread and the result is delivered on the main thread. There HttpCode.SUCCESS_CODE selects
 * loadComplaintSuccess, and any other code sends the server message to loadComplaintFailed. Thrown
 * errors are left to RxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.ComplaintContract
import com.renbeno.wireless.patient.mvp.model.ComplaintModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.ComplaintEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class ComplaintPresenter(appComponent: AppComponent,
                         private val mView: ComplaintContract.View
) : BasePresenter<ComplaintModel>(appComponent.repositoryManager().createRepository(ComplaintModel::class.java)){
    private val rxErrorHandler = appComponent.rxErrorHandler()

    /*
    * 加载投诉类型
    */
    fun loadComplaintTypes(){
        // Takes no arguments, and each call issues a fresh request because this class keeps no
        // cached list.
        mModel.loadComplaintTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<ComplaintEntity>>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<List<ComplaintEntity>>) {
                        if(t.code == HttpCode.SUCCESS_CODE){
                            // The list is forwarded as received, so an empty list still counts as
                            // success.
                            mView.loadComplaintSuccess(t.data)
                        }else{
                            mView.loadComplaintFailed(t.message)
                        }
                    }
                })
    }

}
