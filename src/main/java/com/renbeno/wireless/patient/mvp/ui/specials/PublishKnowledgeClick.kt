/*
 * Opens the publish screen for the activity's current special with the flag set to true, then
 * dismisses the publish popup.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.view.View
import com.renbeno.wireless.patient.mvp.ui.moments.PublishMomentsActivity

class PublishKnowledgeClick(private val factory: PublishPopupViewFactory) : View.OnClickListener {
    override fun onClick(view: View) {
        PublishMomentsActivity.start(view.context, factory.activity.specialDetails, true)
        factory.activity.dismissPublishPopup()
    }
}
