/*
 * Builds a voter cell: an avatar with corner 25 fills a FrameLayout, and a centered white count of
 * pending audits is laid over it. The count draws on top because it is added second.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail

class VoterItemFactory(private val avatarView: AvatarViewFactory,
                       private val pendingAuditCount: Int,
                       private val layoutMembers: FrameLayout,
                       private val voteDetail: MomentVoteDetail) : Function1<String, FrameLayout> {
    override fun invoke(it: String): FrameLayout {
        val view = FrameLayout(layoutMembers.context).apply view@{
            // -1 is MATCH_PARENT, so the avatar and the text both fill the cell.
            addView(avatarView(it, 25), FrameLayout.LayoutParams(-1, -1))
            val textView = AppCompatTextView(layoutMembers.context)
            // Counts above 99 are capped, so 150 shows "+99" while 7 shows "+7".
            textView.text = "+${if (pendingAuditCount > 99) 99 else pendingAuditCount}"
            textView.textSize = 10F
            textView.setTextColor(Color.WHITE)
            textView.setPadding(4, 4, 4, 4)
            textView.gravity = Gravity.CENTER
            this@view.addView(textView, -1, -1)
        }
        return view
    }
}
