/*
 * Loads the teams a doctor belongs to, leaves a team, and opens a team group chat, reporting each
 * outcome to the JoinTeamListContract view. All three calls take the same path: the model builds
 * the request, the request runs on an io thread, and onNext on the main thread picks the success
 * or failure callback by comparing the reply code to HttpCode.SUCCESS_CODE. Errors raised by the
 * stream reach only the ErrorHandleSubscriber backed by rxErrorHandler, so no view callback fires
 * for them.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.JoinTeamListContract
import com.renbeno.wireless.patient.mvp.model.JoinTeamListModel
import com.renbeno.wireless.patient.mvp.model.TeamMemberListEntity
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class JoinTeamListPresenter(appComponent: AppComponent, private val mView: JoinTeamListContract.View) : BasePresenter<JoinTeamListModel>(appComponent.repositoryManager().createRepository(JoinTeamListModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun loadTeams(teamLeaderId: Int) {
        mModel.loadDoctorTeams(teamLeaderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<TeamMemberListEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<TeamMemberListEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadTeamSuccess(t.data)
                        } else {
                            mView.loadTeamFailed(t.message)
                        }
                    }
                })
    }

    /**
     * The action is fixed to "quit", so this call can only leave the team identified by id.
     * operateSuccess carries no id back to the view, unlike the position handed back by
     * InviteDoctorPresenter.
     */
    fun operateTeam(id: Long) {
        mModel.operateTeam(id, "quit")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.operateSuccess()
                        } else {
                            mView.operateFailed(t.message)
                        }
                    }
                })
    }

    fun startGroupChat(teamLeaderUid: Long) {
        mModel.startGroupChat(teamLeaderUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<EMChatOneToOneEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<EMChatOneToOneEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // The returned EMChatOneToOneEntity is passed unchanged to the view.
                            // The team leader's uid is the only thing the request carries to the
                            // model.
                            mView.startGroupChatSuccess(t.data)
                        } else {
                            mView.startGroupChatFailed(t.message)
                        }
                    }
                })
    }
}
