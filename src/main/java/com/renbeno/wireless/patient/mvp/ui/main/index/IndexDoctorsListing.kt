/*
 * Turns a doctors query into a paged LiveData listing. Apply builds a page-keyed source that
 * starts at page 1. Each page load runs service on the view model's scope and passes the returned
 * page list to the paging callback. Service wraps the network response in a Result, and a failed
 * Result falls back to a default Pageable.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource

import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorsQuery
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.ui.main.Doctor

import kotlinx.coroutines.launch

import timber.log.Timber

class IndexDoctorsListing(private val model: IndexViewModel) :
    Function<DoctorsQuery, LiveData<*>> {

    override fun apply(query: DoctorsQuery?): LiveData<*> {
        return PageKeyedListing(initialKey = 1) { params: PageKeyedDataSource.LoadParams<Int>,
                                                 callback: PageKeyedDataSource.LoadCallback<Int, Doctor> ->
            model.viewModelScope.launch {
                val response = service(model.apiService, params.key, params.requestedLoadSize, query)
                val list = response.successOr(Pageable()).list
                // An empty page keeps the key unchanged; otherwise the next key is one higher, so
                // page 3 with 20 doctors requests page 4 next.
                callback.onResult(list, if (list.isEmpty()) params.key else params.key + 1)
            }
        }
    }

    private suspend fun service(
        service: CommonService,
        page: Int,
        size: Int,
        query: DoctorsQuery?
    ): Result<Pageable<Doctor>> {
        // A null query throws on the !! below and is caught here, so it gives a failure rather
        // than a crash.
        return try {
            val response = service.doctors(
                page,
                size,
                query!!.longitude,
                query.latitude,
                query.adCode,
                query.diseaseId,
                query.outPatientDate,
                query.isDiscount,
                query.consultationType,
                query.lowerPrice,
                query.higherPrice,
                query.sortBy
            )
            // A successful response with no data body maps to complete instead of success.
            if (response.succeeded) {
                if (response.data != null) {
                    Result.success(response.data!!, response.message)
                } else {
                    Result.complete(response.message)
                }
            } else {
                Result.failure(response.message)
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            Result.failure(e)
        }
    }
}
