/*
 * Reacts to a Result carrying a one-to-one chat entity. The loading callback toggles the
 * activity's loading indicator. A Success with a non-null entity records a TCAgent event and opens
 * ChatActivity with the activity's specialId. A failure shows its message as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.Observer
import com.tendcloud.tenddata.TCAgent
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity

class ChatStartObserver<T>(
        private val activity: SpecialActivity
) : Observer<T> {

    override fun onChanged(
            value: T
    ) {
        // T is erased, so only a value that is not a Result throws at this cast; the entity type
        // itself goes unchecked.
        loading(value as Result<EMChatOneToOneEntity>) {
            toggle(activity.loading, it)
        }.apply {
            if (this is Result.Success) {
                if (data != null) { data!!.apply {
                    // TD 统计用户进入聊天
                    TCAgent.onEvent(this@ChatStartObserver.activity.applicationContext, "聊天", imGroupId.toString())

                    ChatActivity.startChat(activity, this,
                            activity.specialId)
                } }
            }
            failed {
                activity.toast(it.message)
            }
        }
    }

}
