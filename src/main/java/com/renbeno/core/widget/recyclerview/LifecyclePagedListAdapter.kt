/*
 * Makes a paging adapter act as a LifecycleOwner whose lifecycle follows its attachment to a
 * RecyclerView. It also forwards window attach, detach and recycle callbacks to holders that are
 * RecyclerViewHolder instances. Holders of any other type get only the base PagedListAdapter
 * handling.
 */
package com.renbeno.core.widget.recyclerview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class LifecyclePagedListAdapter<T, D : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) : PagedListAdapter<T, D>(diffCallback), LifecycleOwner {

    private var lifecycleRegistry = LifecycleRegistry(this)
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // ON_CREATE is sent before ON_START, so the registry passes through CREATED on its way to
        // STARTED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Mirrors the attach order: the registry drops from STARTED to CREATED, then to DESTROYED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }


    /**
     * 条目从窗口移除时, 调用 holder 的 onViewDetachedFromWindow 方法
     */
    override fun onViewDetachedFromWindow(holder: D) {
        super.onViewDetachedFromWindow(holder)
        if (holder is RecyclerViewHolder) {
            holder.onViewDetachedFromWindow()
        }
    }

    /**
     * 条目出现和可见时, 调用 holder 的 onViewAttachedToWindow 方法
     */
    override fun onViewAttachedToWindow(holder: D) {
        super.onViewAttachedToWindow(holder)
        if (holder is RecyclerViewHolder) {
            holder.onViewAttachedToWindow()
        }
    }

    /**
     * 条目被回收时, 调用 holder 的 onViewRecycled 方法
     */
    override fun onViewRecycled(holder: D) {
        // Here the holder is told before super runs, whereas the attach and detach callbacks call
        // super first.
        if (holder is RecyclerViewHolder) {
            holder.onViewRecycled()
        }
        super.onViewRecycled(holder)
    }
}
