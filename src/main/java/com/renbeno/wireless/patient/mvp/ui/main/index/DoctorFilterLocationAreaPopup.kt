/*
 * Shows a two-column region picker: the left list holds three pseudo entries (recent, hot,
 * nationwide) followed by provinces from the local database, and the right list shows the matching
 * cities under a header with the current location. The first show() loads the left list before the
 * popup appears. Each left-side click is routed through loadHotCities(item) to one loader, which
 * queries on Dispatchers.IO and then replaces the right list on the main scope. Location updates
 * refresh currentRegion only between onShow and onDismiss. Choosing a city or the current location
 * dismisses the popup, records the region as recent and then invokes callback.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.core.extensions.smoothScrollToPositionCenter
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.data.AppDatabase
import com.renbeno.wireless.patient.data.RecentRegionsEntity
import com.renbeno.wireless.patient.data.RegionEntity
import com.renbeno.wireless.patient.data.RegionLevel
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.utils.LocationLiveData
import com.renbeno.wireless.patient.utils.Token
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

/**
 * 地区选择弹窗；
 * 根据定位信息，给地区实体[currentRegion]赋值；
 * 默认加载最近地区；
 * 点击当前定位，返回定位地区实体，并将其插入最近地区表
 * 点击最近/全国/热门，加载对应地区
 * 点击城市，返回该地区实体，并将其插入最近地区表
 */
