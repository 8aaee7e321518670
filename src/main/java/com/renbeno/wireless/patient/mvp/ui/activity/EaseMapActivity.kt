/*
 * Shows an AMap map that either centers on coordinates passed in the launching intent or, when
 * none are passed, follows the device's live location so the user can send it back. initView must
 * hand the saved state to the map view before initData calls initMap, which reads the map from it.
 * In picking mode, each location callback refreshes mAddress and mCenterPoint, and the send button
 * returns them to the caller with RESULT_OK. The lifecycle overrides forward pause, resume,
 * destroy and state saving to the map view.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.contract.EaseMapContract
import com.renbeno.wireless.patient.mvp.presenter.EaseMapPresenter
import com.renbeno.wireless.patient.utils.LocationUtil
import kotlinx.android.synthetic.main.activity_ease_map.*
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class EaseMapActivity : BaseMVPActivity<EaseMapPresenter>(), EaseMapContract.View, View.OnClickListener {

    /**
     * Set in initMap before setLocationCallBack registers the callback that moves this map's
     * camera.
     */
    private lateinit var mMap: AMap

    /**
     * Stays null until the first location callback; the send button returns its latitude and
     * longitude.
     */
    private var mCenterPoint: LatLonPoint? = null

    /**
     * Last address reported by the location callback, or null before the first fix.
     */
    private var mAddress: String? = null

    /**
     * Created only in picking mode, so onDestroy's stop call does nothing when the screen only
     * shows passed coordinates.
     */
    private var mLocationUtil: LocationUtil? = null

    override fun handleMessage(message: Message) {
        super<EaseMapContract.View>.handleMessage(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> finish()
            // This button is shown only in picking mode; the launching intent is reused as the
            // result, so the caller gets back its own extras plus the new latitude, longitude and
            // address.
            R.id.tv_toolbar_edit -> run {
                val intent = intent
                intent.putExtra("latitude", mCenterPoint?.latitude)
                intent.putExtra("longitude", mCenterPoint?.longitude)
                intent.putExtra("address", mAddress)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // The map view must receive onCreate with the saved state before initMap reads its map.
        mMapView.onCreate(savedInstanceState)
        tv_toolbar_title.text = "位置信息"
    }

    override fun initData(savedInstanceState: Bundle?) {
        initMap()
        iv_toolbar_back.setOnClickListener(this)
        tv_toolbar_edit.setOnClickListener(this)
    }

    override fun obtainPresenter(): EaseMapPresenter? {
        return EaseMapPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    private fun initMap() {
        mMap = mMapView.map
        // Default zoom of 18 is used in picking mode; the coordinates branch below replaces it
        // with 16.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
        val myLocationStyle = MyLocationStyle()
        // A fully transparent stroke and fill hide the accuracy circle around the location marker.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.myLocationType(5)
        mMap.setMyLocationStyle(myLocationStyle)
        mMap.isMyLocationEnabled = true

        // A 0.0 default stands for a missing extra, and either value being 0.0 selects picking
        // mode; for example, latitude 31.2 with longitude 0.0 still starts locating.
        val latitude = intent.getDoubleExtra("latitude", 0.0)
        val longitude = intent.getDoubleExtra("longitude", 0.0)
        if (latitude != 0.0 && longitude != 0.0) {
            val latlng = LatLng(latitude, longitude)
            mMap.moveCamera(CameraUpdateFactory.zoomTo(16f))
            mMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng))
        } else {
            // Picking mode shows the send button and starts location updates.
            tv_toolbar_edit.visibility = View.VISIBLE
            tv_toolbar_edit.text = "发送"
            setLocationCallBack()
        }
    }


    /**
     * 设置定位回调
     */
    private fun setLocationCallBack() {
        // Locating starts before the callback is set; each later callback recenters the map and
        // overwrites the address and point, so the latest fix is what gets sent.
        mLocationUtil = LocationUtil()
        mLocationUtil?.startLocate(applicationContext)
        mLocationUtil?.setLocationCallBack(object : LocationUtil.ILocationCallBack {
            override fun callBack(
                address: String?,
                lat: Double,
                lng: Double,
                aMapLocation: AMapLocation?
            ) {
                mAddress = address
                mMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(lat, lng)))
                mCenterPoint = LatLonPoint(lat, lng)
            }

        })
    }


    override fun onPause() {
        mMapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        mMapView.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Stops the locator, if one was started, before the map view is destroyed.
        mLocationUtil?.stopLocation()
        mMapView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Map view state is written into the same bundle after the superclass has saved its own.
        mMapView.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ease_map
    }

}
