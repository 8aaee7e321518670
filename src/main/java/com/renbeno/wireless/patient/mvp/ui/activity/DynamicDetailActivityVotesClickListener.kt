/*
 * Click listener that calls the activity's showMomentRatingPopup. It passes the CheckedTextView
 * and moment captured at construction instead of the clicked view.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.view.View
import android.widget.CheckedTextView
import com.renbeno.wireless.patient.mvp.model.moments.Moment

internal class DynamicDetailActivityVotesClickListener(
    private val thisApply: CheckedTextView,
    private val activity: DynamicDetailActivity,
    private val moment: Moment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.showMomentRatingPopup(thisApply, moment)
    }

}
