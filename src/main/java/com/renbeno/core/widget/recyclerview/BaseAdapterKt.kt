/*
 * Builds chad BaseQuickAdapter subclasses whose convert step just forwards the holder and item to
 * a caller's lambda. For the multi-type BaseAdapter, callers register a converter per layout
 * inside baseAdapter { addItemType(...) } and then pass raw payloads to the setNewData, addData
 * and setData extensions. Those extensions wrap each payload in a MultiItem carrying its view
 * type, BaseAdapter.convert chooses the converter by that type, and getItem unwraps the payload
 * again.
 */
@file:JvmName("BaseAdapterKt")

package com.renbeno.core.widget.recyclerview

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The list defaults to a new empty ArrayList, and the converter runs with the holder as its
 * receiver.
 */
fun <T> baseAdapter(layout: Int, list: List<T> = ArrayList(), converter: BaseViewHolder.(first: T) -> Unit) =
        object : BaseQuickAdapter<T, BaseViewHolder>(layout, list) {
            override fun convert(helper: BaseViewHolder, item: T) {
                converter(helper, item)
            }
        }

/**
 * The same under the other argument names and converter shapes the screens use: convert (with the holder as
 * receiver), binder or block (a two-parameter { holder, item -> }, also as the trailing lambda).
 */
fun <T> baseAdapter(layoutResId: Int, list: List<T> = ArrayList(), convert: (BaseViewHolder.(T) -> Unit)? = null,
        binder: ((BaseViewHolder, T) -> Unit)? = null, block: (BaseViewHolder, T) -> Unit = { _, _ -> }) =
        baseAdapter(layoutResId, list, converter = convert ?: binder ?: block)

/** The layout as receiver: R.layout.x.baseAdapter<T>(onConvert = { ... }). */
@JvmName("baseAdapterOfLayout")
fun <T> Int.baseAdapter(list: List<T> = ArrayList(), onConvert: BaseViewHolder.(T) -> Unit) = baseAdapter(this, list, converter = onConvert)

/** The form that also names the holder type: baseAdapter<T, BaseViewHolder>(layout, list) { ... }. */
@JvmName("baseAdapterOf")
fun <T, VH : BaseViewHolder> baseAdapter(layout: Int, list: List<T>, converter: VH.(first: T) -> Unit) =
        object : BaseQuickAdapter<T, VH>(layout, list) {
            // Unlike the plain form, the list has no default and the holder is whatever subtype
            // the caller names.
            override fun convert(helper: VH, item: T) {
                converter(helper, item)
            }
        }

fun <T> baseDraggableAdapter(layout: Int, list: List<T> = ArrayList(), converter: BaseViewHolder.(first: T) -> Unit) =
        object : BaseItemDraggableAdapter<T, BaseViewHolder>(layout, list) {
            override fun convert(helper: BaseViewHolder, item: T) {
                converter(helper, item)
            }
        }

/**
 * The init block runs on the new adapter before it is returned, so the converters it registers
 * exist before any data arrives.
 */
inline fun baseAdapter(init: BaseAdapter.() -> Unit) = BaseAdapter().also(init)

// a null payload is stored as Unit so that convert never receives null
fun <T> multiItem(itemViewType: Int, data: T? = null): BaseAdapter.MultiItem<Any> = BaseAdapter.MultiItem(itemViewType, data ?: Unit)

/**
 * Each element gets its own MultiItem of the same view type; view type 3 with the list "a", null
 * gives two items whose data are "a" and Unit.
 */
fun <T> multiItem(itemViewType: Int, data: Collection<T> = ArrayList()): List<BaseAdapter.MultiItem<Any>> = data.map { multiItem(itemViewType, it) }

@Suppress("UNCHECKED_CAST")
fun <T> BaseAdapter.getItem(position: Int): T? {
    // An index outside 0 until size gives null, for example 5 in a five-item list, and the payload
    // is cast to T unchecked.
    return if (position in 0 until getData().size) (getItem(position) as BaseAdapter.MultiItem<T>?)?.data else null
}

fun <T> BaseAdapter.setNewData(itemViewType: Int, data: Collection<T> = ArrayList()): BaseAdapter {
    this.setNewData(multiItem(itemViewType, data))
    return this
}

fun <T> BaseAdapter.addData(itemViewType: Int, data: Collection<T> = ArrayList()): BaseAdapter {
    this.addData(multiItem(itemViewType, data))
    return this
}

/**
 * A Collection argument resolves to the overload above and becomes one item per element, while any
 * other value becomes a single item, with null stored as Unit.
 */
fun <T> BaseAdapter.addData(itemViewType: Int, data: T? = null): BaseAdapter {
    this.addData(multiItem(itemViewType, data ?: Unit))
    return this
}

fun <T> BaseAdapter.addData(index: Int, itemViewType: Int, data: Collection<T> = ArrayList()): BaseAdapter {
    this.addData(index, multiItem(itemViewType, data))
    return this
}

fun <T> BaseAdapter.addData(index: Int, itemViewType: Int, data: T? = null): BaseAdapter {
    this.addData(index, multiItem(itemViewType, data ?: Unit))
    return this
}

fun <T> BaseAdapter.setData(index: Int, itemViewType: Int, data: T? = null): BaseAdapter {
    this.setData(index, multiItem(itemViewType, data ?: Unit))
    return this
}
