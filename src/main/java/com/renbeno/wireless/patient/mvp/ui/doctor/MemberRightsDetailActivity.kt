/*
 * Shows a web page describing one membership right and turns the page's "toAppointment" bridge
 * call into either a team application or an assistant chat. The page's data is taken as the order
 * number, and the right's title picks the path: one title loads the user's info and then opens the
 * team application screen, while any other title requests an assistant chat and opens it. Both
 * paths first pass through the verification popup. A shared pending flag blocks repeat page calls
 * until a request fails or the screen resumes.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.failed
import com.renbeno.service.api.success
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.ui.activity.ApplyDoctorTeamActivity
import com.renbeno.wireless.patient.mvp.ui.activity.CommonWebActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.utils.showVerifiedPopup
import java.util.concurrent.atomic.AtomicBoolean

class MemberRightsDetailActivity : CommonWebActivity() {
    /**
     * Set from the bridge data just before either request starts, then read when the team
     * application screen is opened.
     */
    internal var orderNumber = 0L
    private val viewModel: DoctorMembersViewModel by viewModels()

    internal val rights: DoctorMember.Rights by lazy {
        intent.getParcelableExtra<DoctorMember.Rights>("rights")
    }

    private val userId by lazy {
        // Falls back to 0 when the extra is missing; start stores the Int id as a Long so this
        // Long lookup finds it.
        intent.getLongExtra("userId", 0L)
    }

    private val showButton by lazy {
        intent.getBooleanExtra("showButton", true)
    }


    companion object {
        fun start(context: Context, userId: Int, rights: DoctorMember.Rights, showButton: Boolean = true) {
            Intent(context, MemberRightsDetailActivity::class.java).apply {
                putExtra("userId", userId.toLong())
                putExtra("rights", rights)
                putExtra("showButton", showButton)
            }.run { context.startActivity(this) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failure clears the pending flag so the page can call again; a success leaves it set
        // until onResume.
        viewModel.assistantChat.observe(this, Observer {
            it.success { result ->
                result?.run { ChatActivity.startChat(this@MemberRightsDetailActivity, imGroupId, rights) }
            }
            it.failed { e ->
                webViewJSPending.set(false)
                toast(e.message)
            }
        })
        viewModel.simpleUserInfo.observe(this, Observer {
            it.success { userInfo ->
                userInfo?.run { ApplyDoctorTeamActivity.actionApplyTeam(this@MemberRightsDetailActivity, orderNumber, if (name == null) {
                    nickname ?: ""
                }else {
                    name ?: ""
                }, userInfo.id) }
            }
            it.failed { e ->
                webViewJSPending.set(false)
                toast(e.message)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        super.initView(savedInstanceState, contentView)
        mBridgeWebView.registerHandler("toAppointment") { data, function ->
            if (webViewJSPending.compareAndSet(false, true)) {
                orderNumber = data.toLong()
                when (rights.title) {
                    "医生团队" -> {
                        applyDoctorTeamChat()
                    }
                    else -> {
                        applyChat()

                    }
                }
            }
        }
    }

    private fun applyDoctorTeamChat() {
        this.showVerifiedPopup {
            viewModel.simpleUserInfo(userId)
        }
    }

    private fun applyChat() {
        this.showVerifiedPopup {
            viewModel.assistantChat(orderNumber)
        }
    }

    // btnShow is "0" when the button should be shown, "1" otherwise
    override fun getUrl(): String {
        return "https://api.medapp.example:9999/#/general_page?id=${rights.id}&type=3&btnShow=${if (showButton) "0" else "1"}"
    }

    /**
     * Initialised when the activity is constructed, so it exists before any handler or observer
     * uses it.
     */
    private val webViewJSPending = AtomicBoolean(false)
    override fun onResume() {
        super.onResume()
        // Clears the flag on return from the chat or application screen, so the page can start
        // another request.
        webViewJSPending.set(false)
    }

}
