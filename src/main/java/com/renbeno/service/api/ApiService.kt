package com.renbeno.service.api

import com.renbeno.wireless.patient.app.GlobApplication
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.apiService

/**
 * Names the app's Retrofit API: defaultSingleton is the one CommonService, built through MVPArt's
 * AppComponent from the application context on first use.
 */
interface ApiService {
    companion object {
        val defaultSingleton: CommonService
            get() = apiService(GlobApplication.instance)
    }
}
