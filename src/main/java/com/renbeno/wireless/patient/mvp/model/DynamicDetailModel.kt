/*
 * Backs the detail view of one moment. It loads the moment, its comments and replies, likes the
 * moment or a comment, posts comments and replies, and deletes comments, replies or the moment
 * itself. Each expression-bodied method is a single CommonService call with no added operators.
 * Several contract names differ from the service method they call, so search by the service name
 * when tracing a request.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.DynamicDetailContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity
import com.renbeno.wireless.patient.mvp.model.entity.ReplayDataEntity
import com.renbeno.wireless.patient.mvp.model.moments.Moment

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

public class DynamicDetailModel(private val manager: IRepositoryManager) : DynamicDetailContract.Model {
    /**
     * Comment and reply deletion map to delComments and delReplies. Each takes one id.
     */
    override fun deleteComment(id: Int): Observable<BaseResponse<String>> = manager.createRetrofitService(CommonService::class.java!!).delComments(id)
    override fun deleteReplay(id: Int): Observable<BaseResponse<String>> = manager.createRetrofitService(CommonService::class.java!!).delReplies(id)
    override fun loadMomentsDetail(id: Int): Observable<BaseResponse<Moment>> = manager.createRetrofitService(CommonService::class.java!!).loadMomentsDetail(id)
    /**
     * The like flag is forwarded as given: the moment goes to momentsLike and a comment goes to
     * commentslike. The response body is a Boolean.
     */
    override fun like(id: Int, like: Boolean): Observable<BaseResponse<Boolean>> = manager.createRetrofitService(CommonService::class.java!!).momentsLike(id, like)
    /**
     * Paging and filtering live in the caller's params map for both loadReplies and loadComments.
     * The latter maps to loadMomentComments.
     */
    override fun loadReplies(params: HashMap<String, Any>): Observable<BaseResponse<ReplayDataEntity>> = manager.createRetrofitService(CommonService::class.java!!).loadReplies(params)
    override fun likeComment(id: Int, like: Boolean): Observable<BaseResponse<Boolean>> = manager.createRetrofitService(CommonService::class.java!!).commentslike(id, like)
    /**
     * replay and comment each post a caller-built map and return a String body.
     */
    override fun replay(params: HashMap<String, Any>): Observable<BaseResponse<String>> = manager.createRetrofitService(CommonService::class.java!!).replay(params)
    override fun comment(params: HashMap<String, Any>): Observable<BaseResponse<String>> = manager.createRetrofitService(CommonService::class.java!!).comment(params)
    override fun loadComments(params: HashMap<String, Any>): Observable<BaseResponse<MomentCommentEntity>> = manager.createRetrofitService(CommonService::class.java!!).loadMomentComments(params)
    /**
     * Uses the same service call as DynamicModel.deleteMoments.
     */
    override fun deleteMoments(id: Int): Observable<BaseResponse<String>>  = manager.createRetrofitService(CommonService::class.java!!).deleteMoments(id)
    override fun onDestroy() {

    }
}
