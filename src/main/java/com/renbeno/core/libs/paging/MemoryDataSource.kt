/*
 * Serves positional pages from an in-memory ObservableList. Each instance registers as the list's
 * callback, and any add, change, removal or clear invalidates it. Its Factory builds a new source
 * over the same list when a fresh one is needed.
 */
package com.renbeno.core.libs.paging

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.renbeno.core.libs.observablelist.ObservableList

class MemoryDataSource<Value : Any>(private val cached: ObservableList<Value, MutableList<Value>>) : PositionalDataSource<Value>(), ObservableList.Callback<Value> {

    init {
        cached.addCallback(this)
    }

    override fun onAdded(index: Int, elements: Collection<Value>) {
        invalidate()
    }

    override fun onChanged(index: Int, old: Value, new: Value) {
        invalidate()
    }

    override fun onRemoved(elements: Collection<Value>) {
        invalidate()
    }

    override fun onCleared() {
        invalidate()
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Value>) {
        val total = cached.size
        when {
            // An empty list reports no items at position 0 with a total of 0, which skips the
            // position math.
            total == 0 -> callback.onResult(emptyList(), 0, 0)
            else -> {
                // For example, with total 100, requested start 95, load size 30 and page size 10,
                // the position is 70 and the size is 30.
                val position = PositionalDataSource.computeInitialLoadPosition(params, total)
                val loadSize = PositionalDataSource.computeInitialLoadSize(params, position, total)
                val data = loadRange(position, loadSize)
                callback.onResult(data, position, total)
            }
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Value>) {
        callback.onResult(loadRange(params.startPosition, params.loadSize))
    }

    /**
     * The range is clamped to the list: start 90 and size 30 over 100 items gives indices 90 to
     * 100, so 10 items. It is copied into a new ArrayList.
     */
    private fun loadRange(startPosition: Int, loadSize: Int): List<Value> {
        val f = Math.max(startPosition, 0)
        val t = Math.min(startPosition + loadSize, cached.size)
        return ArrayList(cached.subList(f, t))
    }

    class Factory<Value : Any>(private val cached: ObservableList<Value, MutableList<Value>>) : DataSource.Factory<Int, Value>() {

        override fun create(): DataSource<Int, Value> {
            return MemoryDataSource(cached)
        }

    }
}
