/*
 * Loads the member list of an IM group for the conference invite screen. The model request runs on
 * an IO thread and the result is handled on the main thread. Unlike the chat loader, it passes
 * only the members of the response data to the view.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.ConferenceInviteContract
import com.renbeno.wireless.patient.mvp.model.ConferenceInviteModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class ConferenceInvitePresenter(appComponent: AppComponent,
                                private val mView: ConferenceInviteContract.View
) : BasePresenter<ConferenceInviteModel>(appComponent.repositoryManager().createRepository(ConferenceInviteModel::class.java)){
    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun loadImRecordsByImGroupId(imGroupId:String){
        mModel.loadImRecordsByImGroupId(imGroupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<EMChatOneToOneEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<EMChatOneToOneEntity>) {
                        // Both the success code and non-null data are required. A successful
                        // response whose data is null falls into the failure branch and reports
                        // t.message.
                        if (t.code == HttpCode.SUCCESS_CODE && t.data != null) {
                            // The !! is needed because data is not smart-cast after the check, and
                            // the check above guarantees it is non-null at this point.
                            mView.loadImRecordSuccess(t.data!!.members)
                        }else{
                            mView.loadImRecordFailed(t.message)
                        }
                    }

                })
    }
}
