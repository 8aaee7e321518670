/*
 * Loads one member's detail through MemberDetailsModel, looked up by an order number. It uses the
 * same IO-to-main-thread RxJava chain as the other presenters. The response code is checked
 * against HttpCode.SUCCESS_CODE to choose the view's success or failure callback, and errors go to
 * the AppComponent's RxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.MemberDetailsContract
import com.renbeno.wireless.patient.mvp.model.MemberDetailsModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class MemberDetailsPresenter(appComponent: AppComponent, private val mView: MemberDetailsContract.View) :
    BasePresenter<MemberDetailsModel>(appComponent.repositoryManager().createRepository(MemberDetailsModel::class.java)){
    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun loadMemberDetail(orderNum:Long){
        // orderNum is a Long and is passed unchanged as the only lookup key.
        mModel.loadMemberDetailByDoctor(orderNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<MemberDetailDataEntity>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<MemberDetailDataEntity>) {
                    // kotlin.run executes the block immediately, so the branch behaves exactly as
                    // if written inline.
                    kotlin.run {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.loadMemberDetailSuccess(t.data)
                        }else{
                            mView.loadMemberDetailFailed(t.message)
                        }
                    }
                }


            })
    }
}
