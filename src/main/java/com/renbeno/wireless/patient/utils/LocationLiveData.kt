/*
 * Wraps the map location client in LiveData, running a single location request whenever the
 * LiveData gains active observers. Listening stops when it has none. Each successful fix is copied
 * into Token's location fields before it is posted to observers.
 */
package com.renbeno.wireless.patient.utils

import android.content.Context

import androidx.lifecycle.MediatorLiveData

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

import timber.log.Timber

/** 位置服务 LiveData */
class LocationLiveData(context: Context) :
    MediatorLiveData<AMapLocation>(), AMapLocationListener {

    private val mapLocationClient = AMapLocationClient(context.applicationContext)
    init {
        val locationOptions = AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
            isNeedAddress = true
            isGpsFirst = true
            httpTimeOut = 30000
            // With once-location set, each startLocation call from onActive yields one fix rather
            // than a stream. isOnceLocationLatest asks for the most recent fix.
            isOnceLocation = true
            isOnceLocationLatest = true
            isWifiScan = true
            isLocationCacheEnable = true
            isMockEnable = false
            geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
            interval = 3000
        }
        mapLocationClient.apply {
            setLocationOption(locationOptions)
            setLocationListener(this@LocationLiveData)
        }
    }

    /**
     * The client is started on the first active observer and stopped in onInactive, so no location
     * work runs without observers.
     */
    override fun onActive() {
        super.onActive()
        mapLocationClient.startLocation()
    }

    override fun onInactive() {
        super.onInactive()
        mapLocationClient.stopLocation()
    }

    override fun onLocationChanged(localtion: AMapLocation?) {
        Timber.d("onLocationChanged: $localtion")
        // An errorCode of 0 marks success. A null location or any other code is dropped: Token
        // keeps its old values and no value is posted.
        if (localtion?.errorCode == 0) {
            Token.locationAdCode = localtion.adCode
            Token.locationArea = localtion.city
            Token.locationLatitude = "${localtion.latitude}"
            Token.locationLongitude = "${localtion.longitude}"
            // postValue, unlike setValue, may be called off the main thread.
            postValue(localtion)
        }
    }
}
