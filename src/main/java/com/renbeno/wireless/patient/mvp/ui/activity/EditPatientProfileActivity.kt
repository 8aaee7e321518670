/*
 * Hosts a bridge web view on a fixed profile-editing page, and waits for the page to call the
 * registered "updateUserInfoSuccess" handler. When that call arrives, the screen posts
 * EventRefreshPersonal(true) over EventBus so other screens can reload, then closes itself.
 * Callers open it through the companion helper, which passes no extras.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshPersonal
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus

class EditPatientProfileActivity : BaseWebActivity() {

    // 防止js回调被重复处理
    private val webViewJSPending = AtomicBoolean(false)

    //获取布局id
    override fun getLayoutId(): Int = R.layout.activity_base_web

    //获取根布局
    override fun getParentView(): ViewGroup =
        findViewById<FrameLayout>(R.id.fl_web_container)

    override fun initData(savedInstanceState: Bundle?) {
        mBridgeWebView.registerHandler(
            "updateUserInfoSuccess",
            object : BridgeHandler {
                override fun handler(data: String?, function: CallBackFunction?) {
                    // Only the first call flips the flag and acts. Any later call from the page is
                    // ignored, because the flag is never reset, so the event is posted and finish
                    // runs at most once per instance.
                    if (webViewJSPending.compareAndSet(false, true)) {
                        EventBus.getDefault().post(
                            EventRefreshPersonal(true)
                        )
                        finish()
                    }
                }
            })
    }

    //加载地址
    override fun getUrl(): String = "https://api.patient-app.example:9999/#/mine/patient/intro"

    companion object {
        /**
         * Starts the screen from any Context with a plain intent and no extras.
         */
        fun actionEditProfile(activity: Context) {
            val intent =
                Intent(activity, EditPatientProfileActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
