package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hyphenate.chat.EMLocationMessageBody
import com.renbeno.wireless.patient.mvp.ui.activity.EaseMapActivity
import com.renbeno.backend.Db
import com.renbeno.backend.l
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorDetailActivity
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.ImServer
import com.hyphenate.easeui.ui.EaseChatFragment
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.user.UserProfileActivity
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A patient opens the one-to-one chat with a doctor and sends a text; both sides hold it; not with a doctor who turned chat off. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {

    /** The texts held, in order (outside service hours the chat adds its notice after the patient's first message). */
    private fun EMConversation?.texts() = this?.allMessages.orEmpty().mapNotNull { (it.body as? EMTextMessageBody)?.message }

    /** The chat with doctor 2001 opened from the doctor's profile, and its fragment once the conversation is loaded. */
    private fun chatWithTheDoctor(): Pair<ChatActivity, EaseChatFragment> {
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("userId", 2001L)).setup().get()
        val button = { profile.findViewById<View>(R.id.buttonBuyMember) }
        waitFor("the doctor's profile") { button()?.hasOnClickListeners() == true }
        button().performClick()
        var open: Intent? = null
        waitFor("the chat screen") { shadowOf(profile).nextStartedActivity?.also { open = it }?.component?.className == ChatActivity::class.java.name }

        // granted already, so the chat's permission request holds no result slot of its fragments
        shadowOf(profile.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, open).setup().get()
        var fragment: EaseChatFragment? = null
        waitFor("the conversation") {
            fragment = chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? EaseChatFragment
            fragment?.conversation != null
        }
        return chat to fragment!!
    }

    @Test
    fun aTextSentFromTheChatReachesTheDoctor() {
        logIn()
        val (chat, fragment) = chatWithTheDoctor()
        val input = fragment.inputMenu.primaryMenu
        input.editText.setText("王医生您好，最近血压有点高")
        input.sendButton.performClick()

        val groupId = fragment.conversationId
        waitFor("the patient's conversation list") {
            "王医生您好，最近血压有点高" in EMClient.getInstance().chatManager().allConversations[groupId].texts()
        }
        assertEquals("", input.editText.text.toString())
        val doctor = ImServer.conversation(InstantMessagingUtil.getImUserName(2001), groupId)
        assertEquals("王医生您好，最近血压有点高", doctor.texts().first())
        assertEquals(InstantMessagingUtil.getImUserName(1001), doctor!!.allMessages.first().from)

        // a place picked on the map goes out as a location message (the map has its own request code)
        chat.findViewById<View>(R.id.et_sendmessage).rootView.let { texts(it, "位置") }.first().performClick()
        val toMap = shadowOf(chat).nextStartedActivityForResult
        val map = Robolectric.buildActivity(EaseMapActivity::class.java, toMap.intent).setup().get()
        map.findViewById<View>(R.id.tv_toolbar_edit).performClick()
        shadowOf(chat).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        waitFor("the location at the doctor's") { ImServer.conversation(InstantMessagingUtil.getImUserName(2001), groupId)!!.allMessages.any { it.body is EMLocationMessageBody } }
    }

    /** A text recalled while the doctor is not signed in is gone from the doctor's chat once they sign in, with a notification from the patient. */
    @Test
    fun aTextRecalledWhileTheDoctorIsAwayIsGoneFromTheirChatAfterTheirSignIn() {
        logIn()
        val (chat, fragment) = chatWithTheDoctor()
        fragment.inputMenu.primaryMenu.apply { editText.setText("王医生您好") }.sendButton.performClick()
        waitFor("the sent text") { chat.findViewById<View>(R.id.bubble) != null }
        chat.findViewById<View>(R.id.bubble).performLongClick()
        popupView<View>(R.id.buttonRecall).performClick()
        val doctor = { ImServer.conversation(InstantMessagingUtil.getImUserName(2001), fragment.conversationId) }
        assertTrue("王医生您好" in doctor().texts())

        logIn("13900000001")
        waitFor("the recalled text gone from the doctor's chat") { "王医生您好" !in doctor().texts() }
        val notices = shadowOf(chat.application.getSystemService(android.app.NotificationManager::class.java))
        waitFor("the notification") { notices.allNotifications.any { it.extras.getString(android.app.Notification.EXTRA_TITLE) == "张三" } }
        ImServer.reset() // the other tests start from an empty chat
    }

    /** In the assistant chat of a membership that ended (its order refunded), a message is held back and the patient is asked to buy again. */
    @Test
    fun aMessageInTheChatOfAnEndedMembershipAsksToBuyAgain() {
        val order = synchronized(Db) { Db.rows("serviceOrders").single { it.l("orderNumber") == 100005L }.apply { addProperty("status", 800) } }
        val from = logIn("13800000003")
        DoctorDetailActivity.start(from, 100005)
        val detail = Robolectric.buildActivity(DoctorDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        var open: Intent? = null
        waitFor("the assistant chat") {
            detail.findViewById<View>(R.id.buttonChat).performClick()
            shadowOf(detail).nextStartedActivity?.also { open = it }?.component?.className == ChatActivity::class.java.name
        }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, open).setup().get()
        var fragment: EaseChatFragment? = null
        waitFor("the conversation") { fragment = chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? EaseChatFragment; fragment?.conversation != null }
        fragment!!.inputMenu.primaryMenu.apply { editText.setText("王医生您好") }.sendButton.performClick()
        waitFor("the prompt") { runCatching { popupView<TextView>(R.id.textMessage).text.toString() == "会员已取消，为了不影响您正常使用请前往购买会员" }.getOrDefault(false) }
        assertTrue(fragment!!.conversation.allMessages.isEmpty())
        synchronized(Db) { order.addProperty("status", 300) }
    }

    private fun texts(v: View, text: String): List<View> = when (v) {
        is TextView -> if (v.text.toString() == text) listOf(v) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), text) }
        else -> emptyList()
    }

    @Test
    fun aDoctorWhoTurnedChatOffIsOfferedAsPrivateDoctorOnly() {
        synchronized(Db) { Db.user(2002)!!.addProperty("imStatus", 0) }
        logIn()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("userId", 2002L)).setup().get()
        waitFor("the doctor's profile") { profile.findViewById<TextView>(R.id.textBuyMember)?.text?.toString() == "私人医生" }
        synchronized(Db) { Db.user(2002)!!.remove("imStatus") }
    }
}
