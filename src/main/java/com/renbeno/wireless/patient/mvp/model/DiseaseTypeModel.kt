/*
 * Fetches a doctor's rating rank for the disease type screen, narrowed by disease and by a region
 * code.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.DiseaseTypeContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorRankEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

public class DiseaseTypeModel(private val manager: IRepositoryManager) : DiseaseTypeContract.Model {

    /**
     * The arguments go on positionally as doctorUid, adcode and diseaseId. The rank returned
     * depends on all three, so changing their order alters the result.
     */
    override fun loadDoctorRatingRank(doctorUid: Int, adcode: String, diseaseId: Int): Observable<BaseResponse<DoctorRankEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).loadDoctorRatingRank(doctorUid, adcode, diseaseId)
    }

    override fun onDestroy() {

    }
}
