/*
 * Fetches a paged list of recommended patients and sends follow or unfollow requests, passing each
 * server reply to the activity. Each method runs its model call on an IO thread and observes on
 * the main thread, so the view callbacks can touch the UI. A reply counts as success only when its
 * code equals HttpCode.SUCCESS_CODE. Any other code passes the server message to the matching
 * failed callback. The position argument is never sent to the server; it is carried through so the
 * view knows which row to update.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.PatientsExchangeModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.RecommendPatientsEntity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientsExchangeActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class PatientsExchangePresenter(appComponent: AppComponent, val mView: PatientsExchangeActivity) :
    BasePresenter<PatientsExchangeModel>(appComponent.repositoryManager().createRepository(PatientsExchangeModel::class.java)) {

    /**
     * All three subscribers share this handler, and ErrorHandleSubscriber passes network and
     * parsing errors to it.
     */
    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun loadPatientsExchange(pageNum: Int) {
        mModel.loadPatientsExchange(pageNum).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<RecommendPatientsEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<RecommendPatientsEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        if (t.data != null) {
                            // A successful page with data forwards its list as received.
                            mView.loadExchangeSuccess(t.data.list)
                        } else {
                            // A success with no data is reported as an empty list, not as a
                            // failure, so the view sees zero items for that page.
                            mView.loadExchangeSuccess(arrayListOf())
                        }
                    } else {
                        mView.loadExchangeFailed(t.message)
                    }
                }

                override fun onError(t: Throwable) {
                    // The super call lets rxErrorHandler handle the error first. The view is then
                    // told, with an empty string when the throwable has no message.
                    super.onError(t)
                    mView.loadExchangeFailed(t.message ?: "")
                }

            })
    }

    /**
     * Neither follow nor unFollow overrides onError, so a network error reaches only
     * rxErrorHandler and no failed callback fires.
     */
    fun follow(followUserId: Int, position: Int) {
        mModel.follow(followUserId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.followSuccess(position)
                    } else {
                        mView.followFailed(t.message)
                    }
                }
            })
    }

    fun unFollow(followUserId: Int, position: Int) {
        mModel.unFollow(followUserId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.unFollowSuccess(position)
                    } else {
                        mView.unFollowFailed(t.message)
                    }
                }
            })
    }
}
