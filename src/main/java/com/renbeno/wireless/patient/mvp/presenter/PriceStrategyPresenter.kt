/*
 * Creates or updates a member price for a membership and reports the result to the
 * PriceStrategyContract view. Both methods follow the same flow: the model call runs on an IO
 * thread, the result arrives on the main thread, and HttpCode.SUCCESS_CODE is the only success
 * code. Network errors are left to rxErrorHandler. The two methods also share view callbacks, so
 * the callback alone does not show whether a save or an update finished.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.PriceStrategyContract
import com.renbeno.wireless.patient.mvp.model.PriceStrategyModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class PriceStrategyPresenter(appComponent: AppComponent, private var mView: PriceStrategyContract.View) :
    BasePresenter<PriceStrategyModel>(appComponent.repositoryManager().createRepository(PriceStrategyModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun saveMemberPrice(membershipID: Int, params: HashMap<String, Any>) {
        mModel.saveMemberPrice(membershipID, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.savePriceSuccess()
                    } else {
                        mView.savePriceFailed(t.message)
                    }
                }
            })
    }

    /**
     * Differs from saveMemberPrice only by also passing priceId to the model. The view still gets
     * savePriceSuccess or savePriceFailed.
     */
    fun updateMemberPrice(membershipID: Int, priceId: Int, params: HashMap<String, Any>) {
        mModel.updateMemberPrice(membershipID, priceId, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.savePriceSuccess()
                    } else {
                        mView.savePriceFailed(t.message)
                    }
                }
            })
    }
}
