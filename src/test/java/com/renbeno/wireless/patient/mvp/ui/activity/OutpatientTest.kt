/*
 * Drives the outpatient screens against the backend's Db object. Each test signs in with a mobile
 * number through logIn and opens a screen through its static action method or by a tap. The next
 * activity is built from the intent the shadow recorded, and the test waits until server data is
 * bound into the views. It then reads the rows the app wrote to Db, always inside
 * synchronized(Db). The member order list is hosted as MemberOutpatientFragment inside a bare
 * AppCompatActivity. completedRow and menu find a row in its completed tab and tap entries in that
 * row's popup menu.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renbeno.wireless.patient.mvp.ui.fragment.OutPatientCompleteFragment
import com.renbeno.backend.Db
import com.renbeno.backend.l
import com.renbeno.backend.i
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ComplaintEntity
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.renbeno.wireless.patient.mvp.ui.outpatient.MemberOutpatientFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A doctor's outpatient schedule and service info, booking a slot, my outpatient orders, rating a doctor after a service and filing a complaint. */
@RunWith(RobolectricTestRunner::class)
class OutpatientTest : AppTest() {

    /**
     * Reaches a doctor's service-info page as a user does: the schedule screen first, then its
     * toolbar button. Each screen is built from the intent the previous one started.
     */
    private fun openInfo(from: LoginPasswordActivity, doctor: Int): OutpatientDetailActivity {
        OutpatientReservationActivity.actionOutPatientReservation(from, doctor, "")
        val schedule = Robolectric.buildActivity(OutpatientReservationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        schedule.view<View>(R.id.iv_toolbar_add).performClick()
        return Robolectric.buildActivity(OutpatientDetailActivity::class.java, shadowOf(schedule).nextStartedActivity).setup().get()
    }

    /** The Members tab's outpatient page (MemberOutpatientFragment), on tab [tab]. */
    private fun outpatientOrders(tab: Int, screen: ActivityController<AppCompatActivity> = Robolectric.buildActivity(AppCompatActivity::class.java).setup()): AppCompatActivity {
        // The fragment is committed with commitNow, so its views, the pager among them, exist
        // before the pager is moved to the tab without animation. A caller passes its own
        // controller when it has to pause and resume the host.
        val host = screen.get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MemberOutpatientFragment.getInstance(tab)).commitNow()
        host.view<ViewPager2>(R.id.pager).setCurrentItem(tab, false)
        return host
    }

    @Test
    fun theScheduleShowsTheDaysSlotsAndTheInfoPageTheDoctorsService() {
        val from = logIn("13800000001")
        OutpatientReservationActivity.actionOutPatientReservation(from, 2001, "")
        val schedule = Robolectric.buildActivity(OutpatientReservationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val slots = schedule.view<RecyclerView>(R.id.listOutpatients)
        // One slot is expected, dated tomorrow according to the next assertion.
        waitFor("tomorrow's slot") { slots.childCount == 1 }
        assertEquals("高血压专家门诊", slots.getChildAt(0).findViewById<TextView>(R.id.textTitle).text.toString())
        // The date is compared in LocalDate's ISO yyyy-MM-dd form.
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), schedule.view<TextView>(R.id.textDate).text.toString())

