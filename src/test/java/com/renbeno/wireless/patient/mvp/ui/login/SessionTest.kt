/*
 * Checks how the session's token is handled. Each test signs in uid 1001 through the password
 * screen, then calls CommonService through the Retrofit service the app's own component builds.
 * Backend.expireTokens, or clearing Db.access and Db.refresh, makes the server reject the token.
 * The tests then check that the stored token changes, or that a popup ends the session. Service
 * calls run on Dispatchers.IO inside runBlocking, away from the main looper the test drives.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.renbeno.backend.Backend
import com.renbeno.backend.Db
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import me.jessyan.art.utils.ArtUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import com.renbeno.wireless.patient.mvp.ui.activity.MineSettingActivity
import com.renbeno.wireless.patient.mvp.ui.main.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The session's token is refreshed when the server drops it, or ended when it can't be; logging out ends it. */
@RunWith(RobolectricTestRunner::class)
class SessionTest : AppTest() {
    private fun logIn() {
        // Consent and the guide run first, as the sign-in needs.
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java,
            Intent().putExtra("mobile", "13800000001")).setup().get()
        screen.view<EditText>(R.id.editPassword).setText("abc12345")
        screen.view<android.view.View>(R.id.ivCheck).performClick()
        screen.view<TextView>(R.id.buttonLogin).performClick()
        // The wait ends once CurrentUser reports a session.
        waitFor("the login") { CurrentUser.isLogin() }
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallGoesThrough() {
        logIn()
        val before = CurrentUser.accessToken

        // The current access token goes stale, so the next call has to refresh it.
        Backend.expireTokens()
        val service = ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
            .repositoryManager().createRetrofitService(CommonService::class.java)
        val details = runBlocking { withContext(Dispatchers.IO) { service.userDetails(1001) } }
        // The call still succeeds with code 20000, and the changed access token shows the refresh
        // happened during it.
        assertEquals(20000, details.code)
        assertNotEquals(before, CurrentUser.accessToken)
    }

    @Test
    fun aSessionThatCanNoLongerBeRefreshedIsEndedAfterTheAsk() {
        logIn()
        // The settings screen is built first so that an activity is there to show the popup and
        // record the splash start.
        val settings = Robolectric.buildActivity(MineSettingActivity::class.java).setup().get()
        // With both token tables cleared, there is nothing left to refresh with.
        synchronized(Db) { Db.access.clear(); Db.refresh.clear() }
        val service = ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
            .repositoryManager().createRetrofitService(CommonService::class.java)
        // runCatching is used because the call fails once the refresh is refused.
        runBlocking { withContext(Dispatchers.IO) { runCatching { service.userDetails(1001) } } }
        // popupView throws until the popup exists, and runCatching turns that into false for the
        // poll.
        waitFor("the question") { runCatching { popupView<TextView>(R.id.textMessage).text == "您的账号已在其他设备上登录，请重新登录" }.getOrDefault(false) }
        popupView<TextView>(R.id.buttonConfirm).performClick()
        waitFor("the splash") { shadowOf(settings).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        assertFalse(CurrentUser.isLogin())
    }

    @Test
    fun loggingOutAsksFirstThenReturnsToTheSplash() {
        logIn()
        val settings = Robolectric.buildActivity(MineSettingActivity::class.java).setup().get()
        settings.view<TextView>(R.id.tv_exit_login).performClick()
        waitFor("the question") { runCatching { popupView<TextView>(R.id.tv_confirm_title).text == "确认退出登录吗" }.getOrDefault(false) }
        // The confirm button comes from com.renbeno.R, not from the app's R.
        popupView<TextView>(com.renbeno.R.id.tv_confirm).performClick()
        waitFor("the splash") { shadowOf(settings).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        assertFalse(CurrentUser.isLogin())
    }
}
