/*
 * Wraps one chat member in a Runnable that calls the fragment's loadUserLikeDetails for that
 * member, so the load can run later.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

class LoadUserLikeDetailsRunnable(
    private val fragment: BaseChatFragment,
    private val toUser: EMChatOneToOneEntity.MembersBean,
) : Runnable {

    override fun run() {
        fragment.loadUserLikeDetails(toUser)
    }
}
