/*
 * Lets the user pick one region at the level named by the "level" extra and hands it back to the
 * caller as an activity result. On creation it wires a sorted region list and a hot-city list to
 * their adapters, then runs database queries on the IO dispatcher inside the activity's MainScope.
 * When a location arrives, its area code is used to look up the current region. The side index bar
 * collapses the app bar and scrolls the main list to the first entry of the touched letter. The
 * scope is cancelled in onDestroy, so loads still running at that point stop.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gavin.com.library.StickyDecoration
import com.github.promeg.pinyinhelper.Pinyin
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.post
import com.renbeno.core.extensions.sp
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.data.AppDatabase
import com.renbeno.wireless.patient.data.RegionEntity
import com.renbeno.wireless.patient.mvp.model.main.City
import com.renbeno.wireless.patient.utils.LocationLiveData
import com.renbeno.wireless.patient.widget.SideIndexBar
import kotlinx.android.synthetic.main.activity_city_list.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 城市列表
 */
class CityListActivity : BaseActivity(), CoroutineScope by MainScope(), SideIndexBar.OnIndexTouchedChangedListener {

    // 获取级别
    private val level by lazy {
        // A missing extra falls back to Cities; the same level filters both the full list query
        // and the current-location lookup.
        intent.getParcelableExtra<City.Level>("level") ?: City.Level.Cities
    }

    private val adapter: BaseQuickAdapter<City, BaseViewHolder> by lazy {
        baseAdapter(R.layout.item_city_list) { model: City ->
            setText(com.renbeno.R.id.text, model.name)
            itemView.setOnClickListener { result(model) }
        }
    }

    private val layoutManager by lazy {
        // The list's layout manager must already be a LinearLayoutManager, or this cast throws on
        // first use in scrollToSection.
        list.layoutManager as LinearLayoutManager
    }

    private val adapterHotCities: BaseQuickAdapter<City, BaseViewHolder> by lazy {
        baseAdapter(R.layout.item_hot_city) { model: City ->
            setText(com.renbeno.R.id.text, model.name)
            itemView.setOnClickListener { result(model) }
        }
    }

