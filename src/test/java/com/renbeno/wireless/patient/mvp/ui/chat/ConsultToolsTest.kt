/*
 * Opens a doctor's consultation chat under Robolectric and works its top-right menu. It mutes the
 * patient and lifts the mute, checking the backend's prohibited rows each time, then picks a
 * quick-reply template and checks that it fills the input box. The template row is inserted first
 * and removed in a finally block, together with chat record 1's mute rows, so the seed is put back
 * even when an assertion fails. Backend tables are read and changed only while holding the Db
 * lock.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.renbeno.backend.Db
import com.renbeno.backend.o
import com.renbeno.backend.rows
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The doctor's menu in a consultation chat: muting the patient and lifting it, a quick-reply template. */
@RunWith(RobolectricTestRunner::class)
class ConsultToolsTest : AppTest() {
    /**
     * Runs block while holding Db's monitor, so table reads and writes do not interleave with
     * other code that synchronizes on Db.
     */
    private fun <T> db(block: () -> T): T = synchronized(Db) { block() }

    /**
     * Finds a shown TextView whose whole text equals text in any attached window, searching the
     * top-most window first, and clicks its nearest clickable ancestor.
     */
    @Suppress("UNCHECKED_CAST")
    private fun tap(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var hit: View? = null
        waitFor("\"$text\"", 5) {
            // WindowManagerGlobal's private mViews list holds the root view of every attached
            // window, popups included, so menus outside the activity's hierarchy are reachable.
            // Reversing it searches the most recently added window first.
            val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
                .get(WindowManagerGlobal.getInstance()) as List<View>
            hit = roots.reversed().firstNotNullOfOrNull { find(it) }; hit != null
        }
        var v: View = hit!!
        // A label is often not clickable itself, so the loop climbs until it reaches a clickable
        // view or the root; the root is clicked even if it is not clickable.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /**
     * The patient counts as muted only while a prohibited row pairs chat record 1 with user 1001.
     */
    private fun muted() = db { rows("prohibited").any { it.get("chatRecordId").asLong == 1L && it.get("prohibitedUserId").asLong == 1001L } }

    @Test
    fun theDoctorMutesThePatientAndUsesAReplyTemplateFromTheChatMenu() {
        val login = logIn("13900000001")
        // The template belongs to doctor 2001, so it is listed in that doctor's template menu; the
        // row object is kept so the finally block can remove it.
        val template = db { o("id" to 91, "doctorUid" to 2001, "title" to "降压提醒", "content" to "请按时服用降压药物").also { rows("templates") += it } }
        try {
            ChatActivity.startChat(login, "8100102001") // the seed's consultation of 张三, a member of this doctor
            // startChat starts from the login activity, so the chat screen is built from that
            // activity's next started intent; visible() attaches the window that tap() searches.
            val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(login).nextStartedActivity).setup().visible().get()
            var fragment: DoctorChatFragment? = null
            waitFor("the consultation", 5) {
                fragment = chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? DoctorChatFragment
                // The menu is used only after the fragment reports isMember.
                fragment?.isMember == true
            }
            val menu = chat.findViewById<View>(R.id.right_layout)
            assertEquals(View.VISIBLE, menu.visibility)
            menu.performClick()
            // The menu label shows the current state: the unmuted label is tapped to mute, then
            // the muted label to lift it.
            tap("对方未禁言")
            waitFor("the mute", 5) { ShadowToast.getTextOfLatestToast() == "禁言成功~" }
            assertTrue(muted())
            menu.performClick()
            tap("对方已禁言")
            waitFor("the unmute", 5) { ShadowToast.getTextOfLatestToast() == "解除禁言成功~" }
            // Lifting the mute must leave no matching prohibited row.
            assertTrue(!muted())

            menu.performClick()
            tap("快捷回复模板")
            tap("降压提醒")
            assertEquals("请按时服用降压药物", fragment!!.inputMenu.primaryMenu.editText.text.toString()) // the chosen template goes into the text box
        } finally {
            // Removes the inserted template by object and every prohibited row of chat record 1,
            // whether or not the test passed.
            db { rows("templates").remove(template); rows("prohibited").removeIf { it.get("chatRecordId").asLong == 1L } }
        }
    }
}
