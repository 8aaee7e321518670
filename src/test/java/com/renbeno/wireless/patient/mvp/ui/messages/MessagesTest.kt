/*
 * Robolectric tests that drive the Messages screens through their views and check the next started
 * Intent and the rows in Db. Each test first calls logIn, which types a password on the login
 * screen and waits until CurrentUser carries the expected id, so logIn must come before the screen
 * under test. Views are found by their exact shown text with texts and mapped to their list row
 * with row. category also scrolls the horizontal strip position by position, because tiles that
 * are off screen have no views to search. Db reads are made while holding Db's monitor.
 */
package com.renbeno.wireless.patient.mvp.ui.messages

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.ImServer
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.backend.Db
import com.renbeno.backend.l
import com.renbeno.backend.b
import com.renbeno.backend.i
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerActivity
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerFragment
import com.renbeno.wireless.patient.mvp.ui.activity.IndexMsgListActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MessageDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OrderConfirmActivity
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.user.UserProfileActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Messages tab's categories, the notice list, order messages, event reminders and new-member messages. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest : AppTest() {
    /** Logs in; the user of an earlier test stays in CurrentUser until this login answers. */
    private fun logIn(mobile: String, id: Long) {
        // The flag is written to the default MMKV before GuideActivity is set up, so the guide
        // runs with it already stored.
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java, Intent().putExtra("mobile", mobile)).setup().get()
        // Only the password is typed; the mobile number arrives as the mobile extra, and ivCheck
        // is clicked before the login button.
        screen.view<EditText>(R.id.editPassword).setText("abc12345")
        screen.view<View>(R.id.ivCheck).performClick()
        screen.view<TextView>(R.id.buttonLogin).performClick()
        // The id check comes first, so by && short-circuiting nextStartedActivity is only read
        // once CurrentUser holds id. That call removes the Intent it returns from the shadow's
        // queue, and the condition holds only if the Intent read then is the MainActivity start.
        waitFor("the login") { CurrentUser.userId == id && shadowOf(screen).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    /**
     * Collects every TextView under v, v itself included, whose whole text equals text, in
     * depth-first child order; other views yield nothing. Matching is exact, so a longer text that
     * merely contains text is not found.
     */
    private fun texts(v: View, text: String): List<TextView> = when (v) {
        is TextView -> if (v.text.toString() == text) listOf(v) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), text) }
        else -> emptyList()
    }

    /** The list row that holds [v]. */
    private fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)

    /** The category tile with [title], scrolling the horizontal category strip to it as a user swipes. */
    private fun category(main: MainActivity, title: String): View? {
        // The category strip is taken to be the first child of listMessages. If the list has no
        // child yet, or that child is not a RecyclerView, the result is null, which the callers
        // treat as not found yet.
        val strip = main.view<RecyclerView>(R.id.listMessages).getChildAt(0) as? RecyclerView ?: return null
        // Each adapter position from 0 to itemCount - 1 is tried in turn; with no adapter there
        // are no iterations and the result is null.
        for (k in 0 until (strip.adapter?.itemCount ?: 0)) {
            strip.scrollToPosition(k)
            // scrollToPosition only requests a layout, so the strip is measured and laid out again
            // at its current size straight away. This binds the views of the new position before
            // they are searched.
            strip.measure(View.MeasureSpec.makeMeasureSpec(strip.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(strip.height, View.MeasureSpec.EXACTLY))
            strip.layout(strip.left, strip.top, strip.right, strip.bottom)
            // The first match returns its row, so later positions are never scrolled to.
            texts(strip, title).firstOrNull()?.let { return row(it) }
        }
        return null
    }

    /**
     * Reads the messages row with this id while holding Db's monitor; callers treat null as no
     * such row.
     */
    private fun message(id: Long) = synchronized(Db) { Db.byId("messages", id) }

    @Test
    fun theMessagesTabListsTheNoticeCategoriesAndOpensTheNoticeList() {
        logIn("13800000001", 1001)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.view<View>(R.id.navigationMessages).performClick()
        waitFor("the categories") { category(main, "系统通知") != null }
        // category is called again after the wait, because the condition only tests that the tile
        // exists.
        val row = category(main, "系统通知")!!
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.badge).visibility)
        row.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(IndexMsgListActivity::class.java.name, open.component?.className)
        // The default of 0 makes a missing category extra fail; the expected value is 900.
        assertEquals(900, open.getIntExtra(IndexMsgListActivity.EXTRA_CATEGORY, 0))
    }

    @Test
    @Config(qualifiers = "h2000dp") // the list below the header takes the rest of the screen
    fun theMessagesTabListsEveryConversationByNameAndTheSearchFindsOneByName() {
        logIn("13800000001", 1001)
        // The doctor's IM user name is derived from user id 2001 by InstantMessagingUtil, and the
        // group member names below are derived the same way.
        val doctor = InstantMessagingUtil.getImUserName(2001)
        // Two groups are created, each with the patient and the doctor as members. Each then gets
        // one text from the doctor, so both have a conversation.
        for ((group, name) in listOf("8100102001" to "单聊", "7000000001" to "高血压咨询群")) {
            ImServer.createGroup(group, name, listOf(1001, 2001).map { InstantMessagingUtil.getImUserName(it) })
            // The second argument is the recipient, here the group id, and chatType is set to
            // GroupChat to match it.
            ImServer.send(doctor, EMMessage.createTxtSendMessage("明天上午来复诊", group).apply { chatType = EMMessage.ChatType.GroupChat })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.view<View>(R.id.navigationMessages).performClick()
        // The first group is expected under a person's name rather than its own group name, and
        // the second under its group name.
        waitFor("both conversations") { listOf("王建国", "高血压咨询群").all { texts(main.view(R.id.listMessages), it).isNotEmpty() } }

        main.view<View>(R.id.buttonMessageSearch).performClick()
        // The search screen is built from the Intent the main screen just started, so that
        // Intent's extras reach it.
        val search = Robolectric.buildActivity(IndexMessageSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("the conversations") { texts(search.view(R.id.listMessages), "高血压咨询群").isNotEmpty() }
        // The query is submitted through the IME_ACTION_SEARCH editor action, as a keyboard search
        // key would submit it.
        search.view<EditText>(R.id.editSearch).apply { setText("王建国") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The group must leave the list while the person's name stays, so a search that shows
        // everything, or nothing, fails.
        waitFor("the match only") { texts(search.view(R.id.listMessages), "高血压咨询群").isEmpty() && texts(search.view(R.id.listMessages), "王建国").isNotEmpty() }
    }

    /** The customer-service chat (专人服务) is listed by its name and opens the customer-service chat screen. */
    @Test
    fun theCustomerServiceChatIsListedByNameAndOpensItsScreen() {
        logIn("13800000001", 1001)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.view<View>(R.id.buttonIndexCustomer).performClick()
        var open: Intent? = null
        // nextStartedActivity removes the Intent it returns, so also keeps that Intent in open
        // while its class name is compared.
        waitFor("the service chat") { shadowOf(main).nextStartedActivity?.also { open = it }?.component?.className == CustomerActivity::class.java.name }
        // The service chat's conversation id comes as the conversationId extra and is the group
        // the message below is sent to.
        val group = open!!.getStringExtra("conversationId")!!
        // A text from IM user 100 gives that conversation a message, so that it can appear on the
        // Messages tab.
        ImServer.send(InstantMessagingUtil.getImUserName(100), EMMessage.createTxtSendMessage("您好，请问有什么可以帮您", group).apply { chatType = EMMessage.ChatType.GroupChat })
        main.view<View>(R.id.navigationMessages).performClick()
        waitFor("the conversation") { texts(main.view(R.id.listMessages), "专人服务").isNotEmpty() }
        // From the matching text, the parents are walked up to the layout_msg_container view and
        // that container is clicked; first throws if no ancestor has that id.
        generateSequence<View>(texts(main.view(R.id.listMessages), "专人服务").first()) { it.parent as? View }.first { it.id == R.id.layout_msg_container }.performClick()
        val chat = Robolectric.buildActivity(CustomerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The chat counts as open once the CustomerFragment in fl_conversation_container holds the
        // conversation with the same id.
        waitFor("the chat") { (chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? CustomerFragment)?.conversation?.conversationId() == group }
    }

    @Test
    fun aNoticeAboutAUserOpensTheProfileAndOneWithoutDataDoesNothing() {
        logIn("13800000001", 1001)
        // The notice list is opened directly with category 900 and a title, without going through
        // the Messages tab.
        val list = Robolectric.buildActivity(IndexMsgListActivity::class.java, Intent()
            .putExtra(IndexMsgListActivity.EXTRA_CATEGORY, 900).putExtra(IndexMsgListActivity.EXTRA_TITLE, "系统消息")).setup().get()
        waitFor("the notices") { texts(list.window.decorView, "欢迎加入，完善资料可获得更精准的推荐。").isNotEmpty() }
        row(texts(list.window.decorView, "欢迎加入，完善资料可获得更精准的推荐。").first()).performClick()
        // Clicking a notice with no target data starts nothing, so the shadow's queue stays empty.
        assertNull(shadowOf(list).nextStartedActivity)

        val follow = texts(list.window.decorView, "「王医生」关注了你")
        assertTrue(follow.isNotEmpty())
        row(follow.first()).performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, open.component?.className)
        // The profile receives the follower's id as the Long extra userId; 0 is the default when
        // the extra is absent.
        assertEquals(2001L, open.getLongExtra("userId", 0))
        // Opening the notice must also mark it read: messages row 2 must gain a true read flag.
        // The row must exist, or !! throws.
        waitFor("the notice marked read") { message(2)!!.b("read") }
    }

    @Test
    fun anOrderMessageShowsTheOrderAndItsRefundIsRequested() {
        logIn("13800000001", 1001)
        // message_id is put as an Int, 5.
        val screen = Robolectric.buildActivity(MessageDetailActivity::class.java, Intent().putExtra("message_id", 5)).setup().get()
        // The order counts as loaded once the toolbar text shows this status label.
        waitFor("the order") { screen.view<TextView>(R.id.tv_toolbar_edit).text.toString() == "医生审核中" }
        assertEquals("赵敏", screen.view<TextView>(R.id.tv_doctor_name).text.toString())
        screen.view<View>(R.id.tv_cancel_buy).performClick()
        popupView<View>(R.id.tv_confirm_refund).performClick()
        waitFor("the refund request") { screen.isFinishing }
        // The service order numbered 100004 must now have status 800; first throws if no such
        // order exists.
        assertEquals(800, synchronized(Db) { Db.rows("serviceOrders").first { it.l("orderNumber") == 100004L }.i("status") })
    }

    @Test
    fun aDoctorOpensNewMemberMessagesFromTheIndexTabAndAMessageOpensTheOrder() {
        // This test logs in as user 2001 with another mobile number, so CurrentUser moves away
        // from user 1001.
        logIn("13900000001", 2001)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The new-member tile is looked up in the main screen's category strip without first
        // clicking the Messages tab.
        waitFor("the categories") { category(main, "新会员") != null }
        category(main, "新会员")!!.performClick()
        val toList = shadowOf(main).nextStartedActivity
        assertEquals(NewMemberActivity::class.java.name, toList.component?.className)
        val screen = Robolectric.buildActivity(NewMemberActivity::class.java, toList).setup().get()
        waitFor("the new member") { texts(screen.window.decorView, "张三购买了普通会员。").isNotEmpty() }
        assertTrue(texts(screen.window.decorView, "张三").isNotEmpty())
        screen.view<View>(R.id.layoutContainer).performClick() // the row
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(OrderConfirmActivity::class.java.name, open.component?.className)
        // The order screen must receive message id 4 as an Int extra.
        assertEquals(4, open.getIntExtra("message_id", 0))
    }

    @Test
    fun anEventReminderIsDeletedAfterTheConfirmation() {
        logIn("13900000001", 2001)
        val screen = Robolectric.buildActivity(EventRemindActivity::class.java).setup().get()
        waitFor("the event") { texts(screen.window.decorView, "邀请您加入高血压服务团队").isNotEmpty() }
        screen.view<View>(R.id.buttonConfirm).performClick()
        // The confirm button first shows this question in a popup; only the popup's own
        // buttonConfirm deletes the message.
        assertEquals("您确定是否删除选中的消息", popupView<TextView>(R.id.textMessage).text.toString())
        popupView<View>(R.id.buttonConfirm).performClick()
        waitFor("the event to go") { texts(screen.window.decorView, "邀请您加入高血压服务团队").isEmpty() }
        // Messages row 6 must be gone from Db, not just hidden from the list.
        assertNull(message(6))
    }
}
