/*
 * Loads a paged list of doctors and message statistics for a screen, and opens chat sessions,
 * reporting each outcome to MineDoctorContract.View. Each call builds one request on
 * MineDoctorModel, subscribes on the IO scheduler, observes on the main thread, and picks the
 * success or failure callback by comparing the response code with HttpCode.SUCCESS_CODE. Beyond
 * the view, the model and the error handler, no state is kept, so the caller tracks which page
 * comes next.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.MineDoctorContract
import com.renbeno.wireless.patient.mvp.model.MineDoctorModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberMsgStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineDoctorDataEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class MineDoctorPresenter(appComponent: AppComponent, private val mView: MineDoctorContract.View) : BasePresenter<MineDoctorModel>(appComponent.repositoryManager().createRepository(MineDoctorModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /**
     * Requests one page with a fixed size of 10. The page number is passed through as given, so
     * the caller decides whether counting starts at 0 or 1. On success only the list inside the
     * data goes to the view, not the rest of the page entity.
     */
    fun loadDoctors(page: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = 10
        mModel.loadDoctors(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<MineDoctorDataEntity>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<MineDoctorDataEntity>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.loadDoctorSuccess(t.data.list)
                } else {
                    mView.loadDoctorFailed(t.message)
                }
            }
        })
    }

    /**
     * Statistics come from the model's loadStatistics, and the whole entity is handed to the view.
     */
    fun loadStatistic() {
        mModel.loadStatistics().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<MemberMsgStatisticEntity>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<MemberMsgStatisticEntity>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.loadStatisticSuccess(t.data)
                } else {
                    mView.loadStatisticFailed(t.message)
                }
            }
        })
    }

    /**
     * Asks the server for a one-to-one chat with the target user, tied to the given order number.
     * The returned chat entity is passed to createChatSuccess.
     */
    fun createOneChat(targetUserId: Int,orderNumber:Long) {
        mModel.createOneToOneChat(targetUserId,orderNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<EMChatOneToOneEntity>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<EMChatOneToOneEntity>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.createChatSuccess(t.data)
                } else {
                    mView.createChatFailed(t.message)
                }
            }
        })
    }

    /**
     * Shares createChatSuccess and createChatFailed with createOneChat, so the view handles the
     * chat for this order and a one-to-one chat through the same callbacks.
     */
    fun assistantChatGroup(orderNumber: Long){
        mModel.assistantChatGroup(orderNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<EMChatOneToOneEntity>>(rxErrorHandler) {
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
