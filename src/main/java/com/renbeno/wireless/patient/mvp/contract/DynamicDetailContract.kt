/*
 * Declares the contract for a single moment's detail screen: loading the moment, its comments and
 * replies, liking the moment or a comment, posting comments and replies, and deleting the moment,
 * a comment or a reply. Each Model call returns an RxJava Observable of BaseResponse, and the View
 * has success and failure callbacks for them. Comment, reply and reply-loading requests take
 * loosely typed string-to-Any maps, so their keys are not checked by the compiler.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity
import com.renbeno.wireless.patient.mvp.model.entity.ReplayDataEntity
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import io.reactivex.Observable
import java.util.HashMap

interface DynamicDetailContract {
    /**
     * The Model returns BaseResponse of a non-null Moment, but loadMomentSuccess accepts a
     * nullable Moment, so the View must handle a null moment.
     */
    interface View : IView {
        /**
         * 点赞成功
         */
        fun likeSuccess(status: Boolean)

        /**
         * 点赞失败
         */
        fun likeFailed(message: String)

        /**
         * 加载动态详情成功
         */
        fun loadMomentSuccess(data: Moment?)

        /**
         * 加载动态详情失败
         */
        fun loadMomentFailed(message: String)

        /**
         * 加载评论成功
         */
        fun loadCommentsSuccess(data: List<MomentCommentEntity.CommentEntity>)

        /**
         * 加载评论失败
         */
        fun loadCommentsFailed(message: String)

        /**
         * 评论成功
         */
        fun commentSuccess()

        /**
         * 评论失败
         */
        fun commentFailed(message: String)

        /**
         * 点赞评论成功
         */
        fun likeCommentSuccess(position: Int, status: Boolean)

        /**
         * 点赞评论失败
         */
        fun likeCommendFailed(message: String)

        /**
         * 加载回复成功
         */
        fun loadRepliesSuccess(data: List<MomentCommentEntity.ReplayEntity>, position: Int)

        /**
         * 加载回复失败
         */
        fun loadRepliesFailed(message: String)

        /**
         * 删除动态成功
         */
        fun deleteMomentSuccess(id: Int)

        /**
         * Failure counterpart of deleteMomentSuccess, which receives the deleted moment's id.
         */
        fun deleteMomentFailed(message: String)


        /**
         * 删除评论成功
         */
        fun deleteCommentSuccess()

        /**
         * 删除评论失败
         */
        fun deleteFailed(message: String)

        /**
         * 回复成功
         */
        fun replaySuccess()

        /**
         * 回复失败
         */
        fun replayFailed(message: String)

        /**
         * Success callback for deleteReplay; it carries no payload.
         */
        fun deleteReplySuccess()
    }


    /**
     * loadReplies returns a ReplayDataEntity, but loadRepliesSuccess receives a list of
     * ReplayEntity plus a position that no Model call takes, so the caller keeps that position
     * across the request.
     */
    interface Model : IModel {
        /**
         * 动态点赞
         */
        fun like(id: Int, like: Boolean): Observable<BaseResponse<Boolean>>

        /**
         * 加载动态详情
         */
        fun loadMomentsDetail(id: Int): Observable<BaseResponse<Moment>>

        /**
         * 加载动态评论
         */
        fun loadComments(params: HashMap<String, Any>): Observable<BaseResponse<MomentCommentEntity>>

        /**
         * 评论
         */
        fun comment(params: HashMap<String, Any>): Observable<BaseResponse<String>>

        /**
         * 点赞评论
         */
        fun likeComment(id: Int, like: Boolean): Observable<BaseResponse<Boolean>>

        /**
         * 加载评论的回复
         */
        fun loadReplies(params: HashMap<String, Any>): Observable<BaseResponse<ReplayDataEntity>>

        /**
         * 回复
         */
        fun replay(params: HashMap<String, Any>): Observable<BaseResponse<String>>

        /**
         * 删除动态
         */
        fun deleteMoments(id: Int): Observable<BaseResponse<String>>

        /**
         * 删除评论
         */
        fun deleteComment(id: Int): Observable<BaseResponse<String>>

        /**
         * Deletes a reply by id; its success is reported through deleteReplySuccess.
         */
        fun deleteReplay(id: Int):Observable<BaseResponse<String>>
    }

}
