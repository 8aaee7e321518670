/*
 * Drives a group chat's conference under Robolectric in two tests. The first starts a call from
 * the group chat screen and picks two members in the invite picker. It then hands the picker's
 * result back to the conference screen, checks the invitation that reaches user 2001, and hangs
 * up. The second sends an invitation message through ImServer, opens the screen that message
 * starts, and answers it. Each screen is built by hand from the intent the previous screen queued,
 * so each step relies on the one before having started it. The helpers find views by their exact
 * text and climb to the list row that owns them.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.ImServer
import com.hyphenate.easeui.ui.EaseChatFragment
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.chat.conference.ConferenceActivity
import com.renbeno.wireless.patient.mvp.ui.chat.conference.ConferenceInviteActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The multi-party conference of a group chat, started from the chat or joined from an invitation. */
@RunWith(RobolectricTestRunner::class)
class ConferenceTest : AppTest() {
    /**
     * The group id goes to the chat screen's start intent and into the invitation's extension; the
     * picker assertions match its members by display name.
     */
    private val group = "7000000001" // seeded: 张三 1001, 王建国 2001, 赵敏 2002


    /**
     * Collects, depth first, every TextView under v whose whole text equals text. Views that are
     * neither a TextView nor a ViewGroup add nothing, so an empty list means no such label is
     * drawn yet.
     */
    private fun texts(v: View, text: String): List<TextView> = when (v) {
        is TextView -> if (v.text.toString() == text) listOf(v) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), text) }
        else -> emptyList()
    }

    /**
     * Climbs the parent chain to the view whose parent is the RecyclerView, the item view that
     * takes row clicks; the cast throws if no RecyclerView lies above v.
     */
    private fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)

    private fun Activity.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun aConferenceStartedFromTheGroupChatInvitesPickedMembersAndHangsUp() {
        logIn()
        // The chat screen is built from ChatActivity.startIntent with the group id, so the group's
        // conversation is the one that loads.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.startIntent(RuntimeEnvironment.getApplication(), group)).setup().get()
        // The call label is looked up only after the container holds an EaseChatFragment whose
        // conversation is set.
        waitFor("the group chat") { (chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? EaseChatFragment)?.conversation != null }
        // first() throws if no view shows exactly this label, so a missing button fails here
        // rather than later.
        texts(chat.window.decorView, "通话").first().performClick()
        val open = shadowOf(chat).nextStartedActivity
        assertEquals(ConferenceActivity::class.java.name, open.component?.className)
        // The conference screen is built from the very intent the chat queued, so its extras carry
        // over unchanged.
        val conference = Robolectric.buildActivity(ConferenceActivity::class.java, open).setup().get()

        var pick: Intent? = null
        // The conference screen asks for the picker with a request for result; pick keeps that
        // intent so receiveResult can answer the same request.
        waitFor("the member picker") { shadowOf(conference).nextStartedActivityForResult?.also { pick = it.intent } != null }
        val picker = Robolectric.buildActivity(ConferenceInviteActivity::class.java, pick).setup().get()
        val list = picker.view<RecyclerView>(R.id.recycler_view_conference)
        // Both expected members must be bound in the list before any row is clicked.
        waitFor("the group's members") { texts(list, "王建国").isNotEmpty() && texts(list, "赵敏").isNotEmpty() }
        // User 1001 is not offered in the picker, while the group's two other members are.
        assertTrue(texts(list, "张三").isEmpty())
        picker.view<View>(R.id.tv_start_video_conference).performClick()
        // Starting with nothing picked is refused with a toast.
        assertEquals("请先选择联系人", ShadowToast.getTextOfLatestToast())
        // Clicks go to the row that row() finds, not to the name view itself.
        row(texts(list, "王建国").first()).performClick()
        row(texts(list, "赵敏").first()).performClick()
        // The button label counts the picked members: two row taps give (2).
        assertEquals("开始视频会议(2)", picker.text(R.id.tv_start_video_conference))
        picker.view<View>(R.id.tv_start_video_conference).performClick()
        // Robolectric does not return results by itself; the picker's result intent is delivered
        // to the conference screen against the original pick request.
        shadowOf(conference).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        // The condition needs both the invitee count "(2)" and a non-empty call time on the
        // conference's main view.
        waitFor("the invited members and the call time") { conference.text(R.id.tv_member_count_main) == "(2)" && conference.text(R.id.tv_call_time_main) != "" }
        val doctor = InstantMessagingUtil.getImUserName(2001)
        waitFor("the doctor's invitation") {
            // The invitation is checked on user 2001's side: the last message of its conversation
            // with 1001's IM name must carry a non-empty conferenceId. A missing attribute falls
            // back to the empty default and keeps the condition false.
            ImServer.conversation(doctor, InstantMessagingUtil.getImUserName(1001))?.lastMessage?.getStringAttribute("conferenceId", "").orEmpty().isNotEmpty()
        }
        conference.view<View>(R.id.btn_hangup).performClick()
        // Hanging up finishes the conference screen at once, with no wait.
        assertTrue(conference.isFinishing)
    }

    @Test
    fun anInvitationShowsTheInviterAndAnEndedConferenceCannotBeJoined() {
        logIn()
        val doctor = InstantMessagingUtil.getImUserName(2001)
        // The extension is a JSON string holding the inviter's display name and the group id; it
        // is attached as the msg_extension string attribute.
        val ext = JSONObject().put("inviter", "王建国").put("group_id", group).toString()
        // The text message goes from user 2001 to 1001's IM name with conferenceId "1" and a
        // password; the pickup below expects that conference not to be found.
        ImServer.send(doctor, EMMessage.createTxtSendMessage("邀请您加入音视频会议", InstantMessagingUtil.getImUserName(1001)).apply {
            setAttribute("conferenceId", "1"); setAttribute("password", "123456"); setAttribute("msg_extension", ext)
        })
        var open: Intent? = null
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the app's queue of started activities until a ConferenceActivity start turns up.
        // Other starts are dropped, and the sequence stops at the first null, so an empty queue
        // just makes the condition retry.
        waitFor("the conference screen") { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == ConferenceActivity::class.java.name }?.also { open = it } != null }
        val conference = Robolectric.buildActivity(ConferenceActivity::class.java, open).setup().get()
        assertEquals(View.VISIBLE, conference.view<View>(R.id.incoming_call_view).visibility)
        // The invitation view shows the inviter's name from the extension followed by the fixed
        // invitation text.
        assertEquals("王建国 邀请您加入视频会诊", conference.text(R.id.tv_inviter_name))
        conference.view<View>(R.id.btn_pickup).performClick()
        waitFor("the failure") { conference.isFinishing }
        // The failed join toasts a fixed prefix followed by the error message.
        assertEquals("会诊连接失败：conference not found", ShadowToast.getTextOfLatestToast())
        // The conference manager lists no member after the failed join.
        assertEquals(null, EMClient.getInstance().conferenceManager().conferenceMemberList.firstOrNull())
    }
}
