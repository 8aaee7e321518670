/*
 * Entry screen that routes startup: it shows a progress bar, asks for privacy consent once (the
 * stored isShowPriacyPop flag gates everything else), then either hands off to the inherited login
 * flow or opens screens from the launch intent. For a signed-in user whose intent RenbenoSchemes
 * can resolve, it opens MainActivity with the resolved screens stacked on top and closes itself.
 * Links arriving while the screen already exists go through onNewIntent, which forwards them and
 * finishes. A countdown-driven config button lets a server mode be picked before start() runs
 * again, and two top-level helpers relaunch this screen as the root of a fresh task.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ContentLoadingProgressBar
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.XPopup
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import com.mob.moblink.SceneRestorable
import com.tencent.mmkv.MMKV
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.app.RenbenoSchemes
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.login.LoginPhoneNumberActivity
import com.renbeno.wireless.patient.pop.PrivacyPopup
import timber.log.Timber

/**
 * Extends the phone-login screen so start() can call its toLogin(); SceneRestorable lets MobLink
 * deliver restored scenes to onReturnSceneData.
 */
class SplashActivity : LoginPhoneNumberActivity(), SceneRestorable {

    private var loadingTimeMillis = 0L

    /**
     * 服务器配置按钮倒计时
     */
    private val countDownTimer by lazy {
        // The first access shows the config button as a side effect, so merely calling
        // countDownTimer.start() reveals it.
        findViewById<MaterialButton>(R.id.buttonConfig).also { it.visibility = View.VISIBLE }

        // Runs ten seconds with one-second ticks; each tick relabels the button with whole seconds
        // left, e.g. 7,400 ms remaining shows 配置(7s).
        object : CountDownTimer(10000, 1000) {
            override fun onFinish() {
                findViewById<MaterialButton>(R.id.buttonConfig).also { it.visibility = View.GONE }.also { start() }
            }

            override fun onTick(millisUntilFinished: Long) {
                findViewById<MaterialButton>(R.id.buttonConfig).also { it.text = "配置(${millisUntilFinished / 1000}s)" }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        loadingTimeMillis = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Must follow setContentView because start() looks up the config button and progress bar
        // in this layout.
        start()

        val textCopyRight = findViewById<TextView>(R.id.textCopyRight)
        textCopyRight.text = String.format(getString(R.string.txt_copy_right), TimeUtils.millis2String(System.currentTimeMillis(), "yyyy"))

        Timber.d("====================intent: ${intent.data}")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent() calls, including the one passed to
        // MobLink, see the new link rather than the launch intent.
        this.setIntent(intent)
        MobLink.updateNewIntent(getIntent(), this)
        resolvedActivities(intent)
        // Finishes even when resolution returns false, so a new intent without a known target
        // simply closes the splash.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Finishes only after privacy consent and when the intent maps to target screens; otherwise
        // the splash stays for the normal startup flow.
        if (MMKV.defaultMMKV().getBoolean("isShowPriacyPop", false) && resolvedActivities(intent)) {
            finish()
        }
    }

    private fun resolvedActivities(intent: Intent): Boolean {
        val intents = RenbenoSchemes.resolveActivities(this, intent)
        return if (intents != null) {
            // MainActivity goes first so it sits beneath the resolved screens and Back lands
            // there; null entries in the resolved list are dropped.
            startActivities(arrayOf(Intent(this, MainActivity::class.java)) + intents.filterNotNull())
            true
        } else {
            false
        }
    }

    internal fun start() {
        val buttonConfig = findViewById<MaterialButton>(R.id.buttonConfig)
        buttonConfig.visibility = View.GONE

        val progressBar = findViewById<ContentLoadingProgressBar>(R.id.progressBar)
        progressBar.show()

        // Comparing with false treats a missing key as not yet consented, since the default passed
        // is false.
        if (MMKV.defaultMMKV().getBoolean("isShowPriacyPop", false) == false) {
            //如果未显示，隐私提示框，就先显示隐私
            showPriacyPopup {
                if (it == 0) {
                    //如果同意，跳转引导页
                    GuideActivity.actionGuide(this@SplashActivity)
                } else {
                    //如果不同意，关闭页面
                    finish()
                }
            }
        } else if (!CurrentUser.isLogin() || RenbenoSchemes.resolveActivities(this, intent) == null) {
            // Signed in, a link is opened by onResume instead: an activity finished here never resumes.
            toLogin()
        }
    }

    private fun startAppSettings() {
        // Opens the system app-details page for this app, addressed by a package: URI built from
        // packageName.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:$packageName")
        })
    }

    private fun debugConfig() {
        // Touching the lazy timer here makes the button visible before the countdown starts.
        countDownTimer.start()
        findViewById<MaterialButton>(R.id.buttonConfig).also {

            it.setOnClickListener {
                // Stops the countdown so it cannot act on the button while the dialog is open.
                countDownTimer.cancel()

                // Both picking an item and cancelling the dialog rerun start(), which hides the
                // button again and resumes the normal flow.
                AlertDialog.Builder(this)
                    .setTitle("服务器配置")
                    .setItems(arrayOf("正式", "测试")) { dialog, which ->
                        when (which) {
                            0 -> Secrets.setMode(false)
                            1 -> Secrets.setMode(true)
                        }
                        start()
                    }
                    .setOnCancelListener {
                        start()
                    }
                    .show()
            }
        }
    }

    override fun onReturnSceneData(scene: Scene?) {
        Timber.tag("MobSDK").d("onReturnSceneData, scene: $scene")
        // Only logs the scene's parameters; a null scene or null params logs nothing beyond the
        // line above.
        scene?.params?.forEach {
            Timber.tag("MobSDK").d("onReturnSceneData, key: ${it.key}, value: ${it.value}")
        }
    }

    /**
     *
     * 隐私协议弹框
     */
    private fun showPriacyPopup(responseListener: (response: Int) -> Unit) {
        // Outside touches and Back cannot dismiss it, so the popup closes only through
        // PrivacyPopup, which hands a response to the listener; start() treats 0 as consent.
        XPopup
            .Builder(this)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(PrivacyPopup(this, responseListener))
            .show()
    }

}

fun AppCompatActivity.startLoginActivity() {
    Intent(this, SplashActivity::class.java).apply {
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so the splash
        // becomes its only screen and the flow restarts.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }.let {
        startActivity(it)
    }
}

/** Call form with the context as argument, for screens and popups that restart the login flow. */
fun startLoginActivity(context: Context) {
    // NEW_TASK lets this work from a context that is not an activity, such as the application
    // context.
    context.startActivity(Intent(context, SplashActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    })
}
