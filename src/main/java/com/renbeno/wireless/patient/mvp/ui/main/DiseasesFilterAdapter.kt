/*
 * Drives a filter list that shows either specials (top-level or child layout) or diseases, and
 * remembers which special row is checked and which diseases are picked for each specialId.
 * setSpecials and setDiseases swap the rows through setNewData. Click listeners change the stored
 * state and then notify rows, so the bind lambdas recompute the check marks. Picks are kept per
 * specialId, so switching specials keeps earlier picks, and selectedDiseases() flattens them. In
 * multi-choice mode, row 0 is a synthetic select-all row whose checked state comes from a count.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.widget.CheckedTextView
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.setNewData
import com.renbeno.wireless.patient.R

typealias onSpecialSelected = (position: Int, special: Special) -> Unit

class DiseasesFilterAdapter(private val onSpecialSelected: onSpecialSelected = { _, _ -> })
    : BaseAdapter() {
    // Adapter position of the checked special row; setSpecials resets it to 0.
    private var selectedSpecialPosition: Int = 0
    // Maps specialId to the diseases picked for it; setDiseases leaves it untouched.
    private val selectedDiseases = hashMapOf<Int, MutableList<Disease>>()
    private var singleChoose = false

    init {
        addItemType<Special>(R.layout.item_main_registration_guide_filter_special) { holder, special ->
            val tv_special = holder.itemView as? CheckedTextView
            tv_special?.apply {
                text = special.name
                isChecked = selectedSpecialPosition == holder.adapterPosition
                setOnClickListener {
                    setSelectedSpecialPosition(holder.adapterPosition)
                    this@DiseasesFilterAdapter.onSpecialSelected(holder.adapterPosition, special)
                }
            }
        }

        addItemType<Special>(R.layout.item_main_registration_guide_filter_special_child) { holder, special ->
            val tv_special_child = holder.itemView as? CheckedTextView
            tv_special_child?.apply {
                text = special.name
                isChecked = selectedSpecialPosition == holder.adapterPosition
                setOnClickListener {
                    setSelectedSpecialPosition(holder.adapterPosition)
                    this@DiseasesFilterAdapter.onSpecialSelected(holder.adapterPosition, special)
                }
            }
        }

        addItemType<Disease>(R.layout.item_main_registration_guide_filter_disease) { holder, disease ->
            val tv_disease = holder.itemView as? CheckedTextView
            tv_disease?.apply {
                // Row 0 in multi-choice mode counts as checked when this special's list holds
                // itemCount - 1 entries, for example 4 picks with 5 rows (select-all plus 4). Only
                // the size is compared.
                val isChecked = selectedDiseases[disease.specialId]?.run {
                    if(holder.adapterPosition == 0 && singleChoose.not())
                    size == itemCount - 1
                    else
                    contains(disease)
                }?:false
                text = disease.diseaseName
                setChecked(isChecked)
                // A right drawable of 0 removes the check icon.
                setCompoundDrawables(right =  if(isChecked) R.drawable.ic_main_registration_check_blue else 0)
                setOnClickListener{
                    selectedDisease(holder.adapterPosition, disease)
                }
            }
        }
    }

    private fun setSelectedSpecialPosition(value : Int) {
        // The also block runs before the assignment, so the first notify still sees the old
        // position and both the old and new rows repaint.
        selectedSpecialPosition = value.also {
            notifyItemChanged(selectedSpecialPosition)
            notifyItemChanged(value)
        }
    }

    //获取已选择的疾病
    fun selectedDiseases(): List<Disease> = arrayListOf<Disease>().also { result ->
        selectedDiseases.values.forEach { result.addAll(it) }
    }

    private fun selectedDisease(adapterPosition: Int, disease: Disease) {
        // getOrPut stores a new empty list in the map, so later adds are kept.
        val diseases = selectedDiseases.getOrPut(disease.specialId, { mutableListOf() })

        if(singleChoose)  { // 单选
            // After this clear, contains() is false, so a single-choice click always ends with
            // only this disease picked.
            diseases.clear()
            notifyDataSetChanged()
        }

        val isSelected = if(adapterPosition == 0 && !singleChoose)
            diseases.size == itemCount - 1
        else
            diseases.contains(disease)

        when {
            isSelected -> when {
                // Unchecking select-all drops this special's whole entry.
                adapterPosition == 0 && singleChoose.not() -> {
                    selectedDiseases.remove(disease.specialId)
                    notifyDataSetChanged()
                }

                else -> {
                    diseases.remove(disease)
                    // Row 0 is repainted because its all-picked count may have changed.
                    notifyItemChanged(0)
                    notifyItemChanged(adapterPosition) // 点选项变化
                }
            }

            else -> when {
                adapterPosition == 0 && !singleChoose -> {   // 选择全部
                    // Casts every row to Disease and adds each one except the synthetic row
                    // (diseaseId -1), skipping ones already picked.
                    data.forEach {
                        val item = it.data as Disease
                        if (item.diseaseId != -1 && !diseases.contains(item))
                            diseases.add(item)
                    }
                    notifyDataSetChanged()
                }
                else -> {
                    diseases.add(disease)
                    notifyItemChanged(0)
                    notifyItemChanged(adapterPosition) // 点选项变化
                }
            }
        }
    }

    fun setSpecials(specials: List<Special>, parent : Special? = null) {
        // Resets to the first row and reports specials[0] through onSpecialSelected, so the caller
        // can load that special's diseases.
        selectedSpecialPosition = 0
        when(parent) {
            null -> setNewData(R.layout.item_main_registration_guide_filter_special, specials)
            else -> setNewData(R.layout.item_main_registration_guide_filter_special_child, specials)
        }
        //设置默认科室ID
        if(specials.isNotEmpty())
            onSpecialSelected(0, specials[0])
    }

    fun setDiseases(diseases : List<Disease>) {
        setNewData(R.layout.item_main_registration_guide_filter_disease, if(diseases.isNotEmpty()) {
            arrayListOf<Disease>().also {
                if(singleChoose.not())  // 单选不显示 "选择全部"
                // Copies the first disease so the select-all row keeps that specialId. The
                // diseaseId of -1 marks it as synthetic.
                it.add(diseases[0].copy(diseaseId = -1, diseaseName = "选择全部"))
                it.addAll(diseases)
            }
        } else {
            arrayListOf()
        })
    }

    fun defaultSelectedDiseases(default: List<Disease>) {
        selectedDiseases.clear()
        // Replaces all picks, grouped by specialId; nothing is notified here, so visible rows
        // change only when they are next bound.
        default.groupByTo(LinkedHashMap<Int, MutableList<Disease>>()) { it.specialId }.also {
            selectedDiseases.putAll(it)
        }
    }

    fun singleChoose(singleChoose: Boolean){
        // Read by setDiseases (whether to add select-all) and by later binds and clicks.
        this.singleChoose = singleChoose
    }
}
