/*
 * Listens for instant-messaging events and turns incoming messages into conference launches or
 * local notifications. It also registers itself for activity lifecycle callbacks, which keep two
 * flags recording whether a chat screen or the conference screen is in the foreground, and
 * onMessageReceived reads those flags to decide what to show. Notifications are posted with the
 * conversation id as tag and 0 as id, and the same pair is cancelled when that conversation's chat
 * screen resumes. Certain disconnect codes sign the user out.
 */
package com.renbeno.wireless.patient.app.im

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.Glide
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.renbeno.core.extensions.orEmpty
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.messages.EMessageUserInfo
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerActivity
import com.renbeno.wireless.patient.mvp.ui.chat.conference.ConferenceActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.messages.onRecall
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.logout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.jessyan.art.utils.ArtUtils

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * 聊天消息监听器
 * [isFactoryPush] 为 true 时，创建后 3 秒内不处理收到的新消息
 */
class ChatMessageListener(private val context: Context, private val isFactoryPush: Boolean = false) : EmptyChatMessageListener() {
    private var chatActivityResumed: Boolean = false // 接收消息时，是否正在聊天界面
    private var liveActivityResumed: Boolean = false // 接收消息时，是否正在会诊界面
    /**
     * Starts false only for factory-push listeners; the delayed post in init sets it true after
     * 3000 ms in every case, and messages arriving before then are dropped, not queued.
     */
    private var isReceivedMessage = !isFactoryPush
    /**
     * Channel id shared by the channel created in initNotificationChannel and the builder in
     * notifyMessage, so both must keep the same value.
     */
    private val MESSAGE_NOTIFICATIONS = "renbeno_message_notifications" // 默认消息通知
    /**
     * Built on first use, which happens inside getFromUserInfo on the IO dispatcher.
     */
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(context).repositoryManager()
                .createRetrofitService(CommonService::class.java)
    }

    /**
     * Runs the registration first, so the paused and resumed callbacks below start updating the
     * foreground flags from construction onward.
     */
    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
        initNotificationChannel()

        // 延迟 3 秒后开始处理新消息
        Handler().postDelayed({ isReceivedMessage = true }, 3000)
    }

    /** 初始化 消息通知声道 */
    private fun initNotificationChannel() {
        // Notification channels exist only from Android 8.0, and on older versions the builder
        // settings alone shape the notification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val channel = NotificationChannel(
                MESSAGE_NOTIFICATIONS,
                "新消息通知",
                NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "狄普医生收到新消息时使用的通知类别"
        channel.enableLights(true)
        channel.lightColor = Color.BLUE //指示灯颜色
        channel.enableVibration(true)
        // Android reads the pattern as alternating off and on durations starting with off: no
        // delay, buzz 180 ms, pause 80 ms, buzz 120 ms.
        channel.vibrationPattern = longArrayOf(0, 180, 80, 120) //震动

        channel.setSound(
                Settings.System.DEFAULT_NOTIFICATION_URI,
                Notification.AUDIO_ATTRIBUTES_DEFAULT)

        channel.setShowBadge(true)
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC

        val notificationManager = context.getSystemService(NotificationManager::class.java)
        notificationManager?.let {
            it.createNotificationChannel(channel)

            //删除旧的声道
            it.deleteNotificationChannel("hyphenate_chatuidemo_notification")
            it.deleteNotificationChannel("renbeno-notifications")
        }
    }

    /**
     * 收到新消息时
     * 1. 如果是邀请会诊、抢单会诊，跳转到会诊界面
     * 2. 否则，如果聊天界面不在前台，发送本地通知
     */
    override fun onMessageReceived(messages: List<EMMessage>) {
        // During the start-up window the whole batch is ignored, conference invitations included.
        if (!isReceivedMessage) return

        for (message in messages) {
            Timber.d("onMessageReceived : %s", message)

            val confId = message.getStringAttribute("conferenceId", "")
            // A non-empty conferenceId selects the conference path even when a chat screen is in
            // front. Only goConference's own check on the conference screen can suppress it.
            if (confId != "") { // 邀请会诊、抢单会诊的消息
                val password = message.getStringAttribute("password", "")
                val extension = message.getStringAttribute("msg_extension", "")
                goConference(confId, password, extension)
            }
            else {
                // Skips both the notification and the recall handling for this message only; later
                // messages in the batch are still processed.
                if (chatActivityResumed) continue // 当前就是在聊天界面中

                notifyMessage(message) // 发送本地通知
                message.onRecall() // 处理撤回消息
            }
        }
    }

    /** 当前界面不是聊天界面时，接收消息会弹出通知 */
    private fun notifyMessage(message: EMMessage) = GlobalScope.launch(Dispatchers.IO) {
        // 消息摘要内容
        var digest = EaseCommonUtils.getMessageDigest(message, context)
        if (message.type == EMMessage.Type.TXT)  // \[.{2,3}\]
            // Text messages have bracketed two- or three-character tokens replaced: "hi[ab]"
            // becomes "hi[表情]", while "[abcd]" is left unchanged.
            digest = digest.replace(Regex("""\[.{2,3}\]"""), "[表情]")
        digest = digest ?: "您有一条新消息" // 消息摘要

        // 发消息的人的头像和名字
        var userAvatar: String? = null
        var userName: String? = null
        var typeOfConsultant:Int = 0
        getFromUserInfo(message)?.let {
            userAvatar = it.avatar?.toString() // a missing avatar stays null, so the app icon is used
            userName = it.chatGroupName.orEmpty(it.name).orEmpty(it.nickname).orEmpty("新消息")
            typeOfConsultant = it.typeOfConsultant
        }

        // 消息通知的头像对象
        val largeIcon = if (userAvatar.isNullOrEmpty())
            // With no avatar URL, and also when the Glide load throws, the launcher icon is
            // decoded and used instead.
            BitmapFactory.decodeResource(context.resources, context.applicationInfo.icon)
        else
            try { Glide.with(context).asBitmap().load(userAvatar).submit(100, 100).get() }
            catch (e: Exception) { BitmapFactory.decodeResource(context.resources, context.applicationInfo.icon) }

        // 通知跳转： 主界面 + 点击的会话界面
        val nextIntent = if (message.chatType != EMMessage.ChatType.Chat && typeOfConsultant !=14) // 非单聊，且咨询类型不是 14
            ChatActivity.startIntent(context, message.conversationId())
        else
            CustomerActivity.startIntent(context, message.conversationId(), userName ?:"专人服务")

        // MainActivity sits beneath the conversation, so Back returns to it. The request code
        // follows the conversation, so each conversation keeps its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes it with the newest intents.
        val contentIntent = PendingIntent.getActivities(
                context,
                message.conversationId().hashCode() /*request code*/,
                arrayOf(Intent(context, MainActivity::class.java), nextIntent),
                PendingIntent.FLAG_UPDATE_CURRENT)

        //通知内容构建
        val notification = NotificationCompat.Builder(context, MESSAGE_NOTIFICATIONS).apply {
            color = Color.WHITE //通知颜色
            setSmallIcon(context.applicationInfo.icon) //通知小图标(在状态栏看到的)
            setLargeIcon(largeIcon) //通知大头像
            setContentTitle(userName) //通知标题
            val text:String? = digest //通知内容
            setContentText(text)
            setTicker(text) //通知首次出现在通知栏，带上升动画效果的
            setAutoCancel(true) //设置通知被点击一次后自动取消

            setContentIntent(contentIntent)
        }

        //发送通知
        NotificationManagerCompat.from(context).notify(message.conversationId(), 0, notification.build())
    }

    /** 获取发送消息的用户基本信息，请运行到非UI线程 */
    suspend fun getFromUserInfo(message: EMMessage): EMessageUserInfo? {
        var emtUserInfo: EMessageUserInfo? = null
        try {
            val committer = if (message.chatType == EMMessage.ChatType.Chat) {
                // For a single chat the conversation id is converted to user ids. If that
                // conversion gives null, no request is made and the function returns null.
                val userIds = InstantMessagingUtil.convertImUserNameToUserId(message.conversationId())
                userIds?.let { apiService.emUserInfoByIds(userIds.toString()) }
            } else {
                apiService.emUserInfoByImIds(message.conversationId())
            }
            committer?.data?.let { emtUserInfo = it.get(0) }
        } catch (e: Exception) {}

        return emtUserInfo
    }

    /** 收到消息指令通知 */
    override fun onCmdMessageReceived(messages: List<EMMessage>) {
        for (message in messages) {
            Timber.d("receive command message")
            //get message body
            val cmdMsgBody = message.body as EMCmdMessageBody
            val action = cmdMsgBody.action() //获取自定义 action
            val str = String.format("Command：action:%s,message:%s", action, message.toString())
            Timber.d(str)
        }
    }

    override fun onReceiveInvite(confId: String, password: String, extension: String) {
        val log = String.format("Receive conference invite confId: %s, extension: %s", confId, extension)
        Timber.i(log)
    }

    /** 启动会诊 */
    fun goConference(confId: String, password: String, extension: String) {
        // When the conference screen is already in the foreground, the invitation is dropped
        // without notice.
        if (liveActivityResumed) return // 当前就是在会诊界面中

        var inviter = ""
        var groupId = ""
        try {
            // If the extension is not valid JSON (for example an empty string), inviter and
            // groupId stay empty and the conference still starts. A missing key also gives an
            // empty string through optString.
            val jsonObj = JSONObject(extension)
            inviter = jsonObj.optString("inviter")
            groupId = jsonObj.optString("group_id")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ConferenceActivity.receiveConferenceCall(context, confId, password, inviter, groupId)
    }

    override fun onDisconnected(error: Int) {
        Timber.d("onDisconnect" + error)
        // Only these three codes sign the user out; every other code is just logged.
        when (error) {
            207 -> onUserException("account_removed")
            216 -> onUserException("kicked_by_change_password")
            305 -> onUserException("user_forbidden")
        }
    }

    /** The account was removed, its password changed or it was forbidden: it is signed out as logout() does. */
    private fun onUserException(exception: String) {
        Timber.d("onUserException $exception")
        logout(context)
    }

    override fun onActivityPaused(activity: Activity?) {
        // Pausing either chat screen clears the shared flag, so a chat screen left for another
        // screen stops suppressing notifications.
        if (activity is ChatActivity || activity is CustomerActivity) chatActivityResumed = false
        if (activity is ConferenceActivity) liveActivityResumed = false
    }

    override fun onActivityResumed(activity: Activity?) {
        if ((activity is ChatActivity)) {
            chatActivityResumed = true
            // Clears any notification posted for this conversation, since the tag and id match the
            // ones used in notifyMessage.
            NotificationManagerCompat.from(context).cancel(activity.conversationId, 0) // 如果有通知当前对应的通知也取消
        }
        if ((activity is CustomerActivity)) {
            chatActivityResumed = true
            NotificationManagerCompat.from(context).cancel(activity.conversationId, 0) // 如果有通知当前对应的通知也取消
        }
        if (activity is ConferenceActivity) liveActivityResumed = true
    }
}
