/*
 * Fetches a user's summary info and submits orders for the buy-out-patient screen, passing each
 * result to the view contract. Both requests run on the io scheduler and deliver on the Android
 * main thread. A response counts as success only when its code equals HttpCode.SUCCESS_CODE; any
 * other code sends the server message to the matching failure callback.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.BuyOutPatientContract
import com.renbeno.wireless.patient.mvp.model.BuyOutPatientModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.HashMap
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * The model comes from the app's repository manager and is reached through mModel, which
 * BasePresenter provides.
 */
class BuyOutPatientPresenter(appComponent: AppComponent, private val mView: BuyOutPatientContract.View) :
        BasePresenter<BuyOutPatientModel>(appComponent.repositoryManager().createRepository(BuyOutPatientModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun loadSimpleInfo(userId: Int) {
        // There is no onError override here, so a network or parsing failure goes only to
        // rxErrorHandler, and the view gets neither loadInfoSuccess nor loadInfoFailed.
        mModel.loadSimpleInfo(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<SimpleInfoEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<SimpleInfoEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadInfoSuccess(t.data)
                        } else {
                            mView.loadInfoFailed(t.message)
                        }
                    }
                })
    }

    fun createOrder(params: HashMap<String, Any>) {
        mModel.createOrder(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderPayDataEntity>>(rxErrorHandler) {
                    override fun onNext(data: BaseResponse<OrderPayDataEntity>) {
                        if (data.code == HttpCode.SUCCESS_CODE) {
                            mView.createOrderSuccess(data.data)
                        } else {
                            mView.createOrderFailed(data.message)
                        }
                    }

                    // Failures of this call reach rxErrorHandler and the view with their real cause.
                    override fun onError(t: Throwable) {
                        // Calling super first keeps the shared error handling. The view then gets
                        // the throwable's message, or an empty string when the message is null.
                        super.onError(t)
                        mView.createOrderFailed(t.message ?: "")
                    }
                })
    }
}
