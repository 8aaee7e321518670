/*
 * Runs the screen for a one-to-one or group voice call on top of the shared CallManager singleton,
 * which holds the call state, timer and mic and speaker flags that this screen reads and writes.
 * When the views are set up, a coroutine on the main scope fetches the other party's profile on
 * the IO dispatcher and fills in the avatar and name. Call progress arrives as CallEvent posts on
 * the main thread, which either change the state label and toasts or reformat the elapsed time.
 * Every way of leaving the screen goes through finish, and onDestroy ends the call and cancels
 * pending lookups.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.single

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.hyphenate.chat.EMCallStateChangeListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.exceptions.HyphenateException
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.messages.EMessageUserInfo
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceCallActivity : CallActivity(), View.OnClickListener,
    CoroutineScope by MainScope() {

    private lateinit var rootView: View
    private lateinit var callStateView: TextView
    private lateinit var callTimeView: TextView
    private lateinit var micSwitch: ImageButton
    private lateinit var speakerSwitch: ImageButton
    private lateinit var recordSwitch: ImageButton
    private lateinit var rejectCallFab: FloatingActionButton
    private lateinit var endCallFab: FloatingActionButton
    private lateinit var answerCallFab: FloatingActionButton

    private lateinit var usernameView: TextView
    private lateinit var avatarView: ImageView

    private var exitFullScreenBtn: ImageButton? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        rootView = findViewById(R.id.layout_root)
        callStateView = findViewById(R.id.text_call_state)
        callTimeView = findViewById(R.id.text_call_time)
        avatarView = findViewById(R.id.imageAvatar)
        usernameView = findViewById(R.id.textUserName)
        micSwitch = findViewById(R.id.btn_mic_switch)
        speakerSwitch = findViewById(R.id.btn_speaker_switch)
        recordSwitch = findViewById(R.id.btn_record_switch)
        rejectCallFab = findViewById(R.id.fab_reject_call)
        endCallFab = findViewById(R.id.fab_end_call)
        answerCallFab = findViewById(R.id.fab_answer_call)

        callStateView.setOnClickListener(this)
        callTimeView.setOnClickListener(this)
        micSwitch.setOnClickListener(this)
        speakerSwitch.setOnClickListener(this)
        rejectCallFab.setOnClickListener(this)
        endCallFab.setOnClickListener(this)
        answerCallFab.setOnClickListener(this)
        // Runs on the main scope, so only the lookup leaves the main thread and the views are
        // updated back on it; a null result leaves the avatar and name as they are.
        launch {
            getFromUserInfo()?.let {
                avatarView.load(it.avatar.toString(), radius = 10.dp)
                // The elvis binds to the else branch: a non-empty group name wins, otherwise name,
                // and nickname only when name is null.
                usernameView.text =
                    if (!TextUtils.isEmpty(it.chatGroupName)) it.chatGroupName else it.name
                        ?: it.nickname
            }
        }


    }

    /**
     * Built on first use, which is inside getFromUserInfo on an IO thread.
     */
    private val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    /**
     * Chooses the request by conversation type: single chats first map the IM user name to a user
     * id, and a null id skips the request entirely; other conversation types query by the IM id
     * directly. Any exception, including a missing conversation failing the non-null assertion,
     * yields null.
     */
    private suspend fun getFromUserInfo(): EMessageUserInfo? = withContext(Dispatchers.IO) {
        try {
            val chatManager = EMClient.getInstance().chatManager()
            val conversation =
                chatManager.getConversation(CallManager.getInstance().conversationId)
            val result = if (conversation!!.type == EMConversation.EMConversationType.Chat) {
                InstantMessagingUtil.convertImUserNameToUserId(conversation.conversationId())
                    ?.let {
                        apiService.emUserInfoByIds(it.toString())
                    }
            } else {
                apiService.emUserInfoByImIds(conversation.conversationId())
            }

            // Only the first entry of the response data is used.
            result?.data?.get(0)
        } catch (e: Exception) {
            null
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_mic_switch -> onMicrophone()

            R.id.btn_speaker_switch -> onSpeaker()

            R.id.fab_reject_call -> rejectCall()

            R.id.fab_end_call -> endCall()

            R.id.fab_answer_call -> answerCall()
        }
    }


    /**
     * 接听电话（子类重写方法 扩展）
     */
    override fun answerCall() {
        // The parent performs the answer; this override only swaps the buttons to the in-call
        // layout, leaving end call as the only call action.
        super.answerCall()
        endCallFab.show()
        rejectCallFab.hide()
        answerCallFab.hide()
    }


    /**
     * 退出全屏
     */
    private fun exitFullScreen() {
        // Finishing reaches onDestroy, which ends the call, so leaving this screen hangs up rather
        // than keeping the call in the background.
        finish()
    }


    private fun onMicrophone() {
        try {
            // An activated mic button means muted, so this branch unmutes; isOpenMic is kept as
            // the inverse of the button so initData can restore it.
            if (micSwitch.isActivated) {
                micSwitch.isActivated = false
                EMClient.getInstance().callManager().resumeVoiceTransfer()
                CallManager.getInstance().isOpenMic = true
            } else {
                micSwitch.isActivated = true
                EMClient.getInstance().callManager().pauseVoiceTransfer()
                CallManager.getInstance().isOpenMic = false
            }
        } catch (e: HyphenateException) {
            e.printStackTrace()
        }
    }


    /**
     * 扬声器开关
     */
    private fun onSpeaker() {
        // Unlike the mic, an activated speaker button means the speaker is on, and isOpenSpeaker
        // mirrors it directly.
        if (speakerSwitch.isActivated) {
            speakerSwitch.isActivated = false
            CallManager.getInstance().closeSpeaker()
            CallManager.getInstance().isOpenSpeaker = false
        } else {
            speakerSwitch.isActivated = true
            CallManager.getInstance().openSpeaker()
            CallManager.getInstance().isOpenSpeaker = true
        }
    }


    /**
     * 接受消息
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: CallEvent) {
        // One event can carry both a state change and a timer tick, so the flags are checked
        // independently rather than with else.
        if (event.isState) {
            refreshCallView(event)
        }
        if (event.isTime) {
            refreshCallTime()
        }
    }


    /**
     * 根据通话状态刷新界面，并提示断开等警告
     * @param event
     */
    private fun refreshCallView(event: CallEvent) {
        val error = event.callError
        val callState = event.callState
        when (callState) {
            EMCallStateChangeListener.CallState.CONNECTED -> {
                runOnUiThread {
                    if (CallManager.getInstance().isInComingCall) {
                        callStateView.setText(R.string.call_connected_is_incoming)
                    } else {
                        callStateView.setText(R.string.call_connected)
                    }
                }
            }
            EMCallStateChangeListener.CallState.ACCEPTED -> {
                runOnUiThread {
                    callStateView.setText(R.string.call_accepted)
                }
            }
            // Closing here also runs onDestroy, which calls endCall for a call that has already
            // disconnected.
            EMCallStateChangeListener.CallState.DISCONNECTED -> {
                finish()
            }
            EMCallStateChangeListener.CallState.NETWORK_DISCONNECTED ->
                showCenterToast("对方网络断开")


            // A missing-data error gets its own message; every other error under this state is
            // reported as an unstable network, with the error appended.
            EMCallStateChangeListener.CallState.NETWORK_UNSTABLE ->
                if (error == EMCallStateChangeListener.CallError.ERROR_NO_DATA) {
                    showCenterToast("没有通话数据$error")
                } else {
                    showCenterToast("网络不稳定$error")
                }

            EMCallStateChangeListener.CallState.VIDEO_PAUSE ->
                showCenterToast("对方已暂停视频传输")


            EMCallStateChangeListener.CallState.VIDEO_RESUME ->
                showCenterToast("对方已恢复视频传输")


            EMCallStateChangeListener.CallState.VOICE_PAUSE ->
                showCenterToast("对方已暂停语音传输")


            EMCallStateChangeListener.CallState.VOICE_RESUME ->
                showCenterToast("对方已恢复语音传输")

            else -> {
            }
        }
    }


    /**
     * 通话计时，计算时间
     *
     */
    private fun refreshCallTime() {
        var hh: String
        var mm: String
        var ss: String
        // Worked example: callTime 3725 gives minute 62 and second 5, so h 1, m 2, s 5, formatted
        // as 01:02:05.
        val time = CallManager.getInstance().callTime
        val minute = time / 60
        val second = time % 60
        var h = minute / 60
        val s = second % 60 % 60
        val m = minute % 60

        // Each part is zero-padded to two digits only below 10; hours of 100 or more simply print
        // with more digits.
        hh = if (h > 9) "$h" else "0$h"
        mm = if (m > 9) ":$m" else ":0$m"
        ss = if (s > 9) ":$s" else ":0$s"

        val text = "$hh$mm$ss"
        // The time view is revealed on the first tick or restore, so it stays hidden until a time
        // has been shown.
        if (!callTimeView.isShown) {
            callTimeView.visibility = View.VISIBLE
        }

        callTimeView.text = text
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    /**
     * Pressing home or switching apps also finishes the screen and thus ends the call.
     */
    override fun onUserLeaveHint() {
        exitFullScreen()
    }


    override fun onBackPressed() {
        exitFullScreen()
    }


    /**
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Incoming calls start with answer and reject showing; outgoing calls show only end call
        // and a connecting label.
        if (CallManager.getInstance().isInComingCall) {
            endCallFab.hide()
            answerCallFab.show()
            rejectCallFab.show()
            callStateView.setText(R.string.call_connected_is_incoming)
        } else {
            endCallFab.show()
            answerCallFab.hide()
            rejectCallFab.hide()
            callStateView.setText(R.string.call_connecting)
        }

        // Shows the raw chat id first; the profile lookup started in initView may later replace it
        // with a readable name.
        usernameView.text = CallManager.getInstance().chatId
        // The button states are restored from CallManager so a recreated screen matches the call's
        // current mic, speaker and record settings.
        micSwitch.setActivated(!CallManager.getInstance().isOpenMic())
        speakerSwitch.isActivated = CallManager.getInstance().isOpenSpeaker()
        recordSwitch.isActivated = CallManager.getInstance().isOpenRecord();
        // Reopening the screen on a call already accepted overrides the incoming or outgoing
        // layout above and shows the elapsed time at once instead of waiting for the next tick.
        if (CallManager.getInstance().callState === CallManager.CallState.ACCEPTED) {
            endCallFab.show()
            answerCallFab.hide()
            rejectCallFab.hide()
            callStateView.setText(R.string.call_accepted)
            refreshCallTime()
        }
    }

    override fun onDestroy() {
        // The call is ended before the scope is cancelled, and cancelling stops a pending profile
        // lookup from touching views after the activity is gone.
        endCall()
        //结束当前协程
        cancel()
        super.onDestroy()
    }

    /**
     * Requests a translucent window with dark status-bar content for the full-screen call layout.
     */
    override fun useTranslucent(): Boolean {
        return true
    }
    override fun useLightMode(): Boolean {
        return false
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_voice_call
    }
}
