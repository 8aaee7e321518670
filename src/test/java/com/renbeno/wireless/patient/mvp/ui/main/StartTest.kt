/*
 * Covers the first start. The splash, launched as the launcher would, shows a privacy popup whose
 * agree and disagree buttons decide whether the consent flag is stored in MMKV. With consent
 * stored, the guide's last page offers a skip that restarts the splash with a cleared task, and
 * the splash then opens the phone login. Each next step is read from Robolectric's record of
 * started activities and built from that intent by hand.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.login.LoginPhoneNumberActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The privacy consent at the first start, and the guide that leads to the login. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /** The launcher's own start of the app. */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()

    @Test
    fun agreeingStoresTheConsentAndOpensTheGuide() {
        val splash = launch()
        // popupView throws until the popup is up, so isSuccess serves as the poll condition.
        waitFor("the privacy popup") { runCatching { popupView<View>(R.id.agree) }.isSuccess }
        popupView<View>(R.id.agree).performClick()
        waitFor("the guide") { shadowOf(splash).nextStartedActivity?.component?.className == GuideActivity::class.java.name }
        assertTrue(MMKV.defaultMMKV().getBoolean("isShowPriacyPop", false))
    }

    @Test
    fun disagreeingClosesTheApp() {
        val splash = launch()
        waitFor("the privacy popup") { runCatching { popupView<View>(R.id.disagree) }.isSuccess }
        popupView<View>(R.id.disagree).performClick()
        waitFor("the splash to finish") { splash.isFinishing }
        // Disagreeing stores nothing, so the flag reads as its default, false.
        assertFalse(MMKV.defaultMMKV().getBoolean("isShowPriacyPop", false))
    }

    @Test
    fun skippingTheLastGuidePageLeadsToThePhoneLogin() {
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.view<ViewPager>(R.id.view_pager_guide)
        // The guide has three pages, so index 2 is the last.
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        waitFor("the last page") { true }
        // ViewPager keeps the pages next to the current one attached, so several skip views exist.
        // single requires exactly one of them to be visible, the last page's.
        val skip = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.iv_guide_skip) }
            .single { it.visibility == View.VISIBLE }
        skip.performClick()
        val restart = shadowOf(guide).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK makes the restart drop the guide from the task.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        // With consent stored and no session, the splash goes on to the phone login.
        waitFor("the phone login") { shadowOf(splash).nextStartedActivity?.component?.className == LoginPhoneNumberActivity::class.java.name }
    }
}
