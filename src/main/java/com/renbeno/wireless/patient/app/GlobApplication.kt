/*
 * Sets up the app's libraries and services when the process starts, and holds state shared across
 * the app. MMKV is always initialized first. Everything after it runs only when the stored
 * "isShowPriacyPop" flag is true and this is the app's main process: logging, toasts, LitePal,
 * analytics, push, IM, background work, web-kernel settings, the downloader and MobSDK deep-link
 * routing. The static instance, the draft tempMoment and an application-wide ViewModelStore can be
 * reached from anywhere, and onTerminate clears that store.
 */
package com.renbeno.wireless.patient.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.WhiteToastStyle
import com.liulishuo.filedownloader.FileDownloader
import com.mob.MobSDK
import com.mob.OperationCallback
import com.mob.moblink.MobLink
import com.mob.moblink.RestoreSceneListener
import com.mob.moblink.Scene
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.tendcloud.tenddata.TCAgent
import com.renbeno.push.UnionPush
import com.renbeno.push.platform.huawei.huawei
import com.renbeno.push.platform.jiguang.jiguang
import com.renbeno.push.platform.meizu.meizu
import com.renbeno.push.platform.oppo.oppo
import com.renbeno.push.platform.xiaomi.xiaomi
import com.renbeno.wireless.patient.app.im.IM
import com.renbeno.wireless.patient.mvp.model.moments.TempMoment
import com.renbeno.wireless.patient.mvp.ui.main.SplashActivity
import com.renbeno.wireless.patient.mvp.ui.service.InitService
import com.renbeno.wireless.patient.mvp.ui.service.LocationService
import com.renbeno.wireless.patient.mvp.ui.service.SendPushTokenWorker
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.SoundPoolUtil
import com.renbeno.wireless.patient.utils.Token
import io.reactivex.plugins.RxJavaPlugins
import me.jessyan.art.base.BaseApplication
import org.litepal.LitePal
import timber.log.Timber

/**
 * Serves as its own ViewModelStoreOwner, so ViewModels obtained through it live in
 * applicationViewModelStore for as long as the process does.
 */
class GlobApplication : BaseApplication(), ViewModelStoreOwner {
    companion object {
        @JvmStatic
        lateinit var instance: GlobApplication
            private set
    }

    var tempMoment: TempMoment? = null        //暂存发布动态数据

    override fun onCreate() {
        super.onCreate()
        instance = this

        // MMKV has to be initialized before the defaultMMKV() read on the next line.
        MMKV.initialize(this)

        // Defaults to false, so on a fresh install nothing below runs until some other code writes
        // this key as true.
        val isShowPrivacyPop = MMKV.defaultMMKV().getBoolean("isShowPriacyPop", false)
        // This early return also skips the portrait-lock callback further down, so secondary
        // processes get only MMKV.
        if (!isShowPrivacyPop || !isMainProcess(this)) return

        Timber.plant(Timber.DebugTree())
        // Errors that RxJava cannot deliver are sent to a debug log and no longer reach the
        // default handler.
        RxJavaPlugins.setErrorHandler { e -> Timber.d(e)}

        ToastUtils.init(this)
        ToastUtils.setStyle(WhiteToastStyle())

        //litepal
        LitePal.initialize(this)

        if (isShowPrivacyPop) {
            //APP的渠道标识
            TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", "default")
            //开启捕获未捕获异常
            TCAgent.setReportUncaughtExceptions(true)
            initUnionPush()
            IM.init(this)

            InitService.enqueueWork(this)
            // Fills the region and specialty tables (LitePal) that the pickers read
            startService(Intent(this, LocationService::class.java))

            // These flags are handed to QbSdk.initTbsSettings as a key-to-value map.
            val map = mutableMapOf<String, Any>()
            map["use_speedy_classloader"] = true
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)
            FileDownloader.setup(this)

            MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET")
            // The scene-restore listener is set only once the grant result completes; if onFailure
            // fires instead, no deep link is routed.
            MobSDK.submitPolicyGrantResult(true, object : OperationCallback<Void>() {
                override fun onComplete(data: Void?) {
                    Timber.tag("MobSDK").d("submitPolicyGrantResult onComplete")
                    MobLink.setRestoreSceneListener(object : RestoreSceneListener {
                        override fun willRestoreScene(scene: Scene?): Class<out Activity>? {
                            Timber.tag("MobSDK").d("willRestoreScene: ${scene?.path}")
                            val params = scene?.params
                            params?.entries?.forEach { (key, value) ->
                                Timber.tag("MobSDK").d("willRestoreScene, key: $key, value: $value")
                            }

                            if (scene != null) {
                                // Only paths containing "renbeno/download" are routed, to
                                // SplashActivity. The inviter's userId is stored as "fromUserId",
                                // or as an empty string when absent. Any other scene returns null.
                                if (scene.path != null && scene.path!!.contains("renbeno/download")) {
                                    MMKV.defaultMMKV().putString("fromUserId",
                                        params?.get("userId")?.toString() ?: "")
                                    return SplashActivity::class.java
                                }
                            }

                            return null
                        }

                        override fun completeRestore(scene: Scene?) {
                            Timber.tag("MobSDK").d("completeRestore: $scene")
                        }

                        override fun notFoundScene(scene: Scene?) {
                            Timber.tag("MobSDK").d("notFoundScene: $scene")
                        }

                    })
                }

                override fun onFailure(t: Throwable?) {
                    Timber.tag("MobSDK").d("submitPolicyGrantResult onFailure, e: $t")
                }

            })
        }

