/*
 * Builds round avatar image views with a white border of the given width, loading an image address
 * with the default avatar as placeholder; VoterItemFactory uses it to draw voter avatars.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.graphics.Color
import android.widget.FrameLayout
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import de.hdodenhof.circleimageview.CircleImageView

class AvatarViewFactory(private val border: Int,
                        private val layoutMembers: FrameLayout,
                        private val voteDetail: MomentVoteDetail) {
    /**
     * corner defaults to 0 and is passed on as the load radius.
     */
    operator fun invoke(it: String, corner: Int = 0): CircleImageView {
        val imgView = CircleImageView(layoutMembers.context)
        imgView.borderColor = Color.WHITE
        imgView.borderWidth = border
        imgView.load(it, placeholder = R.drawable.icon_default_avatar, radius = corner)
        return imgView
    }
}
