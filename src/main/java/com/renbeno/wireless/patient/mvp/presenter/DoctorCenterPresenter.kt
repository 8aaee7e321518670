/*
 * Runs the network requests behind DoctorCenterContract.View. Each public method asks
 * DoctorCenterModel for an Rx stream, subscribes it on the IO scheduler and delivers the result on
 * the Android main thread. It then turns each BaseResponse into a success or failed callback on
 * the view. A response counts as success only when its code equals HttpCode.SUCCESS_CODE;
 * otherwise the server's message goes to the matching failed callback. Stream errors are handed by
 * ErrorHandleSubscriber to the shared rxErrorHandler instead, so they never reach the view's
 * failed callbacks. The presenter keeps no per-request state, so the methods can be called in any
 * order.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.DoctorCenterContract
import com.renbeno.wireless.patient.mvp.model.DoctorCenterModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * The model comes from the app component's repository manager and is exposed by BasePresenter as
 * mModel; mView is held for the presenter's lifetime and receives every result callback.
 */
class DoctorCenterPresenter(appComponent: AppComponent, private val mView: DoctorCenterContract.View) : BasePresenter<DoctorCenterModel>(appComponent.repositoryManager().createRepository(DoctorCenterModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler

    init {
        // Taken once at construction; every subscriber in this class passes it to
        // ErrorHandleSubscriber, which receives onError for the request streams.
        this.rxErrorHandler = appComponent.rxErrorHandler()
    }

    fun loadDoctorInfo(userId: Int) {
        // subscribeOn moves the model call onto the IO scheduler, and observeOn brings onNext back
        // to the main thread so the view may touch widgets directly; without observeOn the view
        // callbacks would run on an IO thread.
        mModel.loadDoctorInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<DoctorInfoDataEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<DoctorInfoDataEntity>) {
                        // Only an exact match with HttpCode.SUCCESS_CODE counts as success; any
                        // other code, whatever its value, is reported through the failed callback
                        // with the server's message.
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadDoctorInfoSuccess(t.data)
                        } else {
                            mView.loadDoctorInfoFailed(t.message)
                        }
                    }
                })
    }

    /**
     * Same pattern as loadDoctorInfo, but the payload is a list of team members that is passed to
     * the view unchanged, without filtering or sorting.
     */
    fun loadTeams(userId: Int) {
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

    /**
     * fromScan becomes the model's second argument as 1 or 0: follow(42, fromScan = true) sends 1,
     * while follow(42) uses the default false and sends 0.
     */
    fun follow(followUserId: Int, fromScan: Boolean = false) {
        mModel.follow(followUserId, if (fromScan) 1 else 0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    // The String payload of the response is ignored; only the code decides between
                    // followSuccess and followFailed.
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.followSuccess()
                        } else {
                            mView.followFailed(t.message)
                        }
                    }
                })
    }

    /**
     * Mirrors follow but sends no scan flag; on success the view is told only that it worked, with
     * no payload.
     */
    fun unFollow(followUserId: Int) {
        mModel.unFollow(followUserId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.unFollowSuccess()
                        } else {
                            mView.unFollowFailed(t.message)
                        }
                    }
                })
    }


    /**
     * Loads rating data for userId; on a success code the RatingDataEntity is handed to
     * loadPreferenceSuccess as received.
     */
    fun loadPreferenceRatings(userId: Int) {
        mModel.loadPreferenceRatings(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<RatingDataEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<RatingDataEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadPreferenceSuccess(t.data)
                        } else {
                            mView.loadPreferenceFailed(t.message)
                        }
                    }
                })
    }

    fun createOneChat(targetUserId: Int) {
        // Requests a one-to-one chat with targetUserId; the view gets the returned
        // EMChatOneToOneEntity only on a success code and otherwise only the server message.
        mModel.createOneToOneChat(targetUserId)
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

    // 邀请医生加入团队
    fun inviteTeamMember(inviteUid: Int) {
        // inviteUid goes to the model's inviteTeamMembers; the String payload is ignored and only
        // the response code picks inviteSuccess or inviteFailed.
        mModel.inviteTeamMembers(inviteUid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.inviteSuccess()
                        } else {
                            mView.inviteFailed(t.message)
                        }
                    }
                })
    }

    // 申请加入团队
    fun requestTeamMember(teamLeaderUid: Int) {
        // Same shape as inviteTeamMember, but the id passed is teamLeaderUid, and results go to
        // requestSuccess or requestFailed.
        mModel.requestTeamMembers(teamLeaderUid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.requestSuccess()
                        } else {
                            mView.requestFailed(t.message)
                        }
                    }
                })
    }
}