class DoctorFilterLocationAreaPopup(
    context: Context,
    val callback: (RegionEntity) -> Unit = {},
) : PartShadowPopupView(context), CoroutineScope by MainScope(), Observer<AMapLocation> {
    // Built on first use, which happens only when hot cities are not yet cached.
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(context)
            .repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    private val locationLiveData = LocationLiveData(context.applicationContext)

    private val database by lazy { AppDatabase.getInstance(context) }
    private val loading by lazy {
        XPopup.Builder(context).asLoading()
    }
    // The setter writes the header text before storing the value, and reading recentHeader
    // inflates the header if it is not built yet. The initial value comes from the location codes
    // saved in Token.
    private var currentRegion: RegionEntity = newRegion()
        set(value) {
            recentHeader.findViewById<TextView>(R.id.tv_current_location).text = value.name
            field = value
        }

    private val recentHeader by lazy {
        // Inflated with no parent because the city adapter attaches it as a header. The click
        // handler reads currentRegion at click time, so it returns the latest location, not the
        // one shown when the header was built.
        val headerView = LayoutInflater.from(context).inflate(R.layout.layout_location_head, null, false)
        headerView.findViewById<TextView>(R.id.tv_current_location).apply {
            text = currentRegion.name
            setOnClickListener {
                dismissWith {
                    insertRecent(currentRegion)
                    callback(currentRegion)
                }
            }
        }
        headerView
    }

    private val provincesAdapter: ProvinceAdapter by lazy {
        // Clears the city highlight (-1 means none) so no row stays selected in the new list,
        // centres the tapped province row, then loads its right-hand list.
        ProvinceAdapter { position, item ->
            citiesAdapter.selectedPosition = -1
            val recyclerView2 = findViewById<RecyclerView>(R.id.recycler_view_parent)
            recyclerView2.smoothScrollToPositionCenter(position)
            loadHotCities(item)
        }
    }
    private val citiesAdapter by lazy {
        CityAdapter { position, item ->
            dismissWith {
                insertRecent(item)
                callback(item)
            }
        }.apply {
            // Because of the header, city rows start at adapter position 1, and selectedPosition
            // is compared with adapterPosition, which counts the header too.
            addHeaderView(recentHeader)
        }
    }
    // Cache for hot cities: filled once by loadHotCities() and reused on later visits to the hot
    // tab.
    val hotCities = mutableListOf<RegionEntity>()
    override fun getImplLayoutId(): Int = R.layout.layout_location_area
    // Three quarters of the screen height, for example a 2400 px screen gives at most 1800 px.
    private val maxHeight = ScreenUtils.getScreenHeight() * 3 / 4
    override fun getMaxHeight(): Int = maxHeight

    /**
     * 最近/全国/热门，加载地区信息
     */
    fun loadHotCities(item: RegionEntity) =
        when (item.agencyCode) {
            // The negative pseudo codes pick a special list; any other code is treated as a
            // province whose child regions are queried.
            NATIONAL -> loadNationalCities()
            HOTS -> loadHotCities()
            RECENTS -> loadRecentCities()
            else -> loadCities(item)
        }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recycler_view_parent).adapter = provincesAdapter
        findViewById<RecyclerView>(R.id.recycler_view_child).adapter = citiesAdapter
    }

    // observeForever keeps no lifecycle, so the matching removeObserver in onDismiss is what stops
    // updates while the popup is hidden.
    override fun onShow() {
        super.onShow()
        locationLiveData.observeForever(this)
    }

    override fun onDismiss() {
        super.onDismiss()
        locationLiveData.removeObserver(this)
    }

    /**
     * 定位信息成功回调
     */
    override fun onChanged(location: AMapLocation?) {
        // A null location is ignored and the previous region stays; toInt() expects adCode to be a
        // numeric string.
        if (location != null) {
            currentRegion = newRegion(location.adCode.toInt(), location.city)
        }
    }

    /**
     * 创建城市级地区实体，未指定时使用保存的定位信息
     */
    private fun newRegion(adCode: Int? = null, area: String? = null) =
        RegionEntity(
            adCode ?: Token.locationAdCode.toInt(),
            0,
            RegionLevel.Cities.level,
            area ?: Token.locationArea
        )

    override fun show(): BasePopupView {
        // On the first call the popup is displayed later by loadProvinces once data has arrived;
        // this returns immediately either way.
        if (provincesAdapter.data.isEmpty()) {
            loadProvinces()
        } else {
            super.show()
        }
        return this
    }

    /**
     * 加载省级地区
     */
    private fun loadProvinces() = launch {
        loading.show()
        // Both calls start their own coroutines without being awaited, so recent and hot loading
        // run alongside the province query.
        loadRecentCities()
        loadHotCities()
        val data = mutableListOf<RegionEntity>()
        // The pseudo entries take positions 0 to 2; province selection starts at 0, which matches
        // the recents list shown first.
        data.add(RegionEntity(RECENTS, 0, RegionLevel.Provinces.level, "最近"))
        data.add(RegionEntity(HOTS, 0, RegionLevel.Provinces.level, "热门"))
        data.add(RegionEntity(NATIONAL, 0, RegionLevel.Provinces.level, "全国"))
        async(Dispatchers.IO) {
            database.regionsDao().queryRegions(RegionLevel.Provinces.level)
        }.await().let(data::addAll)
        provincesAdapter.setNewData(data)
        super.show()
        loading.dismiss()
    }

    /**
     * 设置全国
     */
    private fun loadNationalCities() {
        // The header with the current location appears only in the recent view; every other list
        // hides it.
        recentHeader.visibility = View.GONE
        citiesAdapter.setNewData(mutableListOf<RegionEntity>().apply {
            add(
                RegionEntity(
                    NATIONAL,
                    NATIONAL,
                    RegionLevel.Cities.level,
                    "全国"
                )
            )
        })
    }

    /**
     * 加载热门城市
     */
    fun loadHotCities() = launch {
        // A cached result is shown without a request.
        if (hotCities.isNotEmpty()) {
            recentHeader.visibility = View.GONE
            citiesAdapter.setNewData(hotCities)
        } else {
            val hot = async(Dispatchers.IO) {
                val service = apiService
                val result: Result<List<Int>> = try {
                    // Asks the server for five hot regions. An error response, null data or an
                    // exception all leave no codes, which leads to the fallback below.
                    val response = service.hotRegions(5)
                    if (response.succeeded) {
                        if (response.data != null) {
                            Result.success(response.data!!, response.message)
                        } else {
                            Result.complete(response.message)
                        }
                    } else {
                        Result.failure(response.message)
                    }
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    Result.failure(e)
                }
                var codes = result.successOr(emptyList())
                if (codes.isEmpty()) {
                    // Falls back to the code list bundled in resources, so the hot tab still fills
                    // when offline.
                    codes = resources.getIntArray(R.array.array_hot_city_code).toList()
                }
                // Turns the region codes into full entities from the local regions table.
                database.regionsDao().queryRegions(codes)
            }
            hotCities.clear()
            hotCities.addAll(hot.await())
            // The fetch can finish after the user has moved to another tab, so the right list is
            // replaced only if "hot" is still selected. getOrNull returns null when the list is
            // empty or the index is out of range.
            if (provincesAdapter.data.getOrNull(provincesAdapter.selectedPosition)?.agencyCode == HOTS) {
                recentHeader.visibility = View.GONE
                citiesAdapter.setNewData(hotCities)
            }
        }
    }


    /**
     * 加载地区的所有子地区
     */
    private fun loadCities(item: RegionEntity) = launch {
        val provinces = async(Dispatchers.IO) {
            // Queries city-level regions whose parent code is the clicked item's code.
            database.regionsDao().queryRegions(RegionLevel.Cities.level, item.agencyCode)
        }
        recentHeader.visibility = View.GONE
        citiesAdapter.setNewData(provinces.await())
    }

    /**
     * 加载最近地区
     */
    fun loadRecentCities() = launch {
        val recents = async(Dispatchers.IO) {
            // Takes the five most recent codes and resolves them into region entities.
            database.recentRegionDao().queryRecents(5).let {
                database.regionsDao().queryRegions(it)
            }
        }
        recentHeader.visibility = View.VISIBLE
        citiesAdapter.setNewData(recents.await())
    }

    /**
     * 插入最近城市
     */
    fun insertRecent(item: RegionEntity) = launch(Dispatchers.IO) {
        // Runs on IO and is not awaited; callers start it inside dismissWith, so the write happens
        // after the popup closes.
        database.recentRegionDao().insert(listOf(RecentRegionsEntity(item.agencyCode)))
    }

    // Right-hand list; selectedPosition -1 means no row is highlighted.
    inner class CityAdapter(val onItemClick: (Int, RegionEntity) -> Unit) :
        BaseQuickAdapter<RegionEntity, BaseViewHolder>(R.layout.item_city) {
        var selectedPosition: Int = -1
            set(value) {
                val oldPosition = field
                field = value
                // Rebinding both the old and the new row moves the highlight without refreshing
                // the whole list.
                notifyItemChanged(oldPosition)
                notifyItemChanged(value)
            }
        private val colorNormal = Color.parseColor("#333333")

        override fun convert(helper: BaseViewHolder, item: RegionEntity) {
            helper.setText(R.id.tv_city, item.name)
            // The highlight depends only on the position, so a recycled row takes the correct
            // background and text colour each time it is bound.
            if (selectedPosition == helper.adapterPosition) {
                helper.setBackgroundRes(R.id.tv_city, R.drawable.shape_accent_bg)
                    .setTextColor(R.id.tv_city, Color.WHITE)
            } else {
                helper.setBackgroundRes(R.id.tv_city, R.drawable.shape_common_bg)
                    .setTextColor(R.id.tv_city, colorNormal)
            }
            helper.itemView.setOnClickListener {
                // The item callback runs before the highlight moves; for cities it dismisses the
                // popup.
                onItemClick(helper.adapterPosition, item)
                selectedPosition = helper.adapterPosition
            }
        }
    }

    // Left-hand list; the selection starts at 0, the recent entry, to match the list loadProvinces
    // shows first.
    inner class ProvinceAdapter(val onItemClick: (Int, RegionEntity) -> Unit) :
        BaseQuickAdapter<RegionEntity, BaseViewHolder>(R.layout.item_province) {
        var selectedPosition = 0
            set(value) {
                val oldPosition = field
                field = value

                notifyItemChanged(oldPosition)
                notifyItemChanged(value)
            }

        override fun convert(helper: BaseViewHolder, item: RegionEntity) {
            helper.setText(R.id.tv_province, item.name)
            helper.getView<TextView>(R.id.tv_province).apply {
                // The selected row gets bold text and a white background; other rows are normal
                // weight on a transparent background.
                if (selectedPosition == helper.adapterPosition) {
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    helper.setBackgroundColor(
                        R.id.rl_province_container,
                        ContextCompat.getColor(mContext, R.color.color_white)
                    )

                } else {
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    helper.setBackgroundColor(R.id.rl_province_container, Color.TRANSPARENT)
                }
            }
            // The side divider is visible only on the selected row.
            helper.setVisible(R.id.tv_province_line, selectedPosition == helper.adapterPosition)
            helper.itemView.setOnClickListener {
                // The callback runs before selectedPosition changes, so the city highlight is
                // cleared and the scroll starts before this row is redrawn.
                onItemClick(helper.adapterPosition, item)
                selectedPosition = helper.adapterPosition
            }
        }
    }

    companion object {
        // Pseudo agency codes for the "recent", "hot" and "nationwide" entries
        private const val RECENTS = -1
        private const val HOTS = -2
        private const val NATIONAL = -3
    }

}
