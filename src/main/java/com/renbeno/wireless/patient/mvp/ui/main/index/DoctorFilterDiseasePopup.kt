/*
 * A partial-shadow popup lets the user pick a disease in three cascading columns: top-level
 * specials, the child specials of the chosen one, then the diseases of the chosen child. Each
 * click in one column launches a coroutine on the main scope that queries the app database and
 * replaces the next column's list. Picking a disease dismisses the popup and then passes the
 * entity to the constructor callback. The search frame instead dismisses and opens the disease
 * search activity.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.core.extensions.smoothScrollToPositionCenter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.data.AppDatabase
import com.renbeno.wireless.patient.data.DiseaseEntity
import com.renbeno.wireless.patient.data.SpecialEntity
import com.renbeno.wireless.patient.mvp.ui.activity.IndexDiseaseSearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DoctorFilterDiseasePopup(var act: Activity, val callback: (DiseaseEntity) -> Unit) :
  PartShadowPopupView(act), CoroutineScope by MainScope() {

  /**
   * Lazy, so the database instance is first fetched when a load coroutine runs, after the popup
   * has a context.
   */
  private val database by lazy { AppDatabase.getInstance(context) }

  /**
   * Caps the popup at three quarters of the screen height; a 2000 px screen gives 1500 px.
   */
  private val maxHeight = ScreenUtils.getScreenHeight() * 3 / 4

  override fun getMaxHeight(): Int {
    return maxHeight
  }

  override fun getImplLayoutId(): Int {
    return R.layout.layout_index_disease_popup
  }

  override fun onCreate() {
    super.onCreate()

    // Reading the lazy adapters here builds them, wiring each column's click to the next column's
    // load.
    findViewById<RecyclerView>(R.id.recycler_view_one).adapter = specialAdapter

    findViewById<RecyclerView>(R.id.recycler_view_two).adapter = childAdapter

    findViewById<RecyclerView>(R.id.recycler_view_three).adapter = diseaseAdapter

    findViewById<FrameLayout>(R.id.fl_disease_search).setOnClickListener {
      dismissWith {
        IndexDiseaseSearchActivity.actionIndexSearch(act)
      }
    }

    // Only the first column is filled at creation; the other two fill as the user clicks.
    loadSpecials()
  }

  /**
   * Choosing a special reloads the child column and clears the selection marks in the child and
   * disease columns, since those rows belong to a different parent.
   */
  private val specialAdapter by lazy {
    SpecialAdapter { position, special ->
      loadChildSpecials(special)
      childAdapter.setCurrentIndex(-1)
      diseaseAdapter.setCurrentIndex(-1)
      findViewById<RecyclerView>(R.id.recycler_view_one).smoothScrollToPositionCenter(position)
    }
  }

  /**
   * Choosing a child special reloads the disease column and clears its old selection mark.
   */
  private val childAdapter: ChildAdapter by lazy {
    ChildAdapter { position, special ->
      loadDiseases(special)
      diseaseAdapter.setCurrentIndex(-1)
      findViewById<RecyclerView>(R.id.recycler_view_two).smoothScrollToPositionCenter(position)
    }
  }

  /**
   * The disease callback runs only after dismissal, so the caller acts once the popup has closed.
   */
  private val diseaseAdapter: DiseaseAdapter by lazy {
    DiseaseAdapter { position, disease ->
      findViewById<RecyclerView>(R.id.recycler_view_three).smoothScrollToPositionCenter(position)
      dismissWith { callback(disease) }
    }
  }

  private fun loadSpecials() = launch {
    val list =
      database.specialDao().getSpecials(parentId = 0)
    specialAdapter.setNewData(list)
  }

  private fun loadChildSpecials(parent: SpecialEntity) = launch {
    val list =
      database.specialDao().getSpecials(parentId = parent.specialId)
    childAdapter.setNewData(list)
  }

  private fun loadDiseases(special: SpecialEntity) = launch {
    val list =
      database.diseaseDao().getDiseases(specialId = special.specialId)
    diseaseAdapter.setNewData(list)
  }

  inner class SpecialAdapter(val callback: (Int, SpecialEntity) -> Unit) :
    BaseQuickAdapter<SpecialEntity, BaseViewHolder>(R.layout.item_disease_one) {

    /**
     * -1 means no row is selected, the state every adapter in this popup starts in.
     */
    private var selectIndex = -1

    /**
     * The checked state comes from comparing the bound position with selectIndex, so a rebind
     * redraws the mark correctly. The click reads adapterPosition at click time, so it stays valid
     * after items shift.
     */
    override fun convert(helper: BaseViewHolder, item: SpecialEntity) {
      helper.setText(R.id.cb_disease_name, item.specialName)
        .setChecked(R.id.cb_disease_name, selectIndex == helper.adapterPosition)
        .itemView.setOnClickListener {
          callback(helper.adapterPosition, item)
          setCurrentIndex(helper.adapterPosition)
        }
    }

    /**
     * Notifying both the old and the new position rebinds just those two rows; moving from 2 to 5
     * rebinds rows 2 and 5.
     */
    fun setCurrentIndex(position: Int) {
      val preIndex = selectIndex
      selectIndex = position
      notifyItemChanged(preIndex)
      notifyItemChanged(selectIndex)
    }
  }

  /**
   * Same selection pattern as SpecialAdapter, with its own layout for the second column.
   */
  inner class ChildAdapter(val callback: (Int, SpecialEntity) -> Unit) :
    BaseQuickAdapter<SpecialEntity, BaseViewHolder>(R.layout.item_disease_two) {

    private var selectIndex = -1

    override fun convert(helper: BaseViewHolder, item: SpecialEntity) {
      helper.setText(R.id.cb_disease_name, item.specialName)
        .setChecked(R.id.cb_disease_name, selectIndex == helper.adapterPosition)
        .itemView.setOnClickListener {
          callback(helper.adapterPosition, item)
          setCurrentIndex(helper.adapterPosition)
        }
    }

    fun setCurrentIndex(position: Int) {
      val preIndex = selectIndex
      selectIndex = position
      notifyItemChanged(preIndex)
      notifyItemChanged(selectIndex)
    }
  }

  /**
   * Same selection pattern, but binds diseases by their full Chinese name.
   */
  inner class DiseaseAdapter(val callback: (Int, DiseaseEntity) -> Unit) :
    BaseQuickAdapter<DiseaseEntity, BaseViewHolder>(R.layout.item_disease_three) {

    private var selectIndex = -1

    override fun convert(helper: BaseViewHolder, item: DiseaseEntity) {
      helper.setText(R.id.cb_disease_name, item.cnFullName)
        .setChecked(R.id.cb_disease_name, selectIndex == helper.adapterPosition)
        .itemView.setOnClickListener {
          callback(helper.adapterPosition, item)
          setCurrentIndex(helper.adapterPosition)
        }
    }

    fun setCurrentIndex(position: Int) {
      val preIndex = selectIndex
      selectIndex = position
      notifyItemChanged(preIndex)
      notifyItemChanged(selectIndex)
    }
  }

}
