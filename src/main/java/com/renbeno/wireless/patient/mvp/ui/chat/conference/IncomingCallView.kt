/*
 * Inflates its own layout into itself, routes the pick-up and reject buttons to whichever listener
 * is set at click time, and shows the inviter in a fixed sentence.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.conference

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renbeno.wireless.patient.R

/** The invitation cover of the conference screen: who invites, with pick-up and reject buttons. */
class IncomingCallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnActionListener {
        fun onPickupClick(v: View)
        fun onRejectClick(v: View)
    }

    /**
     * Read at click time, so it may be set after inflation; clicks made before it is set do
     * nothing.
     */
    var onActionListener: OnActionListener? = null

    private val inviterName: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.em_incoming_call_view, this, true)
        inviterName = findViewById(R.id.tv_inviter_name)
        findViewById<View>(R.id.btn_pickup).setOnClickListener { onActionListener?.onPickupClick(it) }
        findViewById<View>(R.id.btn_reject).setOnClickListener { onActionListener?.onRejectClick(it) }
    }

    fun setInviteInfo(inviter: String?) {
        // A null inviter shows as an empty name in front of the sentence.
        inviterName.text = "${inviter.orEmpty()} 邀请您加入视频会诊"
    }
}
