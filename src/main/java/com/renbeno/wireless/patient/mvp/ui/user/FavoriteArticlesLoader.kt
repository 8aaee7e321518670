/*
 * Loads one page of favorite articles for a paged list. It launches a coroutine in the view
 * model's scope and calls the service with the page key and requested size. The reply is turned
 * into a Result, and the page's list is handed to the paging callback with the next key.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.FavoriteArticle
import kotlinx.coroutines.launch
import timber.log.Timber

internal class FavoriteArticlesLoader(private val viewModel: UserViewModel) :
    (PageKeyedDataSource.LoadParams<Int>, PageKeyedDataSource.LoadCallback<Int, FavoriteArticle>) -> Unit {
    override fun invoke(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, FavoriteArticle>
    ) {
        viewModel.viewModelScope.launch {
            val service = viewModel.apiService
            val result: Result<Pageable<FavoriteArticle>> = try {
                val response = service.favoriteArticles(params.key, params.requestedLoadSize)
                if (response.succeeded) {
                    val data = response.data
                    if (data != null) {
                        Result.success(data, response.message)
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
            // A reply that failed or threw falls back to an empty Pageable here, so the callback
            // still gets an empty list.
            val pageable = result.successOr(Pageable())
            val list = pageable.list
            // The key moves on only when items came back: at key 3, a full page passes 4 and an
            // empty page passes 3 again.
            callback.onResult(list, if (list.isNotEmpty()) params.key + 1 else params.key)
        }
    }

}
