/*
 * Shows an outpatient clinic's details for the doctor id passed in the launch Intent, and marks
 * the clinic's location on an AMap map. initView starts the MapView, sets up the flexbox list of
 * policy tags, and gets the AMap through initMap. initData then asks the presenter to load the
 * basic info, and the result comes back through loadBasicInfoSuccess or loadBasicInfoFailed. The
 * map's lifecycle is forwarded from onResume, onPause, onSaveInstanceState and onDestroy. mMap and
 * mPolicyAdapter are lateinit, so initView must run before the success callback or that callback
 * throws.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.InfoWinAdapter
import com.renbeno.wireless.patient.adapter.PolicyAdapter
import com.renbeno.wireless.patient.mvp.contract.OutpatientDetailContract
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity
import com.renbeno.wireless.patient.mvp.presenter.OutpatientDetailPresenter
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class OutpatientDetailActivity : BaseMVPActivity<OutpatientDetailPresenter>(), OutpatientDetailContract.View,
        View.OnClickListener {
    /**
     * Assigned in initMap; the success callback uses it to move the camera and add the marker.
     */
    private lateinit var mMap: AMap
    /**
     * Created in initView; the success callback replaces its items with the parsed preference
     * list.
     */
    private lateinit var mPolicyAdapter: PolicyAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_outpatient_detail_info;
    }

    override fun obtainPresenter(): OutpatientDetailPresenter {
        return OutpatientDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#F5f6f8")
    }

    /**
     * Fills each section from the loaded entity, and most text fields fall back to placeholder
     * text when empty. The "%$" marker inside the service times is replaced by a label, so "A%$B"
     * becomes "A,时间段:B".
     */
    override fun loadBasicInfoSuccess(data: OutPatientBasicInfoEntity) {
        findViewById<TextView>(R.id.tv_vip_benefit_time).text =
                data.vipMemberServiceTime.replace("%$", ",时间段:")
        findViewById<TextView>(R.id.tv_normal_benefit_time).text =
                data.memberServiceTime.replace("%$", ",时间段:")
        findViewById<ExpandableTextView>(R.id.expand_intro_view).text =
                if (data.introduction.isEmpty()) "暂无数据" else data.introduction
        // Preference is a comma-separated list with empty pieces dropped, so "a,,b" gives ["a",
        // "b"]; when preference is empty, the adapter keeps whatever items it already had.
        if (!TextUtils.isEmpty(data.preference)) {
            mPolicyAdapter.setNewData(data.preference.split(",").filter { !TextUtils.isEmpty(it) })
        }
        findViewById<TextView>(R.id.tv_outpatient_phone).text =
                if (!TextUtils.isEmpty(data.telephone)) data.telephone else "暂无数据"
        findViewById<TextView>(R.id.tv_outpatient_message).text =
                "咨询方式:" +
                        if (!TextUtils.isEmpty(data.communicateWay)) data.communicateWay else resources.getString(
                                R.string.txt_unknown)
        findViewById<TextView>(R.id.tv_ride_advice).text =
                if (!TextUtils.isEmpty(data.transportGuide)) data.transportGuide else "暂无数据"
        if (!TextUtils.isEmpty(data.latitude) && !TextUtils.isEmpty(data.longitude)) {
            val lat = data.latitude.toDouble()
            val long = data.longitude.toDouble()
            // The same "%$" marker in the address is replaced with a different label before it is
            // shown in the marker.
            val address = data.address.replace("%$", ",门牌号")
            val latLng = LatLng(lat, long)
            // Zoom is set to level 16 first, then the camera is centred on the clinic point.
            mMap.moveCamera(CameraUpdateFactory.zoomTo(16f))
            mMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
            mMap.setInfoWindowAdapter(InfoWinAdapter())
            // Anchor (0.5, 0.5) centres the marker icon on the point, and both title and snippet
            // carry the address for the custom info window, which is opened right after the marker
            // is added.
            val markerOption = MarkerOptions().anchor(0.5f, 0.5f).position(latLng).snippet(address).title(
                    address)
            val marker = mMap.addMarker(markerOption)
            marker.showInfoWindow()
        }
    }

    override fun loadBasicInfoFailed(message: String) {
        showMessage(message)
    }

    /**
     * MapView.onCreate must receive the saved state before initMap calls getMap on the same view.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<MapView>(R.id.outpatient_map_view).onCreate(savedInstanceState)
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        // Policy tags are laid out left to right and wrap onto new lines; the decoration adds
        // spacing around each tag.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        findViewById<RecyclerView>(R.id.recycler_view_policy).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler_view_policy).addItemDecoration(
                CommonItemDecoration(0, 20, 0, 10))
        mPolicyAdapter = PolicyAdapter()
        findViewById<RecyclerView>(R.id.recycler_view_policy).adapter = mPolicyAdapter
        initMap()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == com.renbeno.wireless.doctor.R.id.iv_toolbar_back) {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map state goes into the same bundle that initView later hands back to
        // MapView.onCreate.
        findViewById<MapView>(R.id.outpatient_map_view).onSaveInstanceState(outState)
    }

    /**
     * Relies on MapView.onCreate having already run in initView; only the zoom buttons are changed
     * from the defaults.
     */
    private fun initMap() {
        val mapView = findViewById<MapView>(R.id.outpatient_map_view)
        mMap = mapView.getMap()
        // 地图初始化的小功能
        val uiSettings = mMap.uiSettings
        uiSettings.isZoomControlsEnabled = false // 不显示缩放按钮
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives doctor id 0; the safe call skips the request when no presenter is
        // set.
        mPresenter?.loadOutPatientBasicInfo(intent.getIntExtra(KEY_DOCTOR_ID, 0))
    }

    override fun onPause() {
        // The MapView is paused before super.onPause, mirroring onResume, which resumes it before
        // super.onResume.
        findViewById<MapView>(R.id.outpatient_map_view).onPause()
        super.onPause()
    }

    override fun onResume() {
        findViewById<MapView>(R.id.outpatient_map_view).onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Releases the MapView's resources when the screen is destroyed.
        findViewById<MapView>(R.id.outpatient_map_view).onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_DOCTOR_ID = "key_doctor_id"

        /**
         * Entry point for this screen: the doctor id is stored under KEY_DOCTOR_ID and read back
         * in initData.
         */
        fun actionOutpatientDetail(activity: Activity, doctorId: Int) {
            val intent = Intent(activity, OutpatientDetailActivity::class.java)
            intent.putExtra(KEY_DOCTOR_ID, doctorId)
            activity.startActivity(intent)
        }
    }
}
