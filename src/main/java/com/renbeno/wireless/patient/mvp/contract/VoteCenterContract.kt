/*
 * Vote center for one patient: it loads a paged vote list and the patient's vote statistics, then
 * loads and posts replies for a single vote id. The Model returns wrapped response entities, while
 * most View callbacks take the unwrapped list or a row position.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.PatientStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteEvaluationEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteListEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteReplayDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteReplayListEntity
import io.reactivex.Observable
import java.util.HashMap

/**
 *投票中心Contract
 */
interface VoteCenterContract {
    interface View : IView {
        /**
         * Takes the VoteListEntity items, while loadVoteList returns a VoteEvaluationEntity
         * wrapper.
         */
        fun loadVoteListSuccess(data: List<VoteListEntity>)
        fun loadVoteListFailed(message: String)
        /**
         * The statistics can be null even on success.
         */
        fun loadStatisticSuccess(data: PatientStatisticEntity?)
        fun loadStatisticFailed(message: String)
        /**
         * position links the loaded replies to the list row they belong to; replaySuccess reports
         * its row the same way.
         */
        fun loadVoteReplaySuccess(data: List<VoteReplayListEntity>, position: Int)
        fun loadVoteReplayFailed(message: String)
        fun replaySuccess(position: Int)
        fun replayFailed(message: String)
    }

    interface Model : IModel {
        fun loadVoteList(patientUid: Int, page: Int): Observable<BaseResponse<VoteEvaluationEntity>>
        fun loadPatientsVoteStatistics(patientUid: Int): Observable<BaseResponse<PatientStatisticEntity>>
        /**
         * The vote id is a separate argument from the parameter map, both here and in replayVotes.
         */
        fun loadVoteReplies(voteId: Int, params: HashMap<String, Any>): Observable<BaseResponse<VoteReplayDataEntity>>
        fun replayVotes(voteId: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>>
    }
}
