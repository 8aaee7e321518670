/*
 * Drives a PackageDetailActivity directly rather than a contract interface. It loads one
 * membership's detail and switches it between sale and shelf. Each call runs the model request on
 * the IO scheduler and delivers the outcome on the main thread. It checks the response code
 * against HttpCode.SUCCESS_CODE to choose the activity's success or failure callback.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.MemberDetailModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.ui.activity.PackageDetailActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * 包详情
 */
class MemberDetailPresenter(appComponent: AppComponent, private var mView: PackageDetailActivity) :
    BasePresenter<MemberDetailModel>(appComponent.repositoryManager().createRepository(MemberDetailModel::class.java)){
    /**
     * The same handler instance is given to both subscribers, so errors thrown by either request
     * are handled alike.
     */
    private var rxErrorHandler : RxErrorHandler? = appComponent.rxErrorHandler()

    /**
     * 加载会员详情
     */
    fun loadMemberDetail(memberShipId:Int,action: String){
        // Both the id and the action string are passed through to the model unchanged.
        mModel.checkMemberDetail(memberShipId, action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<MemberEquityEntity>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<MemberEquityEntity>) {
                    // Any code other than SUCCESS_CODE shows the server's message through the
                    // failure callback.
                    if (t.code == HttpCode.SUCCESS_CODE){
                        mView.loadMemberDetailSuccess(t.data)
                    }else{
                        mView.loadMemberDetailFailed(t.message)
                    }
                }

            })
    }

    /**
     * The action string picks the operation on the server, and the activity learns the outcome
     * through saleOrShelvesSuccess or saleOrShelvesFailed.
     */
    fun saleOrShelevsMember(membershipID :Int,action :String){
        mModel.saleOrShelvesMember(membershipID, action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.saleOrShelvesSuccess()
                    } else {
                        mView.saleOrShelvesFailed(t.message)
                    }
                }
            })
    }
}
