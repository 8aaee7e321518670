/*
 * A three-level picker shown as a part-shadow popup. The first list holds specialties from
 * DaoManager behind a leading "all" row. A click in the first list fills the second list with that
 * specialty's children, and a click in the second list loads diseases into the third. Picking a
 * disease, or the leading row, passes a DiseaseEntity to the callback and dismisses the popup. The
 * adapters are created in onCreate, so the lateinit fields and click handlers depend on it having
 * run.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.app.Activity
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.adapter.DiseaseOneAdapter
import com.renbeno.wireless.patient.adapter.DiseaseThreeAdapter
import com.renbeno.wireless.patient.adapter.DiseaseTwoAdapter
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.SpecialDataEntity
import com.renbeno.wireless.patient.mvp.ui.activity.IndexDiseaseSearchActivity
import com.renbeno.wireless.patient.utils.DaoManager
import com.renbeno.wireless.patient.utils.vertialToPosition

class IndexDiseasePopup(
    var act: Activity
) : PartShadowPopupView(act) {

    /**
     * The callback is stored after the primary constructor runs; building through the primary
     * constructor alone keeps the no-op default, so selections go nowhere.
     */
    constructor(act: Activity, callBack: (DiseaseEntity) -> Unit) : this(act) {
        mCallBack = callBack
    }

    /**
     * This is computed once per instance from the screen height, for example 2400 px gives 1800
     * px, and getMaxHeight returns it to cap the popup.
     */
    private val maxHeight = ScreenUtils.getScreenHeight() * 3 / 4

    private var mCallBack: (DiseaseEntity) -> Unit = {}

    private var mSpecialList: MutableList<SpecialDataEntity> = ArrayList()
    private lateinit var oneAdapter: DiseaseOneAdapter
    private lateinit var twoAdapter: DiseaseTwoAdapter
    private lateinit var threeAdapter: DiseaseThreeAdapter

    override fun getImplLayoutId(): Int {
        // The layout comes from the patient module's R, while the view ids below come from the
        // doctor module's R.
        return com.renbeno.wireless.patient.R.layout.layout_index_disease_popup
    }

    override fun getMaxHeight(): Int {
        return maxHeight
    }

    override fun onCreate() {
        super.onCreate()
        val flSearch = findViewById<FrameLayout>(R.id.fl_disease_search)

        val oneRecycler = findViewById<RecyclerView>(R.id.recycler_view_one)
        val linearLayoutManager = LinearLayoutManager(context)
        oneRecycler.layoutManager = linearLayoutManager
        oneAdapter = DiseaseOneAdapter()
        oneRecycler.adapter = oneAdapter

        flSearch.setOnClickListener {
            IndexDiseaseSearchActivity.actionIndexSearch(act)
            dismiss()
        }

        // This sentinel row sits at position 0 with specialtyId and parentId set to -1, and the
        // first-list click handler treats position 0 as "all" rather than as a specialty.
        mSpecialList.add(SpecialDataEntity().apply {
            name = "全部"
            specialtyId = -1
            parentId = -1
        })
        mSpecialList.addAll(
            DaoManager.loadAllSpecial()
        )
        oneAdapter.setNewData(mSpecialList)

        val twoRecycler = findViewById<RecyclerView>(R.id.recycler_view_two)
        val twoLayoutManager = LinearLayoutManager(context)
        twoRecycler.layoutManager = twoLayoutManager
        twoAdapter = DiseaseTwoAdapter()
        twoRecycler.adapter = twoAdapter

        val threeRecycler = findViewById<RecyclerView>(R.id.recycler_view_three)
        val threeLayoutManager = LinearLayoutManager(context)
        threeRecycler.layoutManager = threeLayoutManager
        threeAdapter = DiseaseThreeAdapter()
        threeRecycler.adapter = threeAdapter

        oneAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                // Position 0 skips the lower lists and reports an entity with id -1 and null
                // names, so the receiver must read -1 as "no disease chosen".
                oneAdapter.currentIndex = position
                mCallBack(DiseaseEntity().apply {
                    // resolves to the popup view's id
                    id = -1
                    cnFullName = null
                    enFullName = null
                    fullNamePyAcronym = null
                })
                dismiss()
                return@setOnItemClickListener
            }
            val specialty = oneAdapter.data[position]
            val childrenList = specialty.children
            oneAdapter.currentIndex = position
            vertialToPosition(linearLayoutManager, oneRecycler, position)
            // Resetting both lower selections to -1 and emptying the third list stops diseases
            // from a previous specialty from staying visible.
            twoAdapter.currentIndex = -1
            twoAdapter.setNewData(childrenList)
            threeAdapter.currentIndex = -1
            threeAdapter.setNewData(ArrayList())
        }

        twoAdapter.setOnItemClickListener { adapter, view, position ->
            vertialToPosition(twoLayoutManager, twoRecycler, position)
            val childrenEntity = twoAdapter.data[position]
            // The children are reloaded from DaoManager by specialtyId instead of read from the
            // clicked item, and only the first result's diseases fill the third list.
            val childrenEntityList =
                DaoManager.loadChildrenListBySpecialId(childrenEntity.specialtyId)
            val disease = childrenEntityList[0].diseases
            threeAdapter.currentIndex = -1
            threeAdapter.setNewData(disease)
            twoAdapter.currentIndex = position
        }

        // The clicked disease entity goes to the callback as it is, before the popup closes.
        threeAdapter.setOnItemClickListener { adapter, view, position ->
            mCallBack(threeAdapter.data[position])
            threeAdapter.currentIndex = position
            dismiss()
        }

    }
}
