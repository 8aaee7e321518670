package com.renbeno.wireless.patient.mvp.ui.doctor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.backend.Db
import com.renbeno.backend.rows
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.activity.EditTeamActivity
import com.renbeno.wireless.patient.mvp.ui.activity.JoinTeamListActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MemberVoteActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineTeamActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineSettingActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OrderConfirmActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OutPatientListActivity
import com.renbeno.wireless.patient.mvp.ui.activity.UpdateTemplateActivity
import com.renbeno.wireless.patient.mvp.ui.fragment.OutPatientConfirmFragment
import com.renbeno.wireless.patient.mvp.ui.fragment.OutPatientInfoFragment
import com.renbeno.wireless.patient.mvp.ui.outpatient.CreateOutpatientArrangeActivity
import com.renbeno.wireless.patient.mvp.ui.outpatient.MemberOutpatientFragment
import com.renbeno.wireless.patient.mvp.ui.outpatient.OutPatientSetActivity
import com.renbeno.backend.o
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

/** Area P: the doctor's own tools, signed in as the doctor 13900000001 (user 2001). */
@RunWith(RobolectricTestRunner::class)
class DoctorToolsTest : AppTest() {
    private fun doctor() {
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        val login = Robolectric.buildActivity(LoginPasswordActivity::class.java, Intent().putExtra("mobile", "13900000001")).setup().get()
        login.view<EditText>(R.id.editPassword).setText("abc12345")
        login.view<View>(R.id.ivCheck).performClick()
        login.view<TextView>(R.id.buttonLogin).performClick()
        waitFor("the login") { CurrentUser.isLogin() }
    }

    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().visible().get()

    /** The next screen started of [type] (earlier starts, such as the main screen after the login, are passed over). */
    private fun started(type: Class<*>): Intent {
        var hit: Intent? = null
        waitFor("${type.simpleName} started", 5) {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            while (hit == null) { val i = app.nextStartedActivity ?: break; if (i.component?.className == type.name) hit = i }
            hit != null
        }
        return hit!!
    }

    private fun toast(text: String) = waitFor("the toast $text", 5) { ShadowToast.getTextOfLatestToast() == text }

    private fun <T> db(f: () -> T): T = synchronized(Db) { f() }

    /** Taps the row of the top-most window that shows [text] (the popups' menu rows). */
    @Suppress("UNCHECKED_CAST")
    private fun tap(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var hit: View? = null
        waitFor("a row \"$text\"", 5) {
            val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
                .get(WindowManagerGlobal.getInstance()) as List<View>
            hit = roots.reversed().firstNotNullOfOrNull { find(it) }; hit != null
        }
        var v: View = hit!!
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** Answers yes to the confirmation popup that asks [question]. */
    private fun confirm(question: String) {
        waitFor("the question $question", 5) { runCatching { popupView<TextView>(R.id.tv_confirm_title).text.toString() == question }.getOrDefault(false) }
        popupView<View>(com.renbeno.R.id.tv_confirm).performClick()
    }

    @Test
    fun theChatSwitchShowsAndSavesWhetherPatientsMayChat() {
        doctor()
        val screen = open(MineSettingActivity::class.java)
        val switch = screen.view<SwitchCompat>(R.id.switchChatEnabled)
        waitFor("the chat state") { switch.isChecked }
        switch.performClick()
        waitFor("the saved state") { db { Db.user(2001)!!.has("imStatus") && Db.user(2001)!!.get("imStatus").asInt == 0 } }
        switch.performClick()
        waitFor("chat allowed again") { db { Db.user(2001)!!.get("imStatus").asInt == 1 } }
        assertTrue(switch.isChecked)
    }

    @Test
    fun aPackageIsTakenOffSaleAndANewOneCannotGoOnSaleWithoutAPrice() {
        doctor()
        val controller = Robolectric.buildActivity(MemberPackageActivity::class.java).setup().visible()
        val screen = controller.get()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<MemberPackagesFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)
        waitFor("the packages") { list.childCount == 1 }
        assertEquals("已发布 · ", list.getChildAt(0).findViewById<TextView>(R.id.tv_member_status).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.buttonMore).performClick()
        tap("下架会员")
        toast("下架成功")
        assertEquals(50, db { Db.byId("memberships", 1)!!.get("status").asInt })
        waitFor("the row unpublished") { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_member_status)?.text.toString() == "未发布 · " }

