/*
 * Robolectric tests drive the doctor membership rights screens against the backend tables held in
 * Db. The first test opens doctor 2002's package page and checks the basic-rights card. It then
 * follows the top card to the paged rights list, and a right to its web detail page. The second
 * test seeds a paid member order, presses the detail page's bridge button and applies for the
 * doctor team. It checks the usage rows it writes and that a used-up balance refuses another
 * application; its finally block removes every row it added or caused. Screens are chained by
 * popping each started Intent from the previous activity's shadow.
 */
package com.renbeno.wireless.patient.mvp.ui.order

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMemberRightsActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMembersActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMembersFragment
import com.renbeno.wireless.patient.mvp.ui.doctor.MemberRightsDetailActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.renbeno.backend.Db
import com.renbeno.backend.o
import com.renbeno.backend.rows
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.mvp.ui.activity.ApplyDoctorTeamActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity

/** The rights of a doctor's membership package, listed and read one by one, and using the doctor-team right. */
@RunWith(RobolectricTestRunner::class)
class MemberRightsTest : AppTest() {
    /**
     * Runs block while holding the monitor of Db, the same lock MembershipTest takes before
     * touching rows, so the test's reads and edits of the tables are not interleaved with other
     * holders of that lock.
     */
    private fun <T> db(block: () -> T): T = synchronized(Db) { block() }


