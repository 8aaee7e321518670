/*
 * Walks the sign-in and sign-up screens end to end. Each test builds a login, verify or reset
 * activity, fills its fields and clicks, then checks which activity was started next or what the
 * backend's Db now holds. SMS codes are read back with Backend.lastSmsCode, and WeChat's API
 * object is replaced by a reflective proxy that answers its own request. A @Before step stores the
 * privacy consent and runs GuideActivity, so each test begins past the first-start popup. The
 * reset test restores the seeded password it changes, because Db is shared with later tests.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.renbeno.backend.Backend
import com.renbeno.backend.Db
import com.renbeno.backend.s
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.wireless.patient.mvp.ui.activity.RegisterPwdActivity
import com.renbeno.wireless.patient.mvp.ui.activity.RegisterVerifyActivity
import com.renbeno.wireless.patient.mvp.ui.main.PatientRegistrationGuideActivity
import com.renbeno.wireless.patient.mvp.ui.main.DoctorRegistrationGuideActivity
import com.renbeno.wireless.patient.mvp.ui.main.Disease
import android.app.Activity
import com.renbeno.wireless.patient.mvp.ui.main.RegistrationGuideRecommendActivity
import com.renbeno.wireless.patient.wxapi.WXApi
import com.renbeno.wireless.patient.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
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
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-in by password, by SMS code, by WeChat, the sign-up and its guide, and the forgotten-password reset. */
@RunWith(RobolectricTestRunner::class)
// By name, so the two guide tests come first: WorkManager (which seeds the specialty tree) decides once a JVM whether it
// runs in the app's main process, and a work enqueued after an earlier test has ended makes it answer no (no work runs)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class LoginTest : AppTest() {

    /** The state after the privacy consent: the guide has started the SDKs (IM, push). */
    @Before
    fun consented() {
        // isShowPriacyPop set to true marks the consent as given; the key is kept exactly as
        // spelled.
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
    }

    @Test
    fun passwordLoginNeedsBothFieldsAndTheAgreementThenOpensMain() {
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java,
            Intent().putExtra("mobile", "13800000001")).setup().get()
        val login = screen.view<TextView>(R.id.buttonLogin)
        // A condition that is already true only lets queued work run before the button's state is
        // checked.
        waitFor("the form") { true }
        // The mobile comes in through the intent's extra, and the button stays disabled until the
        // password field has text.
        assertFalse(login.isEnabled)
        screen.view<EditText>(R.id.editPassword).setText("abc12345")
        waitFor("the button") { login.isEnabled }

        login.performClick()
        // With both fields filled, the agreement checkbox is still required; this click only shows
        // the toast.
        assertEquals("请先同意隐私协议和用户注册协议", ShadowToast.getTextOfLatestToast())

        screen.view<android.view.View>(R.id.ivCheck).performClick()
        login.performClick()
        waitFor("MainActivity") { shadowOf(screen).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        // 13800000001 holds a membership: the sign-in stored the flag that shows the Members tab
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Members tab's visibility is set on navigationMember's parent, so the parent is what
        // gets checked.
        assertEquals(android.view.View.VISIBLE, (main.view<android.view.View>(R.id.navigationMember).parent as android.view.View).visibility)
    }

    @Test
    fun wrongPasswordGivesTheServersMessage() {
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java,
            Intent().putExtra("mobile", "13800000001")).setup().get()
        screen.view<EditText>(R.id.editPassword).setText("wrong-one")
        screen.view<android.view.View>(R.id.ivCheck).performClick()
        screen.view<TextView>(R.id.buttonLogin).performClick()
        // ViewModelProvider(screen) returns the screen's own LoginViewModel. LiveData gives a new
        // observer its latest value, so subscribing after the click still sees the failure.
        val model = ViewModelProvider(screen)[LoginViewModel::class.java]
        var message: String? = null
        model.loginSuccess.observeForever { r -> r.failed { message = it.message } }
        waitFor("the error") { message != null }
        assertEquals("密码错误", message)
        // A failed sign-in starts no activity.
        assertTrue(shadowOf(screen).nextStartedActivity == null)
    }

    @Test
    fun smsCodeLoginUsesTheCodeTheServerSent() {
        val screen = Robolectric.buildActivity(LoginVerifyActivity::class.java).setup().get()
        screen.view<EditText>(R.id.editMobile).setText("13800000002")
        // The code button enables only once a mobile is entered.
        waitFor("the code button") { screen.view<TextView>(R.id.buttonGetCode).isEnabled }
        screen.view<TextView>(R.id.buttonGetCode).performClick()
        waitFor("the SMS code") { Backend.lastSmsCode("13800000002") != null }
        // On this screen the code goes into the field with the editPassword id.
        screen.view<EditText>(R.id.editPassword).setText(Backend.lastSmsCode("13800000002"))
        screen.view<android.view.View>(R.id.ivCheck).performClick()
        waitFor("the login button") { screen.view<TextView>(R.id.buttonLogin).isEnabled }
        screen.view<TextView>(R.id.buttonLogin).performClick()
        waitFor("MainActivity") { shadowOf(screen).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun weChatsAnswerReachesTheLoginThroughItsEntryScreen() {
        // WeChat is an app that can't be had: this plays it, taking the request and answering through WXEntryActivity
        var sent: SendAuth.Req? = null
        // Replaces the lazy delegate behind WXApi's API object with lazyOf holding a proxy, so
        // every SDK call made through it reaches the lambda below.
        ReflectionHelpers.setField(WXApi.getSharedWXApi(RuntimeEnvironment.getApplication()), "wxAPi\$delegate",
            lazyOf(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
                if (m.name == "sendReq") sent = a[0] as SendAuth.Req
                // handleIntent answers at once with code c1 and the state of the request just
                // sent, so the two match. sendReq must have come first, or sent!! throws.
                if (m.name == "handleIntent") (a[1] as IWXAPIEventHandler).onResp(SendAuth.Resp().apply { code = "c1"; state = sent!!.state })
                // Every call answers true, so the SDK's yes-or-no checks all pass.
                true
            }))
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java).setup().get()
        screen.view<android.view.View>(R.id.ivCheck).performClick()
        screen.view<android.view.View>(R.id.buttonLoginByWechat).performClick()
        // Building WXEntryActivity is the step that hands the response over to the login.
        Robolectric.buildActivity(WXEntryActivity::class.java).setup()
        // The WeChat sign-in ends on LoginBindingActivity, not on Main.
        waitFor("the mobile binding") { shadowOf(screen).nextStartedActivity?.component?.className == LoginBindingActivity::class.java.name }
    }

    @Test
    fun aNewUserSignsUpWithNicknameAndPasswordAndIsLedThroughTheGuide() {
        val phone = Robolectric.buildActivity(LoginPhoneNumberActivity::class.java).setup().get()
        phone.view<android.view.View>(R.id.tv_register).performClick()
        // The verify screen is built from the intent the register tap recorded.
        val verify = Robolectric.buildActivity(RegisterVerifyActivity::class.java, shadowOf(phone).nextStartedActivity).setup().get()
        verify.view<EditText>(R.id.ed_login_input_mobile).setText("13800000008")
        verify.view<TextView>(R.id.tv_get_verify_code).performClick()
        waitFor("the SMS code") { Backend.lastSmsCode("13800000008") != null }
        verify.view<EditText>(R.id.ed_login_input_password).setText(Backend.lastSmsCode("13800000008"))
        verify.view<TextView>(R.id.btn_register_next).performClick()
        var next: Intent? = null
        // nextStartedActivity pops the start, so it is kept in next before the nickname step is
        // built from it.
        waitFor("the nickname step") { shadowOf(verify).nextStartedActivity?.also { next = it } != null }
        val names = Robolectric.buildActivity(RegisterPwdActivity::class.java, next).setup().get()
        names.view<EditText>(R.id.ed_register_input_nickname).setText("测试用户")
        names.view<EditText>(R.id.ed_register_input_password).setText("abc12345")
        names.view<TextView>(R.id.btn_complete).performClick()
        waitFor("MainActivity") { shadowOf(names).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        // The nickname is checked in Db, which the sign-up wrote.
        assertEquals("测试用户", synchronized(Db) { Db.userByMobile("13800000008")!!.s("nickname") })

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Main for a new patient starts the registration guide.
        waitFor("the guide") { shadowOf(main).nextStartedActivity?.also { next = it }?.component?.className == PatientRegistrationGuideActivity::class.java.name }
        val guide = Robolectric.buildActivity(PatientRegistrationGuideActivity::class.java, next).setup().get()
        val list = guide.view<RecyclerView>(R.id.list)
        // Finds the row whose text view reads name; only rows currently attached to the list are
        // searched.
        val row = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.text)?.text == name } }
        waitFor("the specialties") { row("内科") != null }
        // Clicking a specialty fills the same list with its sub-specialties.
        row("内科")!!.performClick()
        waitFor("its sub-specialties") { row("消化内科") != null }
        row("消化内科")!!.performClick()
        guide.view<TextView>(R.id.buttonNext).performClick()
        waitFor("the recommendations") { shadowOf(guide).nextStartedActivity?.also { next = it }?.component?.className == RegistrationGuideRecommendActivity::class.java.name }
        assertEquals("[102]", synchronized(Db) { Db.userByMobile("13800000008")!!.get("specialtyIds").toString() }) // the chosen child alone

        val groups = Robolectric.buildActivity(RegistrationGuideRecommendActivity::class.java, next).setup().get().view<RecyclerView>(R.id.listRecommendGroups)
        waitFor("the recommended groups") { groups.childCount > 0 && groups.getChildAt(0).findViewById<TextView>(R.id.textGroupName).text == "高血压互助群" }
        groups.getChildAt(0).findViewById<TextView>(R.id.checkJoined).performClick()
        // Once the join goes through, the toggle's text becomes the quit label padded with
        // ideographic spaces.
        waitFor("the group joined") { groups.getChildAt(0).findViewById<TextView>(R.id.checkJoined).text == "　退出　" }
    }

    @Test
    fun aDoctorWithoutDiseasesIsLedThroughTheDoctorsGuide() {
        // With diseaseIds removed, user 2002 counts as a doctor not yet guided, so Main starts the
        // doctor's guide.
        synchronized(Db) { Db.user(2002)!!.remove("diseaseIds") }
        logIn("13900000002")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var next: Intent? = null
        waitFor("the guide") { shadowOf(main).nextStartedActivity?.also { next = it }?.component?.className == DoctorRegistrationGuideActivity::class.java.name }
        val guide = Robolectric.buildActivity(DoctorRegistrationGuideActivity::class.java, next).setup().get()
        guide.view<android.view.View>(R.id.buttonFilterDiseases).performClick()
        // nextStartedActivityForResult pops the picker's start, and receiveResult hands a chosen
        // disease back as if the picker had returned it.
        val pick = shadowOf(guide).nextStartedActivityForResult // the disease picker, as DiseasePickTest runs it
        shadowOf(guide).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            Disease::class.java.canonicalName + "#list", arrayListOf(Disease(10201, "慢性胃炎"))))
        guide.view<TextView>(R.id.buttonNext).performClick()
        waitFor("the recommendations") { shadowOf(guide).nextStartedActivity?.component?.className == RegistrationGuideRecommendActivity::class.java.name }
        // The guide stores exactly the disease id that was picked.
        assertEquals("[10201]", synchronized(Db) { Db.user(2002)!!.get("diseaseIds").toString() })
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
        // The code step leads to the reset screen, not to a sign-in.
        assertEquals(ResetPasswordActivity::class.java.name, next!!.component!!.className)

        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, next).setup().get()
        val field = reset.view<EditText>(R.id.editPassword)
        val button = reset.view<TextView>(R.id.buttonLogin)
        // The new password needs at least six characters: five leaves the button off and six turns
        // it on.
        field.setText("abc12"); assertFalse(button.isEnabled)
        field.setText("abc123"); assertTrue(button.isEnabled)
        button.performClick()
        // A reset sends the user back to the splash rather than signing them in.
        waitFor("the splash") { shadowOf(reset).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        synchronized(Db) { // the backend holds the new password; the seed's is put back for the other tests
            assertEquals("abc123", Db.user(1002)!!.get("password").asString)
            Db.user(1002)!!.addProperty("password", "abc12345")
        }
    }
}
