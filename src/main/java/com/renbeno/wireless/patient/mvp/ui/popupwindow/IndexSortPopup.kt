/*
 * A drop-down list of sort options. Display names from array_sort are paired index by index with
 * keys from array_sort_type and shown through SortAdapter. A tap sends the row's key and position
 * to the callback, checks that row and closes the popup.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.entity.SortEntity

class IndexSortPopup(context: Context): PartShadowPopupView(context) {

    /**
     * Receives the sort type key and the position of the tapped row.
     */
    private var mCallBack: (String,Int) -> Unit = {_,_-> }

    constructor(context: Context, callBack: (String,Int) -> Unit):this(context){
        this.mCallBack = callBack
    }

    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_index_sort_popup
    }

    override fun onCreate() {
        super.onCreate()

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_sort)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val sortAdapter = SortAdapter()
        recyclerView.adapter = sortAdapter
        val sortList = arrayListOf<SortEntity>()
        val sortArray = resources.getStringArray(com.renbeno.wireless.patient.R.array.array_sort)
        val sortArrayKey = resources.getStringArray(com.renbeno.wireless.patient.R.array.array_sort_type)
        // Loops over the indices of the name array, so the key array must have at least as many
        // entries.
        for (i in sortArray.indices) {
            sortList.add(SortEntity(sortArray[i],sortArrayKey[i]))
        }
        sortAdapter.setNewData(sortList)
        sortAdapter.setOnItemClickListener { adapter, view, position ->
            mCallBack(sortAdapter.data[position].type,position)
            sortAdapter.setCurrentIndex(position)
            dismiss()
        }

    }

    inner class SortAdapter: BaseQuickAdapter<SortEntity,BaseViewHolder>(com.renbeno.wireless.patient.R.layout.item_sort) {

        /**
         * -1 means no row is checked.
         */
        private var selectIndex = -1

        override fun convert(helper: BaseViewHolder, item: SortEntity) {
            helper.setText(com.renbeno.wireless.patient.R.id.cb_sort_name, item.name)
            // The check state is set on every bind, so a recycled view never keeps an old checked
            // state.
            helper.setChecked(com.renbeno.wireless.patient.R.id.cb_sort_name, selectIndex == helper.adapterPosition)
        }

        fun setCurrentIndex(position: Int) {
            selectIndex = position
            // A full refresh redraws the previously checked row as unchecked.
            notifyDataSetChanged()
        }
    }

}
