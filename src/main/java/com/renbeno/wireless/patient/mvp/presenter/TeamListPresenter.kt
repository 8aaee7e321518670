/*
 * Loads the doctor teams, deletes one, and opens a group chat through TeamListModel, with requests
 * on an IO thread and view callbacks on the main thread. Each method maps the response code to a
 * success or failure method of TeamListContract.View. It passes the body on success and the server
 * message on failure. operateTeam carries the list position in the closure, so the view can drop
 * the right row once the server confirms. Unlike the other presenters in this package, the view is
 * internal and the error handler is public.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.TeamListContract
import com.renbeno.wireless.patient.mvp.model.TeamListModel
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

class TeamListPresenter(appComponent: AppComponent, internal val mView: TeamListContract.View) :
        BasePresenter<TeamListModel>(appComponent.repositoryManager().createRepository(TeamListModel::class.java)) {
    /**
     * Non-null here, assigned once in init and shared by all three subscriptions.
     */
    val rxErrorHandler: RxErrorHandler

    init {
        this.rxErrorHandler = appComponent.rxErrorHandler()
    }

    fun loadTeamMembers() {
        mModel.loadDoctorTeams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<TeamMemberListEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<TeamMemberListEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // The whole member-list entity goes to the view, which decides how to
                            // display it.
                            mView.loadTeamSuccess(t.data)
                        } else {
                            mView.loadTeamFailed(t.message)
                        }
                    }


                })
    }

    /**
     * The action string is always "delete". The id names the team on the server, and position is
     * never sent, only handed back to the view on success.
     */
    fun operateTeam(id: Long, position: Int) {
        mModel.opreateTeam(id, "delete")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // The view gets the same position it passed in, so it must not reorder
                            // the list while the request is pending.
                            mView.operateSuccess(position)
                        } else {
                            mView.operateFailed(t.message)
                        }
                    }
                })
    }

    /**
     * The team leader's uid alone is sent, and on success the returned chat entity is handed to
     * the view.
     */
    fun startGroupChat(teamLeaderUid: Long) {
        mModel.startGroupChat(teamLeaderUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<EMChatOneToOneEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<EMChatOneToOneEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.startGroupChatSuccess(t.data)
                        } else {
                            mView.startGroupChatFailed(t.message)
                        }
                    }

                })
    }
}
