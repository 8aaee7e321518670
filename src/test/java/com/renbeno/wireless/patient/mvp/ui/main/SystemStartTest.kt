/*
 * Tests the app's outside entry points: a JPush notification broadcast, deep links that the
 * manifest resolves to SplashActivity, and an invite link whose inviter id is kept in MMKV.
 * Signed-in tests go through consent and the password login, then clear the application's record
 * of started activities so that only starts caused by the entry point are seen. openedByLink
 * drives the splash lifecycle step by step to check that the splash survives onCreate and finishes
 * only once onResume has opened the link. The started intents are then built into screens to check
 * that they load the linked content.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.os.Looper
import cn.jpush.android.service.JPushMessageReceiver
import com.renbeno.backend.Backend
import com.renbeno.backend.Db
import com.renbeno.backend.s
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MessageDetailActivity
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.renbeno.wireless.patient.mvp.ui.login.LoginVerifyActivity
import com.renbeno.wireless.patient.mvp.ui.moments.MomentDetailActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped notification or a link opens its screen; an invite link's inviter goes with the sign-up. */
@RunWith(RobolectricTestRunner::class)
class SystemStartTest : AppTest() {
    private fun consented() {
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
    }

    private fun logIn() {
        consented()
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java, Intent().putExtra("mobile", "13800000001")).setup().get()
        screen.view<EditText>(R.id.editPassword).setText("abc12345")
        screen.view<View>(R.id.ivCheck).performClick()
        screen.view<TextView>(R.id.buttonLogin).performClick()
        waitFor("the login") { CurrentUser.isLogin() && screen.isFinishing } // Main has been started
        // Clears the starts recorded on the application, so shadowOf(app) later sees only what the
        // entry point starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /**
     * Collects the text of every TextView under v, depth first, whether shown or not.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun aTappedNotificationOpensTheMomentOverTheMainScreen() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        // JPush's broadcast for a tapped notification, which the manifest hands to MyJpushReceiver
        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName)
            .putExtra("jpush_type", "notification_opened").putExtra("extras", """{"module":"dynamicDetail","id":"1"}"""))
        // Idling the main looper delivers the broadcast to its receiver.
        shadowOf(Looper.getMainLooper()).idle()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(MomentDetailActivity::class.java.name, detail.component?.className)
        // The receiver starts the moment first and Main after it, and the two are popped in that
        // order.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val screen = Robolectric.buildActivity(MomentDetailActivity::class.java, detail).setup().get()
        waitFor("the moment") { texts(screen.window.decorView).any { it.contains("冬季注意监测血压") } }
    }

    @Test
    fun aSuggestionLinkWithoutAllItsIdsOpensOnlyTheMainScreen() {
        logIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("renbeno://api.healthapp.example/doctorSuggestRecord?patientId=1001&doctorId=2001"))
        // The manifest resolves this link to SplashActivity.
        assertEquals(SplashActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // Drains every start into a set. The link lacks ids the suggestion needs, so Main must be
        // the only start.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component?.className }.toSet()
        assertEquals(setOf(MainActivity::class.java.name), started)
        assertEquals(true, splash.isFinishing)
    }

    /** Android resumes no activity that finished in onCreate: the splash must stay until onResume opens the link. */
    private fun openedByLink(uri: String): List<Intent> {
        // create() runs only onCreate, and the splash must not have finished yet.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).create()
        assertFalse(splash.get().isFinishing)
        splash.start().resume()
        assertTrue(splash.get().isFinishing)
        // Returns every start the splash made, in order.
        return generateSequence { shadowOf(splash.get()).nextStartedActivity }.toList()
    }

    /** On first launch a link waits for the privacy consent: the splash stays with its popup. */
    @Test
    fun aLinkBeforeThePrivacyConsentKeepsTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("renbeno://api.healthapp.example/dynamicDetail?id=4"))).setup().get()
        // Without stored consent the splash neither finishes nor starts anything.
        assertFalse(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aMomentLinkWhileSignedInOpensTheMoment() {
        logIn()
        val detail = openedByLink("renbeno://api.healthapp.example/dynamicDetail?id=4").single { it.component?.className == MomentDetailActivity::class.java.name }
        // The link's id query reaches the detail intent as a long under "moments.Moment#id".
        assertEquals(4L, detail.getLongExtra("moments.Moment#id", 0))
    }

    /** A refund link opens its order message (whose refund MessagesTest sends). */
    @Test
    fun aRefundLinkOpensTheOrderMessage() {
        logIn()
        // messageId 5 leads to a MessageDetailActivity start.
        val message = openedByLink("renbeno://api.healthapp.example/orderRefund?messageId=5").single { it.component?.className == MessageDetailActivity::class.java.name }
        val screen = Robolectric.buildActivity(MessageDetailActivity::class.java, message).setup().get()
        waitFor("the order") { screen.findViewById<TextView>(R.id.tv_toolbar_edit).text.toString() == "医生审核中" }
    }

    @Test
    fun anInviteLinksInviterIsSentWithTheSignUp() {
        consented()
        // the invite link, which the landing page hands to the app by its scheme; the manifest sends it to the splash
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("renbeno://link.example/renbeno/download?userId=2001"))
        assertEquals(SplashActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        // The splash stores the link's userId in MMKV under fromUserId.
        waitFor("the inviter") { MMKV.defaultMMKV().getString("fromUserId", "") == "2001" }

        val screen = Robolectric.buildActivity(LoginVerifyActivity::class.java).setup().get()
        screen.view<EditText>(R.id.editMobile).setText("13800000009")
        waitFor("the code button") { screen.view<TextView>(R.id.buttonGetCode).isEnabled }
        screen.view<TextView>(R.id.buttonGetCode).performClick()
        waitFor("the SMS code") { Backend.lastSmsCode("13800000009") != null }
        screen.view<EditText>(R.id.editPassword).setText(Backend.lastSmsCode("13800000009"))
        screen.view<View>(R.id.ivCheck).performClick()
        waitFor("the login button") { screen.view<TextView>(R.id.buttonLogin).isEnabled }
        screen.view<TextView>(R.id.buttonLogin).performClick()
        // Signing in by SMS code with a new mobile creates the user.
        waitFor("the sign-up") { synchronized(Db) { Db.userByMobile("13800000009") } != null }
        // The stored inviter goes with the sign-up into the new row's fromUserId.
        assertEquals("2001", synchronized(Db) { Db.userByMobile("13800000009")!!.s("fromUserId") })
    }
}
