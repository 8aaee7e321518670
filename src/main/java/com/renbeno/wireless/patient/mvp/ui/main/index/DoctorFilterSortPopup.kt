/*
 * Shows a sort-option list and hands back the chosen option's key and label. Keys and labels come
 * from two string arrays matched by index. A tap marks the row as selected in SortAdapter and
 * closes the popup through dismissWith before the callback runs.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.wireless.patient.R

/**
 * 功能：问诊筛选－智能排序
 */
class DoctorFilterSortPopup(
    context: Context,
    val callback: (String, String) -> Unit
) : PartShadowPopupView(context) {
    /**
     * Lazy so the one adapter keeps its selected row each time the popup is shown again.
     */
    private val sortAdapter: SortAdapter by lazy {
        SortAdapter { key, text -> dismissWith { callback(key, text) } }
    }

    override fun onCreate() {
        super.onCreate()

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_sort)
        recyclerView.adapter = sortAdapter

        val data = mutableListOf<Pair<String, String>>()
        val arrayKey = resources.getStringArray(R.array.array_sort_type)
        val arrayText = resources.getStringArray(R.array.array_sort)
        // arrayText is read at each key's index, so it needs at least as many entries as arrayKey
        // or this throws.
        arrayKey.forEachIndexed { index, s ->
            data.add(s to arrayText[index])
        }
        sortAdapter.setNewData(data)
    }

    override fun getImplLayoutId(): Int = R.layout.layout_index_sort_popup

    inner class SortAdapter(
        val callBack: (String, String) -> Unit
    ) : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_sort) {

        /**
         * -1 means nothing is selected yet.
         */
        private var selectIndex = -1
        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            holder.setText(R.id.cb_sort_name, item.second)
            holder.setChecked(R.id.cb_sort_name, selectIndex == holder.adapterPosition)
            // Sends the key and label, then moves the check mark to this row.
            holder.itemView.setOnClickListener {
                callBack(item.first, item.second)
                setCurrentIndex(holder.adapterPosition)
            }
        }

        /**
         * Refreshes both the old and the new position so only the new row is drawn checked.
         */
        fun setCurrentIndex(position: Int) {
            val oldIndex = selectIndex
            selectIndex = position
            notifyItemChanged(oldIndex)
            notifyItemChanged(selectIndex)
        }
    }
}