    /**
     * 返回结果
     */
    private fun result(model: City) {
        Timber.d("选择城市: $model")

        // The City goes under the "data" key, which is the key obtainCityData reads back.
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra("data", model)
        )
        finish()

    }


    // 重新定位时发送
    private val _currentLocation = MutableLiveData<Unit>(Unit)

    /**
     * 获取定位信息
     */
    val currentLocation: LiveData<AMapLocation> = _currentLocation.switchMap { LocationLiveData(this) }

    /**
     * 根据定位的区域编码加载当前城市
     */
    private fun loadCurrentCity(adCode: String): Job = launch {

        // adCode must be numeric, because toInt throws on any other text; a code with no region at
        // this level gives null.
        val model = withContext(Dispatchers.IO) {
            database.regionsDao()
                .queryRegionFromAdCode(
                    adCode = adCode.toInt(),
                    level = level.level
                )
                ?.transferCity()
        }
        // When no region matched, the label and the click fall back to relocating instead of
        // returning a result.
        textCurrentCity.text = model?.name ?: "当前位置"
        buttonCurrentCity.setOnClickListener {
            if (model != null) {
                result(model)
            } else {
                // Posting to _currentLocation makes switchMap build a new LocationLiveData, so the
                // observer gets a fresh fix and calls loadCurrentCity again, which replaces this
                // click listener.
                _currentLocation.post(Unit)
                textCurrentCity.text = "定位中..."
            }
        }
    }

    /**
     * 加载热门城市
     */
    private fun loadHotCities() = launch {
        // The four hot entries are always queried at Provinces level by fixed codes, whatever
        // level was requested.
        val hotCities = withContext(Dispatchers.IO) {
            database.regionsDao()
                .queryRegions(
                    level = City.Level.Provinces.level,
                    agencyCodes = listOf(
                        500000,   // 重庆
                        310000,   // 上海
                        120000,   // 天津
                        110000,   // 北京
                    )
                )
                .map { it.transferCity() }
        }
        adapterHotCities.setNewData(hotCities)
    }

    private val database by lazy {
        AppDatabase.getInstance(this)
    }

    /**
     * 加载数据列表
     */
    private fun loadCities(): Job = launch {

        // Sorting is by the single pinyin letter only, and sortedBy is stable, so entries sharing
        // a letter keep the query's order.
        val data = withContext(Dispatchers.IO) {
            database.regionsDao()
                .queryRegions(level.level)
                .map { it.transferCity() }
                .sortedBy { it.pinyin }
        }

        // The decoration gets the same sorted list the adapter shows, so its group lookup by
        // position matches the visible rows.
        list.addItemDecoration(getItemDecoration(data))
        adapter.setNewData(data)
    }

    /**
     * [RegionEntity] 转换为 [City]
     */
    private fun RegionEntity.transferCity() = City(
        agencyCode = agencyCode,
        parentAgencyCode = parentAgencyCode,
        level = level,
        name = name,
        pinyin = Pinyin.toPinyin(name.toCharArray()[0]).substring(0, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        list.setHasFixedSize(true)
        list.adapter = adapter

        // 热门城市
        listHotCities.isNestedScrollingEnabled = false
        // Flexbox wraps the hot cities across rows, and nested scrolling is disabled so they move
        // with the outer scroll.
        listHotCities.layoutManager = FlexboxLayoutManager(this)
        listHotCities.adapter = adapterHotCities

        // 配置侧边定位条
        indexBar
            .setOverlayTextView(overlay) // 设置定位 view
            .setOnIndexChangedListener(this)

        // 点击事件
        adapter.setOnItemClickListener { _, _, position ->
            result(adapter.data[position])
        }

        // 监听定位
        currentLocation.observe(this) {
            // Every new location emission starts another lookup coroutine.
            loadCurrentCity(it.adCode)
        }

        // Both loads run concurrently on the main scope, and each touches views only after its IO
        // block returns.
        loadHotCities()
        loadCities()
    }

    override fun onIndexChanged(index: String?, position: Int) {
        // The position reported by the bar is ignored; only the index text decides the scroll
        // target.
        scrollToSection(index)
    }

    private fun scrollToSection(section: String?) {
        if (TextUtils.isEmpty(section)) return

        // "↑" expands the app bar to reveal the current-location and hot-city header; any letter
        // collapses it first.
        if (section == "↑") {
            appbarLayout.setExpanded(true)
        } else {
            appbarLayout.setExpanded(false)

            // The scan stops at the first match, which is the start of that letter's group because
            // the list is sorted. A letter with no entries scrolls nothing, but the app bar stays
            // collapsed.
            for (index in 0 until adapter.itemCount) {
                if (section?.substring(0, 1) == adapter.data[index].section.substring(0, 1)) {
                    layoutManager.scrollToPositionWithOffset(index, 0)
                    return
                }
            }
        }
    }

    /**
     * 悬浮布局
     */
    private fun getItemDecoration(dataList: List<City>) = StickyDecoration
        .Builder
        .init { dataList.getOrNull(it)?.pinyin ?: "" }
        .setGroupBackground(Color.parseColor("#f6f5fa"))
        .setGroupHeight(30.dp)
        .setGroupTextSize(15.sp)
        .setGroupTextColor(Color.parseColor("#8f8e93"))
        .setTextSideMargin(16.dp)
        .setDivideHeight(0)    // 设置分隔线高度
        .setDivideColor(0)     // 设置分隔线颜色
        .build()

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops pending queries, so they don't touch destroyed views.
        cancel()
    }

    override fun getLayoutId() = R.layout.activity_city_list

    /**
     * start launches this screen with REQUEST_CODE, and the caller passes its onActivityResult
     * arguments to obtainCityData, which returns null for other request codes or a null intent.
     */
    companion object {
        private const val REQUEST_CODE = 4532 // 请求码

        /**
         * 页面跳转
         */
        fun start(activity: Activity, level: City.Level = City.Level.Cities) =
            activity.startActivityForResult(
                Intent(activity, CityListActivity::class.java).putExtra("level", level as Parcelable),
                REQUEST_CODE
            )

        /**
         * 获取选择的城市数据
         */
        fun obtainCityData(requestCode: Int, data: Intent?): City? =
            if (requestCode == REQUEST_CODE && data != null) data.getParcelableExtra("data") else null
    }


}
