/*
 * Runs the screen for a one-to-one video call on top of the Hyphenate call manager and the shared
 * CallManager singleton. initView binds the views, loads the peer's avatar and name in a
 * coroutine, and shows either the answer/reject buttons or the end button depending on call
 * direction. initData then syncs the toggle buttons with CallManager's flags, attaches both
 * surfaces to the SDK, and restores the in-call layout if the call was already accepted. After
 * that, CallEvent messages delivered on the main thread update the status text and timer, and a
 * DISCONNECTED state finishes the activity. onDestroy releases both surfaces and cancels the
 * coroutine scope.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.single

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.hyphenate.chat.EMCallStateChangeListener.CallError
import com.hyphenate.chat.EMCallStateChangeListener.CallState
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.exceptions.HyphenateException
import com.hyphenate.media.EMCallSurfaceView
import com.superrtc.sdk.VideoView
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

/**
 * The class is its own CoroutineScope through MainScope, so the user-info load in initView is tied
 * to this activity until cancel() in onDestroy.
 */
class VideoCallActivity : CallActivity(), View.OnClickListener,CoroutineScope by MainScope() {

    // 视频通话
    private lateinit var micSwitch: ImageButton
    private lateinit var cameraSwitch: ImageButton
    private lateinit var speakerSwitch: ImageButton
    private lateinit var changeCameraSwitch: ImageButton
    private lateinit var answerCallFab: FloatingActionButton
    private lateinit var rejectCallFab: FloatingActionButton
    private lateinit var endCallFab: FloatingActionButton
    private var localSurface: EMCallSurfaceView? = null
    private var oppositeSurface: EMCallSurfaceView? = null
    /**
     * -1 until the call is accepted, 0 while the remote feed fills the large view, 1 while the
     * local feed does; changeCallSurface flips between 0 and 1.
     */
    private var surfaceState = -1
    private lateinit var llTopContainer: LinearLayout //顶部容器
    private lateinit var llBottomContainer: LinearLayout //底部容器
    private lateinit var callStateView: TextView // 通话状态
    private lateinit var callTimeView: TextView //通话时间
    private lateinit var callInfoView: TextView

