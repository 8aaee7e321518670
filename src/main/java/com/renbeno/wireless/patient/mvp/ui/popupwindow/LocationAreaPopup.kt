/*
 * Shows a dropdown for picking a location, with a list of region tabs on the left and a
 * three-column grid of the chosen region's cities on the right. onCreate builds the tabs from
 * three fixed entries followed by the stored regions. selectParentPosition then swaps the city
 * data for the chosen tab, and only the first tab carries a current-location header. Tapping a
 * city or that header restyles the selection, dismisses the popup and, 200 ms later, passes a name
 * and a numeric code to the callback given at construction.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.entity.CityEntity
import com.renbeno.wireless.patient.mvp.model.entity.ProvincesEntity
import com.renbeno.wireless.patient.utils.DaoManager
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.vertialToPosition
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

class LocationAreaPopup : PartShadowPopupView {

    constructor(context: Context) : super(context)

    /**
     * Only this constructor supplies the selection callback and the city list used by the first
     * two tabs. With the one-argument constructor both stay empty and picks do nothing.
     */
    constructor(context: Context, cityList: List<CityEntity>, callback: ((String, Int) -> Unit)) : this(context) {
        this.mCallback = callback
        this.mCityList = cityList
    }

    private lateinit var provinceRecycler: RecyclerView

    private val regions: MutableList<ProvincesEntity> = arrayListOf()
    private lateinit var mCityAdapter: CityAdapter
    private lateinit var mProvinceAdapter: ProvinceAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mLocationHead: View
    private var mCallback: (value: String, index: Int) -> Unit = { value, index -> }
    private var mCityList: List<CityEntity> = arrayListOf()
    /**
     * Computed at construction as three quarters of the screen height, so 2400 px gives 1800 px.
     * getMaxHeight returns it to cap the popup.
     */
    private val maxHeight: Int = ScreenUtils.getScreenHeight() * 3 / 4
    /**
     * Starts at -1 so that the first call to selectParentPosition(0) gets past its same-position
     * check.
     */
    private var mCurrentPosition = -1

    override fun getMaxHeight(): Int {
        return maxHeight
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before selectParentPosition(0) below, which attaches mLocationHead to the city
        // adapter. Reading the lateinit field before this would throw.
        initHead()
        // Fixed leading tabs: recent, hot and nationwide, followed by all stored regions
        var element = ProvincesEntity()
        // The first two tabs hold the same mCityList, so they show identical cities.
        element.name = "最近"
        element.cities = mCityList
        regions.add(0, element)

        element = ProvincesEntity()
        element.name = "热门"
        element.cities = mCityList
        regions.add(1, element)

        element = ProvincesEntity()
        element.name = "全国"
        val cities: MutableList<CityEntity> = mutableListOf()
        val city = CityEntity()
        city.name = "全国"
        cities.add(city)
        element.cities = cities
        regions.add(2, element)

        // Stored regions follow the three fixed tabs, so their tab positions start at 3.
        regions.addAll(DaoManager.loadAllRegions())

        provinceRecycler = findViewById(R.id.recycler_view_parent)
        val cityRecycler: RecyclerView = findViewById(R.id.recycler_view_child)
        mLayoutManager = LinearLayoutManager(context)
        provinceRecycler.layoutManager = mLayoutManager
        mProvinceAdapter = ProvinceAdapter()
        mCityAdapter = CityAdapter()
        provinceRecycler.adapter = mProvinceAdapter
        mProvinceAdapter.setNewData(regions)
        cityRecycler.layoutManager = GridLayoutManager(context, 3)
        cityRecycler.addItemDecoration(CommonItemDecoration(18, 18, 20, 20))
        cityRecycler.adapter = mCityAdapter
        // Selects the first tab without scrolling, which also fills the city grid and adds the
        // header.
        selectParentPosition(0, provinceRecycler, false)

        mProvinceAdapter.setOnItemClickListener { adapter, view, position ->
            selectParentPosition(position, provinceRecycler)
        }
        mCityAdapter.setOnItemClickListener { adapter, view, position ->
            // Selection is compared against adapter positions, which include the header
            mCityAdapter.setSelectIndex(mCityAdapter.headerLayoutCount + position)
            // Picking a city returns the header to the normal colour, common background and
            // location icon, undoing the accent style applied when the header is tapped.
            mLocationHead.findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_current_location).run {
                setTextColor(Color.parseColor("#333333"))
                setBackgroundResource(com.renbeno.wireless.patient.R.drawable.shape_common_bg)
                setCompoundDrawablesWithIntrinsicBounds(com.renbeno.wireless.patient.R.drawable.icon_moments_location, 0, 0, 0)
            }
            dismiss()
            // The callback runs 200 ms after dismiss is requested. Because position is the data
            // index, data[position] yields the tapped city even when a header is present.
            postDelayed({
                val cityEntity = mCityAdapter.data[position]
                mCallback(cityEntity.name, cityEntity.agencyCode)
            }, 200)
        }
    }

    private fun selectParentPosition(position: Int, provinceRecycler: RecyclerView, smooth: Boolean? = true) {
        // Tapping the current tab again leaves the grid and the city selection untouched.
        if (mCurrentPosition == position) {
            return
        }
        mCurrentPosition = position
        // The header appears only on the first tab. Switching away removes it, and returning adds
        // it again.
        if (position == 0) {
            mCityAdapter.addHeaderView(mLocationHead)
        } else {
            mCityAdapter.removeAllHeaderView()
        }
        mProvinceAdapter.setSelectIndex(position)
        if (smooth == true){
            mLayoutManager.vertialToPosition(provinceRecycler, position)
        }

        // Cleared before the new data is set, because setSelectIndex(-1) does not notify. The
        // setNewData call that follows redraws every city as unselected.
        mCityAdapter.setSelectIndex(-1)
        val element = mProvinceAdapter.data[position]
        mCityAdapter.setNewData(element.cities)
    }

    private fun initHead() {
        mLocationHead =
            LayoutInflater.from(context).inflate(com.renbeno.wireless.patient.R.layout.layout_location_head, null).also {
                val tvCurrent: TextView = it.findViewById(com.renbeno.wireless.patient.R.id.tv_current_location)
                // The text is read from Token once at inflation, while the click handler reads
                // Token again at click time.
                tvCurrent.text = Token.getLocationArea()
                tvCurrent.setOnClickListener {
                    tvCurrent.run {
                        setTextColor(Color.WHITE)
                        setBackgroundResource(com.renbeno.wireless.patient.R.drawable.shape_accent_bg)
                        setCompoundDrawablesWithIntrinsicBounds(
                            com.renbeno.wireless.patient.R.drawable.icon_current_location,
                            0,
                            0,
                            0
                        )
                    }
                    // CityAdapter.setSelectIndex skips notifying for -1, so this explicit notify
                    // is what clears the highlight from a previously picked city.
                    mCityAdapter.setSelectIndex(-1)
                    mCityAdapter.notifyDataSetChanged()
                    dismiss()
                    tvCurrent.postDelayed({
                        // toInt throws NumberFormatException if the stored code is not a plain
                        // integer.
                        mCallback(Token.getLocationArea(), Token.getLocationAdCode().toInt())
                    }, 200)
                }
            }
    }

    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_location_area
    }

    /**
     * The selected tab is drawn bold, with a white container and a visible indicator line. This
     * list has no header, so adapterPosition equals the index into regions.
     */
    inner class ProvinceAdapter :
        BaseQuickAdapter<ProvincesEntity, BaseViewHolder>(com.renbeno.wireless.patient.R.layout.item_province) {
        private var selectIndex: Int = 0

        override fun convert(helper: BaseViewHolder, item: ProvincesEntity) {
            helper.setText(com.renbeno.wireless.patient.R.id.tv_province, item.name)
            val textView = helper.getView<TextView>(com.renbeno.wireless.patient.R.id.tv_province)
            if (selectIndex == helper.adapterPosition) {
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                helper.setBackgroundColor(
                    com.renbeno.wireless.patient.R.id.rl_province_container, ContextCompat.getColor(
                        mContext,
                        com.renbeno.wireless.patient.R.color.color_white
                    )
                )
            } else {
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                helper.setBackgroundColor(com.renbeno.wireless.patient.R.id.rl_province_container, 0)
            }
            helper.setVisible(com.renbeno.wireless.patient.R.id.tv_province_line, selectIndex == helper.adapterPosition)
        }

        /**
         * Redraws every tab so that the previous selection loses its styling.
         */
        fun setSelectIndex(selectIndex: Int) {
            this.selectIndex = selectIndex
            notifyDataSetChanged()
        }
    }

    /**
     * Compares selectIndex with adapterPosition, which counts the header. Callers therefore add
     * headerLayoutCount, so on the first tab data index 2 is selected as 3.
     */
    inner class CityAdapter : BaseQuickAdapter<CityEntity, BaseViewHolder>(com.renbeno.wireless.patient.R.layout.item_city) {
        /**
         * The initial 0 is replaced by -1 in selectParentPosition before any city is shown.
         */
        private var selectIndex: Int = 0
        private val colorNormal: Int = Color.parseColor("#333333")
        override fun convert(helper: BaseViewHolder, item: CityEntity) {
            helper.setText(com.renbeno.wireless.patient.R.id.tv_city, item.name)
            if (selectIndex == helper.adapterPosition) {
                helper.setBackgroundRes(com.renbeno.wireless.patient.R.id.tv_city, com.renbeno.wireless.patient.R.drawable.shape_accent_bg)
                    .setTextColor(com.renbeno.wireless.patient.R.id.tv_city, Color.WHITE)
            } else {
                helper.setBackgroundRes(com.renbeno.wireless.patient.R.id.tv_city, com.renbeno.wireless.patient.R.drawable.shape_common_bg)
                    .setTextColor(com.renbeno.wireless.patient.R.id.tv_city, colorNormal)
            }
        }

        fun setSelectIndex(selectIndex: Int) {
            this.selectIndex = selectIndex
            // A negative value is only stored, and callers either set new data or notify the
            // adapter themselves.
            if (selectIndex > -1) {
                notifyDataSetChanged()
            }
        }

    }
}
