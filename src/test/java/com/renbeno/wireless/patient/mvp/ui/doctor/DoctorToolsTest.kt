/*
 * Exercises the doctor's screens under Robolectric against the backend's Db tables: chat settings,
 * membership packages with their prices and rights, outpatient slots and bookings, teams and
 * invitations, and member marks and search. Each test signs in through the real login screen, then
 * opens screens either directly or from the intents the app queued. It drives them through their
 * views and popup windows and checks the rows the actions leave in Db. Robolectric neither starts
 * activities nor returns results, so started() drains the queued starts and receiveResult hands
 * results back. Most tests put back the rows they changed, since all tests share the seeded
 * tables.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.WindowManagerGlobal
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.easeui.ui.EaseChatFragment
import com.renbeno.backend.Db
import com.renbeno.backend.rows
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.ui.activity.BenefitDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.activity.EditTeamActivity
import com.renbeno.wireless.patient.mvp.ui.activity.EventDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.InviteDoctorActivity
import com.renbeno.wireless.patient.mvp.ui.activity.JoinTeamListActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MemberSearchActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MemberVoteActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineTeamActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineSettingActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OrderConfirmActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OutPatientListActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OutPatientOrderDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.TeamListActivity
import com.renbeno.wireless.patient.mvp.ui.activity.UpdateTemplateActivity
import com.renbeno.wireless.patient.mvp.ui.activity.VipServiceActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.fragment.MineMemberFragment
import com.renbeno.wireless.patient.mvp.ui.fragment.OutPatientCompleteFragment
import com.renbeno.wireless.patient.mvp.ui.fragment.OutPatientConfirmFragment
import com.renbeno.wireless.patient.mvp.ui.fragment.OutPatientInfoFragment
import com.renbeno.wireless.patient.mvp.ui.fragment.OutPatientWaitAdjectiveFragment
import com.renbeno.wireless.patient.mvp.ui.messages.EventRemindActivity
import com.renbeno.wireless.patient.mvp.ui.messages.NewMemberActivity
import com.renbeno.wireless.patient.mvp.ui.outpatient.CreateOutpatientArrangeActivity
import com.renbeno.wireless.patient.mvp.ui.outpatient.MemberOutpatientFragment
import com.renbeno.wireless.patient.mvp.ui.outpatient.OutPatientSetActivity
import com.renbeno.backend.o
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.tencent.mmkv.MMKV
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The doctor's own tools, signed in as the doctor 13900000001 (user 2001) or 13900000002 (user 2002). */
@RunWith(RobolectricTestRunner::class)
class DoctorToolsTest : AppTest() {
    /**
     * Signs in through the UI. It sets isShowPriacyPop in the default MMKV store and runs the
     * guide screen once. It then enters a fixed password on the password screen, with the mobile
     * passed as an extra, taps ivCheck, and submits. The call returns once CurrentUser.isLogin()
     * holds.
     */
    private fun doctor(mobile: String = "13900000001") {
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        // Only the guide screen's setup runs; its controller is not kept.
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        val login = Robolectric.buildActivity(LoginPasswordActivity::class.java, Intent().putExtra("mobile", mobile)).setup().get()
        login.view<EditText>(R.id.editPassword).setText("abc12345")
        login.view<View>(R.id.ivCheck).performClick()
        login.view<TextView>(R.id.buttonLogin).performClick()
        waitFor("the login") { CurrentUser.isLogin() }
    }

    /**
     * Builds, starts and shows an activity with an empty intent; visible() attaches its window, so
     * tap() and the popup lookups can find views in it.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().visible().get()

    /** The next screen started of [type] (earlier starts, such as the main screen after the login, are passed over). */
    private fun started(type: Class<*>): Intent {
        // Consumes the queued starts in order and drops every one before the match. Once a match
        // is held the loop stops, and an empty queue breaks out so the condition retries. Each
        // call uses up the start it returns, so asking twice for one type needs two starts.
        var hit: Intent? = null
        waitFor("${type.simpleName} started", 5) {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            while (hit == null) { val i = app.nextStartedActivity ?: break; if (i.component?.className == type.name) hit = i }
            hit != null
        }
        return hit!!
    }

    /** The screen of [type] that the app started last, opened as Android would. */
    private fun <T : Activity> next(type: Class<T>): T = Robolectric.buildActivity(type, started(type)).setup().visible().get()

