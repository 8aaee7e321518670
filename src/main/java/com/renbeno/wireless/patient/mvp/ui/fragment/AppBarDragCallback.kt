/*
 * Makes an app bar always draggable by allowing every drag on it.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import com.google.android.material.appbar.AppBarLayout

class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return true
    }
}
