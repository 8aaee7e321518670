/*
 * Runs one-off app start-up setup on a background work thread. It prepares the sound pool,
 * initialises the player library and makes the Ijk decoder plan the default, and registers the
 * app's loader and crop implementations with Boxing. On Android O and later it also creates the
 * notification channels. Callers start it through enqueueWork, which queues an empty intent under
 * a fixed job id.
 */
package com.renbeno.wireless.patient.mvp.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.core.app.JobIntentService
import com.bilibili.boxing.BoxingCrop
import com.bilibili.boxing.BoxingMediaLoader
import com.kk.taurus.playerbase.config.PlayerConfig
import com.kk.taurus.playerbase.config.PlayerLibrary
import com.kk.taurus.playerbase.entity.DecoderPlan
import com.renbeno.wireless.patient.mvp.ui.listener.BoxingGlideLoader
import com.renbeno.wireless.patient.mvp.ui.listener.BoxingUcrop
import com.renbeno.wireless.patient.mvp.ui.play.ijk.IjkPlayer
import com.renbeno.wireless.patient.utils.SoundPoolUtil

/**
 * 应用初始化服务
 */
class InitService : JobIntentService() {

    /**
     * The intent carries no data and is not read; every queued job repeats the same setup.
     */
    override fun onHandleWork(intent: Intent) {
        SoundPoolUtil.INSTANCE.init(this)
        // 使用默认的网络事件生产者
        PlayerConfig.setUseDefaultNetworkEventProducer(true)

        // The decoder plan is added only after PlayerLibrary.init. setDefaultPlanId must get the
        // same id that DecoderPlan was built with, so both use PLAN_ID_IJK.
        PlayerLibrary.init(this)
        // 关闭播放记录
        PlayerConfig.playRecord(false)
        // 添加自己的解码器方案
        PlayerConfig.addDecoderPlan(DecoderPlan(PLAN_ID_IJK, IjkPlayer::class.java.name, "IjkPlayer"))
        // 设置默认的解码器
        PlayerConfig.setDefaultPlanId(PLAN_ID_IJK)

        // Later picker and crop screens use whatever the Boxing singletons hold, so these
        // registrations must happen before those screens open.
        BoxingMediaLoader.getInstance().init(BoxingGlideLoader())
        BoxingCrop.getInstance().init(BoxingUcrop())
        initNotificationChannels()
    }

    /**
     * 初始化通知渠道
     */
    private fun initNotificationChannels() {
        // Below API 26 the method does nothing. Calling createNotificationChannel again for an
        // existing id does not reset settings the user changed, so repeating this on each start is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Keys become the channel ids that notifications must reference, and values are the
            // user-visible names. A HashMap keeps no insertion order, so the channels are created
            // in any order.
            val channels = hashMapOf<String, String>()
            channels["ORDER_FINANCIAL"] = "订单、财务通知"
            channels["MEMBERSHIP_OUTPATIENT"] = "会员、门诊通知"
            channels["NEWS"] = "新闻资讯通知"
            channels["SNS"] = "社群、动态通知"
            channels["COMMON"] = "系统通知"
            val notificationManager: NotificationManager = getSystemService(NotificationManager::class.java)
            for ((channelId, channelName) in channels) {
                // All five channels get the same importance, light, vibration, sound, badge and
                // lock-screen settings. Only the id, name and description differ.
                val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                channel.description = "康宁助手${channelName}"
                channel.enableLights(true)
                channel.lightColor = Color.BLUE
                channel.enableVibration(true)
                // Vibration starts at once (0 ms wait), runs 180 ms, pauses 80 ms, then runs 120
                // ms.
                channel.vibrationPattern = longArrayOf(0, 180, 80, 120)
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                        Notification.AUDIO_ATTRIBUTES_DEFAULT)
                channel.setShowBadge(true)
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    companion object {

        /**
         * JobIntentService uses this id to schedule the work, so it must not clash with the id of
         * another JobIntentService class.
         */
        private const val JOB_ID = 1

        // ijk解码器方案的id
        private const val PLAN_ID_IJK = 1

        @JvmStatic
        fun enqueueWork(context: Context) {
            enqueueWork(context, InitService::class.java, JOB_ID, Intent())
        }
    }
}
