/*
 * Backs DoctorTeamContract.View by loading a doctor's team list and following or unfollowing
 * individual members. Each request is built on DoctorTeamModel, runs on the IO scheduler and is
 * observed on the Android main thread. A response succeeds only when its code equals
 * HttpCode.SUCCESS_CODE; other codes are reported through the view's failed callbacks, and stream
 * errors are left to rxErrorHandler. Follow and unfollow pass their position and View arguments
 * through unchanged to the success callbacks.
 */
package com.renbeno.wireless.patient.mvp.presenter

import android.view.View
import com.renbeno.wireless.patient.mvp.contract.DoctorTeamContract
import com.renbeno.wireless.patient.mvp.model.DoctorTeamModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * mView is internal, so code in the same module can reach the contract view through this
 * presenter.
 */
class DoctorTeamPresenter(appComponent: AppComponent, internal val mView: DoctorTeamContract.View) : BasePresenter<DoctorTeamModel>(appComponent.repositoryManager().createRepository(DoctorTeamModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler

    init {
        this.rxErrorHandler = appComponent.rxErrorHandler()
    }

    fun loadTeams(userId: Int) {
        // On a success code the member list in t.data is passed to loadTeamSuccess as received;
        // the presenter does not filter or sort it.
        mModel.loadDoctorTeams(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<MemberDetailDataEntity.TeamMembersBean>>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<List<MemberDetailDataEntity.TeamMembersBean>>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadTeamSuccess(t.data)
                        } else {
                            mView.loadTeamFailed(t.message)
                        }
                    }
                })
    }


    fun follow(followUserId: Int, position: Int, view: View) {
        // position and view are not sent to the server. They are captured by the subscriber and
        // returned in followSuccess(position, view), so overlapping follow requests each report
        // their own pair. On failure only the message is reported.
        mModel.follow(followUserId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.followSuccess(position, view)
                        } else {
                            mView.followFailed(t.message)
                        }
                    }
                })
    }

    fun unFollow(followUserId: Int, position: Int, view: View) {
        // Same as follow: the model gets only followUserId, and position and view come back only
        // on a success code.
        mModel.unFollow(followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.unFollowSuccess(position, view)
                        } else {
                            mView.unFollowFailed(t.message)
                        }
                    }
                })
    }
}
