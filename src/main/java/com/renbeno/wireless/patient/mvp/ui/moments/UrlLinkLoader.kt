/*
 * Checks a user-entered link and streams its state into a LiveData scope: loading first, then
 * either a failure, or the fetched URL and title pair followed by a complete result.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.renbeno.core.utils.PatternsCompat
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UrlLinkLoader(
    private val service: CommonService,
    private val link: String
) {
    suspend fun load(
        scope: LiveDataScope<Result<Any?>>
    ) {
        try {
            scope.emit(Result.loading())

            // Links without a scheme are treated as https
            var url = link
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://$url"
            }
            // A link that fails the web URL pattern fails here without any network request.
            val response = if (!PatternsCompat.AUTOLINK_WEB_URL.matcher(url).find()) {
                failure("您输入的链接地址不正确，请重新输入")
            } else {
                // The Jsoup fetch blocks, so it runs on the IO dispatcher.
                withContext(Dispatchers.IO) { FetchUrlTitle(url)() }
            }
            if (!response.succeeded) {
                scope.emit(Result.failure(response.message, response.code))
                // Returning here means a failure is never followed by a complete result.
                return
            }
            response.data?.also {
                scope.emit(Result.success(it, response.message))
            }
            // Complete is emitted whether or not data was present.
            scope.emit(Result.complete(response.message))
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            scope.emit(Result.failure(e))
        }
    }
}
