/*
 * Drag callback that lets the app bar be dragged in every state.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import com.google.android.material.appbar.AppBarLayout

class UserProfileAppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
}
