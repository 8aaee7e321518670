/*
 * Loads chat data for a chat screen: the message records of an IM group, and whether a user is
 * prohibited within a chat record. Both calls run the model request on an IO thread and switch to
 * the main thread. They then compare the response code with HttpCode.SUCCESS_CODE to pick the
 * view's success or failure callback. Errors thrown in the stream skip both callbacks and go to
 * the shared RxErrorHandler, so in that case the view hears nothing.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.ChatContract
import com.renbeno.wireless.patient.mvp.model.ChatModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.UserProhibitedEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class ChatPresenter(appComponent: AppComponent,
                    private val mView: ChatContract.View
) : BasePresenter<ChatModel>(appComponent.repositoryManager().createRepository(ChatModel::class.java)){
    /**
     * Passed to every subscriber in this class, so network and parsing errors reach the app-wide
     * handler rather than the view.
     */
    val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /**
     * 根据聊天分组ID获取IM聊天记录
     */
    fun loadImRecordsByImGroupId(imGroupId:String){
        mModel.loadImRecordsByImGroupId(imGroupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<EMChatOneToOneEntity>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<EMChatOneToOneEntity>) {
                        if(t.code == HttpCode.SUCCESS_CODE){
                            // The data is handed to the view without a null check, so the view
                            // must cope with a successful response that carries no records.
                            mView.loadImRecordSuccess(t.data)
                        }else{
                            mView.loadImRecordFailed(t.message)
                        }
                    }

                })
    }

    /**
     * 查询用户禁止状态
     */
    fun queryUserProhibited(chatRecordId:Int,userId:Int){
        // Both ids are forwarded to the model unchanged; no range or sign check is done here.
        mModel.queryUserProhibited(chatRecordId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<UserProhibitedEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<UserProhibitedEntity>) {
                        // Only the code picks the branch; a failure response hands queryFailed its
                        // message and never its data.
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.querySuccess(t.data)
                        } else {
                            mView.queryFailed(t.message)
                        }
                    }

                })
    }
}
