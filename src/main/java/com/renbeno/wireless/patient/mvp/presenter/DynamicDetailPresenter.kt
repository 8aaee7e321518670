/*
 * Drives a detail screen for a moment: loading it, paging its comments and the replies under a
 * comment, posting comments and replies, toggling likes and deleting entries. Every method builds
 * its request, runs it on the IO scheduler, switches to the Android main thread and then calls
 * exactly one view method per response. Success means the response code equals
 * HttpCode.SUCCESS_CODE; any other code sends the server message to a failure callback, and stream
 * errors go to the shared RxErrorHandler. No request depends on another, so the view decides the
 * order, for example reloading comments after commentSuccess.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.DynamicDetailContract
import com.renbeno.wireless.patient.mvp.model.DynamicDetailModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity
import com.renbeno.wireless.patient.mvp.model.entity.ReplayDataEntity
import com.renbeno.wireless.patient.mvp.model.moments.Moment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class DynamicDetailPresenter(appComponent: AppComponent, private val mView: DynamicDetailContract.View) : BasePresenter<DynamicDetailModel>(appComponent.repositoryManager().createRepository(DynamicDetailModel::class.java)) {

    /**
     * Passed to each ErrorHandleSubscriber so transport and parsing errors bypass onNext and reach
     * the app-wide handler.
     */
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun loadMomentDetail(id: Int) {
        mModel.loadMomentsDetail(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Moment>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<Moment>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.loadMomentSuccess(t.data)
                    } else {
                        mView.loadMomentFailed(t.message)
                    }
                }
            })
    }

    /**
     * Page size is fixed at 10, so page 3 asks the server for comments 21 to 30 of the given
     * moment.
     */
    fun loadComments(page: Int, momentId: Int) {
        val map: HashMap<String, Any> = hashMapOf()
        map["page"] = page
        map["pageSize"] = 10
        map["momentId"] = momentId
        mModel.loadComments(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<MomentCommentEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<MomentCommentEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        // A null list on a successful response is turned into an empty list, so
                        // the view always receives a non-null list to render.
                        if (t.data.list != null)
                            mView.loadCommentsSuccess(t.data.list)
                        else
                            mView.loadCommentsSuccess(arrayListOf())

                    } else {
                        mView.loadCommentsFailed(t.message)
                    }
                }
            })
    }

    fun comment(momentId: Int, content: String) {
        val map: HashMap<String, Any> = hashMapOf()
        map["momentId"] = momentId
        map["content"] = content
        mModel.comment(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.commentSuccess()
                    } else {
                        mView.commentFailed(t.message)
                    }
                }
            })
    }

    fun replay(commentId: Int, content: String, toUserId: Int) {
        val map: HashMap<String, Any> = hashMapOf()
        map["commentId"] = commentId
        map["content"] = content
        map["toUserId"] = toUserId
        mModel.replay(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.replaySuccess()
                    } else {
                        mView.replayFailed(t.message)
                    }
                }
            })
    }

    /**
     * position is not sent to the server; it is only echoed back so the view can update the row
     * that was tapped, together with the Boolean returned in data.
     */
    fun commentLike(id: Int, like: Boolean, position: Int) {
        mModel.likeComment(id, like).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Boolean>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<Boolean>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.likeCommentSuccess(position, t.data)
                    } else {
                        mView.likeCommendFailed(t.message)
                    }
                }
            })
    }

    /**
     * Uses the same fixed page size of 10 as loadComments, and echoes position back to the view so
     * the replies attach to the right comment row.
     */
    fun loadReplies(page: Int, commentId: Int, position: Int) {
        val map: HashMap<String, Any> = hashMapOf()
        map["pageSize"] = 10
        map["page"] = page
        map["commentId"] = commentId
        mModel.loadReplies(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<ReplayDataEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<ReplayDataEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        // Unlike loadComments, a null list on success causes no view callback at
                        // all.
                        if (t.data.list != null)
                            mView.loadRepliesSuccess(t.data.list, position)
                    } else {
                        mView.loadRepliesFailed(t.message)
                    }
                }
            })
    }

    /**
     * The like flag is passed to the model as given, and the Boolean from the server's data field
     * is what reaches likeSuccess.
     */
    fun dynamicLike(id: Int, like: Boolean) {
        mModel.like(id, like).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Boolean>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<Boolean>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.likeSuccess(t.data)
                    } else {
                        mView.likeFailed(t.message)
                    }
                }
            })
    }

    /**
     * Shares deleteFailed with deleteReplay, so the failure callback alone does not tell the view
     * which kind of deletion failed.
     */
    fun deleteComment(id: Int) {
        mModel.deleteComment(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.deleteCommentSuccess()
                    } else {
                        mView.deleteFailed(t.message)
                    }
                }
            })
    }

    fun deleteReplay(id: Int) {
        mModel.deleteReplay(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.deleteReplySuccess()
                    } else {
                        mView.deleteFailed(t.message)
                    }
                }
            })
    }

    /**
     * The deleted id is handed back on success so the view can tell which moment to drop.
     */
    fun deleteMoments(id: Int) {
        mModel.deleteMoments(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.deleteMomentSuccess(id)
                    } else {
                        mView.deleteMomentFailed(t.message)
                    }
                }
            })
    }

}
