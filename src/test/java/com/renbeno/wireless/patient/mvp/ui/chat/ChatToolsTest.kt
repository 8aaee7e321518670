/*
 * Exercises the one-to-one chat of patient 1001 and doctor 2001 under Robolectric, along with the
 * notifications that new messages raise. openChat() builds ChatActivity from
 * ChatActivity.startIntent for the seeded conversation and returns the EaseChatFragment once its
 * conversation has loaded; most tests call logIn() first and then openChat(). Helpers find views
 * by exact text, climb to a list row, find a clickable image inside a banner and read notification
 * texts. Messages from the other side are pushed through ImServer, and results are checked in the
 * fragment's conversation, in Db rows or in the shadowed NotificationManager.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.app.Activity
import android.app.NotificationManager
import android.graphics.Rect
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.telephony.TelephonyManager
import com.youth.banner.Banner
import com.renbeno.backend.Db
import com.renbeno.backend.i
import com.renbeno.backend.s
import com.renbeno.wireless.patient.mvp.ui.banner_detail.BannerDeatilActivity
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsDetailAct
import com.renbeno.wireless.patient.mvp.ui.activity.ConsultDoctorActivity
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshSymp
import com.renbeno.wireless.patient.mvp.ui.chat.widget.ChatRowFieldsCard
import com.renbeno.wireless.patient.mvp.ui.chat.widget.ChatRowImage
import org.greenrobot.eventbus.EventBus
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.ImServer
import com.hyphenate.easeui.ui.EaseChatFragment
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.VideoCallActivity
import com.renbeno.wireless.patient.mvp.ui.videoeditor.VideoRecordActivity
import com.renbeno.wireless.patient.mvp.ui.goods.RecommendGoodsAct
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The chat's header like, calls, recorder, recommended goods, and the notification of a new message. */
@RunWith(RobolectricTestRunner::class)
class ChatToolsTest : AppTest() {

