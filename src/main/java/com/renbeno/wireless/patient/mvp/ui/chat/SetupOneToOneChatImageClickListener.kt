/*
 * Opens the profile of the given chat member when the view is tapped. It uses the context of the
 * wrapped image view, not the clicked view.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.view.View
import android.widget.ImageView

import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity

private class SetupOneToOneChatImageClickListener(
        private val imageView: ImageView,
        private val toUser: EMChatOneToOneEntity.MembersBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        imageView.context.startUserProfileActivity(toUser.userId)
    }
}