    /** The texts of the views with [id] under [v]. */
    private fun texts(v: View, id: Int): List<String> = if (v.id == id && v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it), id) } } ?: emptyList()

    /**
     * Only the latest toast's text is compared, so a toast with the same text left over from an
     * earlier step also satisfies it.
     */
    private fun toast(text: String) = waitFor("the toast $text") { ShadowToast.getTextOfLatestToast() == text }

    private fun <T> db(f: () -> T): T = synchronized(Db) { f() }

    /** Taps the row of the top-most window that shows [text] (the popups' menu rows). */
    @Suppress("UNCHECKED_CAST")
    private fun tap(text: String) {
        // Visibility is not checked here, so a hidden TextView with the text can also match; the
        // reversed window list prefers the newest window.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var hit: View? = null
        waitFor("a row \"$text\"", 5) {
            // The private mViews field of WindowManagerGlobal lists every attached root view,
            // popups included, in the order they were added.
            val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
                .get(WindowManagerGlobal.getInstance()) as List<View>
            hit = roots.reversed().firstNotNullOfOrNull { find(it) }; hit != null
        }
        var v: View = hit!!
        // Climbs from the label to the first clickable ancestor, which is the menu row's own view;
        // the root is clicked if none is clickable.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** Answers yes to the confirmation popup that asks [question]. */
    private fun confirm(question: String) {
        // popupView throws while the popup is absent, and runCatching turns that into false so the
        // condition retries. The title must equal the question exactly before the confirm button,
        // taken from com.renbeno.R, is clicked.
        waitFor("the question $question", 5) { runCatching { popupView<TextView>(R.id.tv_confirm_title).text.toString() == question }.getOrDefault(false) }
        popupView<View>(com.renbeno.R.id.tv_confirm).performClick()
    }

    @Test
    fun theChatSwitchShowsAndSavesWhetherPatientsMayChat() {
        doctor()
        val screen = open(MineSettingActivity::class.java)
        val switch = screen.view<SwitchCompat>(R.id.switchChatEnabled)
        // In the seed, chat is allowed for user 2001, so the switch comes up checked.
        waitFor("the chat state") { switch.isChecked }
        switch.performClick()
        // Turning the switch off must store imStatus 0 on user 2001; has() keeps a missing field
        // from throwing in the condition.
        waitFor("the saved state") { db { Db.user(2001)!!.has("imStatus") && Db.user(2001)!!.get("imStatus").asInt == 0 } }
        switch.performClick()
        // Turning it on again stores 1, and the switch stays checked.
        waitFor("chat allowed again") { db { Db.user(2001)!!.get("imStatus").asInt == 1 } }
        assertTrue(switch.isChecked)
    }

    @Test
    fun aPackageIsTakenOffSaleAndANewOneCannotGoOnSaleWithoutAPrice() {
        doctor()
        // The controller is kept so the screen can be paused and resumed after the new package is
        // made.
        val controller = Robolectric.buildActivity(MemberPackageActivity::class.java).setup().visible()
        val screen = controller.get()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<MemberPackagesFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)
        // The seed has exactly one package for this doctor, shown as published.
        waitFor("the packages") { list.childCount == 1 }
        assertEquals("已发布 · ", list.getChildAt(0).findViewById<TextView>(R.id.tv_member_status).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.buttonMore).performClick()
        tap("下架会员")
        toast("下架成功")
        // Taking the package off sale stores status 50 on membership 1.
        assertEquals(50, db { Db.byId("memberships", 1)!!.get("status").asInt })
        // With a null row or text, ?.text.toString() yields "null", so the condition just stays
        // false until the row rebinds.
        waitFor("the row unpublished") { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_member_status)?.text.toString() == "未发布 · " }

        page.requireView().findViewById<TextView>(R.id.buttonSubmit).performClick()
        // Only the detail screen's start is taken from the queue; the screen itself is not built.
        started(MemberPackageDetailActivity::class.java)
        controller.pause().resume() // back from the package's settings
        val made = db { rows("memberships").last() }
        // The new package is the last memberships row: doctor 2001, type 2, status 10.
        assertEquals(listOf(2001L, 2L, 10L), listOf(made.get("doctorUid").asLong, made.get("type").asLong, made.get("status").asLong))
        waitFor("the new row") { list.childCount == 2 }
        // Row 0 is now the new package, which has no price, so putting it on sale is refused with
        // the price toast.
        list.getChildAt(0).findViewById<View>(R.id.buttonMore).performClick()
        tap("上架会员")
        toast("请先设置会员价格")
        // Puts membership 1 back to status 40 and removes the new row.
        db { Db.byId("memberships", 1)!!.addProperty("status", 40); rows("memberships").remove(made) }
    }

    @Test
    fun theSelectedOutpatientsAreStoppedInOneGo() {
        doctor()
        val screen = open(OutPatientListActivity::class.java)
        val list = screen.view<RecyclerView>(R.id.recycler_view_patient_list)
        waitFor("the open outpatients") { list.childCount > 0 }
        // radioAll marks every listed slot before the batch action.
        screen.view<View>(R.id.radioAll).performClick()
        // the layout gives buttonEdit the text "停诊" (the stop action) before any page change
        screen.view<View>(R.id.buttonEdit).performClick()
        toast("批量操作成功")
        // Stopping sets outpatient 1's status to 0; the next line puts back 1.
        assertEquals(0, db { Db.byId("outpatients", 1)!!.get("status").asInt })
        db { Db.byId("outpatients", 1)!!.addProperty("status", 1) }
    }

    @Test
    fun tappingOneOfADaysTwoSlotsLeavesTheDayUnchecked() {
        // A deep copy of outpatient 1 with the next free id and a new title falls on the same day,
        // so that day's inner list shows two slots.
        val second = db { Db.byId("outpatients", 1)!!.deepCopy().apply { addProperty("id", Db.nextId("outpatients")); addProperty("title", "第二个门诊") } }
        db { rows("outpatients") += second }
        doctor()
        val list = open(OutPatientListActivity::class.java).view<RecyclerView>(R.id.recycler_view_patient_list)
        var slots: RecyclerView? = null
        // Looks through the day rows for the inner slot list that shows exactly two items.
        waitFor("the day's two slots") { slots = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<RecyclerView>(R.id.recycler_view_patient_item) }.firstOrNull { it.childCount == 2 }; slots != null }
        slots!!.getChildAt(0).performClick()
        // Climbs from the inner list to the outer list's item view, the day row that holds
        // cb_title.
        val day = generateSequence<View>(slots) { it.parent as? View }.first { it.parent === list }
        // Tapping one of the two slots leaves the day's checkbox unchecked.
        assertFalse(day.findViewById<CheckBox>(R.id.cb_title).isChecked)
        db { rows("outpatients").remove(second) }
    }

    @Test
    fun theOutpatientInfoIsSavedAndOverlongPoliciesAreRefused() {
        doctor()
        // A deep copy of doctor 2001's info row is kept, so the end can put it back whole.
        val before = db { rows("outpatientInfo").single { it.get("doctorUid").asLong == 2001L }.deepCopy() }
        val screen = open(OutPatientSetActivity::class.java)
        screen.view<View>(R.id.tab2).performClick()
        var info: View? = null
        waitFor("the info page") { info = screen.supportFragmentManager.fragments.filterIsInstance<OutPatientInfoFragment>().firstOrNull()?.view; info != null }
        val page = info!!
        // The seeded phone must be loaded before any field is overwritten, or the load could
        // replace the typed values.
        waitFor("the stored info") { page.findViewById<EditText>(R.id.ed_phone_num).text.toString() == "010-12345678" }
        page.findViewById<EditText>(R.id.ed_phone_num).setText("010-88886666")
        page.findViewById<EditText>(R.id.ed_address_detail).setText("3号楼2层")
        page.findViewById<View>(R.id.tv_normal_service_time).performClick()
        val hours = next(VipServiceActivity::class.java)
        hours.view<View>(R.id.rb_workday_mon_fri).performClick()
        hours.view<View>(R.id.rb_time_offset_one).performClick()
        hours.view<View>(R.id.btn_save_time).performClick()
        // Delivers the hours screen's result intent to the set screen with request code 1731.
        shadowOf(screen).receiveResult(hours.intent, 1731, shadowOf(hours).resultIntent)
        page.findViewById<View>(R.id.tv_save_info).performClick()
        toast("信息保存成功")
        // The stored address is "%$" followed by the typed detail. Preference and transport guide
        // keep their stored values, and the member hours come from the Monday-to-Friday and first
        // time options.
        assertEquals(listOf("010-88886666", "%\$3号楼2层", "会员优先,提前预约", "地铁2号线和平门站", "周一至周五,08:00-12:00"), db {
            val saved = rows("outpatientInfo").single { it.get("doctorUid").asLong == 2001L }
            listOf("telephone", "address", "preference", "transportGuide", "memberServiceTime").map { saved.get(it).asString } })

        page.findViewById<View>(R.id.tv_add_policy).performClick()
        // The check needs the input field in the popup to exist; popupView throws until then.
        waitFor("the policy dialog", 5) { runCatching { popupView<EditText>(R.id.ed_dialog_input) }.isSuccess }
        // The dialog takes the phrase repeated six times; saving with that policy added is refused
        // with the length toast.
        popupView<EditText>(R.id.ed_dialog_input).setText("首诊患者挂号费减免".repeat(6))
        popupView<View>(R.id.tv_dialog_add).performClick()
        page.findViewById<View>(R.id.tv_save_info).performClick()
        toast("优惠政策最长64个字符")
        // Removes doctor 2001's info row and puts the saved copy back.
        db { rows("outpatientInfo").removeIf { it.get("doctorUid").asLong == 2001L }; rows("outpatientInfo") += before }
    }

    @Test
    fun aMembershipApplicationIsAcceptedOrRejected() {
        doctor("13900000002")
        // Adds a second application: a paid member order 100102 (status 200) from user 1002 to
        // seller 2002 for 59.0, plus a category 600 message that points to it. b keeps the message
        // for cleanup.
        val b = db {
            rows("serviceOrders") += o("orderNumber" to 100102L, "buyerUid" to 1002, "sellerUid" to 2002, "kind" to "member", "orderTypeString" to "member",
                "commodityId" to 3, "priceId" to 31, "amount" to 59.0, "status" to 200, "createTime" to 0, "paymentTime" to 0)
            o("id" to 100102, "toUid" to 2002, "category" to 600, "type" to 600, "fromUid" to 1002, "orderNumber" to 100102L, "content" to "", "read" to false)
                .also { rows("messages") += it }
        }
        // the seed's paid order 100004 of 张三, from the doctor's new-member messages
        val news = open(NewMemberActivity::class.java).view<RecyclerView>(R.id.list)
        // The list shows the seeded application and the added one, two rows in all.
        waitFor("the new members") { news.childCount == 2 }
        (0 until 2).map { news.getChildAt(it) }.single { it.findViewById<TextView>(R.id.textUserName).text.toString() == "张三" }
            .findViewById<View>(R.id.layoutContainer).performClick()
        val accept = next(OrderConfirmActivity::class.java)
        // The price reads "¥59.0", the amount's Double text after the currency sign.
        waitFor("the application") { accept.view<TextView>(R.id.tv_pay_price).text.toString() == "¥59.0" }
        assertEquals("张三", accept.view<TextView>(R.id.tv_doctor_name).text.toString())
        accept.view<View>(R.id.tv_agree_order).performClick()
        waitFor("the screen closed") { accept.isFinishing }
        // Accepting sets the seeded order 100004 to status 300.
        assertEquals(300, db { rows("serviceOrders").single { it.get("orderNumber").asLong == 100004L }.get("status").asInt })

        // The second application's screen is opened directly with the message id 100102 and status
        // 200 as extras.
        val reject = Robolectric.buildActivity(OrderConfirmActivity::class.java, Intent().putExtra("message_id", 100102).putExtra("strOrderStatus", 200)).setup().get()
        waitFor("the second application") { reject.view<TextView>(R.id.tv_pay_price).text.toString() == "¥59.0" }
        reject.view<View>(R.id.tv_confuse_order).performClick()
        confirm("您确定要拒绝该会员申请?")
        waitFor("the screen closed") { reject.isFinishing }
        // Rejecting after the confirmation sets order 100102 to status 910.
        assertEquals(910, db { rows("serviceOrders").single { it.get("orderNumber").asLong == 100102L }.get("status").asInt })
        // Removes the added order and message and puts order 100004 back to status 200.
        db { rows("serviceOrders").removeIf { it.get("orderNumber").asLong == 100102L }; rows("messages").remove(b)
            rows("serviceOrders").single { it.get("orderNumber").asLong == 100004L }.addProperty("status", 200) }
    }

    @Test
    fun aQuickReplyTemplateIsSavedOnlyWithATitle() {
        doctor()
        val screen = open(UpdateTemplateActivity::class.java)
        screen.view<EditText>(R.id.ed_template_content).setText("请按时服用降压药物")
        screen.view<View>(R.id.tv_toolbar_edit).performClick()
        // Saving with content but no title is refused with a toast.
        assertEquals("请输入模板标题", ShadowToast.getTextOfLatestToast())
        screen.view<EditText>(R.id.ed_template_title).setText("降压提醒")
        screen.view<View>(R.id.tv_toolbar_edit).performClick()
        waitFor("the screen closed") { screen.isFinishing }
        // single() also fails if doctor 2001 already had a template or if the refused save stored
        // one.
        val t = db { rows("templates").single { it.get("doctorUid").asLong == 2001L } }
        assertEquals(listOf("降压提醒", "请按时服用降压药物"), db { listOf(t.get("title").asString, t.get("content").asString) })
        db { rows("templates").remove(t) }
    }

    @Test
    fun theDoctorEndsAConsultationFromTheBookingsAndRatesThePatient() {
        doctor()
        // A bare FragmentActivity hosts the page so it runs alone; commitNow attaches the page
        // before its views are read.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val page = MemberOutpatientFragment.getInstance() // the Members tab's outpatient page
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitFor("the first tab") { page.childFragmentManager.fragments.isNotEmpty() }
        // Selects tab, then looks for the child fragment of type and needs its list to show
        // exactly n rows before returning that list.
        fun rows(tab: Int, type: Class<out Fragment>, n: Int): RecyclerView {
            page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
            var list: RecyclerView? = null
            waitFor("the bookings") { list = page.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view?.findViewById(R.id.recycler_view_status); list?.childCount == n }
            return list!!
        }
        // Tab 1 shows one waiting booking, the seeded order 100007.
        val waiting = rows(1, OutPatientWaitAdjectiveFragment::class.java, 1).getChildAt(0) // the seed's booking 100007 of 李四
        assertEquals("李四", waiting.findViewById<TextView>(R.id.tv_doctor_name).text.toString())
        waiting.findViewById<View>(R.id.fl_doctor_more).performClick()
        tap("结束本次咨询")
        // Ending the consultation sets order 100007 to status 400.
        waitFor("the consultation ended") { db { rows("serviceOrders").single { it.get("orderNumber").asLong == 100007L }.get("status").asInt } == 400 }
        // Tab 2 then shows two finished bookings; row 0 is the newest, the one just ended.
        rows(2, OutPatientCompleteFragment::class.java, 2).getChildAt(0).findViewById<View>(R.id.fl_doctor_more).performClick() // the newest
        tap("投票")
        val screen = next(MemberVoteActivity::class.java)
        screen.view<View>(R.id.tv_confirm_vote).performClick()
        // Voting with no option chosen is refused with the punctuality toast.
        assertEquals("请选择是否准时赴约", ShadowToast.getTextOfLatestToast())
        // Clicks one option in each of the four rating groups, then adds a comment.
        for (id in listOf(R.id.rb_on_time, R.id.rb_sightly_excited, R.id.rb_honest, R.id.rb_sure)) screen.view<View>(id).performClick()
        screen.view<EditText>(R.id.ed_comment_to_patient).setText("准时到诊，沟通顺畅")
        screen.view<View>(R.id.tv_confirm_vote).performClick()
        toast("投票成功")
        val vote = db { rows("patientVotes").single { it.get("orderNumber").asLong == 100007L } }
        // The chosen options store patient 1002 with scores 100, 90, 100 and 100, in the order of
        // the listed fields.
        assertEquals(listOf(1002L, 100L, 90L, 100L, 100L), db { listOf("patientUid", "punctual", "attitude", "impression", "cooperation").map { vote.get(it).asLong } })
        assertEquals("准时到诊，沟通顺畅", db { vote.get("comment").asString })
        val done = page.childFragmentManager.fragments.filterIsInstance<OutPatientCompleteFragment>().single()
        val pull = done.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply { isRefreshing = true }
        // The indicator is set on by hand and onRefresh is called directly; the wait ends when the
        // fragment turns the indicator off after its reload.
        done.onRefresh() // the list pulled down: the voted order offers no vote
        waitFor("the reload") { !pull.isRefreshing }
        rows(2, OutPatientCompleteFragment::class.java, 2).getChildAt(0).findViewById<View>(R.id.fl_doctor_more).performClick()
        val items = popupView<ViewGroup>(R.id.ll_common_container)
        // findViewsWithText matches views whose text contains the string, ignoring case. After the
        // vote the menu holds one "投诉" entry and no "投票" entry.
        assertEquals(listOf(1, 0), listOf("投诉", "投票").map { ArrayList<View>().also { l -> items.findViewsWithText(l, it, View.FIND_VIEWS_WITH_TEXT) }.size })
        // Removes the vote and puts order 100007 back to status 300.
        db { rows("patientVotes").remove(vote); rows("serviceOrders").single { it.get("orderNumber").asLong == 100007L }.addProperty("status", 300) }
    }

    @Test
    fun aBookingIsRefundedFromItsDetail() {
        doctor()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val page = MemberOutpatientFragment.getInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitFor("the first tab") { page.childFragmentManager.fragments.isNotEmpty() }
        page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        var list: RecyclerView? = null
        waitFor("the booking") { list = page.childFragmentManager.fragments.filterIsInstance<OutPatientWaitAdjectiveFragment>().firstOrNull()?.view?.findViewById(R.id.recycler_view_status); list?.childCount == 1 }
        list!!.getChildAt(0).performClick()
        // The detail screen's toolbar button opens the menu that holds the refund row.
        next(OutPatientOrderDetailActivity::class.java).view<View>(R.id.iv_toolbar_add).performClick()
        tap("给TA退款")
        // The refund sets order 100007 to status 850.
        waitFor("the refund") { db { rows("serviceOrders").single { it.get("orderNumber").asLong == 100007L }.get("status").asInt } == 850 }
        // The refund lowers outpatient 1's confirmed count from 2 to 1; cleanup puts back 2.
        assertEquals(1, db { Db.byId("outpatients", 1)!!.get("confirmedAmount").asInt })
        db { rows("serviceOrders").single { it.get("orderNumber").asLong == 100007L }.addProperty("status", 300); Db.byId("outpatients", 1)!!.addProperty("confirmedAmount", 2) }
    }

    @Test
    fun theDoctorCreatesATeamWithAShortEnoughName() {
        doctor()
        // Grants camera and storage permissions before the team screens open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(MineTeamActivity::class.java).setup().visible()
        val mine = screen.get()
        // With no team yet, the empty view for the doctor's own team is shown.
        waitFor("no team yet") { mine.view<View>(R.id.ll_empty_doctor_team).visibility == View.VISIBLE }
        mine.view<View>(R.id.tv_create_doctor_team).performClick()
        val edit = Robolectric.buildActivity(EditTeamActivity::class.java, started(EditTeamActivity::class.java)).setup().get()
        // An 18-character name is refused with the length toast; the 7-character name below is
        // accepted.
        edit.view<EditText>(R.id.ed_team_name).setText("心血管慢病管理与康复随访专家医疗团队")
        edit.view<EditText>(R.id.ed_team_introInfo).setText("高血压、冠心病患者的长期随访。")
        edit.view<View>(R.id.tv_save_team).performClick()
        assertEquals("团队名称必须小于16个字符", ShadowToast.getTextOfLatestToast())
        edit.view<EditText>(R.id.ed_team_name).setText("心血管随访团队")
        edit.view<View>(R.id.tv_save_team).performClick()
        waitFor("the team saved") { edit.isFinishing }
        // single() also checks that doctor 2001 leads exactly one team after the save.
        val team = db { rows("teams").single { it.get("leaderUid").asLong == 2001L } }
        assertEquals(listOf("心血管随访团队", "高血压、冠心病患者的长期随访。"), db { listOf(team.get("name").asString, team.get("description").asString) })
        // The team shows one member, its leader.
        waitFor("my team shown") { mine.view<TextView>(R.id.tv_team_number).text.toString() == "1人" }
        assertEquals(View.GONE, mine.view<View>(R.id.layout_empty_mine_team).visibility)
        // Measures the window and lays it out at 720 by 1280, so the joined teams' empty view gets
        // a size.
        mine.window.decorView.run { measure(0, 0); layout(0, 0, 720, 1280) } // the joined teams' empty view is laid out
        // Sets the picture on the stored row directly; the resume then reloads the screen with it.
        db { team.addProperty("teamPic", "avatar/2001.png") } // the team's picture, which the invitation waits for
        screen.pause().resume()
        waitFor("the invitation offered") { mine.view<View>(R.id.tv_invite_team).visibility == View.VISIBLE }
        mine.view<View>(R.id.tv_invite_team).performClick()
        val invite = next(InviteDoctorActivity::class.java).view<RecyclerView>(R.id.recycler_view_invite)
        // One doctor is offered for invitation.
        waitFor("the doctors") { invite.childCount == 1 }
        invite.getChildAt(0).findViewById<View>(R.id.tv_invite_add).performClick()
        toast("邀请成功,等待医生确认中~")
        val invited = db { rows("teamMembers").single { it.get("leaderUid").asLong == 2001L } }
        // The invitation stores member "2002" with status "invited" under leader 2001.
        assertEquals(listOf("2002", "invited"), db { listOf(invited.get("memberUid").asString, invited.get("status").asString) })
        mine.view<View>(R.id.layout_mine_create_team).performClick()
        next(TeamListActivity::class.java).view<View>(R.id.buttonMore).performClick()
        tap("团队聊天")
        // The chat's group id is 710000000 plus the team's id, as a string.
        assertEquals(db { (710_000_000L + team.get("id").asLong).toString() }, started(ChatActivity::class.java).getStringExtra("extra_imGroupId"))
        // Removes the team, the invitation and the category 400 messages sent to 2002.
        db { rows("teams").remove(team); rows("teamMembers").remove(invited); rows("messages").removeIf { it.get("toUid").asLong == 2002L && it.get("category").asInt == 400 } }
    }

    /** A save whose picture fails, in the upload (an empty file) or in the compression (no image), ends its loading; the next save loads again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a device: a file that is no image does not decode
    fun aTeamSaveWhosePictureFailsEndsItsLoadingAndCanBeTriedAgain() {
        doctor()
        val edit = open(EditTeamActivity::class.java)
        edit.view<EditText>(R.id.ed_team_name).setText("心血管随访团队")
        edit.view<EditText>(R.id.ed_team_introInfo).setText("高血压、冠心病患者的长期随访。")
        // Runs pending fragment transactions first, so a LoadingFragment just added or removed is
        // seen.
        fun loading() = edit.supportFragmentManager.run { executePendingTransactions(); findFragmentByTag("LoadingFragment") != null }
        // Two rounds: an empty file, then 200 KiB (204800) zero bytes. Each is a fresh temp file,
        // deleted when the JVM exits.
        for (size in listOf(0, 200 * 1024)) {
            val picture = File.createTempFile("team", ".png").apply { writeBytes(ByteArray(size)); deleteOnExit() }
            edit.view<View>(R.id.iv_team_thumb).performClick()
            // Answers the picture request that the thumb click started with the file's Uri.
            shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            edit.view<View>(R.id.tv_save_team).performClick()
            // The loading shows right after the save click, then has to go away on its own.
            assertTrue(loading())
            waitFor("the loading to end") { !loading() }
        }
        assertFalse(edit.isFinishing) // nothing was saved
    }

    /** An invitation answered after the search changed the list marks the invited doctor (no crash on the emptied list). */
    @Test
    fun anInvitationAnsweredAfterTheSearchChangedMarksTheInvitedDoctor() {
        doctor()
        // The team with id 99 led by doctor 2001 gives the invite screen a team to invite to.
        val team = o("id" to 99, "leaderUid" to 2001L, "name" to "心血管随访团队")
        db { rows("teams") += team }
        val screen = open(InviteDoctorActivity::class.java)
        val invite = screen.view<RecyclerView>(R.id.recycler_view_invite)
        waitFor("the doctors") { invite.childCount == 1 }
        invite.getChildAt(0).findViewById<View>(R.id.tv_invite_add).performClick()
        // The search text changes before the invitation's toast is awaited, so the answer arrives
        // after the list has changed.
        screen.view<EditText>(R.id.ed_search_doctor).setText("李")
        toast("邀请成功,等待医生确认中~")
        screen.view<EditText>(R.id.ed_search_doctor).setText("")
        // With the search cleared, the one doctor row shows "已添加".
        waitFor("the doctor marked") { texts(invite, R.id.tv_invite_add) == listOf("已添加") }
        db { rows("teams").remove(team); rows("teamMembers").removeIf { it.get("leaderUid").asLong == 2001L }; rows("messages").removeIf { it.get("toUid").asLong == 2002L && it.get("category").asInt == 400 } }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the list below the header takes the rest of the screen
    fun aPaidOutpatientSlotIsScheduledOnlyWithACapacity() {
        doctor()
        // The slot's date is two days ahead and goes in as ISO text in the dateString extra.
        val day = java.time.LocalDate.now().plusDays(2)
        val screen = Robolectric.buildActivity(CreateOutpatientArrangeActivity::class.java,
            Intent().putExtra("dateString", day.toString())).setup().get()
        // Submitting empty is refused first for the missing capacity.
        screen.view<View>(R.id.buttonSubmit).performClick()
        assertEquals("可接诊人数不能为空", ShadowToast.getTextOfLatestToast())
        screen.view<EditText>(R.id.editOutpatientTitle).setText("周末特需门诊")
        screen.view<EditText>(R.id.editOutpatientPeople).setText("5")
        screen.view<EditText>(R.id.editOutpatientPrice).setText("80")
        screen.view<EditText>(R.id.editOutpatientDiscountPrice).setText("60")
        assertTrue(!screen.view<SwitchCompat>(R.id.switchAvailable).isChecked) // the hospital-slot switch, off
        screen.view<View>(R.id.buttonSubmit).performClick()
        toast("创建成功")
        assertTrue(screen.isFinishing)
        val slot = db { rows("outpatients").single { it.get("title")?.asString == "周末特需门诊" } }
        // The slot stores doctor 2001, total 5, assignType 0, status 1 and available 0.
        assertEquals(listOf(2001L, 5L, 0L, 1L, 0L), db { listOf("doctorUid", "totalAmount", "assignType", "status", "available").map { slot.get(it).asLong } })
        // The actual price is the discount price, 60.0, not the list price 80.
        assertEquals(60.0, db { slot.get("actualPrice").asDouble }, 0.0)
        val date = java.time.Instant.ofEpochMilli(db { slot.get("fromDateTime").asLong }).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        assertTrue(date == day || date == day.plusDays(1)) // the start is 40-50 minutes after now's time on that day
        val open = open(OutPatientListActivity::class.java).view<RecyclerView>(R.id.recycler_view_patient_list) // 快速排班 › 出诊中
        // The new slot's title is among the open slots' titles.
        waitFor("the slot among the open ones") { texts(open, R.id.textTitle).contains("周末特需门诊") }
        db { rows("outpatients").remove(slot) }
    }

    @Test
    fun aTeamMemberAcceptsToServeAPatientAndJoinsTheTeamChat() {
        // what a patient's use of 赵敏's team right leaves for her team member 2001 (POST /doctorTeamUsageRecords)
        val group = o("id" to "500000009", "name" to "赵敏医生团队", "chatType" to 2, "typeOfConsultant" to 1, "members" to listOf(1001L, 2002L))
        val asked = o("id" to 9, "memberUid" to 2001, "imGroupId" to "500000009", "status" to "invited")
        // Seeds an IM group 500000009 with members 1001 and 2002, and a serviceMembers row 9 that
        // invites 2001. It also adds a notice to 2001 with category and type 401 that names user
        // 2002 and that row.
        db { rows("imGroups") += group; rows("serviceMembers") += asked; Db.notice(2001, 401, 401, "邀请您加入张三的团队服务", "fromUid" to 2002L, "serviceMemberId" to 9) }
        doctor()
        val events = open(EventRemindActivity::class.java).view<RecyclerView>(R.id.list)
        waitFor("the request") { (0 until events.childCount).any { "邀请您加入张三的团队服务" in texts(events.getChildAt(it), R.id.textMessage) } }
        (0 until events.childCount).map { events.getChildAt(it) }.first { "邀请您加入张三的团队服务" in texts(it, R.id.textMessage) }
            .findViewById<View>(R.id.layoutContainer).performClick()
        val request = next(EventDetailActivity::class.java)
        // The request's detail names user 2002 as its sender.
        waitFor("its detail") { request.view<TextView>(R.id.tv_user_name).text.toString() == "赵敏" }
        request.view<View>(R.id.tv_agree).performClick()
        waitFor("the request accepted") { db { asked.get("status").asString } == "accepted" }
        // Accepting adds 2001 to the group's members array, as well as setting the row to
        // accepted.
        assertTrue(db { group.getAsJsonArray("members").any { it.asLong == 2001L } })
        val chat = next(ChatActivity::class.java) // once the popup closes by itself
        // The chat that opens is the group's conversation, 500000009.
        waitFor("the team chat") { (chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? EaseChatFragment)?.conversation?.conversationId() == "500000009" }
        // Removes the group, the serviceMembers row and every category 401 message.
        db { rows("imGroups").remove(group); rows("serviceMembers").remove(asked); rows("messages").removeIf { it.get("category").asInt == 401 } }
    }

    @Test
    fun aDoctorAcceptsATeamInvitationAndLaterQuitsTheTeam() {
        doctor()
        // The seeded teamMembers row 1 is the pending invitation for this doctor; the object is
        // kept for the checks and for cleanup.
        val member = db { rows("teamMembers").single { it.get("id").asLong == 1L } }
        val events = open(EventRemindActivity::class.java).view<RecyclerView>(R.id.list)
        waitFor("the invitation") { events.childCount == 1 }
        events.getChildAt(0).findViewById<View>(R.id.layoutContainer).performClick()
        val invitation = next(EventDetailActivity::class.java)
        waitFor("its detail") { invitation.view<TextView>(R.id.tv_user_name).text.toString() == "赵敏" }
        invitation.view<View>(R.id.tv_agree).performClick()
        waitFor("the invitation accepted") { invitation.isFinishing }
        assertEquals("accepted", db { member.get("status").asString })
        val teams = Robolectric.buildActivity(MineTeamActivity::class.java).setup().visible()
        val mine = teams.get()
        val joined = mine.view<RecyclerView>(R.id.recycler_view_join_team)
        // After accepting, one joined team is listed.
        waitFor("the joined team") { joined.childCount == 1 }
        joined.getChildAt(0).performClick()
        val screen = Robolectric.buildActivity(JoinTeamListActivity::class.java, started(JoinTeamListActivity::class.java)).setup().get()
        waitFor("the team") { screen.view<TextView>(R.id.tv_team_name).text.toString() == "高血压服务团队" }
        // The team shows two members.
        assertEquals("2位", screen.view<TextView>(R.id.tv_member_number).text.toString())
        screen.view<View>(R.id.iv_toolbar_add).performClick()
        tap("退出团队")
        confirm("您确定要退出该团队?")
        waitFor("the screen closed") { screen.isFinishing }
        // The quit removes the row from teamMembers; the stored object is compared by equality.
        assertTrue(db { member !in rows("teamMembers") })
        teams.pause().resume() // back on 我的团队, which reloads its teams
        // After the reload, no team container is shown.
        waitFor("the quit team gone") { !mine.view<View>(R.id.ll_doctor_team_container).isShown }
        // Puts the row back with status "invited".
        db { member.addProperty("status", "invited"); rows("teamMembers") += member }
    }

    @Test
    fun aPaidOutpatientBookingIsAcceptedFromTheBookingsTab() {
        doctor()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        // getInstance(0) opens the page on its first tab, the tab with bookings to confirm.
        val page = MemberOutpatientFragment.getInstance(0) // the Members tab's outpatient page, on its first tab
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        var tab: OutPatientConfirmFragment? = null
        waitFor("the bookings tab") { tab = page.childFragmentManager.fragments.filterIsInstance<OutPatientConfirmFragment>().firstOrNull(); tab?.view != null }
        val list = tab!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_status)
        waitFor("the paid booking") { list.childCount > 0 }
        // The first tab's title counts the bookings waiting: one.
        assertEquals("待确认 1", page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(0)?.text.toString())
        val accept = list.getChildAt(0).findViewById<TextView>(R.id.tv_consult_now)
        assertEquals("同意", accept.text.toString())
        accept.performClick()
        // Accepting sets order 100002 to status 300; the next line puts back 200.
        waitFor("the booking accepted") { db { rows("serviceOrders").single { it.get("orderNumber").asLong == 100002L }.get("status").asInt } == 300 }
        db { rows("serviceOrders").single { it.get("orderNumber").asLong == 100002L }.addProperty("status", 200) }
    }

    @Test
    fun aPackageTitleIsSavedButAPackageWithoutPricesIsNot() {
        doctor()
        // A deep copy of membership 1 is kept, so the end can put it back at the same index.
        val before = db { Db.byId("memberships", 1)!!.deepCopy() }
        val edit = Robolectric.buildActivity(MemberPackageDetailActivity::class.java, Intent().putExtra("memberId", 1)).setup().get()
        val title = edit.view<EditText>(R.id.editTitle)
        waitFor("the package") { title.text.toString() == "普通会员" }
        title.setText("普通会员·季度")
        edit.view<View>(R.id.buttonSave).performClick()
        waitFor("the title saved") { db { Db.byId("memberships", 1)!!.get("title").asString } == "普通会员·季度" }
        // Saving the title leaves the price ids at 11 and 12.
        assertEquals(listOf(11L, 12L), db { Db.byId("memberships", 1)!!.getAsJsonArray("prices").map { it.asJsonObject.get("id").asLong } })

        // Package 99 has an empty title and no prices.
        val empty = db { o("id" to 99, "doctorUid" to 2001, "type" to 2, "status" to 10, "title" to "", "prices" to com.google.gson.JsonArray()).also { rows("memberships") += it } }
        val blank = Robolectric.buildActivity(MemberPackageDetailActivity::class.java, Intent().putExtra("memberId", 99).putExtra("created", true)).setup().get()
        // Clicks save inside the condition until the refusal toast shows. A click before the
        // screen is ready may throw, which counts as false.
        waitFor("the empty package", 5) { runCatching { blank.view<View>(R.id.buttonSave).performClick(); ShadowToast.getTextOfLatestToast() == "没有填写价格，不能保存" }.getOrDefault(false) }
        // Removes package 99 and writes the saved copy of membership 1 back at its index.
        db { rows("memberships").remove(empty); rows("memberships")[rows("memberships").indexOfFirst { it.get("id").asLong == 1L }] = before }
    }

    @Test
    fun aNewPackageWithADiscountIsPublishedAndPreviewedAtItsDiscountPrice() {
        doctor()
        db { Db.byId("memberships", 1)!!.addProperty("status", 50) } // off sale: the new package is the preview's first page
        val list = open(MemberPackageActivity::class.java)
        var page: View? = null
        waitFor("the packages") { page = list.supportFragmentManager.fragments.filterIsInstance<MemberPackagesFragment>().firstOrNull()?.view; page != null }
        page!!.findViewById<View>(R.id.buttonSubmit).performClick()
        val edit = next(MemberPackageDetailActivity::class.java)
        val prices = edit.view<RecyclerView>(R.id.listMemberPrices)
        // A package with no prices shows only the add tile.
        waitFor("the add tile") { prices.childCount == 1 }
        prices.getChildAt(0).performClick()
        val price = next(MemberPackagePriceStrategyActivity::class.java)
        price.view<EditText>(R.id.ed_member_price).setText("200")
        price.view<View>(R.id.rb_discount_price).performClick()
        price.view<EditText>(R.id.ed_discount_price).setText("150")
        // A list price of 200 with a discount price of 150.
        price.view<View>(R.id.tv_save_price).performClick()
        // Delivers the price screen's result intent to the detail screen.
        shadowOf(edit).receiveResult(price.intent, Activity.RESULT_OK, shadowOf(price).resultIntent)
        edit.view<EditText>(R.id.editTitle).setText("季度会员")
        edit.view<View>(R.id.buttonConfirm).performClick()
        // Ticks the agreement box in the publish popup, retrying while the popup is absent.
        waitFor("the publish terms", 5) { runCatching { popupView<CheckBox>(R.id.cb_agree_member).isChecked = true }.isSuccess }
        popupView<View>(R.id.tv_confirm_publish).performClick()
        // The last memberships row is taken as the new package; the wait then needs its status 40
        // and the detail screen finished.
        val made = db { rows("memberships").last() }
        waitFor("saved and published") { db { made.get("status").asInt } == 40 && edit.isFinishing }
        page!!.findViewById<View>(R.id.buttonPreview).performClick()
        val preview = next(DoctorMembersActivity::class.java)
        // Only the new package shows an actual price in the preview: "¥150.0".
        waitFor("the preview") { texts(preview.window.decorView, R.id.textActualPrice) == listOf("¥150.0") }
        // The list price 200.0 shows exactly once.
        assertEquals(listOf("200.0"), texts(preview.window.decorView, R.id.textPrice).filter { it == "200.0" })
        // Removes the new package and puts membership 1 back on sale (status 40).
        db { rows("memberships").remove(made); Db.byId("memberships", 1)!!.addProperty("status", 40) }
    }

    @Test
    fun anEditedPriceIsSavedWithTheDurationItHad() {
        doctor()
        // The second argument, 90, is the value that comes back as expireMonth.
        val old = DoctorMember.Price(BigDecimal("150"), 90, 7, 1, BigDecimal("200"), false)
        val price = Robolectric.buildActivity(MemberPackagePriceStrategyActivity::class.java,
            Intent().putExtra("memberId", 1).putExtra("selectedPrice", old).putExtra("selectedPosition", 0)).setup().visible().get()
        // Runs the main looper's tasks for 500 ms so the screen fills its fields from the passed
        // price before saving.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        price.view<View>(R.id.tv_save_price).performClick()
        assertEquals(90, shadowOf(price).resultIntent.getParcelableExtra<DoctorMember.Price>("data")!!.expireMonth)
    }

    @Test
    fun aRightIsChosenForAPackageAndItsUsageSaved() {
        doctor("13900000002")
        // Membership 3 belongs to user 2002, the doctor signed in here.
        val edit = Robolectric.buildActivity(MemberPackageDetailActivity::class.java, Intent().putExtra("memberId", 3)).setup().get()
        waitFor("the package") { edit.view<EditText>(R.id.editTitle).text.toString() == "普通会员" }
        edit.view<View>(R.id.buttonMoreRights).performClick()
        val rights = next(MemberPackageRightsTemplateActivity::class.java).view<RecyclerView>(R.id.recycler_view_template)
        // The rights list shows the package's single right.
        waitFor("the package's one right") { rights.childCount == 1 }
        // Checking and opening go through two separate areas of the row: the check container and
        // the template container.
        rights.getChildAt(0).findViewById<View>(R.id.fl_check_container).performClick()
        waitFor("the right chosen") { rights.getChildAt(0).findViewById<CheckBox>(R.id.cb_template).isChecked }
        rights.getChildAt(0).findViewById<View>(R.id.ll_template_container).performClick()
        val right = next(MemberPackageRightsDetailActivity::class.java)
        right.view<EditText>(R.id.ed_define_use_time).setText("3")
        right.view<View>(R.id.tv_save_update).performClick()
        waitFor("the right saved") { right.isFinishing }
        val saved = db { Db.byId("memberships", 3)!!.getAsJsonArray("premiumRights")[0].asJsonObject }
        // The use count becomes 3 and minutesPerTime keeps its 30; cleanup puts times back to 2.
        assertEquals(listOf(3, 30), db { listOf(saved.get("times").asInt, saved.get("minutesPerTime").asInt) })
        db { saved.addProperty("times", 2) }
    }

    /** A right's usage edited on the benefit page that the rights grid opens is saved, and the page closes. */
    @Test
    fun aRightsUsageEditedOnItsBenefitPageIsSaved() {
        doctor("13900000002")
        // The bean describes membership 3's right 302 with its stored counts, 2 uses of 30
        // minutes.
        val benefit = MemberEquityEntity.PremiumBenefitListBean().apply { id = 302; memId = 3; title = "医生团队"; times = 2; minutesPerTime = 30 }
        // The page is started from a throwaway FragmentActivity, and next() builds it from that
        // start.
        BenefitDetailActivity.actionBenefitDetail(open(FragmentActivity::class.java), benefit)
        val right = next(BenefitDetailActivity::class.java)
        right.view<EditText>(R.id.ed_define_use_time).setText("3")
        right.view<View>(R.id.tv_save_update).performClick()
        waitFor("the right saved") { right.isFinishing }
        val saved = db { Db.byId("memberships", 3)!!.getAsJsonArray("premiumRights")[0].asJsonObject }
        assertEquals(listOf(3, 30), db { listOf(saved.get("times").asInt, saved.get("minutesPerTime").asInt) })
        db { saved.addProperty("times", 2) }
    }

    @Test
    fun aHospitalSlotIsScheduledAtAHospitalFoundByName() {
        doctor()
        val screen = Robolectric.buildActivity(CreateOutpatientArrangeActivity::class.java,
            Intent().putExtra("dateString", java.time.LocalDate.now().plusDays(2).toString())).setup().visible().get()
        screen.view<View>(R.id.buttonOutpatientType).performClick()
        tap("医院接诊")
        screen.view<View>(R.id.buttonOutpatientHospital).performClick()
        // Types into the popup's search field, retrying while the popup is absent.
        waitFor("the search", 5) { runCatching { popupView<EditText>(R.id.searchView).setText("人民") }.isSuccess }
        var found: android.widget.ListView? = null
        // The result list is found as the parent of the first android.R.id.text1 row in the popup.
        waitFor("the hospitals found") { found = runCatching { popupView<View>(android.R.id.text1).parent as android.widget.ListView }.getOrNull(); found != null }
        // Picks row 0 of the results, then confirms the popup.
        found!!.performItemClick(found!!.getChildAt(0), 0, 0)
        popupView<View>(R.id.buttonSubmit).performClick()
        assertEquals("北京人民医院", screen.view<TextView>(R.id.textOutpatientHospital).text.toString())
        screen.view<EditText>(R.id.editOutpatientTitle).setText("医院门诊")
        screen.view<View>(R.id.buttonSubmit).performClick()
        toast("创建成功")
        val slot = db { rows("outpatients").single { it.get("title")?.asString == "医院门诊" } }
        // assignType is read as a string, "1", together with the chosen hospital's name.
        assertEquals(listOf("1", "北京人民医院"), db { listOf(slot.get("assignType").asString, slot.get("hospitalName").asString) })
        db { rows("outpatients").remove(slot) }
    }

    @Test
    fun aSlotIsClosedReopenedAndDeletedAndTheFreeOnesReset() {
        doctor()
        // Two copies of outpatient 1, ids 71 and 72, with confirmedAmount 0: free slots, unlike
        // outpatient 1.
        val (a, b) = db { listOf(71L, 72L).map { id -> Db.byId("outpatients", 1)!!.deepCopy().also { it.addProperty("id", id); it.addProperty("confirmedAmount", 0); rows("outpatients") += it } } }
        val screen = open(OutPatientSetActivity::class.java)
        var list: RecyclerView? = null
        // The set screen's first fragment lists the day's three slots.
        waitFor("the day's slots") { list = screen.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById(R.id.listOutpatients); list?.childCount == 3 }
        val switch = list!!.getChildAt(1).findViewById<SwitchCompat>(R.id.switchOpen)
        switch.performClick()
        toast("已停诊")
        // Row 1 is slot 71: turning its switch off stores status 0 on it.
        assertEquals(0, db { a.get("status").asInt })
        switch.performClick()
        toast("已开诊")
        list!!.getChildAt(1).findViewById<View>(R.id.buttonClose).performClick()
        tap("确定")
        // Deleting slot 71 removes its row from the table and leaves two rows in the list.
        waitFor("the slot deleted") { db { a !in rows("outpatients") } && list!!.childCount == 2 }
        screen.view<View>(R.id.buttonMore).performClick()
        tap("删除所有排班")
        tap("确定")
        // Deleting all slots removes slot 72, which has no bookings.
        waitFor("the free slots deleted") { db { b !in rows("outpatients") } }
        assertTrue(db { Db.byId("outpatients", 1) != null }) // it has bookings
    }

    @Test
    fun aMemberIsMarkedWithALevelAndARemark() {
        doctor()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val page = MineMemberFragment() // the Members tab's member list
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view_member)
        // Looks the row up again on each call, since rows rebind after the marks are saved.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_member_name)?.text?.toString() == "张三" }
        waitFor("the members") { row() != null }
        row()!!.findViewById<View>(R.id.fl_member_more).performClick()
        tap("标签和备注")
        waitFor("the marks", 5) { runCatching { popupView<EditText>(R.id.ed_label_content).setText("按时复诊") }.isSuccess }
        popupView<View>(R.id.rb_high).performClick()
        popupView<View>(R.id.tv_confirm).performClick()
        waitFor("the row marked") { row()?.findViewById<TextView>(R.id.tv_member_des)?.text.toString() == "按时复诊" }
        val mark = db { rows("patientMarks").single { it.get("doctorUid").asLong == 2001L && it.get("patientId").asLong == 1001L } }
        // The high option stores levelOfConcern 2 on the mark for doctor 2001 and patient 1001.
        assertEquals(2, db { mark.get("levelOfConcern").asInt })
        db { rows("patientMarks").remove(mark) }
    }

    @Test
    fun theDoctorSearchesTheMembersByName() {
        doctor()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val page = MineMemberFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitFor("the search bar") { page.requireView().findViewById<View>(R.id.tv_member_search) != null }
        page.requireView().findViewById<View>(R.id.tv_member_search).performClick()
        val search = next(MemberSearchActivity::class.java)
        search.findViewById<EditText>(R.id.ed_search_content).setText("孙")
        // The search for the typed character shows exactly one member name.
        waitFor("the member found") { texts(search.findViewById(R.id.recycler_view_search), R.id.tv_member_name) == listOf("孙五") }
    }
}
