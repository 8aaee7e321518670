/*
 * Runs the requests for DoctorDetailContract.View through DoctorDetailModel, each on the IO
 * scheduler with results observed on the Android main thread. A BaseResponse whose code equals
 * HttpCode.SUCCESS_CODE goes to the view's success callback; any other code sends its message to
 * the failed callback. Stream errors go to rxErrorHandler through ErrorHandleSubscriber. The
 * follow and unfollow methods carry an Android View argument through to the view's success
 * callbacks without using it here. Member detail and chat creation are keyed by a Long order
 * number.
 */
package com.renbeno.wireless.patient.mvp.presenter

import android.view.View
import com.renbeno.wireless.patient.mvp.contract.DoctorDetailContract
import com.renbeno.wireless.patient.mvp.model.DoctorDetailModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * mView is internal rather than private, so other code in the same module can reach the contract
 * view through this presenter.
 */
class DoctorDetailPresenter(appComponent: AppComponent, internal val mView: DoctorDetailContract.View) : BasePresenter<DoctorDetailModel>(appComponent.repositoryManager().createRepository(DoctorDetailModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler

    init {
        this.rxErrorHandler = appComponent.rxErrorHandler()
    }


    fun loadMemberDetail(orderNumber: Long) {
        // Member detail is looked up by a Long orderNumber rather than a user id; the payload is
        // handed to loadMemberDetailSuccess as received.
        mModel.loadMemberDetail(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<MemberDetailDataEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<MemberDetailDataEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            val data = t.data
                            mView.loadMemberDetailSuccess(data)
                        } else {
                            mView.loadMemberDetailFailed(t.message)
                        }
                    }
                })
    }

    fun follow(followUserId: Int, view: View) {
        // The model call takes only the user id. The View argument is captured by the subscriber
        // and handed back in followSuccess, so each success callback carries the View that was
        // passed with its own request. On failure only the message is reported.
        mModel.follow(followUserId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.followSuccess(view)
                        } else {
                            mView.followFailed(t.message)
                        }
                    }
                })
    }

    fun unFollow(followUserId: Int, view: View) {
        // Same flow as follow; the captured View comes back only through unFollowSuccess and is
        // dropped on a non-success code.
        mModel.unFollow(followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.unFollowSuccess(view)
                        } else {
                            mView.unFollowFailed(t.message)
                        }
                    }
                })
    }

    fun createOneChat(targetUserId: Int, orderNumber: Long) {
        // Both targetUserId and orderNumber are sent to the model, so the chat request carries the
        // order number as well; the result entity is passed to createChatSuccess.
        mModel.createOneToOneChat(targetUserId, orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<EMChatOneToOneEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<EMChatOneToOneEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.createChatSuccess(t.data)
                        } else {
                            mView.createChatFailed(t.message)
                        }
                    }
                })
    }

}
