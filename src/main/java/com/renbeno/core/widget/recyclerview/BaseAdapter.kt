package com.renbeno.core.widget.recyclerview

import android.util.SparseArray
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

open class BaseAdapter : BaseMultiItemQuickAdapter<BaseAdapter.MultiItem<*>, BaseViewHolder>(ArrayList()) {
    private val converters = SparseArray<(BaseViewHolder, Any?) -> Unit>()

    @Suppress("UNCHECKED_CAST")
    fun <T> addItemType(layoutResId: Int, convert: BaseViewHolder.(T) -> Unit = { _ -> }) {
        // The layout id doubles as the view type, so each layout can be registered only once.
        super.addItemType(layoutResId, layoutResId)
        // The cast erases T, so an item whose data is not a T fails only when its converter runs.
        converters.append(layoutResId, convert as (BaseViewHolder, Any?) -> Unit)
    }

    /** The same with a two-parameter converter, { holder, item -> }; unused only keeps the two forms apart. */
    fun <T> addItemType(layoutResId: Int, unused: Unit = Unit, convert: (BaseViewHolder, T) -> Unit) = addItemType<T>(layoutResId, convert)

    /** The form whose item type is not named: a layout alone, or a converter that does not use the item's type. */
    @JvmName("addItemTypeOfAny")
    fun addItemType(layoutResId: Int, convert: BaseViewHolder.(Any?) -> Unit = {}) = addItemType<Any?>(layoutResId, convert)

    override fun convert(helper: BaseViewHolder, item: MultiItem<*>) {
        // A view type with no registered converter binds nothing.
        converters[helper.itemViewType]?.invoke(helper, item.data)
    }

    open class ExpandableMultiItem<T, Parent>(private val itemViewType: Int, open val data: T, private val level: Int = 1) : AbstractExpandableItem<Parent>(), MultiItemEntity {
        override fun getLevel(): Int = level

        override fun getItemType(): Int = itemViewType
    }

    /**
     * Plain items always sit at level 1 with an untyped parent.
     */
    data class MultiItem<T>(val itemViewType: Int, override val data: T) : ExpandableMultiItem<T, Any>(itemViewType, data)
}
