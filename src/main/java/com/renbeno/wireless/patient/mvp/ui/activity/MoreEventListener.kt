/*
 * Adapts an Int index callback to DoctorCenterActivity.handleMoreEvent.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

private class MoreEventListener(val activity: DoctorCenterActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.handleMoreEvent(index)
    }
}
