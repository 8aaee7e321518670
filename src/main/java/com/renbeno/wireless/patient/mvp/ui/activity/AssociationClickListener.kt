/*
 * Opens the group screen for the moment's association id, using the text view's context; neither
 * the clicked view nor the stored activity is used.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.view.View
import android.widget.TextView
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.ui.groups.GroupActivity

class AssociationClickListener(private val textView: TextView,
                               private val activity: DynamicDetailActivity,
                               private val moment: Moment) : View.OnClickListener {
    override fun onClick(view: View?) {
        GroupActivity.start(textView.context, moment.associationId)
    }
}
