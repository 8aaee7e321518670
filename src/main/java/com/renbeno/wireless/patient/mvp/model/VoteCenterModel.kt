/*
 * Vote-center model for patient voting data over the common service. It loads replies to a vote
 * and posts replies to it, both keyed by vote id plus a parameter map. It also loads a patient's
 * vote list page by page and that patient's statistics. Every method only forwards its arguments
 * and returns the request stream.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.VoteCenterContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.PatientStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteEvaluationEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteReplayDataEntity
import io.reactivex.Observable
import java.util.HashMap
import me.jessyan.art.mvp.IRepositoryManager

class VoteCenterModel(private val manager: IRepositoryManager) :
    VoteCenterContract.Model {
    /**
     * Reads replies for one vote, and the map carries any extra query values unchanged.
     */
    override fun loadVoteReplies(
        voteId: Int,
        params: HashMap<String, Any>
    ): Observable<BaseResponse<VoteReplayDataEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
            .loadVoteReplies(voteId, params)
    }

    /**
     * The response carries only a string, so an updated reply list has to be fetched again through
     * the load call.
     */
    override fun replayVotes(
        voteId: Int,
        params: HashMap<String, Any>
    ): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
            .replayVotes(voteId, params)
    }

    /**
     * The page number is passed as given, and this method adds no offset or bounds check.
     */
    override fun loadVoteList(
        patientUid: Int,
        page: Int
    ): Observable<BaseResponse<VoteEvaluationEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
            .loadVoteList(patientUid, page)
    }

    override fun loadPatientsVoteStatistics(patientUid: Int): Observable<BaseResponse<PatientStatisticEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
            .loadPatientsVoteStatistics(patientUid)
    }

    override fun onDestroy() {
    }
}
