/*
 * Builds a fresh AMapLocationClient on the application context each time it is invoked.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.app.Application
import com.amap.api.location.AMapLocationClient

internal class MapLocationClientFactory(private val application: Application) : () -> AMapLocationClient {

    override fun invoke(): AMapLocationClient = AMapLocationClient(application.applicationContext)
}
