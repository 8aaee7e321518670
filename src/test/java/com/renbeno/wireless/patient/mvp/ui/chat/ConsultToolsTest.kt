package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.renbeno.backend.Db
import com.renbeno.backend.o
import com.renbeno.backend.rows
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** P12: the doctor mutes the patient from the consultation chat's menu, and lifts the mute again. */
@RunWith(RobolectricTestRunner::class)
class ConsultToolsTest : AppTest() {
    private fun <T> db(block: () -> T): T = synchronized(Db) { block() }

    @Suppress("UNCHECKED_CAST")
    private fun tap(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var hit: View? = null
        waitFor("\"$text\"", 5) {
            val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
                .get(WindowManagerGlobal.getInstance()) as List<View>
            hit = roots.reversed().firstNotNullOfOrNull { find(it) }; hit != null
        }
        var v: View = hit!!
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    private fun muted() = db { rows("prohibited").any { it.get("chatRecordId").asLong == 91L && it.get("prohibitedUserId").asLong == 1002L } }

    @Test
    fun theDoctorMutesAndUnmutesThePatientFromTheChatMenu() {
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        val login = Robolectric.buildActivity(LoginPasswordActivity::class.java, Intent().putExtra("mobile", "13900000001")).setup().get()
        login.view<EditText>(R.id.editPassword).setText("abc12345")
        login.view<View>(R.id.ivCheck).performClick()
        login.view<TextView>(R.id.buttonLogin).performClick()
        waitFor("the login") { CurrentUser.isLogin() }
        val group = db { o("id" to "6000000091", "name" to "在线咨询", "chatType" to 1, "typeOfConsultant" to 10, "chatRecordId" to 91,
            "members" to listOf(1002, 2001)).also { rows("imGroups") += it } }
        try {
            ChatActivity.startChat(login, "6000000091")
            val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(login).nextStartedActivity).setup().visible().get()
            var fragment: DoctorChatFragment? = null
            waitFor("the consultation", 5) {
                fragment = chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? DoctorChatFragment
                fragment?.view != null
            }
            val menu = fragment!!.titleBar.rightImage.parent as View
            assertEquals(View.VISIBLE, menu.visibility)
            menu.performClick()
            tap("禁言")
            waitFor("the mute", 5) { ShadowToast.getTextOfLatestToast() == "禁言成功~" }
            assertTrue(muted())

            // the chat's notice offers to lift it; the menu's same entry toggles it back
            menu.performClick()
            tap("禁言")
            waitFor("the unmute", 5) { ShadowToast.getTextOfLatestToast() == "解除禁言成功~" }
            assertTrue(!muted())
        } finally {
            db { rows("imGroups").remove(group); rows("prohibited").removeIf { it.get("chatRecordId").asLong == 91L } }
        }
    }
}
