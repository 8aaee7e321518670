package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renbeno.backend.Db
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job of issue 9: a patient opens the one-to-one chat with a doctor and sends a text; both sides hold it; not with a doctor who turned chat off. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {

    private fun EMConversation?.lastText() = (this?.lastMessage?.body as? EMTextMessageBody)?.message

    @Test
    fun aTextSentFromTheChatReachesTheDoctor() {
        logIn()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("userId", 2001L)).setup().get()
        val button = { profile.findViewById<View>(R.id.buttonBuyMember) }
        waitFor("the doctor's profile") { button()?.hasOnClickListeners() == true }
        button().performClick()
        var open: Intent? = null
        waitFor("the chat screen") { shadowOf(profile).nextStartedActivity?.also { open = it }?.component?.className == ChatActivity::class.java.name }

        val chat = Robolectric.buildActivity(ChatActivity::class.java, open).setup().get()
        var fragment: EaseChatFragment? = null
        waitFor("the conversation") {
            fragment = chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? EaseChatFragment
            fragment?.conversation != null
        }
        val input = fragment!!.inputMenu.primaryMenu
        input.editText.setText("王医生您好，最近血压有点高")
        input.sendButton.performClick()

        val groupId = fragment!!.conversationId
        waitFor("the patient's conversation list") {
            EMClient.getInstance().chatManager().allConversations[groupId].lastText() == "王医生您好，最近血压有点高"
        }
        assertEquals("", input.editText.text.toString())
        val doctor = ImServer.conversation(InstantMessagingUtil.getImUserName(2001), groupId)
        assertEquals("王医生您好，最近血压有点高", doctor.lastText())
        assertEquals(InstantMessagingUtil.getImUserName(1001), doctor!!.lastMessage.from)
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
