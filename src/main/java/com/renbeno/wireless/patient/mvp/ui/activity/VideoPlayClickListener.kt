/*
 * Asks the activity to play the moment's video in the stored inflated view, not in the view that
 * was clicked.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.view.View
import com.renbeno.wireless.patient.mvp.model.moments.Moment

class VideoPlayClickListener(private val inflate: View,
                             private val activity: DynamicDetailActivity,
                             private val moment: Moment) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.playVideo(inflate, moment)
    }
}