        page.requireView().findViewById<TextView>(R.id.buttonSubmit).performClick()
        started(MemberPackageDetailActivity::class.java)
        controller.pause().resume() // back from the package's settings
        val made = db { rows("memberships").last() }
        assertEquals(listOf(2001L, 2L, 10L), listOf(made.get("doctorUid").asLong, made.get("type").asLong, made.get("status").asLong))
        waitFor("the new row") { list.childCount == 2 }
        list.getChildAt(0).findViewById<View>(R.id.buttonMore).performClick()
        tap("上架会员")
        toast("请先设置会员价格")
        db { Db.byId("memberships", 1)!!.addProperty("status", 40); rows("memberships").remove(made) }
    }

    @Test
    fun theSelectedOutpatientsAreStoppedInOneGo() {
        doctor()
        val screen = open(OutPatientListActivity::class.java)
        val list = screen.view<RecyclerView>(R.id.recycler_view_patient_list)
        waitFor("the open outpatients") { list.childCount > 0 }
        screen.view<View>(R.id.radioAll).performClick()
        // the layout gives buttonEdit the text "停诊" (the stop action) before any page change
        screen.view<View>(R.id.buttonEdit).performClick()
        toast("批量操作成功")
        assertEquals(0, db { Db.byId("outpatients", 1)!!.get("status").asInt })
        db { Db.byId("outpatients", 1)!!.addProperty("status", 1) }
    }

    @Test
    fun theOutpatientInfoIsSavedAndOverlongPoliciesAreRefused() {
        doctor()
        val before = db { rows("outpatientInfo").single { it.get("doctorUid").asLong == 2001L }.deepCopy() }
        val screen = open(OutPatientSetActivity::class.java)
        screen.view<View>(R.id.tab2).performClick()
        var info: View? = null
        waitFor("the info page") { info = screen.supportFragmentManager.fragments.filterIsInstance<OutPatientInfoFragment>().firstOrNull()?.view; info != null }
        val page = info!!
        waitFor("the stored info") { page.findViewById<EditText>(R.id.ed_phone_num).text.toString() == "010-12345678" }
        page.findViewById<EditText>(R.id.ed_phone_num).setText("010-88886666")
        page.findViewById<EditText>(R.id.ed_address_detail).setText("3号楼2层")
        page.findViewById<View>(R.id.tv_save_info).performClick()
        toast("信息保存成功")
        assertEquals(listOf("010-88886666", "%\$3号楼2层", "会员优先,提前预约", "地铁2号线和平门站"), db {
            val saved = rows("outpatientInfo").single { it.get("doctorUid").asLong == 2001L }
            listOf("telephone", "address", "preference", "transportGuide").map { saved.get(it).asString } })

        page.findViewById<View>(R.id.tv_add_policy).performClick()
        waitFor("the policy dialog", 5) { runCatching { popupView<EditText>(R.id.ed_dialog_input) }.isSuccess }
        popupView<EditText>(R.id.ed_dialog_input).setText("首诊患者挂号费减免".repeat(6))
        popupView<View>(R.id.tv_dialog_add).performClick()
        page.findViewById<View>(R.id.tv_save_info).performClick()
        toast("优惠政策最长64个字符")
        db { rows("outpatientInfo").removeIf { it.get("doctorUid").asLong == 2001L }; rows("outpatientInfo") += before }
    }

    @Test
    fun aMembershipApplicationIsAcceptedOrRejected() {
        doctor()
        val (a, b) = db {
            listOf(100101L, 100102L).map { n ->
                rows("serviceOrders") += o("orderNumber" to n, "buyerUid" to 1002, "sellerUid" to 2001, "kind" to "member", "orderTypeString" to "member",
                    "commodityId" to 1, "priceId" to 12, "amount" to 268.0, "status" to 200, "createTime" to 0, "paymentTime" to 0)
                o("id" to n, "toUid" to 2001, "category" to 600, "type" to 600, "fromUid" to 1002, "orderNumber" to n, "content" to "", "read" to false)
                    .also { rows("messages") += it }
            }
        }
        val accept = Robolectric.buildActivity(OrderConfirmActivity::class.java, Intent().putExtra("message_id", 100101).putExtra("strOrderStatus", 200)).setup().get()
        waitFor("the application") { accept.view<TextView>(R.id.tv_pay_price).text.toString() == "¥268.0" }
        assertEquals("李四", accept.view<TextView>(R.id.tv_doctor_name).text.toString())
        accept.view<View>(R.id.tv_agree_order).performClick()
        waitFor("the screen closed") { accept.isFinishing }
        assertEquals(300, db { rows("serviceOrders").single { it.get("orderNumber").asLong == 100101L }.get("status").asInt })

        val reject = Robolectric.buildActivity(OrderConfirmActivity::class.java, Intent().putExtra("message_id", 100102).putExtra("strOrderStatus", 200)).setup().get()
        waitFor("the second application") { reject.view<TextView>(R.id.tv_pay_price).text.toString() == "¥268.0" }
        reject.view<View>(R.id.tv_confuse_order).performClick()
        confirm("您确定要拒绝该会员申请?")
        waitFor("the screen closed") { reject.isFinishing }
        assertEquals(910, db { rows("serviceOrders").single { it.get("orderNumber").asLong == 100102L }.get("status").asInt })
        db { rows("serviceOrders").removeIf { it.get("orderNumber").asLong in 100101L..100102L }; rows("messages").removeAll(listOf(a, b)) }
    }

    @Test
    fun aQuickReplyTemplateIsSavedOnlyWithATitle() {
        doctor()
        val screen = open(UpdateTemplateActivity::class.java)
        screen.view<EditText>(R.id.ed_template_content).setText("请按时服用降压药物")
        screen.view<View>(R.id.tv_toolbar_edit).performClick()
        assertEquals("请输入模板标题", ShadowToast.getTextOfLatestToast())
        screen.view<EditText>(R.id.ed_template_title).setText("降压提醒")
        screen.view<View>(R.id.tv_toolbar_edit).performClick()
        waitFor("the screen closed") { screen.isFinishing }
        val t = db { rows("templates").single { it.get("doctorUid").asLong == 2001L } }
        assertEquals(listOf("降压提醒", "请按时服用降压药物"), db { listOf(t.get("title").asString, t.get("content").asString) })
        db { rows("templates").remove(t) }
    }

    @Test
    fun theDoctorRatesThePatientOfAServedOrder() {
        doctor()
        db { rows("serviceOrders") += o("orderNumber" to 100103L, "buyerUid" to 1002, "sellerUid" to 2001, "kind" to "outPatient",
            "orderTypeString" to "outPatient", "commodityId" to 1, "amount" to 50.0, "status" to 400, "createTime" to 0) }
        val screen = Robolectric.buildActivity(MemberVoteActivity::class.java, Intent().putExtra("key_order_num", 100103L)).setup().get()
        screen.view<View>(R.id.tv_confirm_vote).performClick()
        assertEquals("请选择是否准时赴约", ShadowToast.getTextOfLatestToast())
        for (id in listOf(R.id.rb_on_time, R.id.rb_sightly_excited, R.id.rb_honest, R.id.rb_sure)) screen.view<View>(id).performClick()
        screen.view<EditText>(R.id.ed_comment_to_patient).setText("准时到诊，沟通顺畅")
        screen.view<View>(R.id.tv_confirm_vote).performClick()
        toast("投票成功")
        val vote = db { rows("patientVotes").single { it.get("orderNumber").asLong == 100103L } }
        assertEquals(listOf(1002L, 100L, 90L, 100L, 100L), db { listOf("patientUid", "punctual", "attitude", "impression", "cooperation").map { vote.get(it).asLong } })
        assertEquals("准时到诊，沟通顺畅", db { vote.get("comment").asString })
        db { rows("patientVotes").remove(vote); rows("serviceOrders").removeIf { it.get("orderNumber").asLong == 100103L } }
    }

    @Test
    fun theDoctorCreatesATeamWithAShortEnoughName() {
        doctor()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val mine = open(MineTeamActivity::class.java)
        waitFor("no team yet") { mine.view<View>(R.id.ll_empty_doctor_team).visibility == View.VISIBLE }
        mine.view<View>(R.id.tv_create_doctor_team).performClick()
        val edit = Robolectric.buildActivity(EditTeamActivity::class.java, started(EditTeamActivity::class.java)).setup().get()
        edit.view<EditText>(R.id.ed_team_name).setText("心血管慢病管理与康复随访专家医疗团队")
        edit.view<EditText>(R.id.ed_team_introInfo).setText("高血压、冠心病患者的长期随访。")
        edit.view<View>(R.id.tv_save_team).performClick()
        assertEquals("团队名称必须小于16个字符", ShadowToast.getTextOfLatestToast())
        edit.view<EditText>(R.id.ed_team_name).setText("心血管随访团队")
        edit.view<View>(R.id.tv_save_team).performClick()
        waitFor("the team saved") { edit.isFinishing }
        val team = db { rows("teams").single { it.get("leaderUid").asLong == 2001L } }
        assertEquals(listOf("心血管随访团队", "高血压、冠心病患者的长期随访。"), db { listOf(team.get("name").asString, team.get("description").asString) })
        waitFor("my team shown") { mine.view<TextView>(R.id.tv_team_number).text.toString() == "1人" }
        assertEquals(View.GONE, mine.view<View>(R.id.layout_empty_mine_team).visibility)
        db { rows("teams").remove(team) }
    }

    @Test
    fun aPaidOutpatientSlotIsScheduledOnlyWithACapacity() {
        doctor()
        val day = java.time.LocalDate.now().plusDays(2)
        val screen = Robolectric.buildActivity(CreateOutpatientArrangeActivity::class.java,
            Intent().putExtra("dateString", day.toString())).setup().get()
        screen.view<View>(R.id.buttonSubmit).performClick()
        assertEquals("可接诊人数不能为空", ShadowToast.getTextOfLatestToast())
        screen.view<EditText>(R.id.editOutpatientTitle).setText("周末特需门诊")
        screen.view<EditText>(R.id.editOutpatientPeople).setText("5")
        screen.view<EditText>(R.id.editOutpatientPrice).setText("80")
        screen.view<EditText>(R.id.editOutpatientDiscountPrice).setText("60")
        screen.view<SwitchCompat>(R.id.switchAvailable).apply { if (!isChecked) performClick() } // open for booking
        screen.view<View>(R.id.buttonSubmit).performClick()
        toast("创建成功")
        assertTrue(screen.isFinishing)
        val slot = db { rows("outpatients").single { it.get("title")?.asString == "周末特需门诊" } }
        assertEquals(listOf(2001L, 5L, 0L, 1L), db { listOf("doctorUid", "totalAmount", "assignType", "status").map { slot.get(it).asLong } })
        assertEquals(60.0, db { slot.get("actualPrice").asDouble }, 0.0)
        val date = java.time.Instant.ofEpochMilli(db { slot.get("fromDateTime").asLong }).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        assertTrue(date == day || date == day.plusDays(1)) // the start is 40-50 minutes after now's time on that day
        db { rows("outpatients").remove(slot) }
    }

    @Test
    fun aDoctorSeesATeamHeJoinedAndQuitsIt() {
        doctor()
        val (team, member) = db {
            o("id" to 91, "leaderUid" to 2002, "name" to "消化病诊疗团队", "description" to "").also { rows("teams") += it } to
                o("id" to 92, "leaderUid" to 2002, "memberUid" to 2001, "status" to "accepted").also { rows("teamMembers") += it }
        }
        val mine = open(MineTeamActivity::class.java)
        val joined = mine.view<RecyclerView>(R.id.recycler_view_join_team)
        waitFor("the joined team") { joined.childCount == 1 }
        joined.getChildAt(0).performClick()
        val screen = Robolectric.buildActivity(JoinTeamListActivity::class.java, started(JoinTeamListActivity::class.java)).setup().get()
        waitFor("the team") { screen.view<TextView>(R.id.tv_team_name).text.toString() == "消化病诊疗团队" }
        assertEquals("2位", screen.view<TextView>(R.id.tv_member_number).text.toString())
        screen.view<View>(R.id.iv_toolbar_add).performClick()
        tap("退出团队")
        confirm("您确定要退出该团队?")
        waitFor("the screen closed") { screen.isFinishing }
        assertTrue(db { member !in rows("teamMembers") })
        db { rows("teams").remove(team) }
    }

    @Test
    fun aPaidOutpatientBookingIsAcceptedFromTheBookingsTab() {
        doctor()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val page = MemberOutpatientFragment.getInstance(0) // the Members tab's outpatient page, on its first tab
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        var tab: OutPatientConfirmFragment? = null
        waitFor("the bookings tab") { tab = page.childFragmentManager.fragments.filterIsInstance<OutPatientConfirmFragment>().firstOrNull(); tab?.view != null }
        val list = tab!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_status)
        waitFor("the paid booking") { list.childCount > 0 }
        assertEquals("待确认 1", page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(0)?.text.toString())
        val accept = list.getChildAt(0).findViewById<TextView>(R.id.tv_consult_now)
        assertEquals("同意", accept.text.toString())
        accept.performClick()
        waitFor("the booking accepted") { db { rows("serviceOrders").single { it.get("orderNumber").asLong == 100002L }.get("status").asInt } == 300 }
        db { rows("serviceOrders").single { it.get("orderNumber").asLong == 100002L }.addProperty("status", 200) }
    }

    @Test
    fun aPackageTitleIsSavedButAPackageWithoutPricesIsNot() {
        doctor()
        val before = db { Db.byId("memberships", 1)!!.deepCopy() }
        val edit = Robolectric.buildActivity(MemberPackageDetailActivity::class.java, Intent().putExtra("memberId", 1)).setup().get()
        val title = edit.view<EditText>(R.id.editTitle)
        waitFor("the package") { title.text.toString() == "普通会员" }
        title.setText("普通会员·季度")
        edit.view<View>(R.id.buttonSave).performClick()
        waitFor("the title saved") { db { Db.byId("memberships", 1)!!.get("title").asString } == "普通会员·季度" }
        assertEquals(listOf(11L, 12L), db { Db.byId("memberships", 1)!!.getAsJsonArray("prices").map { it.asJsonObject.get("id").asLong } })

        val empty = db { o("id" to 99, "doctorUid" to 2001, "type" to 2, "status" to 10, "title" to "", "prices" to com.google.gson.JsonArray()).also { rows("memberships") += it } }
        val blank = Robolectric.buildActivity(MemberPackageDetailActivity::class.java, Intent().putExtra("memberId", 99).putExtra("created", true)).setup().get()
        waitFor("the empty package", 5) { runCatching { blank.view<View>(R.id.buttonSave).performClick(); ShadowToast.getTextOfLatestToast() == "没有填写价格，不能保存" }.getOrDefault(false) }
        db { rows("memberships").remove(empty); rows("memberships")[rows("memberships").indexOfFirst { it.get("id").asLong == 1L }] = before }
    }
}
