/*
 * Drives a social feed screen. It fetches recommended patients, moments from followed users and an
 * unread count, and it sends like, follow, unfollow and delete requests, passing each result to
 * the view contract. Every method follows the same path: call the model, run the request on the IO
 * scheduler, switch to the Android main thread, then in onNext branch on HttpCode.SUCCESS_CODE. A
 * success goes to a success callback, and any other code goes to a failure callback carrying the
 * server message. Thrown errors such as network failures never reach onNext; they go to the shared
 * rxErrorHandler instead of the view's failure callbacks. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.renbeno.wireless.patient.mvp.presenter

import android.view.View

import com.renbeno.wireless.patient.mvp.contract.DynamicContract
import com.renbeno.wireless.patient.mvp.model.DynamicModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.ConcernedMomentsEntity
import com.renbeno.wireless.patient.mvp.model.entity.RecommendPatientsEntity
import com.renbeno.wireless.patient.mvp.model.moments.MomentsUnread

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * The model is created through the repository manager and handed to BasePresenter, where the
 * methods reach it as mModel. mView is the screen that receives every callback.
 */
class DynamicPresenter(appComponent: AppComponent, private val mView: DynamicContract.View) : BasePresenter<DynamicModel>(appComponent.repositoryManager().createRepository(DynamicModel::class.java)) {

    /**
     * Fetched once from the app component and given to each subscriber, so all thrown errors in
     * this presenter share one handling policy.
     */
    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * pageNum is passed to the model unchanged, so the caller decides which page comes next.
     */
    fun loadRecommendPatients(pageNum: Int) {
        mModel.recommendPatients(pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<RecommendPatientsEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<RecommendPatientsEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // A success reply with null data still counts as a success and is
                            // reported as an empty list. The view can then treat "no
                            // recommendations" as an ordinary empty page rather than a failure.
                            if (t.data != null) {
                                mView.loadRecommendSuccess(t.data!!.list)
                            } else {
                                mView.loadRecommendSuccess(ArrayList())
                            }
                        } else {
                            mView.loadRecommendFailed(t.message)
                        }
                    }
                })
    }

    /**
     * Loads one page of moments from followed users. On success only the list inside the entity
     * reaches the view; on failure only the server message does.
     */
    fun loadMoments(pageNum: Int) {
        mModel.concernedMoments(pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<ConcernedMomentsEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<ConcernedMomentsEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadConcernedMomentsSuccess(t.data.list)
                        } else {
                            mView.loadConcernedMomentsFailed(t.message)
                        }
                    }
                })
    }

    /**
     * Takes no paging argument and passes the whole MomentsUnread entity to the view, not a single
     * number.
     */
    fun loadMomentsUnreadCount() {
        mModel.loadMomentsUnread()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<MomentsUnread>>(rxErrorHandler) {
                    override fun onNext(response: BaseResponse<MomentsUnread>) {
                        if (response.code == HttpCode.SUCCESS_CODE) {
                            mView.loadUnreadSuccess(response.data)
                        } else {
                            mView.loadUnreadFailed(response.message)
                        }
                    }
                })
    }

    /**
     * Only id and liked are sent to the model. position and view are handed back in likeSuccess,
     * together with the Boolean the server returns in data, so the view can update the right row
     * and widget.
     */
    fun like(id: Int, liked: Boolean, position: Int, view: View) {
        mModel.like(id, liked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Boolean>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<Boolean>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.likeSuccess(position, t.data, view)
                        } else {
                            mView.likeFailed(t.message)
                        }
                    }
                })
    }

    /**
     * position is not sent to the server; it is returned through followSuccess so the view knows
     * which list item to change. The String data of the reply is not read.
     */
    fun follow(followUserId: Int, position: Int) {
        mModel.follow(followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.followSuccess(position)
                        } else {
                            mView.followFailed(t.message)
                        }
                    }
                })
    }

    /**
     * Same flow as follow, but against the unfollow call; position is returned only on success.
     */
    fun unFollow(followUserId: Int, position: Int) {
        mModel.unFollow(followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.unFollowSuccess(position)
                        } else {
                            mView.unFollowFailed(t.message)
                        }
                    }
                })
    }

    /**
     * On success the view gets back the id that was sent, not anything from the reply, so it can
     * remove that moment from its list.
     */
    fun deleteMoments(id: Int) {
        mModel.deleteMoments(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(response: BaseResponse<String>) {
                        if (response.code == HttpCode.SUCCESS_CODE) {
                            mView.deleteMomentsSuccess(id)
                        } else {
                            mView.deleteMomentsFailed(response.message)
                        }
                    }
                })
    }

}
