/*
 * Submits a complaint and loads a user's brief info for the complaint detail screen. Each method
 * runs its model call on an IO thread, observes on the main thread and branches on the response
 * code. HttpCode.SUCCESS_CODE reaches the success callback, and any other code hands the server
 * message to the failure callback. Exceptions in the stream go to RxErrorHandler and reach neither
 * callback. The two calls share no state, so they can run in either order.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.ComplaintDetailContract
import com.renbeno.wireless.patient.mvp.model.ComplaintDetailModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class ComplaintDetailPresenter(appComponent: AppComponent,
                               private val mView: ComplaintDetailContract.View
) : BasePresenter<ComplaintDetailModel>(appComponent.repositoryManager().createRepository(ComplaintDetailModel::class.java)){
    val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /*
    * 提交投诉
    */
    fun createComplaint(params:HashMap<String,Any>){
        // The params map goes to the model as given; its keys and any validation are left to the
        // caller.
        mModel.createComplaint(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(
                        rxErrorHandler){
                    override fun onNext(t:BaseResponse<String>){
                        // Only the code is checked, and the String payload of a successful submit
                        // is ignored.
                        if(t.code == HttpCode.SUCCESS_CODE){
                            mView.createComplaintSuccess()
                        }else{
                            mView.createComplaintFailed(t.message)
                        }
                    }
                })
    }

    /**
     * 加载用户简要信息
     */
    fun loadSimpleInfo(userId: Int){
        // The user id is forwarded unchanged, and this request does not depend on a prior
        // createComplaint call.
        mModel.loadSimpleInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<SimpleInfoEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<SimpleInfoEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // The SimpleInfoEntity reaches the view without a null check.
                            mView.loadInfoSuccess(t.data)
                        } else {
                            mView.loadInfoFailed(t.message)
                        }
                    }

                })
    }
}
