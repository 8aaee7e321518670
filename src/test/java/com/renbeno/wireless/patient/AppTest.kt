package com.renbeno.wireless.patient

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.tencent.mmkv.MMKV
import com.renbeno.backend.Backend
import com.renbeno.wireless.patient.app.CurrentUser
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import android.view.WindowManagerGlobal
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs the app's own classes under Robolectric against the backend replacement (stubs/backend). */
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /** Robolectric does not start the manifest's androidx.startup provider (WorkManager) as Android does. */
    @Before
    fun startup() {
        // Robolectric leaves the app info's process name empty: WorkManager would take this for another process and never run work
        org.robolectric.RuntimeEnvironment.getApplication().run { applicationInfo.processName = packageName }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.renbeno.wireless.patient.androidx-startup")
        CurrentUser.logout() // the app's objects outlive Robolectric's reset between tests: each test starts signed out
    }

    /**
     * Lets the replies that a test leaves in flight reach the app while Robolectric still runs it, as they would on a phone:
     * one that lands after the teardown lays out a leftover window with no application set, and the next test fails.
     */
    @After
    fun letRepliesLand() {
        val end = System.currentTimeMillis() + 5000
        do ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) while (Backend.quietFor() < 300 && System.currentTimeMillis() < end)
    }

    /** Lets the main looper (its clock too) and the background work (network, IM) run until [done] holds. */
    fun waitFor(what: String, seconds: Int = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(30)
        }
        fail("timed out waiting for $what")
    }

    /** A view in the top-most window that holds it (XPopup shows its popups in a Dialog). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> popupView(id: Int): T {
        val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        return roots.reversed().firstNotNullOf { it.findViewById<T>(id) }
    }

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** Signs [mobile] in by password from the consented state, as a user does; the login screen closes when Main opens. */
    fun logIn(mobile: String = "13800000001"): LoginPasswordActivity {
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java, Intent().putExtra("mobile", mobile)).setup().get()
        screen.view<EditText>(R.id.editPassword).setText("abc12345")
        screen.view<View>(R.id.ivCheck).performClick()
        screen.view<TextView>(R.id.buttonLogin).performClick()
        // this test's own sign-in: one that an earlier test left running may end first
        waitFor("the login") { CurrentUser.isLogin() && screen.isFinishing && com.renbeno.wireless.patient.utils.Token.userMobile == mobile }
        return screen
    }
}
