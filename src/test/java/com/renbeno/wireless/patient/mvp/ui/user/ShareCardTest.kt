/*
 * Tests the sharing of doctor 2002's card, shown as 赵敏, by a user logged in with 13900000001. That
 * user writes to IM name Db.imName(2001), so the user is 2001. recent opens the profile's more
 * menu and 分享名片, and contacts goes on to the multi-select contacts list. texts finds views by
 * their exact text, and clickable climbs to the view that handles the tap. Each test then checks
 * the last message of the ImServer conversation, or the selection count and toast.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.ImServer
import com.renbeno.backend.Db
import com.renbeno.backend.o
import com.renbeno.backend.rows
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A doctor's card shared from the profile's more menu to contacts (fans and follows) or a recent conversation, with the typed message. */
@RunWith(RobolectricTestRunner::class)
class ShareCardTest : AppTest() {

    /**
     * Depth-first search of the view tree for TextViews whose whole text equals the given text. A
     * partial match does not count.
     */
    private fun texts(v: View, text: String): List<TextView> = when (v) {
        is TextView -> if (v.text.toString() == text) listOf(v) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Scrolls the contacts list until [name]'s row shows (the rows are taller than the test screen), then taps it. */
    private fun pick(list: RecyclerView, name: String) {
        // On each failed check the list scrolls down 200 px, and run returns false so the wait
        // goes on.
        waitFor(name) { texts(list, name).isNotEmpty() || run { list.scrollBy(0, 200); false } }
        clickable(texts(list, name).first()).performClick()
    }

    /**
     * Climbs the parents until one has a click listener. Some ancestor must have one, or the cast
     * fails at the root.
     */
    private fun clickable(v: View): View = if (v.hasOnClickListeners()) v else clickable(v.parent as View)

    /** Opens 2002's profile, its more menu and 分享名片; returns the list of recent conversations. */
    private fun recent(): RecyclerView {
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("userId", 2002L)).setup().get()
        waitFor("the profile") { screen.view<TabLayout>(R.id.tabs).tabCount > 0 }
        screen.view<View>(com.renbeno.wireless.doctor.R.id.buttonMore).performClick()
        // Any exception from the popup lookup before the menu shows counts as not yet.
        waitFor("the more menu") { runCatching { texts(popupView(R.id.ll_common_container), "分享名片").isNotEmpty() }.getOrDefault(false) }
        clickable(texts(popupView(R.id.ll_common_container), "分享名片").first()).performClick()
        waitFor("the recent list") { runCatching { texts(popupView(R.id.listFriends), "发送给联系人").isNotEmpty() }.getOrDefault(false) }
        return popupView(R.id.listFriends)
    }

    /** Then 发送给联系人 in multi-select mode; returns the contacts list. */
    private fun contacts(): RecyclerView {
        clickable(texts(recent(), "发送给联系人").first()).performClick()
        // The contacts list is ready once the title reads 分享名片, rows are present and the 发送给联系人
        // entry is gone, which tells it apart from the recent list.
        waitFor("the contacts") { popupView<TextView>(R.id.textTitle).text == "分享名片" && popupView<RecyclerView>(R.id.listFriends).childCount > 0 &&
            texts(popupView(R.id.listFriends), "发送给联系人").isEmpty() }
        // Checking moreSectionMode switches the list to multi-select, so each pick adds to the
        // count on 完成.
        popupView<CompoundButton>(R.id.moreSectionMode).isChecked = true
        return popupView(R.id.listFriends)
    }

    @Test
    fun aDoctorsCardGoesToTwoContactsChats() {
        logIn("13900000001")
        val list = contacts()
        for (name in listOf("张三", "李四")) pick(list, name)
        assertEquals("(2)完成", popupView<TextView>(R.id.tv_select_complete).text.toString())
        // getGlobalVisibleRect returns true while any part of the button is on screen.
        assertTrue("完成 stays on the screen below the list", popupView<View>(R.id.tv_select_complete).getGlobalVisibleRect(Rect()))
        popupView<View>(R.id.tv_select_complete).performClick()
        popupView<EditText>(R.id.ed_friend_message).setText("这位医生不错")
        popupView<View>(R.id.tv_send).performClick()
        waitFor("the share") { ShadowToast.getTextOfLatestToast() == "分享成功" }
        for (id in listOf(1001L, 1002L)) {
            val chat = ImServer.conversation(Db.imName(id), Db.imName(2001))
            // Both picked contacts get the same text: the card tag, the doctor's name and the
            // typed message.
            assertEquals("[名片] 赵敏 这位医生不错", (chat.lastMessage.body as EMTextMessageBody).message)
        }
    }

    @Test
    fun aDoctorsCardGoesToARecentConversationWithTheTypedMessage() {
        logIn("13900000001")
        // The message from 1001 to 2001 comes first, so that a recent conversation with 张三 is
        // listed.
        ImServer.send(Db.imName(1001), EMMessage.createTxtSendMessage("王医生您好", Db.imName(2001)))
        val list = recent()
        waitFor("张三's conversation") { texts(list, "张三").isNotEmpty() }
        clickable(texts(list, "张三").first()).performClick()
        popupView<EditText>(R.id.ed_friend_message).setText("这位医生不错")
        popupView<View>(R.id.tv_send).performClick()
        waitFor("the share") { ShadowToast.getTextOfLatestToast() == "分享成功" }
        val chat = ImServer.conversation(Db.imName(1001), Db.imName(2001))
        assertEquals("[名片] 赵敏 这位医生不错", (chat.lastMessage.body as EMTextMessageBody).message)
    }

    @Test
    fun atMostNineContactsArePicked() {
        // This adds ten extra users, 3001 to 3010, named 病友1 to 病友10, all of type 0.
        val added = (3001L..3010L).map { o("id" to it, "type" to 0, "name" to "病友${it - 3000}") }
        // Each new user is followed by 2001, so all ten appear among the contacts.
        val follows = added.map { o("from" to 2001, "to" to it.get("id")) }
        rows("users") += added; rows("follows") += follows
        try {
            logIn("13900000001")
            val list = contacts()
            // Ten picks against a limit of nine: the tenth is refused with a toast and the count
            // stays at 9.
            for (u in added) pick(list, u.get("name").asString)
            assertEquals("最多只能选9个发送消息~", ShadowToast.getTextOfLatestToast())
            assertEquals("(9)完成", popupView<TextView>(R.id.tv_select_complete).text.toString())
        } finally {
            // Removing the rows in finally puts the shared backend back to its old state, even
            // when an assertion fails.
            rows("users").removeAll(added); rows("follows").removeAll(follows)
        }
    }
}
