/*
 * Each call fetches the shared WXApi for the stored application, so nothing is obtained at
 * construction.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import android.app.Application
import com.renbeno.wireless.patient.wxapi.WXApi

internal class SharedWxApiProvider(private val application: Application) : () -> WXApi {
    override fun invoke(): WXApi = WXApi.getSharedWXApi(application)
}
