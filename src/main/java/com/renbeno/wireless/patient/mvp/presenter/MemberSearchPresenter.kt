/*
 * Searches members and updates a patient mark for MemberSearchActivity, both through
 * MemberSearchModel, with the request on the io scheduler and the result on the main thread. The
 * caller builds the query map, and the presenter only adds pageSize. The search reports thrown
 * errors to the view as well as to the RxErrorHandler, while the mark update leaves thrown errors
 * to the handler alone.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.MemberSearchModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MineMemberDataEntity
import com.renbeno.wireless.patient.mvp.ui.activity.MemberSearchActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class MemberSearchPresenter constructor(appComponent: AppComponent, private val mView: MemberSearchActivity) : BasePresenter<MemberSearchModel>(appComponent.repositoryManager().createRepository(MemberSearchModel::class.java)) {

    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /**
     * Writes pageSize 10 into the caller's own map, replacing any value already there, so the same
     * map object still holds it after this call returns.
     */
    fun loadMineMembers(params: HashMap<String, Any>) {
        params["pageSize"] = 10
        mModel.searchMember(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<MineMemberDataEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<MineMemberDataEntity>) {
                    // A success code with a null list is treated as a failure, so
                    // loadMembersFailed receives the server message even though the code itself
                    // was successful.
                    if (t.code == HttpCode.SUCCESS_CODE && t.data.list != null) {
                        mView.loadMembersSuccess(t.data.list!!)
                    } else {
                        mView.loadMembersFailed(t.message)
                    }
                }

                // super.onError keeps the global error handling, and the extra call makes the view
                // hear about exceptions too; a throwable without a message still reaches the view
                // as empty text.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mView.loadMembersFailed(t.message ?: "")
                }
            })

    }

    fun updatePatientMark(params: HashMap<String, Any>) {
        mModel.updatePatientMark(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.updateMarkSuccess()
                    } else {
                        mView.updateMarkFailed(t.message)
                    }
                }
            })
    }
}
