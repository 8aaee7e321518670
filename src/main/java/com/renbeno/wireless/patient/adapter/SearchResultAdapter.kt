/*
 * Turns one IndexSearchSuggestionListBean into a flat list of typed rows for the home search
 * screen and renders each row with the binder registered for its layout. The binders hold this
 * adapter and read searchText and searchTextPattern when they bind or are tapped, so both should
 * be set before list() runs. The two are set separately, and nothing here derives the pattern from
 * the text.
 */
package com.renbeno.wireless.patient.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.main.IndexSearchSuggestionListBean
import java.util.regex.Pattern

/**
 * 首页搜索结果列表
 */
class SearchResultAdapter : BaseAdapter() {
    /**
     * The keyword that view-all rows forward as the "keyword" extra; searchTextPattern drives
     * highlighting, and null turns highlighting off.
     */
    var searchText: String? = null
    var searchTextPattern: Pattern? = null
    /**
     * Each layout id doubles as the item type, so a row added under a layout is drawn by the
     * binder paired with it here.
     */
    init {
        addItemType(R.layout.item_search_result_title, TitleItemBinder)
        addItemType(R.layout.item_main_index_search_result_all, AllItemBinder(this))
        addItemType(R.layout.item_search_result_pathology, DiseaseItemBinder(this))
        addItemType(R.layout.item_main_index_search_result_doctor, DoctorItemBinder(this))
        addItemType(R.layout.item_main_index_search_result_user, UserItemBinder(this))
        addItemType(R.layout.item_main_index_search_result_specialty, SpecialtyItemBinder(this))
        addItemType(R.layout.item_main_index_search_result_association, AssociationItemBinder(this))
        addItemType(R.layout.item_main_index_search_result_moment, MomentItemBinder(this))
    }

    fun list(list: IndexSearchSuggestionListBean){
        // Starts from an empty list, so each call replaces earlier results instead of appending.
        setNewData(ArrayList())
        // Null or empty categories add nothing, not even a title, and sections always follow this
        // fixed order.
        list.disease?.takeIf { it.isNotEmpty() }?.let{
            addData(R.layout.item_search_result_title,"医生口碑榜")
            // Above five items, the first six are shown, followed by a view-all row carrying the
            // category code. For example, 8 doctors give a title, six doctor rows and "1". Five or
            // fewer items are added whole.
            if(it.size>5){
                addData(R.layout.item_search_result_pathology, it.subList(0, 6))
                addData(R.layout.item_main_index_search_result_all,"2")
            }else{
                addData(R.layout.item_search_result_pathology, it)
            }
        }
        list.doctor?.takeIf { it.isNotEmpty() }?.let{
            addData(R.layout.item_search_result_title,"医生")
            if(it.size>5){
                addData(R.layout.item_main_index_search_result_doctor, it.subList(0, 6))
                addData(R.layout.item_main_index_search_result_all,"1")
            }else {
                addData(R.layout.item_main_index_search_result_doctor, it)
            }
        }
        list.user?.takeIf { it.isNotEmpty() }?.let{
            addData(R.layout.item_search_result_title,"用户")
            if(it.size>5){
                addData(R.layout.item_main_index_search_result_user, it.subList(0, 6))
                addData(R.layout.item_main_index_search_result_all,"4")
            }else {
                addData(R.layout.item_main_index_search_result_user, it)
            }
        }
        list.specialty?.takeIf { it.isNotEmpty() }?.let{
            addData(R.layout.item_search_result_title,"官方号")
            if(it.size>5){
                addData(R.layout.item_main_index_search_result_specialty, it.subList(0, 6))
                addData(R.layout.item_main_index_search_result_all,"3")
            }else {
                addData(R.layout.item_main_index_search_result_specialty, it)
            }
        }
        list.association?.takeIf { it.isNotEmpty() }?.let{
            addData(R.layout.item_search_result_title,"医患社群")
            if(it.size>5){
                addData(R.layout.item_main_index_search_result_association, it.subList(0, 6))
                addData(R.layout.item_main_index_search_result_all,"5")
            }else {
                addData(R.layout.item_main_index_search_result_association, it)
            }
        }
        list.moment?.takeIf { it.isNotEmpty() }?.let{
            addData(R.layout.item_search_result_title,"科普")
            if(it.size>5){
                addData(R.layout.item_main_index_search_result_moment, it.subList(0, 6))
                // The codes are 2 disease, 1 doctor, 4 user, 3 specialty, 5 association and 6
                // moment; AllItemBinder sends them as the "type" extra.
                addData(R.layout.item_main_index_search_result_all,"6")
            }else {
                addData(R.layout.item_main_index_search_result_moment, it)
            }
        }
    }

    /**
     * 高亮搜索关键字
     */
    internal fun matcherSearchText(pattern: Pattern?, text: String): SpannableString{
        // Colours every non-overlapping match of the pattern with a ForegroundColorSpan. A null
        // pattern returns the text unstyled, and empty text gives an empty span.
        val sp = SpannableString(text)
        if(pattern!=null){
            val matcher = pattern.matcher(sp)
            if(matcher!=null){
                val color = Color.parseColor("#1a78f1")
                while (matcher.find()){
                    val start = matcher.start()
                    val end = matcher.end()
                    sp.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return sp
    }
}
