/*
 * Binds the "view all" row under a search section, so that tapping its text opens
 * SearchListActivity for that section.
 */
package com.renbeno.wireless.patient.adapter

import android.content.Intent
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.searchlist.SearchListActivity

/**
 * 搜索查看更多
 */
class AllItemBinder(private val adapter: SearchResultAdapter) : (BaseViewHolder, String) -> Unit{
    override fun invoke(holder: BaseViewHolder, type: String) {
        holder.getView<TextView>(R.id.textAll).setOnClickListener{
            val context = it.context
            val intent = Intent(context, SearchListActivity::class.java)
            // The digits that list() adds ("1" to "6") parse cleanly, but any non-numeric string
            // would throw NumberFormatException on tap.
            intent.putExtra("type", type.toInt())
            intent.putExtra("keyword", adapter.searchText)
            context.startActivity(intent)
        }
    }
}
