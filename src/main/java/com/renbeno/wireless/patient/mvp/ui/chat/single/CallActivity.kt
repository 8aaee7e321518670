package com.renbeno.wireless.patient.mvp.ui.chat.single

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.hyphenate.chat.EMClient
import com.renbeno.wireless.patient.utils.showCenterToast
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Base of the one-to-one video and voice call screens. An outgoing call is placed when the screen
 * opens; answering, rejecting and ending go to the IM SDK's call manager, and the screen follows
 * the [CallEvent]s that [CallManager] posts.
 */
abstract class CallActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initData(savedInstanceState: Bundle?)

    open fun initView(savedInstanceState: Bundle?) {}

    open fun useLightMode(): Boolean = true

    open fun useTranslucent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        var flags = window.decorView.systemUiVisibility
        if (useTranslucent()) {
            window.statusBarColor = Color.TRANSPARENT
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (useLightMode()) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
        setContentView(getLayoutId())
        EventBus.getDefault().register(this)
        initView(savedInstanceState)
        initData(savedInstanceState)
        val manager = CallManager.getInstance()
        if (!manager.isInComingCall && manager.callState == CallManager.CallState.DISCONNECTED) {
            makeCall()
        }
    }

    /** Places the outgoing call to [CallManager.getChatId] with the chosen call type. */
    private fun makeCall() {
        val manager = CallManager.getInstance()
        val chatId = manager.chatId
        if (chatId.isNullOrEmpty()) {
            showCenterToast("呼叫对象不存在")
            finish()
            return
        }
        try {
            if (manager.callType == CallManager.CallType.VIDEO) {
                EMClient.getInstance().callManager().makeVideoCall(chatId, manager.conversationId.orEmpty())
            } else {
                EMClient.getInstance().callManager().makeVoiceCall(chatId, manager.conversationId.orEmpty())
            }
            manager.callState = CallManager.CallState.CONNECTING
        } catch (e: Exception) {
            Timber.e(e)
            showCenterToast("呼叫失败")
            manager.reset()
            finish()
        }
    }

    /** Answers the incoming call. */
    open fun answerCall() {
        try {
            EMClient.getInstance().callManager().answerCall()
        } catch (e: Exception) {
            Timber.e(e)
            showCenterToast("接听失败")
            CallManager.getInstance().reset()
            finish()
        }
    }

    /** Declines the incoming call and closes the screen. */
    fun rejectCall() {
        try {
            EMClient.getInstance().callManager().rejectCall()
        } catch (e: Exception) {
            Timber.e(e)
        }
        CallManager.getInstance().reset()
        if (!isFinishing) finish()
    }

    /** Hangs up the current call, if there is one, and closes the screen. */
    fun endCall() {
        if (CallManager.getInstance().callState != CallManager.CallState.DISCONNECTED) {
            try {
                EMClient.getInstance().callManager().endCall()
            } catch (e: Exception) {
                Timber.e(e)
            }
            CallManager.getInstance().reset()
        }
        if (!isFinishing) finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
