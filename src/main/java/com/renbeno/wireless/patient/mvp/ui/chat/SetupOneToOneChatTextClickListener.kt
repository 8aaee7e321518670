/*
 * Opens the profile of the given chat member when the view is tapped. It uses the context of the
 * wrapped text view, not the clicked view.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.view.View
import android.widget.TextView

import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity

private class SetupOneToOneChatTextClickListener(
        private val textView: TextView,
        private val toUser: EMChatOneToOneEntity.MembersBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        textView.context.startUserProfileActivity(toUser.userId)
    }
}
