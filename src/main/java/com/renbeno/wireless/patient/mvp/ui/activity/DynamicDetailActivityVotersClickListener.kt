/*
 * On click, opens a MomentVotersPopup with the moment's vote details. voteDetail must be non-null,
 * because !! throws otherwise.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.view.View
import com.lxj.xpopup.XPopup
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.ui.moments.MomentVotersPopup

internal class DynamicDetailActivityVotersClickListener(
    private val moment: Moment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val popup = XPopup.Builder(v.context)
            .asCustom(MomentVotersPopup(v.context, moment.voteDetail!!))
        // The popup takes focus so that back presses are handled by it.
        popup.focusAndProcessBackPress()
        popup.show()
    }
}
