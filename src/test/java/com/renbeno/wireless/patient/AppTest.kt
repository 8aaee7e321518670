package com.renbeno.wireless.patient

import android.app.Activity
import android.view.View
import com.renbeno.backend.Backend
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Runs the app's own classes under Robolectric against the backend replacement (stubs/backend). */
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /** Lets the main looper and the background work (network, IM) run until [done] holds. */
    fun waitFor(what: String, seconds: Int = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(30)
        }
        fail("timed out waiting for $what")
    }

    /** A view of the popup on top (XPopup shows in a Dialog). */
    fun <T : View> popupView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    fun <T : View> Activity.view(id: Int): T = findViewById(id)
}
