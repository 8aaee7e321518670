/*
 * Lets the user pick an address from AMap POI search results and hands it back to the calling
 * screen. initData starts location through LocationUtil, and each location callback recentres the
 * map, stores mCenterPoint and runs doSearchQuery with the current keyword. Typing in the search
 * box reruns the query. Choosing a city in CityListActivity stops location, geocodes the city and
 * searches again around the result. Tapping a result returns RESULT_OK with a LocationEntity and
 * finishes, while the MapView lifecycle is forwarded from the activity callbacks.
 */
package com.renbeno.wireless.patient.mvp.ui.address

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.AddressMapAdapter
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
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class AddressChooseActivity : BaseMVPActivity<LocationMapPresenter>(), LocationMapContract.View, View.OnClickListener, PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    private var mLocationUtil: LocationUtil? = null
    private val mListener: LocationSource.OnLocationChangedListener? = null
    private lateinit var mMap: AMap
    private lateinit var mLocationAdapter: AddressMapAdapter

    //POI搜索的中心点
    private var mCenterPoint: LatLonPoint? = null
    /**
     * Trimmed search-box text; an empty value means a nearby search around mCenterPoint instead of
     * a keyword search.
     */
    private var mKeyWord: String = ""

    //地址搜索时底部
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<LinearLayout?>


    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        mMapView.onCreate(savedInstanceState)
        // The list fills the screen minus 168dp, so on a 2000px screen at density 3 it gets 2000 -
        // 504 = 1496px.
        recycler_view_location.layoutParams.height = ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(168f)
        recycler_view_location.layoutManager = LinearLayoutManager(this)
        mLocationAdapter = AddressMapAdapter()
        recycler_view_location.adapter = mLocationAdapter
        mLocationAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val intent = Intent(this@AddressChooseActivity, OutPatientSetActivity::class.java)
                val poiItem = mLocationAdapter.data[position]
                // The address joins cityName, adName and snippet with no separator, so "X市" + "Y区"
                // + "Z路1号" becomes "X市Y区Z路1号".
                val locationEntity = LocationEntity(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude, poiItem.adCode, poiItem.cityName + poiItem.adName + poiItem.snippet)
                // The caller receives the whole entity plus the joined address and the bare
                // snippet as separate extras.
                intent.putExtra(KEY_LOCATION_ENTITY, locationEntity)
                intent.putExtra("locationAddress", locationEntity.address)
                intent.putExtra("addressTitle", poiItem.snippet)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        mBottomSheetBehavior = BottomSheetBehavior.from(ll_bottom_sheet)
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        ed_address_search.setOnClickListener(this)
        tv_city_name.setOnClickListener(this)
        iv_top_back.setOnClickListener(this)

        // Losing focus collapses the sheet, and the sheet callback below then hides the keyboard.
        ed_address_search.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            } else {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
        ed_address_search.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // A null Editable becomes an empty keyword.
                mKeyWord = s?.trim()?.toString().orEmpty()
                // Clearing the box starts no new search, so the last results stay in the list.
                if (!TextUtils.isEmpty(mKeyWord)) {
                    doSearchQuery(mKeyWord)
                }
            }
        })


        //底部输入法状态控制
        mBottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Any collapse hides the keyboard, whether it came from focus loss or from dragging
            // the sheet.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    KeyboardUtils.hideSoftInput(this@AddressChooseActivity)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_city_name -> {
                CityListActivity.start(this)
            }
            R.id.iv_top_back -> {
                finish()
            }
            // A click on an already focused field fires no focus change, so the click path expands
            // the sheet itself.
            R.id.ed_address_search -> {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initMap()
    }

    private fun initMap() {
        mMap = mMapView.map
        // Zoom is set before any fix arrives; the location callback later changes only the centre
        // and keeps this zoom.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(18F))// 缩放级别设为18
        val myLocationStyle = MyLocationStyle()
        //去掉定位精度圈的边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //去掉定位半径的背景颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        mMap.setMyLocationStyle(myLocationStyle)
        mMap.isMyLocationEnabled = true

        setLocationCallBack()
    }

    private fun setLocationCallBack() {
        mLocationUtil = LocationUtil()
        mLocationUtil!!.startLocate(applicationContext)
        mLocationUtil!!.setLocationCallBack(object : LocationUtil.ILocationCallBack {
            // Each fix recentres the map, updates the search centre and repeats the current
            // keyword search.
            override fun callBack(adCode: String, latitude: Double, longitude: Double, aMapLocation: AMapLocation) {
                tv_city_name.text = aMapLocation.city;
                mMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(latitude, longitude)));
                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                }
                mCenterPoint = LatLonPoint(latitude, longitude)
                doSearchQuery(mKeyWord)
            }
        })
    }


    private fun loadCityLatLngSuccess(data: City) {
        // Location is stopped first, so a later fix cannot pull the camera and search centre back
        // from the chosen city.
        mLocationUtil?.stopLocation()
        //地理编码
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(this)
        // The city's agencyCode is passed as the query's city argument, and the answer arrives in
        // onGeocodeSearched.
        geocodeSearch.getFromLocationNameAsyn(GeocodeQuery(data.name, data.agencyCode.toString()));
    }


    /**
     * 开始进行poi搜索
     *
     * @param keyWord 关键字
     */
    private fun doSearchQuery(keyWord: String) {
        // The pipe-separated categories restrict the types of POI returned, and the empty third
        // argument sets no city.
        val query = PoiSearch.Query(keyWord, "餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|通行设施", "")

        // Only the first page of up to 50 items is requested, and no later page is ever loaded.
        query.pageSize = 50 // 设置每页最多返回多少条poiitem
        query.pageNum = 0//设置查询页码
        val poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(this)
        // Only an empty keyword gets a bound: a 10000 m circle around mCenterPoint, sorted by
        // distance. A keyword search is not limited to that circle.
        if (keyWord.length == 0) {
            poiSearch.setBound(PoiSearch.SearchBound(mCenterPoint, 10000, true))
        }
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    override fun onPoiSearched(result: PoiResult?, resultCode: Int) {
        // AMap reports success as 1000. A failed code, a null result and an empty POI list all end
        // in the same EmptyView branch.
        if (resultCode == 1000) {//解析result获取POI信息
            if (result != null) {
                if (result.pois.size > 0) {
                    // setNewData swaps in the new page, so results from earlier queries are not
                    // kept.
                    mLocationAdapter.setNewData(result.pois)
                } else {
                    mLocationAdapter.emptyView = EmptyView(this)
                }
            } else {
                mLocationAdapter.emptyView = EmptyView(this)
            }
        } else {
            mLocationAdapter.emptyView = EmptyView(this)
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, resultCode: Int) {
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        // An unresolved city returns early and leaves the camera and search centre where they
        // were.
        if (result == null || result.getGeocodeAddressList().isNullOrEmpty()) {
            return
        }
        // Only the first geocode match is used, for example the first of several towns that share
        // a name.
        val geocodeAddress = result.getGeocodeAddressList().get(0)
        val latitude = geocodeAddress.getLatLonPoint().latitude
        val longitude = geocodeAddress.getLatLonPoint().longitude
        val latLng = LatLng(latitude, longitude)
        // Zoom 16 is applied before the centre, so the city view is wider than the level-18 start.
        val zoomUpdate: CameraUpdate = CameraUpdateFactory.zoomTo(16f)
        mMap.moveCamera(zoomUpdate)
        val centerUpdate: CameraUpdate = CameraUpdateFactory.changeLatLng(latLng)
        mMap.moveCamera(centerUpdate)

        mCenterPoint = LatLonPoint(latitude, longitude)
        // The current keyword is reused, so an empty box lists places near the city centre and a
        // typed keyword is searched again.
        doSearchQuery(mKeyWord)
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, resultCode: Int) {
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_location_map;
    }

    override fun useTranslucent(): Boolean {
        return true
    }

    /**
     * Must return a not null Presenter implements [IPresenter]
     *
     * @return a implements [IPresenter]
     */
    override fun obtainPresenter(): LocationMapPresenter {
        // The presenter gets the app component and null for its second argument.
        return LocationMapPresenter(ArtUtils.obtainAppComponentFromContext(this), null)
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onResume() {
        // The map view is resumed before the base activity so it is drawing by the time the screen
        // is visible.
        mMapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        mMapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Location is stopped before the map view is destroyed, so a late fix does not try to move
        // a released map.
        mLocationUtil?.stopLocation()
        mMapView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map saves its own state into the same bundle that the base activity has just filled.
        mMapView.onSaveInstanceState(outState)
    }

    companion object {
        const val REQUEST_CODE = 1099
        const val RESULT_CODE = 1098
        /**
         * This is the extra key under which the chosen LocationEntity is returned.
         */
        const val KEY_LOCATION_ENTITY = "key_location_entity"
        //转发
        const val REQUEST_CODE_FOR_FORWARD = 1100
        const val REQUEST_CODE_FOR_PUBLISH = 1101
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // obtainCityData looks at the request code and the data, and a null result means this was
        // not a city pick, so nothing changes.
        val city = CityListActivity.obtainCityData(requestCode, data)
        city?.let {
            // The label is updated at once, and the map and results follow when geocoding answers.
            tv_city_name.text = it.name
            loadCityLatLngSuccess(it)
        }
    }
}
