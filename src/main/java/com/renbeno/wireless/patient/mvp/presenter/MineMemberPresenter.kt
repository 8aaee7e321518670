/*
 * Loads a filtered, paged list of members, updates a patient's mark, fetches message statistics
 * and opens chats. Each result is reported straight to MineMemberFragment rather than to a
 * contract interface. Every method sends one request through MineMemberModel on the IO scheduler,
 * handles the response on the main thread, and picks the fragment's success or failure method by
 * comparing the code with HttpCode.SUCCESS_CODE. Errors raised by the stream go to the shared
 * RxErrorHandler, not to the fragment.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.MineMemberModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberMsgStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineMemberDataEntity
import com.renbeno.wireless.patient.mvp.ui.fragment.MineMemberFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * The view is typed as the concrete fragment, so this presenter can only be paired with
 * MineMemberFragment.
 */
class MineMemberPresenter(appComponent: AppComponent, private val mView: MineMemberFragment) : BasePresenter<MineMemberModel>(appComponent.repositoryManager().createRepository(MineMemberModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /**
     * Writes pageSize 10 into the caller's own map before sending, so the map passed in is changed
     * and any pageSize it already held is replaced. The page and filter keys come from the caller.
     */
    fun loadMineMembers(params: HashMap<String, Any>) {
        params.put("pageSize", 10)
        mModel.loadMineMembers(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<MineMemberDataEntity>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<MineMemberDataEntity>) {
                // A success response whose list is null is treated as a failure and reported with
                // the server's message.
                if (t.code == HttpCode.SUCCESS_CODE && t.data.list != null) {
                    mView.loadMembersSuccess(t.data.list)
                } else {
                    mView.loadMembersFailed(t.message)
                }
            }
        })
    }

    /**
     * The params go to the model unchanged, so the caller supplies the fields that identify the
     * patient and the new mark.
     */
    fun updatePatientMark(params: HashMap<String, Any>){
        mModel.updatePatientMark(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<String>) {
                if(t.code == HttpCode.SUCCESS_CODE){
                    mView.updateMarkSuccess()
                }else{
                    mView.updateMarkFailed(t.message)
                }
            }
        })
    }

    /**
     * Uses the model's loadMemberMsgStatistics and hands the whole statistics entity to the
     * fragment on success.
     */
    fun loadStatistic() {
        mModel.loadMemberMsgStatistics().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<MemberMsgStatisticEntity>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<MemberMsgStatisticEntity>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.loadStatisticSuccess(t.data)
                } else {
                    mView.loadStatisticFailed(t.message)
                }
            }
        })
    }

    fun createOneChat(targetUserId: Int,orderNumber:Long){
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
     * Reports through the same createChatSuccess and createChatFailed methods as createOneChat.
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
