/*
 * Drives the vote center screen: each public method sends one request through VoteCenterModel on
 * an IO thread, switches back to the main thread, and turns the BaseResponse into a success or
 * failure callback on the view. A response counts as success only when its code equals
 * HttpCode.SUCCESS_CODE; otherwise the server's message goes to the matching failed callback.
 * Thrown errors go to the shared RxErrorHandler through ErrorHandleSubscriber, and only the vote
 * list also reports them to the view. The methods keep no state of their own, so they can be
 * called in any order.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.VoteCenterContract
import com.renbeno.wireless.patient.mvp.model.VoteCenterModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.PatientStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteEvaluationEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteReplayDataEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * Description: 选票中心
 */
class VoteCenterPresenter(appComponent: AppComponent,val mView: VoteCenterContract.View) :
    BasePresenter<VoteCenterModel>(appComponent.repositoryManager().createRepository(VoteCenterModel::class.java)){

    /**
     * Error handler taken from the app component and given to every subscriber below, so thrown
     * network errors are handled in one place.
     */
    private val rxErrorHandler: RxErrorHandler? = appComponent.rxErrorHandler()

    fun loadPatientStatistic(patientUid: Int){
        mModel.loadPatientsVoteStatistics(patientUid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ErrorHandleSubscriber<BaseResponse<PatientStatisticEntity>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<PatientStatisticEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE){
                        mView.loadStatisticSuccess(t.data)
                    }else{
                        mView.loadStatisticFailed(t.message)
                    }
                }
            })
    }

    fun loadVoteList(patientUid: Int,page : Int){
        mModel.loadVoteList(patientUid,page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ErrorHandleSubscriber<BaseResponse<VoteEvaluationEntity>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<VoteEvaluationEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE){
                        // Only the list inside the page data reaches the view; the page number
                        // goes to the model unchanged, so the caller keeps track of paging.
                        mView.loadVoteListSuccess(t.data.list)
                    }else{
                        mView.loadVoteListFailed(t.message)
                    }
                }

                // Besides the shared handling done in super.onError, the view is told of the
                // failure here; a null exception message becomes an empty string.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mView.loadVoteListFailed(t.message ?: "")
                }
            })
    }

    /**
     * Sends a reply to vote voteId with content and toUid in the body map; position is not sent
     * and is only passed back to replySuccess so the view can find the answered item.
     */
    fun replayVotes(voteId :Int,content : String,toUid :Int ,position: Int){
        val  map = HashMap<String,Any>()
        map["content"] = content
        map["toUid"] = toUid
        mModel.replayVotes(voteId,map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE)
                        mView.replaySuccess(position)
                    else
                        mView.replayFailed(t.message)
                }
            })
    }
    fun loadVoteReplies(page: Int,voteId: Int,position: Int){
        val map = HashMap<String,Any>()
        // Page size is fixed at 10 and only page changes, so callers step page to load further
        // replies.
        map["pageSize"] = 10
        map["page"] = page
        mModel.loadVoteReplies(voteId,map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<VoteReplayDataEntity>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<VoteReplayDataEntity>) {
                    // Unlike the other methods, a success code with null data counts as failure,
                    // so loadVoteReplaySuccess never gets null data; position ties the replies to
                    // their list item.
                    if (t.code == HttpCode.SUCCESS_CODE && t.data != null){
                        mView.loadVoteReplaySuccess(t.data.list,position)
                    }else{
                        mView.loadVoteReplayFailed(t.message)
                    }
                }
            })
    }
}
