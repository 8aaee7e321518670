/*
 * Gives each RecyclerViewHolder its own lifecycle, which reaches STARTED when the item view is
 * attached to the window and DESTROYED when it is detached.
 */
package com.renbeno.core.widget.recyclerview

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class LifecycleViewHolder(parent: ViewGroup, layout: Int) : RecyclerViewHolder(parent, layout), LifecycleOwner {
    private var lifecycleRegistry = LifecycleRegistry(this)

    /**
     * 条目出现和可见时, 生命周期进入 STARTED
     */
    override fun onViewAttachedToWindow() {
        // Setting CREATED first moves the registry up through each state in order before it
        // reaches STARTED.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    /**
     * 条目从窗口移除时, 生命周期置为 DESTROYED
     */
    override fun onViewDetachedFromWindow() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

}
