package com.renbeno.wireless.patient.mvp.ui.login

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.renbeno.backend.Backend
import com.renbeno.backend.Db
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.activity.ResetPasswordActivity
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.main.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs A3, A4, A7: sign-in by password, by SMS code, and the forgotten-password reset. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    /** The state after the privacy consent: the guide has started the SDKs (IM, push). */
    @Before
    fun consented() {
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
    }

    @Test
    fun passwordLoginNeedsBothFieldsAndTheAgreementThenOpensMain() {
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java,
            Intent().putExtra("mobile", "13800000001")).setup().get()
        val login = screen.view<TextView>(R.id.buttonLogin)
        waitFor("the form") { true }
        assertFalse(login.isEnabled)
        screen.view<EditText>(R.id.editPassword).setText("abc12345")
        waitFor("the button") { login.isEnabled }

        login.performClick()
        assertEquals("请先同意隐私协议和用户注册协议", ShadowToast.getTextOfLatestToast())

        screen.view<android.view.View>(R.id.ivCheck).performClick()
        login.performClick()
        waitFor("MainActivity") { shadowOf(screen).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun wrongPasswordGivesTheServersMessage() {
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java,
            Intent().putExtra("mobile", "13800000001")).setup().get()
        screen.view<EditText>(R.id.editPassword).setText("wrong-one")
        screen.view<android.view.View>(R.id.ivCheck).performClick()
        screen.view<TextView>(R.id.buttonLogin).performClick()
        val model = ViewModelProvider(screen)[LoginViewModel::class.java]
        var message: String? = null
        model.loginSuccess.observeForever { r -> r.failed { message = it.message } }
        waitFor("the error") { message != null }
        assertEquals("密码错误", message)
        assertTrue(shadowOf(screen).nextStartedActivity == null)
    }

    @Test
    fun smsCodeLoginUsesTheCodeTheServerSent() {
        val screen = Robolectric.buildActivity(LoginVerifyActivity::class.java).setup().get()
        screen.view<EditText>(R.id.editMobile).setText("13800000002")
        waitFor("the code button") { screen.view<TextView>(R.id.buttonGetCode).isEnabled }
        screen.view<TextView>(R.id.buttonGetCode).performClick()
        waitFor("the SMS code") { Backend.lastSmsCode("13800000002") != null }
        screen.view<EditText>(R.id.editPassword).setText(Backend.lastSmsCode("13800000002"))
        screen.view<android.view.View>(R.id.ivCheck).performClick()
        waitFor("the login button") { screen.view<TextView>(R.id.buttonLogin).isEnabled }
        screen.view<TextView>(R.id.buttonLogin).performClick()
        waitFor("MainActivity") { shadowOf(screen).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        forget.view<EditText>(R.id.editMobile).setText("13800000002")
        waitFor("the code button") { forget.view<TextView>(R.id.buttonGetCode).isEnabled }
        forget.view<TextView>(R.id.buttonGetCode).performClick()
        waitFor("the SMS code") { Backend.lastSmsCode("13800000002") != null }
        forget.view<EditText>(R.id.editPassword).setText(Backend.lastSmsCode("13800000002"))
        waitFor("the next button") { forget.view<TextView>(R.id.buttonNext).isEnabled }
        forget.view<TextView>(R.id.buttonNext).performClick()
        var next: Intent? = null
        waitFor("the reset screen") { shadowOf(forget).nextStartedActivity?.also { next = it } != null }
        assertEquals(ResetPasswordActivity::class.java.name, next!!.component!!.className)

        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, next).setup().get()
        val field = reset.view<EditText>(R.id.editPassword)
        val button = reset.view<TextView>(R.id.buttonLogin)
        field.setText("abc12"); assertFalse(button.isEnabled)
        field.setText("abc123"); assertTrue(button.isEnabled)
        button.performClick()
        waitFor("the splash") { shadowOf(reset).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        synchronized(Db) { // the backend holds the new password; the seed's is put back for the other tests
            assertEquals("abc123", Db.user(1002)!!.get("password").asString)
            Db.user(1002)!!.addProperty("password", "abc12345")
        }
    }
}
