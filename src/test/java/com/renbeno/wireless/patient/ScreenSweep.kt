/*
 * Sweeps the app's screens under Robolectric and records failures in report files, without
 * asserting anything. One test inflates every layout resource. The other signs in through the
 * login screen, then builds, briefly runs and tears down each activity the package declares. Each
 * failure is caught per item, so one broken screen does not stop the loop. It is reduced to the
 * innermost cause of its exception chain, so the report names the root error rather than its
 * wrappers. Each report is written once, after its loop ends.
 */
package com.renbeno.wireless.patient

import android.content.Intent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import android.view.View
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.tencent.mmkv.MMKV
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import java.io.File

/**
 * Developer aid, not run by `mvn test` (its name is no test pattern): `mvn -q test -Dtest=ScreenSweep` inflates
 * every layout and opens every activity of the manifest (signed in, empty intent) and writes what failed to
 * target/sweep-layouts.txt and target/sweep-activities.txt. Screens that need their extras fail there by design.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenSweep : AppTest() {
    @Test
    fun layouts() {
        // A bare AppCompatActivity supplies the inflation context, and AppTheme is set on it so
        // that layouts which read theme attributes can resolve them.
        val act = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        act.setTheme(R.style.AppTheme)
        val out = StringBuilder()
        var n = 0
        // Every field of the generated R.layout class holds a layout id, read statically with
        // getInt(null). n counts every layout tried, failed or not, so the report header gives the
        // total.
        for (f in R.layout::class.java.fields) {
            // A layout whose root is merge cannot be inflated without a parent. That
            // InflateException is retried into a throwaway FrameLayout with attachToRoot true, and
            // any other InflateException is rethrown.
            n++
            try { try { LayoutInflater.from(act).inflate(f.getInt(null), null, false) } catch (e: android.view.InflateException) { if (e.message?.contains("merge") == true) LayoutInflater.from(act).inflate(f.getInt(null), android.widget.FrameLayout(act), true) else throw e } }
            catch (e: Throwable) { var c: Throwable = e; while (c.cause != null && c.cause !== c) c = c.cause!!
                // The cause chain is followed to its last link, stopping if a cause refers to
                // itself. Its message is cut to 200 characters to keep the report to one line per
                // layout.
                out.append("${f.name}: ${c.javaClass.simpleName}: ${c.message?.take(200)}\n") }
        }
        File("target/sweep-layouts.txt").writeText("inflated $n\n$out")
    }

    @Test
    fun activities() {
        // Records the consent flag so that the start-up screens run as they do after consent.
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        // Signs in with this mobile and password, with the checkbox ticked and the button tapped.
        // waitFor holds until CurrentUser reports a session, so every activity below opens signed
        // in.
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java,
            Intent().putExtra("mobile", "13800000001")).setup().get()
        screen.findViewById<EditText>(R.id.editPassword).setText("abc12345")
        screen.findViewById<View>(R.id.ivCheck).performClick()
        screen.findViewById<TextView>(R.id.buttonLogin).performClick()
        waitFor("the login") { CurrentUser.isLogin() }
        val pm = screen.packageManager
        // GET_ACTIVITIES fills pkg.activities with each activity the manifest declares.
        val pkg = pm.getPackageInfo(screen.packageName, android.content.pm.PackageManager.GET_ACTIVITIES)
        // When set, the system property sweep.only limits the sweep to activities whose class name
        // contains it. For example, -Dsweep.only=Login keeps only names with Login in them.
        val only = System.getProperty("sweep.only")
        val out = StringBuilder()
        for (a in pkg.activities!!) {
            if (only != null && !a.name.contains(only)) continue
            // An entry whose class cannot be loaded is reported as such and skipped.
            val cls = try { Class.forName(a.name) } catch (e: Throwable) { out.append("${a.name}: no class\n"); continue }
            try {
                @Suppress("UNCHECKED_CAST")
                val c = Robolectric.buildActivity(cls as Class<android.app.Activity>, Intent()).setup()
                // Runs main-looper tasks over 300 ms of clock time, so posted and delayed start-up
                // work gets a chance to throw.
                org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
                // Teardown keeps each activity from lingering into the next iteration. An
                // exception during teardown is reported the same way as one during start-up.
                c.pause().stop().destroy()
            } catch (e: Throwable) {
                var c: Throwable = e; while (c.cause != null && c.cause !== c) c = c.cause!!
                // Picks the first frame from a com. or cn. package, so the report points past
                // framework frames. The value is null when there is no such frame.
                val at = c.stackTrace.firstOrNull { it.className.startsWith("com.") || it.className.startsWith("cn.") }
                out.append("${a.name}: ${c.javaClass.simpleName}: ${c.message?.take(160)} @ $at\n")
            }
        }
        File("target/sweep-activities.txt").writeText(out.toString())
    }
}
