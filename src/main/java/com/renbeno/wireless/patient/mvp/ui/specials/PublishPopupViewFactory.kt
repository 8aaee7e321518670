/*
 * Builds a fresh publish popup view each time it is invoked. It inflates the layout without a
 * parent and wires its two buttons to click handlers. Those handlers reach the activity through
 * this factory, start publishing, then dismiss the popup.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.view.LayoutInflater
import android.view.View
import com.renbeno.wireless.patient.R

class PublishPopupViewFactory(val activity: SpecialActivity) : () -> View {
    override fun invoke(): View {
        return LayoutInflater.from(activity).inflate(R.layout.popup_special_publish, null, false).apply {
            findViewById<View>(R.id.buttonPublishKnowledge).setOnClickListener(PublishKnowledgeClick(this@PublishPopupViewFactory))
            findViewById<View>(R.id.buttonPublishMoment).setOnClickListener(PublishMomentClick(this@PublishPopupViewFactory))
        }
    }
}
