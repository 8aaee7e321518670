/*
 * Lets the user pick a place from a map and return it to the caller as a LocationEntity. initData
 * starts device positioning through LocationUtil, and each fix recentres the AMap, stores
 * mCenterPoint and runs doSearchQuery. The search results fill a list in a bottom sheet. Typing in
 * the search field runs the same search by keyword instead. Picking a city in CityListActivity
 * stops positioning, geocodes the city, recentres the map and searches again. mCenterPoint and
 * mKeyWord are the shared state read by doSearchQuery, and the map view must be forwarded every
 * lifecycle call.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.LocationAdapter
import com.renbeno.wireless.patient.mvp.contract.LocationMapContract
import com.renbeno.wireless.patient.mvp.model.entity.LocationEntity
import com.renbeno.wireless.patient.mvp.model.main.City
import com.renbeno.wireless.patient.mvp.presenter.LocationMapPresenter
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.mvp.ui.main.CityListActivity
import com.renbeno.wireless.patient.mvp.ui.outpatient.OutPatientSetActivity
import com.renbeno.wireless.patient.utils.LocationUtil
import com.renbeno.wireless.patient.widget.EmptyView

import kotlinx.android.synthetic.main.activity_location_map.*

import me.jessyan.art.utils.ArtUtils

class LocationMapActivity : BaseMVPActivity<LocationMapPresenter>(), LocationMapContract.View,
        View.OnClickListener, PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Assigned in initMap, which initData runs, so the camera moves in the location and geocode
     * callbacks depend on that having happened first.
     */
    private lateinit var mMap: AMap
    /**
     * Forwarded each new device fix in the location callback, but only when it is non-null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Created in setLocationCallBack and stopped both when a city is chosen and in onDestroy.
     */
    private var mLocationUtil: LocationUtil? = null
    private lateinit var mLocationAdapter: LocationAdapter
    /**
     * Centre of the 10 km radius used when the keyword is empty, set either from the device fix or
     * from a geocoded city.
     */
    private var mCenterPoint: LatLonPoint? = null
    /**
     * Drives the sheet holding the search field and the result list; it is expanded on focus and
     * collapsed when focus is lost.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * 当前输入的关键字
     */
    private var mKeyWord: String = ""

    /**
     * REQUEST_CODE and RESULT_CODE frame the exchange with the caller, and KEY_LOCATION_ENTITY is
     * the extra holding the chosen place.
     */
    companion object {
        const val REQUEST_CODE = 1099
        const val RESULT_CODE = 1098
        const val KEY_LOCATION_ENTITY = "key_location_entity"
        const val REQUEST_CODE_FOR_PUBLISH = 1101
        const val REQUEST_CODE_FOR_FORWARD = 1100
    }

    /**
     * Uses only the first geocode hit for the chosen city: it zooms to 16, centres there, stores
     * the point and searches. A null or empty result leaves the map and list unchanged.
     */
    override fun onGeocodeSearched(result: GeocodeResult?, resultCode: Int) {
        if (result == null || result.geocodeAddressList.isNullOrEmpty()) {
            return
        }
        val point = result.geocodeAddressList[0].latLonPoint
        val latLng = LatLng(point.latitude, point.longitude)
        mMap.moveCamera(CameraUpdateFactory.zoomTo(16f))
        mMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
        mCenterPoint = LatLonPoint(point.latitude, point.longitude)
        doSearchQuery()
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, resultCode: Int) {

    }

    override fun onPoiItemSearched(poiItem: PoiItem?, resultCode: Int) {

    }

    /**
     * The list is replaced only when the result code is 1000 and at least one POI came back; every
     * other case gives the adapter a new EmptyView.
     */
    override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
        if (resultCode == 1000) {
            if (poiResult != null && poiResult.pois.size > 0) {
                mLocationAdapter.setNewData(poiResult.pois)
            } else {
                mLocationAdapter.setEmptyView(EmptyView(this))
            }
        } else {
            mLocationAdapter.setEmptyView(EmptyView(this))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_location_map

    override fun useTranslucent() = true

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        mMapView.onCreate(savedInstanceState)
        // The list height is the screen height minus 168dp; for example, a 2000px screen at
        // density 3 gives 2000 - 504 = 1496px.
        recycler_view_location.layoutParams.height = ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(168f)
        recycler_view_location.layoutManager = LinearLayoutManager(this)
        mLocationAdapter = LocationAdapter(false)
        recycler_view_location.adapter = mLocationAdapter
        // This header row returns a LocationEntity with 0.0 coordinates, code "0" and an empty
        // address instead of a real POI.
        val hideLocationHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_hide_location, null, false)
        hideLocationHeaderView.setOnClickListener {
            val intent = Intent(this@LocationMapActivity, OutPatientSetActivity::class.java)
            val entity = LocationEntity(0.0, 0.0, "0", "")
            intent.putExtra(KEY_LOCATION_ENTITY, entity)
            intent.putExtra("locationAddress", entity.address)
            setResult(RESULT_CODE, intent)
            finish()
        }
        mLocationAdapter.addHeaderView(hideLocationHeaderView)
        // Turns the tapped PoiItem into a LocationEntity, using adCode as the code and title as
        // the address. The address is also sent separately under "locationAddress".
        mLocationAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this@LocationMapActivity, OutPatientSetActivity::class.java)
            val poiItem = mLocationAdapter.data[position] as PoiItem
            val entity = LocationEntity(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude, poiItem.adCode, poiItem.title)
            intent.putExtra(KEY_LOCATION_ENTITY, entity)
            intent.putExtra("locationAddress", entity.address)
            setResult(RESULT_CODE, intent)
            finish()
        }
        mBottomSheetBehavior = BottomSheetBehavior.from(ll_bottom_sheet)
        //默认展示的状态
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        ed_address_search.setOnClickListener(this)
        tv_city_name.setOnClickListener(this)
        iv_top_back.setOnClickListener(this)
        // Focus loss collapses the sheet, and the callback below then hides the keyboard.
        ed_address_search.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        // The trimmed text is stored even when it is empty, so clearing the field makes later
        // no-argument searches nearby ones again. Empty text starts no search itself, so the list
        // keeps its last results.
        ed_address_search.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                mKeyWord = s?.trim()?.toString() ?: ""
                if (!TextUtils.isEmpty(mKeyWord)) {
                    doSearchQuery(mKeyWord)
                }
            }
        })
        mBottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            // Hides the keyboard on every collapse, whether the collapse comes from focus loss or
            // from dragging the sheet.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    KeyboardUtils.hideSoftInput(this@LocationMapActivity)
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        initMap()
    }

    /**
     * Starts at zoom 18 and makes the accuracy stroke and fill fully transparent. It enables the
     * my-location layer before starting positioning.
     */
    private fun initMap() {
        mMap = mMapView.map
        mMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.myLocationType(5)
        mMap.myLocationStyle = myLocationStyle
        mMap.isMyLocationEnabled = true
        setLocationCallBack()
    }

    /**
     * On every fix delivered, it updates the city label, recentres the map, forwards the fix,
     * stores the centre and runs a search with the current keyword.
     */
    private fun setLocationCallBack() {
        mLocationUtil = LocationUtil()
        mLocationUtil!!.startLocate(applicationContext)
        mLocationUtil!!.setLocationCallBack(object : LocationUtil.ILocationCallBack {
            override fun callBack(address: String?, latitude: Double, longitude: Double,
                                  location: AMapLocation) {
                tv_city_name.text = location.city
                mMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(latitude, longitude)))
                if (mListener != null) {
                    mListener!!.onLocationChanged(location)
                }
                mCenterPoint = LatLonPoint(latitude, longitude)
                doSearchQuery()
            }
        })
    }

    /**
     * Builds a page-0 query for up to 50 POIs in the listed categories, with an empty city
     * argument. A keyword search has no bound. An empty keyword is bounded to 10000 m around
     * mCenterPoint. Results arrive asynchronously in onPoiSearched.
     */
    private fun doSearchQuery(content: String = mKeyWord) {
        val query = PoiSearch.Query(content, "餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|"
                + "风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|"
                + "地名地址信息|公共设施|事件活动|通行设施", "")
        query.pageSize = 50
        query.pageNum = 0 //这里简单写成获取第一页。
        val searchPOI = PoiSearch(this, query)
        searchPOI.setOnPoiSearchListener(this)
        if (content.isEmpty()) {
            searchPOI.bound = PoiSearch.SearchBound(mCenterPoint, 10000, true)
        }
        searchPOI.searchPOIAsyn()
    }

    /**
     * The back arrow finishes without setting a result, the search field expands the sheet, and
     * the city label opens the city list.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_top_back -> {
                finish()
            }
            R.id.ed_address_search -> {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            R.id.tv_city_name -> {
                CityListActivity.start(this)
            }
        }
    }

    /**
     * Stops device positioning so later fixes cannot pull the map back from the chosen city. It
     * then geocodes the city name with agencyCode as the city argument, and the answer arrives in
     * onGeocodeSearched.
     */
    private fun loadCityLatLngSuccess(data: City) {
        mLocationUtil?.stopLocation()
        val geocoderSearch = GeocodeSearch(this)
        geocoderSearch.setOnGeocodeSearchListener(this@LocationMapActivity)
        geocoderSearch.getFromLocationNameAsyn(GeocodeQuery(data.name, "${data.agencyCode}"))
    }

    override fun obtainPresenter(): LocationMapPresenter =
            LocationMapPresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /**
     * The map view gets resume and pause before super, and it gets destroy after positioning has
     * been stopped.
     */
    override fun onResume() {
        mMapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        mMapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mLocationUtil?.stopLocation()
        mMapView.onDestroy()
        super.onDestroy()
    }

    /**
     * The map state is saved into the same bundle that initView passes back to mMapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }

    /**
     * obtainCityData decides whether this result carries a city. A non-null city updates the label
     * and starts geocoding it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val city = CityListActivity.obtainCityData(requestCode, data)
        if (city != null) {
            tv_city_name.text = city.name
            loadCityLatLngSuccess(city)
        }
    }
}
