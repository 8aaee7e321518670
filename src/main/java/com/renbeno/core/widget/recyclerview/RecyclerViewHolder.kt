package com.renbeno.core.widget.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Base holder with no-op lifecycle hooks, so subclasses override only the ones they need.
 */
abstract class RecyclerViewHolder : RecyclerView.ViewHolder {

    constructor(itemView: View) : super(itemView)

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself. The parent
     * is still passed so the root's layout params resolve against it.
     */
    constructor(parent: ViewGroup, @LayoutRes layout: Int)
            : this(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    /**
     * Called when a view created by this [RecyclerView.Adapter] has been detached from its window.
     *
     * <p>Becoming detached from the window is not necessarily a permanent condition;
     * the consumer of an Adapter's views may choose to cache views offscreen while they
     * are not visible, attaching and detaching them as appropriate.</p>
     */
    open fun onViewDetachedFromWindow() {}

    /**
     * Called when a view created by this [RecyclerView.Adapter] has been attached to a window.
     *
     * <p>This can be used as a reasonable signal that the view is about to be seen
     * by the user. If the adapter previously freed any resources in
     * [RecyclerView.onViewDetachedFromWindow]
     * those resources should be restored here.</p>
     */
    open fun onViewAttachedToWindow() {}

    /**
     * Called by the [RecyclerView] when a [RecyclerView.ViewHolder] is recycled.
     */
    open fun onViewRecycled() {}

}
