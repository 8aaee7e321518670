/*
 * Turns a triple of member, new price list and rights list into a LiveData that saves the member
 * through an ordered series of API steps and reports progress as Result values. It emits loading,
 * runs a delete step for each dropped price, an upsert step for each new price, a rights step, and
 * a title step when a title exists. It then emits the updated member and a completion. Each step
 * runs in the view model's coroutine context, and any exception emits a failure instead.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import kotlinx.coroutines.withContext
import timber.log.Timber

class MemberSyncMapper(private val model: DoctorMembersViewModel) :
    Function<Any?, LiveData<Any>> {
    override fun apply(input: Any?): LiveData<Any> {
        // The input must be a Triple in exactly this order; anything else throws here, outside the
        // try block, so no failure result is emitted.
        val (src, prices, rights) = input as Triple<DoctorMember?, List<DoctorMember.Price>, List<*>>
        val apiService = model.apiService
        // A null member throws here before loading is emitted; rights elements that are not
        // DoctorMember.Rights are silently dropped.
        val request = MemberSaveRequest(src!!, rights.filterIsInstance<DoctorMember.Rights>())

        return liveData {
            try {
                this.emit(Result.loading())


                // prices the member had before that are no longer in the new list
                val invalidPrices = ArrayList(src!!.prices)
                // Prices match by id only, so old ids 1, 2, 3 against new ids 2, 3 leave only
                // price 1 to delete.
                invalidPrices.removeAll { oldPrice -> prices.any { newPrice -> newPrice.id == oldPrice.id } }

                for (price in invalidPrices) {
                    withContext(model.viewModelScope.coroutineContext) {


                        DeleteMemberPriceLambda(price, apiService, request)(this)
                    }

                }

                // Upserts run one at a time in PriceComparator order, after all deletions.
                for (price in prices.sortedWith(PriceComparator())) {
                    val body = hashMapOf<String, Any>(
                        "price" to price.price,
                        "actualPrice" to price.actualPrice,
                        "expireMonth" to price.expireMonth,
                        "recommended" to price.recommended,
                    )
                    withContext(model.viewModelScope.coroutineContext) {


                        UpsertMemberPriceLambda(price, body, apiService, request)(this)
                    }

                }

                withContext(model.viewModelScope.coroutineContext) {


                    BindMemberRightsLambda(apiService, request)(this)
                }
                // The title step is skipped for a null or empty title.
                if (!src.title.isNullOrEmpty()) {
                    withContext(model.viewModelScope.coroutineContext) {


                        UpdateMemberTitleLambda(apiService, request)(this)
                    }
                }

                // The emitted member is built locally from src with the new prices and filtered
                // rights, not from any response of the steps above.
                val res = success(src.copy(prices = prices, premiumRights = request.rights))
                if (!res.succeeded) {
                    this.emit(Result.failure<DoctorMember>(res.message, res.code))
                } else {
                    res.data?.apply {
                        this@liveData.emit(
                            Result.success(this, res.message)
                        )
                    }
                    this.emit(Result.complete(res.message))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                this.emit(Result.failure<DoctorMember>(e))
            }
        }
    }


}