        schedule.view<View>(R.id.iv_toolbar_add).performClick()
        val info = Robolectric.buildActivity(OutpatientDetailActivity::class.java, shadowOf(schedule).nextStartedActivity).setup().get()
        waitFor("the service info") { info.view<TextView>(R.id.tv_outpatient_phone).text.toString() == "010-12345678" }
        assertEquals("每周二、四上午在北京人民医院心内科门诊。", info.view<TextView>(R.id.expand_intro_view).text.toString())
        assertEquals("地铁2号线和平门站", info.view<TextView>(R.id.tv_ride_advice).text.toString())
    }

    @Test
    fun aDoctorWithoutServiceInfoShowsNoData() {
        val info = openInfo(logIn("13800000001"), 2002)
        // waitFor polls until the placeholder appears in the phone field, and the intro field must
        // show the same placeholder.
        waitFor("the service info") { info.view<TextView>(R.id.tv_outpatient_phone).text.toString() == "暂无数据" }
        assertEquals("暂无数据", info.view<TextView>(R.id.expand_intro_view).text.toString())
    }

    @Test
    fun aPatientRatesTheDoctorOfAServiceAndEveryItemMustBeChosen() {
        val from = logIn("13800000001")
        EvaluationActivity.actionEvaluation(from, 100002)
        val screen = Robolectric.buildActivity(EvaluationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Only two of the three rating groups are chosen, so the submit is refused with the prompt
        // and the screen stays open.
        screen.view<RadioButton>(R.id.rb_quickly).isChecked = true
        screen.view<RadioButton>(R.id.rb_better_patient).isChecked = true
        screen.view<View>(R.id.btn_confirm).performClick()
        waitFor("the prompt", 5) { ShadowToast.getTextOfLatestToast() == "请选择评价项~" }

        // With the third group chosen and text added, the submit goes through, and the screen
        // finishing marks the end of the request.
        screen.view<RadioButton>(R.id.rb_normal_detail).isChecked = true
        screen.view<EditText>(R.id.ed_evaluation_content).setText("讲解很耐心")
        screen.view<View>(R.id.btn_confirm).performClick()
        waitFor("the rating to be sent and the screen to close") { screen.isFinishing }
        // last picks the newest review for order 100002, so reviews left by other tests for other
        // orders do not interfere.
        val review = synchronized(Db) { Db.rows("reviews").last { it.l("orderNumber") == 100002L } }
        // The pairing shows how the choices are scored. rb_normal_detail gives 90 for explication,
        // rb_better_patient gives 100 for patience, and rb_quickly gives 100 for response. The
        // review names doctor 2001.
        assertEquals(listOf(90, 100, 100, 2001), listOf(review.i("explication"), review.i("patience"), review.i("response"), review.i("doctorUid")))
    }

    @Test
    fun aComplaintNeedsTextOrAPhotoAndIsFiledAgainstTheDoctor() {
        val from = logIn("13800000001")
        ComplaintDetailActivity.actionComplaintDetail(from, ComplaintEntity().apply { id = 1; title = "服务态度"; content = "回复敷衍、态度恶劣" }, 2001)
        val screen = Robolectric.buildActivity(ComplaintDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Confirming with neither text nor a photo gives the prompt instead of filing.
        screen.view<View>(R.id.tv_complaint_confirm).performClick()
        waitFor("the prompt", 5) { ShadowToast.getTextOfLatestToast() == "请输入要发布的内容" }

        screen.view<EditText>(R.id.ed_complaint_content).setText("问诊时一直看手机")
        screen.view<View>(R.id.tv_complaint_confirm).performClick()
        // The form finishes only after the success popup, so isFinishing shows that the filing
        // went through.
        waitFor("the success popup to close the form", 8) { screen.isFinishing }
        val filed = synchronized(Db) { Db.rows("userComplaints").last() }
        // The complaint runs from user 1001, the account signed in here, to doctor 2001, with type
        // 1 taken from the entity passed in.
        assertEquals(listOf(1001L, 2001L, 1L), listOf(filed.l("fromUid"), filed.l("toUid"), filed.l("complaintType")))
    }

    @Test
    fun myOutpatientOrdersWaitingForTheDoctorAreListed() {
        logIn("13800000001")
        val host = outpatientOrders(0)
        // This is a local function, so it is re-run on every poll. The first child counts as an
        // order row only if it has a title view, so a child without one is not mistaken for an
        // order.
        fun row() = host.findViewById<RecyclerView>(R.id.recycler_view_status)?.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.textOutpatientTitle) != null }
        waitFor("the paid outpatient order") { row() != null }
        assertEquals("高血压专家门诊", row()!!.findViewById<TextView>(R.id.textOutpatientTitle).text.toString())
        assertEquals("王建国", row()!!.findViewById<TextView>(R.id.tv_doctor_name).text.toString())
        assertEquals("线上线下均可", row()!!.findViewById<TextView>(R.id.tv_consult_way).text.toString())
    }

    /** Taps the entry [text] of the row's "more" menu. */
    /** The first row of the 已完成 tab, once laid out. */
    private fun completedRow(host: AppCompatActivity) = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<OutPatientCompleteFragment>()
        .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view_status)?.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.textOutpatientTitle) != null }

    /**
     * Taps the row's more button and waits until popupView can find the menu container. It then
     * taps the first child whose subtree holds a view with the given text, and first throws if no
     * entry matches.
     */
    private fun menu(row: View, text: String) {
        row.findViewById<View>(R.id.fl_doctor_more).performClick()
        waitFor("the menu") { runCatching { popupView<View>(R.id.ll_common_container) }.isSuccess }
        val items = popupView<android.view.ViewGroup>(R.id.ll_common_container)
        (0 until items.childCount).map { items.getChildAt(it) }.first { v -> ArrayList<View>().also { v.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }.performClick()
    }

    @Test
    fun aPatientRatesAFinishedOutpatientAndComplainsAboutTheDoctor() {
        // Account 13800000003 has a finished order with doctor 2001.
        logIn("13800000003")
        // The controller is kept so the host can be paused and resumed around the rating.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = outpatientOrders(2, screen) // 已完成
        fun row() = completedRow(host)
        waitFor("the finished order") { row() != null }
        menu(row()!!, "评价")
        val rate = shadowOf(host).nextStartedActivity
        // The rating intent must carry exactly one extra, the order number 100006; single() throws
        // if there are more.
        assertEquals(listOf(EvaluationActivity::class.java.name, 100006L), listOf(rate.component?.className, rate.extras!!.get(rate.extras!!.keySet().single())))
        menu(row()!!, "投诉")
        val complain = shadowOf(host).nextStartedActivity
        // The complaint intent's only extra is the doctor id 2001.
        assertEquals(listOf(ComplaintActivity::class.java.name, 2001), listOf(complain.component?.className, complain.extras!!.get(complain.extras!!.keySet().single())))
        (row()!!.parent as RecyclerView).run { scrollToPosition(adapter!!.itemCount - 1) } // to the end: the next page is asked
        // The rating happens while the host is paused. When it resumes, the reloaded list must
        // show the order's new status.
        screen.pause() // rated, the order reads 已完成 when the list comes back
        // The rating screen is built from the intent captured from the menu, so the host does not
        // start it again.
        val form = Robolectric.buildActivity(EvaluationActivity::class.java, rate).setup().get()
        // All three groups are chosen, so the submit is accepted.
        for (id in listOf(R.id.rb_better_detail, R.id.rb_quickly, R.id.rb_better_patient)) form.view<RadioButton>(id).isChecked = true
        form.view<View>(R.id.btn_confirm).performClick()
        waitFor("the rating to be sent") { form.isFinishing }
        screen.resume()
        // Calling toString() on a null text gives the string "null", so the wait continues until
        // the row and its status exist.
        waitFor("the order completed") { row()?.findViewById<TextView>(R.id.tv_outpatient_status)?.text.toString() == "已完成" }
    }

    @Test
    fun aTappedSlotIsBookedFreeWithAMembershipRight() {
        // Account 13800000003 holds a membership right that makes the slot free.
        val from = logIn("13800000003")
        OutpatientReservationActivity.actionOutPatientReservation(from, 2001, "")
        val schedule = Robolectric.buildActivity(OutpatientReservationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val slots = schedule.view<RecyclerView>(R.id.listOutpatients)
        waitFor("tomorrow's slot") { slots.childCount == 1 }
        slots.getChildAt(0).performClick()
        // visible() attaches the window, so the rights list can lay out rows and its childCount
        // can grow.
        val rights = Robolectric.buildActivity(BenefitSelectAreaActivity::class.java, shadowOf(schedule).nextStartedActivity).setup().visible().get()
        val list = rights.view<RecyclerView>(R.id.recycler_view_benefit)
        waitFor("the membership's right") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val buy = Robolectric.buildActivity(BuyOutPatientActivity::class.java, shadowOf(rights).nextStartedActivity).setup().get()
        assertEquals("免费", buy.view<TextView>(R.id.tv_consult_price).text.toString())
        // The buy button is tapped only once Db holds an order ticket.
        waitFor("the order ticket") { synchronized(Db) { Db.tickets.isNotEmpty() } }
        buy.view<View>(R.id.tv_buy_outpatient).performClick()
        waitFor("the confirmation") { runCatching { popupView<View>(R.id.tv_confirm) }.isSuccess }
        popupView<View>(R.id.tv_confirm).performClick()
        waitFor("the booking") { buy.isFinishing }
        val order = synchronized(Db) { Db.rows("serviceOrders").last() }
        // The booking is from buyer 1003 for commodity 1, with status 200 and amount 0.0, matching
        // the free price shown.
        assertEquals(listOf(1003L, 1L, 200, 0.0), listOf(order.l("buyerUid"), order.l("commodityId"), order.i("status"), order.get("amount").asDouble))
        // Exactly one right-usage row is tied to order number 100005.
        assertEquals(1, synchronized(Db) { Db.rows("benefitUsages").count { it.l("orderNumber") == 100005L } })
    }

    @Test
    fun aCompletedOutpatientOrderIsDeletedFromItsMenu() {
        // Account 13800000002 has one completed order, number 100010, in the completed tab.
        logIn("13800000002")
        val host = outpatientOrders(2) // 已完成
        fun row() = completedRow(host)
        waitFor("the completed order") { row() != null }
        assertEquals("胃病咨询", row()!!.findViewById<TextView>(R.id.textOutpatientTitle).text.toString())
        menu(row()!!, "删除")
        // Deletion is checked in Db first, then in the list. There, row() returning null means the
        // first child no longer holds an order.
        waitFor("the order to be deleted") { synchronized(Db) { Db.rows("serviceOrders").none { it.l("orderNumber") == 100010L } } }
        waitFor("the list to drop it") { row() == null }
    }
}
