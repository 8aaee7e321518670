/*
 * Downloads the page with Jsoup and returns a success pairing the URL with its title, or a default
 * title; any exception is logged and becomes a failure with a fixed message.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import com.renbeno.core.extensions.orEmpty
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import org.jsoup.Jsoup
import timber.log.Timber

internal class FetchUrlTitle(private val url: String) {
    suspend operator fun invoke() = try {
        val document = Jsoup.connect(url).get()
        success(url to document.title().orEmpty("网页链接"))
    } catch (ex: Exception) {
        Timber.e(ex)
        failure("您输入的链接地址不正确，请重新输入")
    }
}