    /**
     * The Retrofit service is built on first use, which happens inside getFromUserInfo on the IO
     * dispatcher.
     */
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(this).run {
            repositoryManager().createRetrofitService(CommonService::class.java)
        }
    }

    private lateinit var userName: TextView

    private lateinit var imageUserAvatar: ImageView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        oppositeSurface = findViewById(R.id.opposite_surface)
        localSurface = findViewById(R.id.local_surface)
        llTopContainer = findViewById(R.id.ll_top_container)
        llBottomContainer = findViewById(R.id.ll_bottom_container)
        callStateView = findViewById(R.id.text_call_state)
        callTimeView = findViewById(R.id.text_call_time)
        callInfoView = findViewById(R.id.text_call_info)
        micSwitch = findViewById(R.id.btn_mic_switch)
        cameraSwitch = findViewById(R.id.btn_camera_switch)
        speakerSwitch = findViewById(R.id.btn_speaker_switch)
        changeCameraSwitch = findViewById(R.id.btn_change_camera_switch)
        rejectCallFab = findViewById(R.id.fab_reject_call)
        endCallFab = findViewById(R.id.fab_end_call)
        answerCallFab = findViewById(R.id.fab_answer_call)
        imageUserAvatar = findViewById(R.id.imageAvatar)
        userName = findViewById(R.id.textUserName)

        oppositeSurface?.setOnClickListener(this)
        localSurface?.setOnClickListener(this)
        llTopContainer.setOnClickListener(this)
        llBottomContainer.setOnClickListener(this)
        callStateView.setOnClickListener(this)
        callTimeView.setOnClickListener(this)
        callInfoView.setOnClickListener(this)
        micSwitch.setOnClickListener(this)
        cameraSwitch.setOnClickListener(this)
        speakerSwitch.setOnClickListener(this)
        changeCameraSwitch.setOnClickListener(this)
        rejectCallFab.setOnClickListener(this)
        endCallFab.setOnClickListener(this)
        answerCallFab.setOnClickListener(this)

        // The coroutine starts on the main dispatcher, and getFromUserInfo switches to IO, so the
        // views are updated back on the main thread; a null result leaves the avatar and name
        // untouched.
        launch {
            getFromUserInfo()?.also {
                imageUserAvatar.load(it.avatar.toString(), radius = 10.dp)
                // A non-empty chatGroupName wins; otherwise name is used, falling back to nickname
                // when name is null.
                userName.text = if (TextUtils.isEmpty(it.chatGroupName)) it.name
                    ?: it.nickname else it.chatGroupName
            }

        }

        // An incoming call needs answer and reject buttons, while an outgoing call only needs the
        // end button while it is connecting.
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
    }

    /**
     * A single-chat conversation's id is an IM user name, so it is converted to a user id and
     * looked up by id; other conversation types are looked up by IM id. Any exception gives null.
     * This includes a missing conversation, a failed request, or an empty data list, where get(0)
     * throws.
     */
    private suspend fun getFromUserInfo(): EMessageUserInfo? = withContext(Dispatchers.IO){
        try {
            val conversation = EMClient.getInstance().chatManager().getConversation(CallManager.getInstance().conversationId)
            val result = if (conversation.type == EMConversation.EMConversationType.Chat) {
                // If the conversion yields null, no request is made and result is null.
                InstantMessagingUtil.convertImUserNameToUserId(conversation.conversationId())?.toString()?.let {
                    apiService.emUserInfoByIds(it)
                }}
                else
                apiService.emUserInfoByImIds(conversation.conversationId())
            result?.data?.get(0)
        }catch (e: Exception) {
            null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_call
    }

    override fun initData(savedInstanceState: Bundle?) {
        // For mic and camera, "activated" means turned off, so the flag is the inverse of
        // CallManager's; for the speaker, "activated" means on.
        micSwitch.isActivated = !CallManager.getInstance().isOpenMic // 是否开启了麦克风
        cameraSwitch.isActivated = !CallManager.getInstance().isOpenCamera // 是否开启了摄像头
        speakerSwitch.isActivated = CallManager.getInstance().isOpenSpeaker // 是否开启了扬声器

        initCallSurface()
        // When the screen is opened for a call already in progress, the accepted layout, timer and
        // small local preview are shown at once instead of waiting for an ACCEPTED event.
        if (CallManager.getInstance().callState == CallManager.CallState.ACCEPTED) {
            endCallFab.show()
            answerCallFab.hide()
            rejectCallFab.hide()
            callStateView.setText(R.string.call_accepted)
            refreshCallTime()
            onCallSurface()
            imageUserAvatar.visibility = View.GONE
            userName.visibility = View.GONE
        }
        // The SDK is set to the front camera (1); changeCamera reads this value to decide the next
        // facing, and a HyphenateException is only logged.
        try {
            // 1：前置摄像头
            EMClient.getInstance().callManager().cameraFacing = 1
        } catch (e: HyphenateException) {
            e.printStackTrace()
        }
    }

    /**
     * Registered views without a branch here, such as the containers and text views, do nothing on
     * click. Once onCallSurface runs, the two surfaces get their own listeners instead.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_camera_switch) {
            onCamera()
        } else if (v.id == R.id.btn_change_camera_switch) {
            changeCamera()
        } else if (v.id == R.id.btn_mic_switch) {
            onMicrophone()
        } else if (v.id == R.id.btn_speaker_switch) {
            onSpeaker()
        } else if (v.id == R.id.fab_answer_call) {
            answerCall()
        } else if (v.id == R.id.fab_end_call) {
            endCall()
        } else if (v.id == R.id.fab_reject_call) {
            rejectCall()
        } else if (v.id == R.id.layout_call_control) {
            onControlLayout()
        }
    }

    /**
     * 控制控件 显示与隐藏
     */
    private fun onControlLayout() {
        // The top and bottom bars are always toggled together, so the top bar's isShown stands for
        // both.
        if (llTopContainer.isShown) {
            llBottomContainer.visibility = View.GONE
            llTopContainer.visibility = View.GONE
        } else {
            llBottomContainer.visibility = View.VISIBLE
            llTopContainer.visibility = View.VISIBLE
        }
    }

    /**
     * 退出界面
     */
    private fun exitFullScreen() {
        finish()
    }

    /**
     * 麦克风风处理
     */
    private fun onMicrophone() {
        try {
            // Both the SDK transfer and CallManager.isOpenMic are updated so that a recreated
            // screen shows the same mute state through initData.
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
     * 相机处理
     */
    private fun onCamera() {
        // This mirrors onMicrophone: activated means video is paused, and CallManager.isOpenCamera
        // keeps the state for initData.
        try {
            if (cameraSwitch.isActivated) {
                cameraSwitch.isActivated = false
                EMClient.getInstance().callManager().resumeVideoTransfer()
                CallManager.getInstance().isOpenCamera = true
            } else {
                cameraSwitch.isActivated = true
                EMClient.getInstance().callManager().pauseVideoTransfer()
                CallManager.getInstance().isOpenCamera = false
            }
        } catch (e: HyphenateException) {
            e.printStackTrace()
        }
    }

    /**
     * 扬声器处理
     */
    private fun onSpeaker() {
        // Only CallManager changes audio routing here; the button's activated flag records that
        // the speaker is on.
        if (speakerSwitch.isActivated) {
            speakerSwitch.isActivated = false
            CallManager.getInstance().closeSpeaker()
        } else {
            speakerSwitch.isActivated = true
            CallManager.getInstance().openSpeaker()
        }
    }

    /**
     * 切换摄像头（1：前置，0：后置）
     */
    private fun changeCamera() {
        // Each click switches the camera and then stores the opposite facing, so successive clicks
        // alternate 1 → 0 → 1. This keeps cameraFacing matching the physical camera as long as it
        // started at 1 in initData.
        try {
            val emCameraMode = EMClient.getInstance().callManager()
            if (emCameraMode.cameraFacing == 1) {
                EMClient.getInstance().callManager().switchCamera()
                EMClient.getInstance().callManager().cameraFacing = 0
            } else {
                EMClient.getInstance().callManager().switchCamera()
                EMClient.getInstance().callManager().cameraFacing = 1
            }
        } catch (e: HyphenateException) {
            e.printStackTrace()
        }
    }

    /**
     * 对于来电，点击接听
     */
    override fun answerCall() {
        // Here only the buttons are swapped; the status text, timer and surfaces change when the
        // ACCEPTED state event arrives.
        super.answerCall()
        endCallFab.show()
        rejectCallFab.hide()
        answerCallFab.hide()
    }

    /**
     * 初始化通话界面
     */
    private fun initCallSurface() {
        // The local preview is layered as a media overlay above the remote surface but not above
        // the window. Aspect-fit keeps both feeds' proportions. setSurfaceView takes the local
        // view first and the opposite view second.
        localSurface?.setZOrderOnTop(false)
        localSurface?.setZOrderMediaOverlay(true)
        localSurface?.scaleMode = VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFit
        oppositeSurface?.scaleMode = VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFit
        EMClient.getInstance().callManager().setSurfaceView(localSurface, oppositeSurface)
    }

    /**
     * 点击接听 ，开始绘制通话画面
     */
    private fun onCallSurface() {
        // This replaces the activity-wide click listeners set in initView: tapping the small local
        // preview swaps the feeds, and tapping the remote view shows or hides the control bars.
        surfaceState = 0    // 表示对方画面全屏
        localSurface?.isVisible = true
        localSurface?.setOnClickListener { changeCallSurface() }
        oppositeSurface?.setOnClickListener { onControlLayout() }
    }

    /**
     * 切换大小画面
     */
    private fun changeCallSurface() {
        // Swapping the argument order of setSurfaceView renders the local camera into the large
        // opposite view and the remote feed into the small one, without moving the views.
        if (surfaceState == 0) {
            surfaceState = 1     // 表示自己画面全屏
            EMClient.getInstance().callManager().setSurfaceView(oppositeSurface, localSurface)
        } else {
            surfaceState = 0    // 表示对方画面全屏
            EMClient.getInstance().callManager().setSurfaceView(localSurface, oppositeSurface)
        }
    }

    /**
     * 通话时间/通话状态 监听回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: CallEvent) {
        // One event may carry both a state change and a time tick, so the two checks are
        // independent rather than else-if.
        if (event.isState) {
            this.refreshCallView(event)
        }
        if (event.isTime) {
            this.refreshCallTime()
        }
    }

    /**
     * 刷新界面
     *
     * @param callEvent 事件内容
     */
    private fun refreshCallView(callEvent: CallEvent) {
        val callErrorEnum = callEvent.callError
        val callStateEnum = callEvent.callState
        // A null state is ignored. DISCONNECTED closes the screen, and NETWORK_UNSTABLE uses the
        // accompanying error to tell "no call data" apart from a generally unstable network.
        if (callStateEnum != null) {
            when (callStateEnum) {
                CallState.CONNECTED -> if (CallManager.getInstance().isInComingCall) {
                    callStateView.setText(R.string.call_connected_is_incoming)
                } else {
                    callStateView.setText(R.string.call_connected)
                }
                CallState.ACCEPTED -> {
                    callStateView.setText(R.string.call_accepted)
                    imageUserAvatar.visibility = View.GONE
                    userName.visibility = View.GONE
                    onCallSurface()
                }
                CallState.DISCONNECTED ->                 // 结束通话
                    finish()
                CallState.NETWORK_DISCONNECTED -> showCenterToast("对方网络断开")
                CallState.NETWORK_UNSTABLE -> if (callErrorEnum == CallError.ERROR_NO_DATA) {
                    showCenterToast("没有通话数据")
                } else {
                    showCenterToast("网络不稳定")
                }
                CallState.VIDEO_PAUSE -> showCenterToast("对方已暂停视频传输")
                CallState.VIDEO_RESUME -> showCenterToast("对方已恢复视频传输")
                CallState.VOICE_PAUSE -> showCenterToast("对方已暂停语音传输")
                CallState.VOICE_RESUME -> showCenterToast("对方已恢复语音传输")
                else -> {
                }
            }
        }
    }

    /**
     * 刷新通话时间
     */
    private fun refreshCallTime() {
        // callTime is treated as seconds and zero-padded to at least two digits per field; for
        // example, 3725 gives h=1, m=62%60=2, s=5, so the label reads "01:02:05". Beyond 99 hours,
        // the hour field simply widens.
        val callTime = CallManager.getInstance().callTime
        val h = callTime / 60 / 60     // 时
        val m = callTime / 60 % 60     // 分
        val s = callTime % 60 % 60      // 秒
        val hs = if (h > 9) "" + h else "0$h"
        val ms = if (m > 9) ":$m" else ":0$m"
        val ss = if (s > 9) ":$s" else ":0$s"
        val result = hs + ms + ss
        // The timer label becomes visible on the first tick and then stays visible.
        if (!callTimeView.isShown) {
            callTimeView.visibility = View.VISIBLE
        }
        callTimeView.text = result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    // 按 Home 键离开时调用
    override fun onUserLeaveHint() {
        // 关闭界面
        exitFullScreen()
    }

    /**
     * Back and Home both go through exitFullScreen, which only finishes this activity.
     */
    override fun onBackPressed() {
        // 关闭界面
        exitFullScreen()
    }

    /**
     * Each renderer is disposed before its surface is released, and the references are nulled so
     * the ?. calls elsewhere skip them. Cancelling the scope before super stops a pending
     * user-info load from touching views after destruction.
     */
    override fun onDestroy() {
        localSurface?.renderer?.dispose()
        localSurface?.release()
        localSurface = null

        oppositeSurface?.renderer?.dispose()
        oppositeSurface?.release()
        oppositeSurface = null
        this.cancel()
        super.onDestroy()
    }

    override fun useLightMode(): Boolean = false

    override fun useTranslucent(): Boolean = true
}
