/*
 * Drag callback that lets an AppBarLayout be dragged by touch in every state, because canDrag
 * always returns true.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import com.google.android.material.appbar.AppBarLayout

class UserProfileFragmentDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return true
    }
}
