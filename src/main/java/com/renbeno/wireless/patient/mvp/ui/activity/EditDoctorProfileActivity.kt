/*
 * Hosts a web page for editing the doctor's profile inside the base web activity's bridge web
 * view. initData registers a JavaScript bridge handler that the page calls when its save succeeds.
 * The first such call posts a refresh event for the personal screen and closes this activity.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshPersonal
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.android.synthetic.main.activity_base_web.*
import org.greenrobot.eventbus.EventBus

class EditDoctorProfileActivity : BaseWebActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_base_web
    }

    override fun getParentView(): ViewGroup? {
        return fl_web_container
    }

    companion object {
        fun actionEditProfile(activity: Context) {
            activity.startActivity(Intent(activity, EditDoctorProfileActivity::class.java))
        }
    }

    /**
     * Guards the bridge handler so only the first success call acts.
     */
    private val webViewJSPending: AtomicBoolean = AtomicBoolean(false)
    override fun initData(savedInstanceState: Bundle?) {
        mBridgeWebView.registerHandler("updateUserInfoSuccess", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction) {
                // compareAndSet lets only the first call post the event and finish; repeated calls
                // from the page are ignored.
                if (webViewJSPending.compareAndSet(false, true)) {
                    EventBus.getDefault().post(EventRefreshPersonal(true))
                    finish()
                }
            }
        })
    }

    override fun getUrl() = "https://web.example:9999/#/mine/doctor/intro"
}
