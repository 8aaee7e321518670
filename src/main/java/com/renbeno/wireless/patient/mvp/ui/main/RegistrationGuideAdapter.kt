/*
 * Drives a RecyclerView, through BaseAdapter, that shows parent specialty rows, child specialty
 * rows inserted under an expanded parent, disease search results and selected disease rows.
 * Selection state lives in two maps keyed by specialty id plus a list of diseases. Click handlers
 * and the public setters change both the shown data list and this state, then call dataChanged,
 * which tells onDataChanged whether anything is selected. Child rows must sit directly after their
 * parent in data, because expanding and collapsing work on index ranges counted from the parent's
 * position.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renbeno.core.extensions.periodClick
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.setData
import com.renbeno.core.widget.recyclerview.setNewData
import com.renbeno.wireless.patient.R
import jp.wasabeef.glide.transformations.ColorFilterTransformation

/**
 * onSpecialSelected fires when a parent without children is picked, onDiseaseSelected only from
 * search rows, and onDataChanged gets the adapter and whether any disease or specialty id is
 * selected.
 */
class RegistrationGuideAdapter(
    internal val onSpecialSelected: (Special) -> Unit = {},
    onDiseaseSelected: (Disease) -> Unit = {},
    private val onDataChanged: (RegistrationGuideAdapter, Boolean) -> Unit = { _, _ -> }
) : BaseAdapter() {

    // A key here is what marks a parent row as selected and expanded; the value is the Special
    // used to read its children.
    internal val selectedParentSpecials = HashMap<Int, Special>()
    // Checked child ids per parent id; binding a parent row creates an empty list, so a key can
    // exist with nothing checked.
    internal val selectedSpecials = HashMap<Int, MutableList<Int>>()

    /** The patient guide's form: onDisease opens a specialty, onNext runs on the adapter when the selection changes. */
    constructor(onDisease: (Special) -> Unit, onNext: RegistrationGuideAdapter.(Boolean) -> Unit) :
            this(onSpecialSelected = onDisease, onDataChanged = onNext)

    /** The doctor guide's form: only the selection-changed callback. */
    constructor(onSelectedCountChanged: (RegistrationGuideAdapter, Boolean) -> Unit) :
            this(onDataChanged = onSelectedCountChanged)

    // Kept in the same order as the disease rows, so the remove button can use one adapter
    // position for both.
    private val selectedDiseasesList = ArrayList<Disease>()
    var selectedDiseases: List<Disease>
        get() = selectedDiseasesList
        // Renamed for the JVM because the default setter name would clash with the
        // setSelectedDiseases function it calls.
        @JvmName("assignSelectedDiseases") set(value) = setSelectedDiseases(value)
    fun selectedDiseaseIds() = selectedDiseasesList.map { it.diseaseId }
    // Parents that have children are left out, and only their checked children are counted; e.g. a
    // selected leaf parent 1 and parent 2 with children 5 and 6 checked give 1, 5 and 6 in map
    // order.
    fun selectedSpecialIds(): List<Int> {
        val ids = arrayListOf<Int>()
        selectedParentSpecials.values.forEach {
            if (it.children.isEmpty()) ids.add(it.specialId)
        }
        selectedSpecials.values.forEach { ids.addAll(it) }
        return ids
    }

    init {
        addItemType(R.layout.item_main_registration_guide_special) { holder, item: Special ->
            val expand = selectedParentSpecials.containsKey(item.specialId)
            // getOrPut makes sure a list exists that the select-all button below can change in
            // place.
            val children = selectedSpecials.getOrPut(item.specialId) { mutableListOf() }

            holder.setText(R.id.text, item.name)
            // The same test recurs for tint, text colour and background: the second, muted value
            // is used when no child is checked and the parent is either unselected or has
            // children, so a selected leaf parent, or a parent with any checked child, is
            // highlighted.
            holder.getView<ImageView>(R.id.icon).apply {
                Glide.with(context)
                    .load("http://attachment.example/${item.iconUrl}")
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_default_avatar)
                    .transform((if (children.isEmpty() && (!expand || item.children.isNotEmpty())) specialIconTints.second else specialIconTints.first)
                        .let { ColorFilterTransformation(it) })
                    .into(this)
            }
            holder.setTextColor(
                R.id.text,
                if (children.isEmpty() && (!expand || item.children.isNotEmpty())) specialTextColors.second
                else specialTextColors.first
            )
            holder.getView<CardView>(R.id.container).setCardBackgroundColor(
                if (children.isEmpty() && (!expand || item.children.isNotEmpty())) specialBackgrounds.second
                else specialBackgrounds.first
            )
            holder.setGone(R.id.text2, children.isNotEmpty())
            holder.setText(R.id.text2, children.size.toString())

            holder.getView<TextView>(R.id.button).apply {
                // The select-all toggle exists only on an expanded parent that has children.
                isVisible = expand && !item.children.isNullOrEmpty()
                text = if (children.isNotEmpty()) "全部取消" else "选择全部"
                setOnClickListener {
                    // Either unchecks every child or checks all of them, then rebinds the parent
                    // and the size rows after it, which are its child rows.
                    if (children.isNotEmpty()) children.clear()
                    else children.addAll(item.children!!.map { it.specialId })
                    notifyItemRangeChanged(holder.adapterPosition, item.children!!.size + 1)
                }
            }

            holder.itemView.apply {
                updateLayoutParams<ViewGroup.LayoutParams> {
                    // Width follows the same expanded-with-children test as the button.
                    width = if (expand && !item.children.isNullOrEmpty()) {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                periodClick {
                    // A second click on a selected parent deselects it and collapses its child
                    // rows; the child ids checked in selectedSpecials are kept.
                    if (selectedParentSpecials.containsKey(item.specialId)) {
                        selectedParentSpecials.remove(item.specialId)
                        if (item.children.isNullOrEmpty()) {
                            notifyItemChanged(holder.adapterPosition)
                        } else {
                            // Removes the child rows from data; e.g. a parent at 3 with 4 children
                            // loses indices 4 to 7, and everything from the parent to the end is
                            // rebound.
                            data.subList(
                                holder.adapterPosition + 1,
                                holder.adapterPosition + item.children!!.size + 1
                            ).clear()
                            notifyItemRangeRemoved(holder.adapterPosition + 1, item.children!!.size)
                            notifyItemRangeChanged(
                                holder.adapterPosition,
                                data.size - holder.adapterPosition
                            )
                        }
                    } else {
                        // A leaf parent is handed to onSpecialSelected; otherwise its children are
                        // inserted right after it.
                        if (item.children.isNullOrEmpty()) {
                            onSpecialSelected(item)
                        } else {
                            addData(
                                holder.adapterPosition + 1,
                                R.layout.item_main_registration_guide_special_child,
                                item.children!!
                            )
                        }
                        // Recorded after the insertion so the rebind of the parent sees it as
                        // expanded.
                        selectedParentSpecials[item.specialId] = item
                        notifyItemChanged(holder.adapterPosition)
                    }
                    dataChanged()
                }
            }
        }
        addItemType(R.layout.item_main_registration_guide_special_child) { holder, item: Special ->
            val children = selectedSpecials[item.parentId]
            val checked = children?.contains(item.specialId) ?: false

            holder.setText(R.id.text, item.name)

            val text = holder.getView<TextView>(R.id.text)
            if (checked) {
                text.setCompoundDrawables(R.drawable.ic_main_registration_check)
            } else {
                text.setCompoundDrawables(0)
            }
            holder.setChecked(R.id.text, checked)
            holder.itemView.setOnClickListener {
                if (checked) {
                    // With no list for the parent, neither branch changes anything.
                    selectedSpecials[item.parentId]?.remove(item.specialId)
                } else {
                    selectedSpecials[item.parentId]?.add(item.specialId)
                }
                notifyItemChanged(holder.adapterPosition)
                // The parent row is rebound so its colours and count show the new state.
                val index = data.indexOfFirst { (it.data as? Special)?.specialId == item.parentId }
                notifyItemChanged(index)
                dataChanged()
            }
        }
        addItemType(R.layout.item_main_registration_guide_search_disease) { holder, item: Disease ->
            holder.setText(R.id.textDisease, item.diseaseName)
            holder.setText(R.id.textSpecial, item.specialName)
            holder.itemView.setOnClickListener {
                onDiseaseSelected(item)
            }
        }
        addItemType(R.layout.item_main_registration_guide_disease) { holder, item: Disease ->
            holder.setText(R.id.text, item.diseaseName)
            holder.getView<View>(R.id.buttonRemove).setOnClickListener {
                // Removes from the list and from data at the same position, which holds while the
                // rows come from setSelectedDiseases or addSelectedDisease.
                selectedDiseasesList.removeAt(holder.adapterPosition)
                remove(holder.adapterPosition)
                dataChanged()
            }
        }
    }

    fun setSpecials(parent: Special?, specials: List<Special>) {
        // With a parent, its row is replaced by a copy carrying the loaded children and those
        // children are inserted after it; without one, the whole list becomes top-level rows.
        if (parent != null) {
            val parentIndex = data.indexOfFirst { (it.data as? Special)?.specialId == parent.specialId }
            setData(parentIndex, R.layout.item_main_registration_guide_special, parent.copy(children = specials))
            // A selected parent now carries its children too, so only its checked children are sent.
            if (selectedParentSpecials.containsKey(parent.specialId)) selectedParentSpecials[parent.specialId] = parent.copy(children = specials)
            addData(parentIndex + 1, R.layout.item_main_registration_guide_special_child, specials)
        } else {
            setNewData(R.layout.item_main_registration_guide_special, specials)
        }
        dataChanged()
    }

    /**
     * @return 父科室所在位置，未找到时为 [RecyclerView.NO_POSITION]
     */
    fun selectedSpecial(disease: Disease?): Int {
        // Checks the disease's specialty under its parent row and returns that row's index, or
        // NO_POSITION when either the disease or the parent row is missing.
        if (disease == null) return RecyclerView.NO_POSITION
        val parentIndex = data.indexOfFirst { (it.data as? Special)?.specialId == disease.parentSpecialId }
        if (parentIndex == -1) return RecyclerView.NO_POSITION
        val children = selectedSpecials.getOrPut(disease.parentSpecialId) { mutableListOf() }
        notifyItemChanged(parentIndex)

        val childIndex = data.indexOfFirst { (it.data as? Special)?.specialId == disease.specialId }
        // No child row means the parent is collapsed: the id is recorded, the parent is marked
        // selected, and it is expanded, or reported through onSpecialSelected if it has no
        // children.
        if (childIndex == -1) {
            children.add(disease.specialId)
            val parentSpecial = data.getOrNull(parentIndex)?.data as? Special
            if (parentSpecial != null) {
                selectedParentSpecials[parentSpecial.specialId] = parentSpecial
                if (parentSpecial.children.isNotEmpty()) {
                    addData(parentIndex + 1, R.layout.item_main_registration_guide_special_child, parentSpecial.children!!)
                } else {
                    onSpecialSelected(parentSpecial)
                }
            }
        } else if (!children.contains(disease.specialId)){
            children.add(disease.specialId)
            notifyItemChanged(childIndex)
        }

        // contains keeps a disease from being listed twice.
        if (!selectedDiseasesList.contains(disease)) selectedDiseasesList.add(disease)
        dataChanged()

        return parentIndex
    }

    fun setSearchDiseases(diseases: List<Disease>) {
        // Replaces every row; the selection maps and the disease list stay as they are.
        setNewData(R.layout.item_main_registration_guide_search_disease, diseases)
    }

    fun addSelectedDisease(disease: Disease?) {
        // A null or already listed disease adds nothing, but the selection state is still
        // reported.
        disease?.takeIf { !selectedDiseasesList.contains(it) }?.also {
            addData(R.layout.item_main_registration_guide_disease, it)
            selectedDiseasesList.add(it)
        }
        dataChanged()
    }

    fun setSelectedDiseases(diseases: List<Disease>) {
        // Replaces every row with the given diseases and makes them the whole selection.
        setNewData(R.layout.item_main_registration_guide_disease, diseases)
        selectedDiseasesList.clear()
        selectedDiseasesList.addAll(diseases)
        dataChanged()
    }

    internal fun dataChanged() {
        // E.g. a selected leaf parent alone gives true, while an expanded parent with children but
        // none checked gives false, since selectedSpecialIds skips parents with children.
        onDataChanged(this, selectedDiseaseIds().isNotEmpty() || selectedSpecialIds().isNotEmpty())
    }

    companion object {
        /**
         * In each pair the first value is for the highlighted state, the second for the muted one.
         */
        private val specialIconTints = Color.parseColor("#1777e8") to Color.GRAY
        private val specialTextColors = Color.parseColor("#1777e8") to Color.parseColor("#17171f")
        private val specialBackgrounds = Color.parseColor("#edf2ff") to Color.parseColor("#e2e5ea")
    }

}
