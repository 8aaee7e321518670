/*
 * Runs a video conference for one chat group through the Hyphenate EMClient conference manager.
 * The launch intent decides the role. With a conference id, the screen waits behind the
 * incoming-call cover and joins with the passed password. Without one, it creates a conference
 * with a random six-digit password and then opens the invite picker. Both paths share one
 * callback, which stores the conference, sets joined and starts a one-second ticker. Picked
 * members come back through onActivityResult and are invited with the same password. leave() is
 * the only place the exit reaches the server, and joined guards it so repeated calls exit once.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.conference

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConference
import com.hyphenate.chat.EMConferenceManager
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.showCenterToast
import org.json.JSONObject
import timber.log.Timber

/**
 * Multi-party video consultation of one chat group. The caller creates a conference and invites
 * the members picked in [ConferenceInviteActivity]; an invited user first sees the
 * [IncomingCallView] and joins on pick-up. Members and call time refresh every second.
 */
class ConferenceActivity : AppCompatActivity() {

    /**
     * Keys shared by the two starters and read back in onCreate; the presence of EXTRA_CONF_ID is
     * what marks an invited user.
     */
    companion object {
        private const val EXTRA_GROUP_ID = "extra_group_id"
        private const val EXTRA_CONF_ID = "extra_conf_id"
        private const val EXTRA_PASSWORD = "extra_password"
        private const val EXTRA_INVITER = "extra_inviter"

        /** Starts a new conference for the chat group [groupId]. */
        @JvmStatic
        fun startConferenceCall(context: Context, groupId: String) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context.
            context.startActivity(Intent(context, ConferenceActivity::class.java)
                .putExtra(EXTRA_GROUP_ID, groupId)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }

        /** Shows the invitation of [inviter] to the conference [confId]. */
        @JvmStatic
        fun receiveConferenceCall(context: Context, confId: String, password: String, inviter: String, groupId: String) {
            context.startActivity(Intent(context, ConferenceActivity::class.java)
                .putExtra(EXTRA_GROUP_ID, groupId)
                .putExtra(EXTRA_CONF_ID, confId)
                .putExtra(EXTRA_PASSWORD, password)
                .putExtra(EXTRA_INVITER, inviter)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }

    /**
     * Lazy because intent is only usable once the activity exists; a missing extra becomes an
     * empty string.
     */
    private val groupId by lazy { intent.getStringExtra(EXTRA_GROUP_ID).orEmpty() }
    /**
     * Null until a create or join succeeds; while it is null, the invite button and inviteMembers
     * do nothing.
     */
    private var conference: EMConference? = null
    /**
     * Comes from the intent for an invited user or is generated in createConference, and is reused
     * for every invitation so that invitees can join.
     */
    private var password: String = ""
    /**
     * True from a successful create or join until leave() runs, so hang-up followed by onDestroy
     * sends only one exit.
     */
    private var joined = false
    /**
     * Seconds since joining, advanced only by the ticker.
     */
    private var callTime = 0
    private val handler = Handler(Looper.getMainLooper())
    private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    private lateinit var incomingCallView: IncomingCallView
    private lateinit var memberViewGroup: MemberViewGroup
    private lateinit var callTimeView: TextView
    private lateinit var memberCountView: TextView
    private lateinit var membersView: TextView

    /**
     * Each run re-posts itself one second later, so it keeps going until onDestroy removes it.
     */
    private val ticker = object : Runnable {
        override fun run() {
            callTime++
            refreshTime()
            refreshMembers()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_conference)
        incomingCallView = findViewById(R.id.incoming_call_view)
        memberViewGroup = findViewById(R.id.surface_view_group)
        callTimeView = findViewById(R.id.tv_call_time_main)
        memberCountView = findViewById(R.id.tv_member_count_main)
        membersView = findViewById(R.id.tv_members_main)
        setupToolsPanel(findViewById(R.id.layout_tools_panel))

        val confId = intent.getStringExtra(EXTRA_CONF_ID)
        if (confId != null) {
            password = intent.getStringExtra(EXTRA_PASSWORD).orEmpty()
            incomingCallView.visibility = View.VISIBLE
            incomingCallView.setInviteInfo(intent.getStringExtra(EXTRA_INVITER))
            incomingCallView.onActionListener = object : IncomingCallView.OnActionListener {
                override fun onPickupClick(v: View) {
                    incomingCallView.visibility = View.GONE
                    // Joining waits for the pick-up. Reject only closes the screen, and since
                    // joined is still false, nothing is sent to the server.
                    joinConference(confId)
                }

                override fun onRejectClick(v: View) = finish()
            }
        } else {
            incomingCallView.visibility = View.GONE
            createConference()
        }
    }

    private fun setupToolsPanel(panel: ViewGroup) {
        val tools = LayoutInflater.from(this).inflate(R.layout.em_layout_tools_panel, panel, true)
        tools.findViewById<View>(R.id.btn_hangup).setOnClickListener { exitConference() }
        tools.findViewById<View>(R.id.btn_close).setOnClickListener { exitConference() }
        tools.findViewById<View>(R.id.btn_invite).setOnClickListener {
            // There is no conference id to invite into until a create or join succeeds.
            if (conference != null) ConferenceInviteActivity.actionInvite(this, groupId)
        }
        tools.findViewById<View>(R.id.btn_mic_switch).setOnClickListener {
            // The button's activated state doubles as the toggle: activated means muted.
            it.isActivated = !it.isActivated
            audioManager.isMicrophoneMute = it.isActivated
        }
        tools.findViewById<View>(R.id.btn_speaker_switch).setOnClickListener {
            it.isActivated = !it.isActivated
            // Each speaker toggle also forces MODE_IN_COMMUNICATION; onDestroy restores
            // MODE_NORMAL and unmutes the microphone.
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.isSpeakerphoneOn = it.isActivated
        }
    }

    private fun createConference() {
        // A random number from 100000 to 999999 inclusive, e.g. 483920, sent as its decimal
        // string.
        password = (100000..999999).random().toString()
        EMClient.getInstance().conferenceManager().createAndJoinConference(
            EMConferenceManager.EMConferenceType.LargeCommunication, password,
            conferenceCallback { ConferenceInviteActivity.actionInvite(this, groupId) })
    }

    private fun joinConference(confId: String) {
        EMClient.getInstance().conferenceManager().joinConference(confId, password, conferenceCallback {})
    }

    private fun conferenceCallback(then: () -> Unit) = object : EMValueCallBack<EMConference> {
        override fun onSuccess(value: EMConference?) {
            // The SDK callback may arrive off the main thread, so state and views are touched only
            // on the UI thread.
            runOnUiThread {
                conference = value
                joined = true
                // If the user left while the request was in flight, the conference is exited at
                // once. joined was set just before, so leave() really sends the exit.
                if (isFinishing || isDestroyed) {
                    leave()
                    return@runOnUiThread
                }
                // Removing before posting keeps a single ticker running even if the success
                // callback fires twice.
                handler.removeCallbacks(ticker)
                handler.post(ticker)
                then()
            }
        }

        override fun onError(error: Int, errorMsg: String?) {
            runOnUiThread {
                // A failed create or join closes the screen; joined stays false, so onDestroy
                // sends no exit.
                showCenterToast("会诊连接失败：${errorMsg.orEmpty()}")
                finish()
            }
        }
    }

    private fun inviteMembers(members: Array<String>) {
        val conf = conference ?: return
        // ext carries the inviter and group id to each invitee.
        val ext = JSONObject()
            .put("inviter", EMClient.getInstance().currentUser)
            .put("group_id", groupId)
            .toString()
        members.forEach { member ->
            EMClient.getInstance().conferenceManager().inviteUserToJoinConference(
                conf.conferenceId, password, member, ext, object : EMValueCallBack<Any> {
                    override fun onSuccess(value: Any?) = Unit
                    override fun onError(error: Int, errorMsg: String?) {
                        Timber.e("invite %s failed: %d %s", member, error, errorMsg)
                    }
                })
            // The member appears in the grid as soon as the invitation is sent, not when it
            // succeeds.
            memberViewGroup.addMember(member)
        }
    }

    private fun refreshTime() {
        // For example, callTime 3725 gives 1 h, 2 min and 5 s, shown as 01:02:05; past 99 hours
        // the hour field just grows wider.
        val h = callTime / 3600
        val m = callTime / 60 % 60
        val s = callTime % 60
        callTimeView.text = String.format("%02d:%02d:%02d", h, m, s)
    }

    private fun refreshMembers() {
        val names = EMClient.getInstance().conferenceManager().conferenceMemberList.map { it.memberName }
        // An empty server list leaves the grid unchanged, so members added by inviteMembers stay
        // visible until the server reports members.
        if (names.isNotEmpty()) memberViewGroup.setMembers(names)
        // The count comes from the grid's child views, not from the server list.
        memberCountView.text = "(${memberViewGroup.childCount})"
        membersView.text = memberViewGroup.memberNames.joinToString("、")
    }

    private fun exitConference() {
        leave()
        finish()
    }

    private fun leave() {
        if (joined) {
            joined = false
            // Exit errors are ignored because the screen closes either way.
            EMClient.getInstance().conferenceManager().exitConference(object : EMValueCallBack<Any> {
                override fun onSuccess(value: Any?) = Unit
                override fun onError(error: Int, errorMsg: String?) = Unit
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed pick from ConferenceInviteActivity carries the member ids, under
        // "members".
        if (requestCode == ConferenceInviteActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getStringArrayExtra("members")?.let { inviteMembers(it) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = exitConference()

    override fun onDestroy() {
        // The ticker stops first so it cannot touch views after destroy. leave() here covers
        // closes that skipped exitConference, such as a rejected call or the system destroying the
        // activity.
        handler.removeCallbacks(ticker)
        leave()
        audioManager.isMicrophoneMute = false
        audioManager.mode = AudioManager.MODE_NORMAL
        super.onDestroy()
    }
}
