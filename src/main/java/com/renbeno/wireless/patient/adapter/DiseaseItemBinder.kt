/*
 * Binds one disease-name row with matches of the search pattern highlighted; tapping it opens
 * IndexSearchNewResultActivity to search by that disease.
 */
package com.renbeno.wireless.patient.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.mvp.model.main.DiseaseBean
import com.renbeno.wireless.patient.mvp.ui.main.index.IndexSearchNewResultActivity

/**
 * 病名列表
 */
class DiseaseItemBinder(private val adapter: SearchResultAdapter) : (BaseViewHolder, DiseaseBean) -> Unit{
    override fun invoke(holder: BaseViewHolder, bean: DiseaseBean) {
        holder.setText(com.renbeno.R.id.text, adapter.matcherSearchText(adapter.searchTextPattern, bean.name?:""))
        holder.itemView.setOnClickListener{
            val context = it.context
            val intent = Intent(context, IndexSearchNewResultActivity::class.java)
            // Passes type 0, the disease id as a string, and the raw name as keyword; the keyword
            // extra is null when the bean has no name.
            intent.putExtra("type", 0)
            intent.putExtra("id", bean.id.toString())
            intent.putExtra("keyword", bean.name)
            context.startActivity(intent)
        }
    }
}