    /**
     * Logs in the patient 13800000001, starts doctor 2002's package screen through
     * buyDoctorMembers, and returns the root view of its DoctorMembersFragment.
     */
    private fun packagesOf2002(): View {
        val login = logIn("13800000001")
        login.buyDoctorMembers(2002)
        // The Intent that buyDoctorMembers started is popped from the login screen's shadow and
        // used to build and set up the package screen.
        val screen = Robolectric.buildActivity(DoctorMembersActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // The fragment may not be attached yet when setup returns, so the fragment list is polled
        // before first is called, which would throw on no match.
        waitFor("the package page", 5) { screen.supportFragmentManager.fragments.any { it is DoctorMembersFragment } }
        return screen.supportFragmentManager.fragments.first { it is DoctorMembersFragment }.requireView()
    }

    @Test
    fun theTopCardPagesThroughAllRightsAndARightOpensItsDetailPage() {
        val page = packagesOf2002()
        // Doctor 2002's package has exactly one basic right, text consultation, shown with
        // unlimited times.
        val basic = page.findViewById<ViewGroup>(R.id.layoutBasicRightsContainer)
        assertEquals(1, basic.childCount)
        assertEquals("图文咨询", basic.getChildAt(0).findViewById<TextView>(R.id.textTitle).text.toString())
        assertEquals("无限次", basic.getChildAt(0).findViewById<TextView>(R.id.textTimes).text.toString())

        // The click is recorded on the hosting activity, so the rights screen's Intent is read
        // from the shadow of page.context cast to Activity.
        page.findViewById<View>(R.id.topMemberCard).performClick()
        // visible() attaches the window so the RecyclerView lays out children; without it
        // childCount would stay 0 and the wait would run out.
        val rights = Robolectric.buildActivity(DoctorMemberRightsActivity::class.java, shadowOf(page.context as android.app.Activity).nextStartedActivity).setup().visible().get()
        val list = rights.view<RecyclerView>(R.id.list)
        waitFor("the rights pages", 5) { list.childCount > 0 }
        // The adapter holds two rights pages, but only the first laid-out child is checked by its
        // text.
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals("图文咨询", first.findViewById<TextView>(R.id.textRightsTitle).text.toString())
        assertEquals("会员期内不限次数图文咨询医生", first.findViewById<TextView>(R.id.textRightsContent).text.toString())

        basic.getChildAt(0).performClick()
        val open = shadowOf(page.context as android.app.Activity).nextStartedActivity
        assertEquals(MemberRightsDetailActivity::class.java.name, open.component?.className)
        val detail = Robolectric.buildActivity(MemberRightsDetailActivity::class.java, open).setup().get()
        assertEquals("图文咨询", detail.rights.title)
        // The detail page loads a URL carrying the right's id 301 and ending with btnShow=1; the
        // url is also the assertion message, so a mismatch prints it.
        val url = shadowOf(detail.mBridgeWebView).lastLoadedUrl
        assertTrue(url, url.contains("id=301") && url.endsWith("btnShow=1"))
    }

    /** The right's web page answers its button with the bridge call "toAppointment" and the order number. */
    private fun pressAppointment(detail: MemberRightsDetailActivity, orderNumber: Long) {
        // Takes the JavaScript interface BridgeWebView registered under JS_INTERFACE and calls it
        // directly, as the loaded page's script would.
        val page = shadowOf(detail.mBridgeWebView).getJavascriptInterface(BridgeWebView.JS_INTERFACE) as BridgeWebView.JsInterface
        page.call("toAppointment", orderNumber.toString(), "")
    }

    @Test
    fun aMemberAppliesForTheDoctorTeamWithTheRightAndTheTeamChatOpens() {
        val login = logIn("13800000003")
        // Seeds order 100091: a member order from buyer 1003 to seller 2002, amount 59.0, status
        // 300. Also appends it to serviceOrders under the same lock and returns the row object, so
        // finally can remove exactly it.
        val order = db { o("orderNumber" to 100091, "buyerUid" to 1003, "sellerUid" to 2002, "kind" to "member", "orderTypeString" to "member",
            "commodityId" to 3, "priceId" to 31, "amount" to 59.0, "status" to 300, "createTime" to System.currentTimeMillis()).also { rows("serviceOrders") += it } }
        try {
            // A premium right with id 302 and times 2; the apply screen shows that balance as 2次.
            val right = DoctorMember.Rights(category = DoctorMember.Rights.Category.Premium, icon = ImageUrl("r/team.png"), id = 302, title = "医生团队", times = 2)
            MemberRightsDetailActivity.start(login, 2002, right)
            val detail = Robolectric.buildActivity(MemberRightsDetailActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
            pressAppointment(detail, 100091)
            var next: Intent? = null
            // The apply screen is started after the bridge call, so each poll pops the next
            // started Intent into next; Intents for other screens are consumed and skipped.
            waitFor("the application screen", 5) { shadowOf(detail).nextStartedActivity?.also { next = it }?.component?.className == ApplyDoctorTeamActivity::class.java.name }
            // Copies the Intent before the first apply screen is built from it, so the second
            // apply screen starts from the same extras.
            val reopen = Intent(next)
            val apply = Robolectric.buildActivity(ApplyDoctorTeamActivity::class.java, next).setup().visible().get()
            assertEquals("赵敏医生团队", apply.view<TextView>(R.id.tv_toolbar_title).text.toString())
            waitFor("the balance", 5) { apply.view<TextView>(R.id.tv_service_times).text.toString() == "2次" }
            apply.view<EditText>(R.id.ed_apply_team_des).setText("胃胀两周，想请团队看看")
            apply.view<View>(R.id.tv_consult_now).performClick()
            // Submitting finishes the apply screen, and only then is the chat Intent read from its
            // shadow.
            waitFor("the team chat", 5) { apply.isFinishing }
            val chat = shadowOf(apply).nextStartedActivity
            assertEquals(ChatActivity::class.java.name, chat.component?.className)
            // single asserts the submission wrote exactly one teamUsages row for the order,
            // holding the typed comment and an imGroupId.
            val use = db { rows("teamUsages").single { it.get("orderNumber").asLong == 100091L } }
            assertEquals("胃胀两周，想请团队看看", use.get("comment").asString)
            // The chat opens on the group that the usage row names.
            assertEquals(use.get("imGroupId").asString, chat.getStringExtra("extra_imGroupId"))

            // the second and last use leaves none: a third application is refused with the no-benefit notice
            db { rows("teamUsages") += o("id" to 9991, "orderNumber" to 100091) }
            val again = Robolectric.buildActivity(ApplyDoctorTeamActivity::class.java, reopen).setup().visible().get()
            // Two usage rows against the right's times of 2 leave a shown balance of 0次.
            waitFor("the balance", 5) { again.view<TextView>(R.id.tv_service_times).text.toString() == "0次" }
            again.view<View>(R.id.tv_consult_now).performClick()
            waitFor("the refusal", 5) { ArrayList<View>().also { again.window.decorView.findViewsWithText(it, "医生团队服务次数已用完", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            // The refused press writes no row, so the count stays at 2.
            assertEquals(2, db { rows("teamUsages").count { it.get("orderNumber").asLong == 100091L } })
        } finally {
            // Removes the seeded order, every usage row for order 100091 and each imGroups row
            // whose id starts with 5000, so other tests find the tables as before.
            db { rows("serviceOrders").remove(order); rows("teamUsages").removeIf { it.get("orderNumber").asLong == 100091L }
                rows("imGroups").removeIf { it.get("id").asString.startsWith("5000") } }
        }
    }
}