        // Runs for every activity created later in the main process, locking it to portrait; any
        // exception from setting the orientation is swallowed so the activity still starts.
        registerActivityLifecycleCallbacks(object : EmptyActivityLifecycleCallbacks() {
            //强制竖屏
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                try {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } catch (e: Exception) {
                }
            }
        })
    }

    private fun initUnionPush() {
        // Configures one push channel for each vendor listed, plus jiguang, inside a single
        // builder block.
        UnionPush(this) {
            huawei()
            oppo {
                appKey = "YOUR_OPPO_APP_KEY"
                appSecret = "YOUR_OPPO_APP_SECRET"
            }
            xiaomi {
                appId = "YOUR_XIAOMI_APP_ID"
                appKey = "YOUR_XIAOMI_APP_KEY"
            }
            meizu {
                appId = "YOUR_MEIZU_APP_ID"
                appKey = "YOUR_MEIZU_APP_KEY"
            }
            jiguang {
                // Given as a lambda, so the alias is worked out from the current Token.userId each
                // time it is read; a userId of 0 gives an empty alias.
                this.alias = { if(Token.userId != 0) InstantMessagingUtil.getImUserName(Token.userId) else ""}
                tags.add("product")
            }
            // Every token received is passed, with its phone type, to SendPushTokenWorker, which
            // queues it for sending.
            onTokenReceived { phoneType, token ->
                SendPushTokenWorker.enqueue(applicationContext, phoneType, token)
            }
        }
    }

    /**
     * Releases the shared sound pool, then clears the app-wide store, which calls onCleared on
     * each ViewModel it holds.
     */
    override fun onTerminate() {
        super.onTerminate()
        SoundPoolUtil.INSTANCE.release()
        applicationViewModelStore.clear()
    }

    /**
     * Looks up the running process whose pid matches this one and reports whether its name equals
     * the package name; if no entry matches, it returns false.
     */
    private fun isMainProcess(context: Context): Boolean {
        val pid = Process.myPid();
        val type = context.getSystemService(Context.ACTIVITY_SERVICE)
        val processes = (type as ActivityManager).runningAppProcesses
        processes.forEach {
            if (it.pid == pid) return context.getApplicationInfo().packageName == it.processName
        }
        return false
    }

    /**
     * Although it is declared after onCreate, this initializer runs while the object is
     * constructed, so the store already exists when onCreate runs.
     */
    private val applicationViewModelStore: ViewModelStore = ViewModelStore()
    override fun getViewModelStore(): ViewModelStore {
        return applicationViewModelStore
    }
}