    /** The one-to-one chat of patient 1001 and doctor 2001 (seeded), as a notification or a record opens it. */
    private fun openChat(): Pair<ChatActivity, EaseChatFragment> {
        // Opens the chat straight from its start intent, the way a notification or a record would,
        // rather than through the doctor's profile.
        val open = ChatActivity.startIntent(RuntimeEnvironment.getApplication(), "8100102001")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, open).setup().get()
        var fragment: EaseChatFragment? = null
        // The fragment is looked up again on every check, so a fragment added after setup() is
        // still found; the wait ends once its conversation is non-null.
        waitFor("the conversation") {
            fragment = chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? EaseChatFragment
            fragment?.conversation != null
        }
        // The lookup that passed the last check is the one returned.
        return chat to fragment!!
    }

    /**
     * Depth-first search of the view tree for TextViews, EditTexts included, whose whole text
     * equals text; partial matches are skipped and results keep tree order.
     */
    private fun texts(v: View, text: String): List<TextView> = when (v) {
        is TextView -> if (v.text.toString() == text) listOf(v) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), text) }
        else -> emptyList()
    }

    /**
     * Climbs parents until the direct parent is a RecyclerView, which gives the row to click; it
     * fails with a cast error if no RecyclerView lies above v.
     */
    private fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)

    /**
     * Taps the first view in the window with exactly this text, and throws NoSuchElementException
     * if none is there.
     */
    private fun Activity.tap(text: String) = texts(window.decorView, text).first().performClick()

    /**
     * Collects the EXTRA_TEXT of every notification posted so far, or null where it is absent, so
     * a test can check a message body with in.
     */
    private fun notifications() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications.map { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() }

    @Test
    fun aLikeFromTheChatHeaderCountsOnceInFiveMinutes() {
        logIn()
        val (chat, fragment) = openChat()
        chat.view<View>(R.id.buttonMenuOpen).performClick()
        val count = chat.view<TextView>(R.id.textLikeCount)
        // Before any like, the count shows a text label instead of a number; after one like it
        // reads 1.
        waitFor("the like details") { count.text.toString() == "点赞" }
        chat.view<View>(R.id.buttonLike).performClick()
        waitFor("the like") { count.text.toString() == "1" }
        assertEquals("+1", chat.view<TextView>(R.id.textUserLikeCount).text.toString())
        // The like also puts a text message into the conversation; startsWith allows any text
        // after the fixed prefix.
        waitFor("the like message") { fragment.conversation.allMessages.any { (it.body as? EMTextMessageBody)?.message?.startsWith("真棒，为你点赞+1") == true } }

        // A second like right away must be refused with the five-minute note and leave the count
        // at 1.
        chat.view<View>(R.id.buttonLike).performClick()
        // runCatching turns a popup that is not there yet into null, so the wait keeps checking.
        waitFor("the five-minute note") { runCatching { popupView<TextView>(R.id.textMessage).text.toString() }.getOrNull() == "5分钟后才能再次点赞哦" }
        assertEquals("1", count.text.toString())
    }

    @Test
    fun theDoctorsCardIsSharedFromTheChatHeaderIntoAConversation() {
        logIn()
        val (chat, fragment) = openChat()
        fragment.inputMenu.primaryMenu.editText.setText("王医生您好") // a conversation lists once it holds a message
        fragment.inputMenu.primaryMenu.sendButton.performClick()
        chat.view<View>(R.id.buttonMenuOpen).performClick()
        chat.view<View>(R.id.buttonShare).performClick()
        popupView<CompoundButton>(R.id.moreSectionMode).isChecked = true
        val list = popupView<RecyclerView>(R.id.listFriends)
        // The friends list fills in later, so the row is searched for only after the doctor's name
        // has appeared.
        waitFor("the recent conversations") { texts(list, "王建国").isNotEmpty() }
        // The click goes to the RecyclerView row that holds the name, not to the TextView itself.
        row(texts(list, "王建国").first()).performClick()
        popupView<View>(R.id.tv_select_complete).performClick()
        popupView<View>(R.id.tv_send).performClick()
        waitFor("the share") { ShadowToast.getTextOfLatestToast() == "分享成功" }
        // The shared card arrives as a text message in this same conversation.
        waitFor("the card in the chat") { (fragment.conversation.lastMessage?.body as? EMTextMessageBody)?.message == "[名片] 王建国" }
    }

    @Test
    fun aVideoCallFromTheChatMenuRingsTheDoctorAndHangsUp() {
        logIn()
        val (chat, _) = openChat()
        chat.tap("通话")
        // Clicks the parent of the video-call label, which is the menu item around the text.
        popupView<View>(R.id.ll_common_container).let { texts(it, "视频通话").first().parent as View }.performClick()
        val open = shadowOf(chat).nextStartedActivity
        assertEquals(VideoCallActivity::class.java.name, open.component?.className)
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, open).setup().get()
        assertEquals(call.getString(R.string.call_connecting), call.view<TextView>(R.id.text_call_state).text.toString())
        // The call session must be addressed to the doctor's IM user name.
        assertEquals(InstantMessagingUtil.getImUserName(2001), EMClient.getInstance().callManager().currentCallSession?.remoteName)
        waitFor("the doctor's name") { call.view<TextView>(R.id.textUserName).text.toString() == "王建国" }
        call.view<View>(R.id.fab_end_call).performClick()
        waitFor("the hang-up") { call.isFinishing }
        // Ending the call finishes the screen and leaves no current call session.
        assertEquals(null, EMClient.getInstance().callManager().currentCallSession)
    }

    @Test
    fun theRecorderOpensFromTheChatAndAFailedCaptureIsReported() {
        logIn()
        val (chat, fragment) = openChat()
        // The message count before recording, so the test can show that the failed capture adds no
        // message.
        val sent = fragment.conversation.allMessages.size
        chat.tap("拍摄")
        // The recorder is started for a result, so its intent is taken from
        // nextStartedActivityForResult.
        val open = shadowOf(chat).nextStartedActivityForResult
        assertEquals(VideoRecordActivity::class.java.name, open.intent.component?.className)
        val recorder = Robolectric.buildActivity(VideoRecordActivity::class.java, open.intent).setup().get()
        // The capture is expected to fail here: a toast, a finishing screen, RESULT_CANCELED and
        // no new message.
        recorder.tap("拍摄")
        assertEquals("拍摄失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertTrue(recorder.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder).resultCode)
        assertEquals(sent, fragment.conversation.allMessages.size)
    }

    @Test
    fun recommendedGoodsOpenFromTheChatBanner() {
        logIn()
        val (chat, _) = openChat()
        chat.view<View>(R.id.textRecommend).performClick()
        val open = shadowOf(chat).nextStartedActivity
        assertEquals(RecommendGoodsAct::class.java.name, open.component?.className)
        val goods = Robolectric.buildActivity(RecommendGoodsAct::class.java, open).setup().get()
        // The goods load after setup, so the wait looks for a seeded product name anywhere in the
        // window.
        waitFor("the goods") { texts(goods.window.decorView, "电子血压计").isNotEmpty() }
    }

    @Test
    fun theConsultationFormAskedForOnOpeningIsSentIntoTheChat() {
        logIn()
        val (chat, fragment) = openChat()
        // The form prompt comes up with no tap once the chat opens; runCatching keeps the wait
        // going while popupView throws.
        waitFor("the form prompt") { runCatching { popupView<View>(R.id.tv_write_info) }.isSuccess }
        popupView<View>(R.id.tv_write_info).performClick()
        val form = Robolectric.buildActivity(ConsultDoctorActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        form.view<EditText>(R.id.ed_medical_history).setText("青霉素过敏，无其他药物过敏史记录")
        form.view<EditText>(R.id.ed_medical_help).setText("想了解血压控制方案和日常饮食注意事项")
        // Saving finishes the form, and the help text then appears in the chat as a text message.
        form.view<View>(R.id.tv_save).performClick()
        waitFor("the form saved") { form.isFinishing }
        waitFor("the form in the chat") { fragment.conversation.allMessages.any { (it.body as? EMTextMessageBody)?.message == "想了解血压控制方案和日常饮食注意事项" } }
    }

    /** A picture sent with the form shows on the sender's side of the chat, as the form's texts do. */
    @Test
    fun aPictureSentWithTheFormShowsOnTheSendersSide() {
        logIn()
        val (_, fragment) = openChat()
        // Posts an EventRefreshSymp with one image file straight to the default EventBus, without
        // going through the form screen.
        EventBus.getDefault().post(EventRefreshSymp(true, "青霉素过敏", "血压控制", listOf(File("stubs/backend/files/goods/1.png").absoluteFile)))
        val list = fragment.messageList.listView
        waitFor("the picture") { (0 until list.childCount).any { list.getChildAt(it) is ChatRowImage } }
        // Takes the visible bounds of the first child of the first image row.
        val picture = Rect().also { ((0 until list.childCount).map { list.getChildAt(it) }.first { it is ChatRowImage } as ViewGroup).getChildAt(0).getGlobalVisibleRect(it) }
        // The picture's right edge must reach the list's width, which puts it on the sender's
        // side; for example, with a 720-pixel list the right edge must be 720.
        assertEquals(list.width, picture.right)
    }

    /** A doctor's advice card without fields shows none, also in a row that showed another card's fields before. */
    @Test
    fun anAdviceCardWithoutFieldsShowsNoFieldsOfAnEarlierCard() {
        logIn()
        // Registers the conversation on ImServer with both members before the advice cards are
        // sent into it.
        ImServer.createGroup("8100102001", "单聊", listOf(1001, 2001).map { InstantMessagingUtil.getImUserName(it) })
        val (_, fragment) = openChat()
        val list = fragment.messageList.listView
        // Sends a doctor's text marked customType 2, whose customParameter JSON holds the content
        // followed by fields; passing no fields leaves content alone.
        fun advice(content: String, fields: String) = ImServer.send(InstantMessagingUtil.getImUserName(2001),
            EMMessage.createTxtSendMessage(content, fragment.conversationId).apply {
                chatType = EMMessage.ChatType.GroupChat
                setAttribute("customType", "2"); setAttribute("customParameter", """{"content":"$content"$fields}""")
            })
        // Only card rows laid out at this moment are seen, filtered by their content text.
        fun rows(content: String) = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ChatRowFieldsCard>()
            .filter { it.findViewById<TextView>(R.id.tv_chatcontent).text.toString() == content }
        // True once all n copies are in the conversation, the list is scrolled to its last item
        // and a matching card row is visible.
        fun shownLast(content: String, n: Int) = fragment.conversation.allMessages.count { (it.body as? EMTextMessageBody)?.message == content } == n &&
            list.lastVisiblePosition == list.count - 1 && rows(content).isNotEmpty()
        // Eight of each kind is enough to scroll, so rows that showed fields can be reused for the
        // later cards without fields.
        repeat(8) { advice("血压记录", ""","fields":["收缩压 150","舒张压 95"]""") }
        waitFor("the cards with fields") { shownLast("血压记录", 8) }
        repeat(8) { advice("复诊提醒", "") }
        waitFor("the cards without fields") { shownLast("复诊提醒", 8) }
        // Every visible card without fields must leave its layoutFields container empty.
        assertTrue(rows("复诊提醒").all { it.findViewById<ViewGroup>(R.id.layoutFields).childCount == 0 })
    }

    /** The floating spread kept on the doctor's side leaves the patient's message readable (on the launcher's screen). */
    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    fun theDoctorReadsThePatientsMessageBesideTheFloatingSpread() {
        // Signs in with 13900000001, the mobile that signs in user 2001 in the wallet tests, so
        // the chat is seen from the doctor's side.
        logIn("13900000001")
        val (chat, fragment) = openChat()
        // The message comes from the patient's IM name through ImServer.
        ImServer.send(InstantMessagingUtil.getImUserName(1001), EMMessage.createTxtSendMessage("王医生您好", fragment.conversationId).apply { chatType = EMMessage.ChatType.GroupChat })
        // Waits until both the message text and the floating banner are on screen.
        waitFor("the message beside the float") { chat.findViewById<View>(R.id.tv_chatcontent) != null && chat.findViewById<View>(R.id.bannerPaint)?.isShown == true }
        val (text, float) = Rect() to Rect()
        chat.view<View>(R.id.tv_chatcontent).getGlobalVisibleRect(text)
        (chat.view<View>(R.id.bannerPaint).parent as View).getGlobalVisibleRect(float)
        // The float's container, not only the banner, must not overlap the message text; the
        // w720dp-h1280dp qualifiers fix the screen size for this check.
        assertFalse(Rect.intersects(text, float))
    }

    @Test
    fun theDoctorsChatShowsItsBannersAndAFloatingSpreadIsCountedAndOpensItsGoods() {
        logIn("13900000001")
        val (chat, _) = openChat()
        // the floating banner is shown once the spreads have come
        waitFor("the floating spreads") { chat.findViewById<Banner<*, *>>(R.id.bannerPaint)?.let { it.realCount == 1 && clickable(it) != null } == true }
        val float = chat.view<Banner<*, *>>(R.id.bannerPaint)
        assertEquals(1, chat.view<Banner<*, *>>(R.id.banner).realCount)
        clickable(float)!!.performClick()
        // The click is counted on the server side: spread 1's clicks field must reach 1.
        waitFor("the click counted") { synchronized(Db) { Db.byId("spreads", 1)!!.i("clicks") } == 1 }
        val open = shadowOf(chat).nextStartedActivity
        assertEquals(GoodsDetailAct::class.java.name, open.component?.className)
        // Goods detail is opened with the id extra set to the string 2.
        assertEquals("2", open.getStringExtra("id"))
    }

    @Test
    fun anAdInThePatientsChatTakesTheirContactDetails() {
        logIn()
        val (chat, _) = openChat()
        val banner = chat.view<Banner<*, *>>(R.id.banner)
        // Waits for an ImageView with a click listener inside the banner.
        waitFor("the ad") { clickable(banner) != null }
        clickable(banner)!!.performClick()
        val ad = Robolectric.buildActivity(BannerDeatilActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        ad.view<View>(R.id.tv_agree).performClick()
        // without the phone-state permission the number is typed by hand
        shadowOf(ad.getSystemService(TelephonyManager::class.java)).setReadPhoneStatePermission(false)
        // Fetching the number then fails with the manual-entry toast, so name and phone are typed
        // in.
        popupView<View>(R.id.tv_get_phone).performClick()
        assertEquals("获取手机号失败，请手动输入电话号码", ShadowToast.getTextOfLatestToast())
        popupView<EditText>(R.id.et_name).setText("张三")
        popupView<EditText>(R.id.et_phone).setText("13800000001")
        popupView<View>(R.id.textSure).performClick()
        // Confirming finishes the ad screen; single() also requires that exactly one bannerLeads
        // row exists.
        waitFor("the lead sent") { ad.isFinishing }
        assertEquals("张三", synchronized(Db) { Db.rows("bannerLeads").single().s("name") })
    }

    /**
     * Depth-first search that returns the first ImageView with a click listener, or null if there
     * is none; other views with listeners are passed over.
     */
    private fun clickable(v: View): View? = if (v is ImageView && v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    @Test
    fun aNewGroupMessageIsNotifiedOutsideTheChatOnly() {
        logIn()
        val doctor = InstantMessagingUtil.getImUserName(2001)
        val group = "7000000001" // seeded; its members' IM server knows it as the app's group screens make it known
        // Registers the group with three members, so the doctor's message reaches patient 1001.
        ImServer.createGroup(group, "高血压咨询群", listOf(1001, 2001, 2002).map { InstantMessagingUtil.getImUserName(it) })
        ImServer.send(doctor, EMMessage.createTxtSendMessage("明天上午来复诊", group).apply { chatType = EMMessage.ChatType.GroupChat })
        // With no chat screen open, the message must raise a notification.
        waitFor("the notification") { "明天上午来复诊" in notifications() }

        // After a chat screen is opened, here for another conversation, the next group message is
        // stored but must not be notified.
        openChat()
        ImServer.send(doctor, EMMessage.createTxtSendMessage("记得空腹", group).apply { chatType = EMMessage.ChatType.GroupChat })
        waitFor("the message") { (EMClient.getInstance().chatManager().getConversation(group)?.lastMessage?.body as? EMTextMessageBody)?.message == "记得空腹" }
        assertTrue("记得空腹" !in notifications())
    }

    /** A new message's notification, tapped, opens its chat over Main, with the message. */
    @Test
    fun aNewMessagesNotificationOpensItsChatOverMain() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        ImServer.createGroup("8100102001", "单聊", listOf(1001, 2001).map { InstantMessagingUtil.getImUserName(it) })
        ImServer.send(InstantMessagingUtil.getImUserName(2001), EMMessage.createTxtSendMessage("今晚早点休息", "8100102001").apply { chatType = EMMessage.ChatType.GroupChat })
        waitFor("the notification") { "今晚早点休息" in notifications() }
        shadowOf(app).clearNextStartedActivities() // Main, opened by the sign-in
        // Exactly one notification must be up; firing its contentIntent stands in for the tap.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed() // Robolectric hands the last one first
        // The tap starts MainActivity and then ChatActivity, so the chat sits on top of Main.
        assertEquals(listOf(MainActivity::class.java.name, ChatActivity::class.java.name), opened.map { it.component?.className })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, opened.last()).setup().get()
        waitFor("the message in the chat") {
            val fragment = chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? EaseChatFragment
            (fragment?.conversation?.lastMessage?.body as? EMTextMessageBody)?.message == "今晚早点休息"
        }
    }

    /** With two conversations' notifications up, tapping the older one opens its own chat. */
    @Test
    fun theOlderOfTwoNotificationsOpensItsOwnChat() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        val doctor = InstantMessagingUtil.getImUserName(2001)
        // Registers two conversations that have the same two members.
        for ((group, name) in listOf("8100102001" to "单聊", "7000000001" to "高血压咨询群"))
            ImServer.createGroup(group, name, listOf(1001, 2001).map { InstantMessagingUtil.getImUserName(it) })
        ImServer.send(doctor, EMMessage.createTxtSendMessage("今晚早点休息", "8100102001").apply { chatType = EMMessage.ChatType.GroupChat })
        waitFor("the first notification") { "今晚早点休息" in notifications() }
        ImServer.send(doctor, EMMessage.createTxtSendMessage("明天上午来复诊", "7000000001").apply { chatType = EMMessage.ChatType.GroupChat })
        waitFor("the second notification") { "明天上午来复诊" in notifications() }
        // Clears the intents started so far, so the next started activity comes from the tap.
        shadowOf(app).clearNextStartedActivities()
        // The older notification is chosen by its text, and single() also requires exactly one
        // such notification.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "今晚早点休息" }.contentIntent.send()
        // The chat built from the tap's intent must load conversation 8100102001, not the newer
        // group.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the first chat") {
            (chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? EaseChatFragment)?.conversation?.conversationId() == "8100102001"
        }
    }
}
