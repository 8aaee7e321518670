/*
 * Presents doctor-member card messages in a chat. It builds the ChatRowDoctorMemberCard row,
 * acknowledges card messages as they arrive, and turns a bubble tap into either an outpatient
 * reservation or a membership purchase. The tap path reads everything it needs from the message's
 * customParameter JSON attribute.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.widget.BaseAdapter
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.model.EaseDingMessageHelper
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter
import com.hyphenate.exceptions.HyphenateException
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.ui.activity.OutpatientReservationActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers
import timber.log.Timber

class EaseChatDoctorMemberCardPresenter : EaseChatRowPresenter() {

    override fun onCreateChatRow(cxt: Context, message: EMMessage, position: Int, adapter: BaseAdapter) =
            ChatRowDoctorMemberCard(cxt, message, position, adapter)

    override fun onBubbleClick(message: EMMessage?) {
        super.onBubbleClick(message)
        try {
            message?.let {
                val json = it.getJSONObjectAttribute("customParameter")
                json?.let {
                    val docUid = json.optInt("doctorUid")
                    // A missing doctorUid reads as 0 through optInt. The tap then does nothing
                    // beyond the base click handling.
                    if (docUid > 0) {
                        // A type of 0, which is also the value when the key is absent, opens the
                        // reservation screen with the avatar and date strings. Any other value
                        // goes to the purchase flow; for example, type 2 is passed as
                        // DoctorMember.Type.typeOf(2).
                        if (json.optInt("type") == 0) {
                            OutpatientReservationActivity.actionOutPatientReservation(context, docUid, json.optString("avatar"), json.optString("dateStr"))

                        } else {
                            context.buyDoctorMembers(docUid, DoctorMember.Type.typeOf(json.optInt("type")))
                        }
                    }
                }
            }
        } catch (e: HyphenateException) {
            // If reading the attribute throws a HyphenateException, the error is only logged and
            // no screen opens.
            Timber.e(e)
        }
    }

    override fun handleReceiveMessage(message: EMMessage?) {
        message?.run {
            // Only unacked one-to-one messages get a read ack sent to their sender. Already acked
            // messages and every non-Chat type go to the ding helper's sendAckMessage instead.
            if (!isAcked && chatType == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(from, msgId)
                } catch (e: HyphenateException) {
                    e.printStackTrace()
                }

            } else {
                EaseDingMessageHelper.get().sendAckMessage(this)
            }
        }
    }
}
