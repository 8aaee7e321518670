/*
 * Loads one page of goods to promote each time its trigger fires, as the switchMap function behind
 * spreadPromoteGoods. It emits loading, then either a failure, or an optional success followed by
 * complete. Exceptions are logged under the OkHttp tag and emitted as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.ui.goodsmanager.GoodsAddListBean
import timber.log.Timber

class SpreadPromoteGoodsSwitch(private val viewModel: PromoteGoodsViewModel) : Function<Unit, LiveData<Result<GoodsAddListBean>>> {
    override fun apply(input: Unit): LiveData<Result<GoodsAddListBean>> {
        // The page advances when apply runs, before the request, so it moves on even if that
        // request then fails; for example, page 2 becomes 3 and page 3 is requested.
        viewModel.page++
        return liveData {
            try {
                emit( Result.loading<GoodsAddListBean>())
                val response = viewModel.apiService.spreadPromoteGoods( viewModel.page)
                if (!response.succeeded) {
                    emit( Result.failure<GoodsAddListBean>(response.message, response.code))
                } else {
                    // When data is null, no success is emitted and only complete follows.
                    response.data?.let {
                        emit( Result.success(it, response.message))
                    }
                    emit(Result.complete<GoodsAddListBean>(response.message))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure<GoodsAddListBean>(e))
            }
        }
    }
}
