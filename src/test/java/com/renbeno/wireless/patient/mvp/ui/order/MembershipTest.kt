/*
 * Robolectric tests walk a patient through doctor membership: the package page, the buy and pay
 * screens, the payment result page, the order list and detail, the members tab, and leaving a
 * membership. Each screen is built from the Intent popped from the previous activity's shadow.
 * openPackagesAndBuy and openBuyScreen give the buying tests a shared path from the login screen
 * to BuyMemberActivity. Outcomes are checked both on screen and in the serviceOrders rows of Db,
 * read under its lock. Backend.markPaid settles an order before the result page is opened. Some
 * tests reuse seeded orders such as 100003 and 100005, and the leaving test puts order 100005's
 * status back to 300 after its checks.
 */
package com.renbeno.wireless.patient.mvp.ui.order

import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.backend.Backend
import com.renbeno.backend.Db
import com.renbeno.backend.l
import com.renbeno.backend.i
import com.renbeno.backend.d
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.order.OrderType
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineOrderActivity
import com.renbeno.wireless.patient.mvp.ui.activity.RefundActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OrderDetailActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.BuyMemberActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMembersActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMembersFragment
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers
import com.renbeno.wireless.patient.mvp.ui.fragment.MineMemberFragment
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.messages.NewMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A doctor's membership packages, buying one, paying the order, the order list, and a patient's memberships. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest : AppTest() {

    /** Opens doctor 2002's packages in buy mode, as the profile's "私人医生" button does, and taps 购买. */
    private fun openPackagesAndBuy(from: LoginPasswordActivity): DoctorMembersActivity {
        // Starts doctor 2002's package screen from the login screen; its Intent is then popped
        // from that screen's shadow.
        from.buyDoctorMembers(2002)
        val screen = Robolectric.buildActivity(DoctorMembersActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // waitFor without a bound uses AppTest's default; the top title reading 普通会员 marks the
        // packages as loaded.
        waitFor("the package page") { screen.findViewById<TextView>(R.id.topMemberTitle)?.text?.toString() == "普通会员" }
        val page = screen.supportFragmentManager.fragments.first { it is DoctorMembersFragment }.requireView()
        // The buy-count label must end with "人已购买 ", trailing space included; the number before it
        // is not checked.
        assertTrue(page.findViewById<TextView>(R.id.textBuyCount).text.endsWith("人已购买 "))
        assertTrue(page.findViewById<TextView>(R.id.textPrice).text.contains("59.0"))
        // The tap starts BuyMemberActivity from the package screen, which is returned so
        // openBuyScreen can read the Intent from its shadow.
        page.findViewById<View>(R.id.buttonBuy).performClick()
        return screen
    }

    /** The buy screen that the package page opens. */
    private fun openBuyScreen(from: LoginPasswordActivity): BuyMemberActivity {
        val packages = openPackagesAndBuy(from)
        var next: Intent? = null
        // Each poll pops one started Intent and keeps it in next, so Intents for other screens are
        // consumed until the buy screen's arrives.
        waitFor("the buy screen") { shadowOf(packages).nextStartedActivity?.also { next = it }?.component?.className == BuyMemberActivity::class.java.name }
        return Robolectric.buildActivity(BuyMemberActivity::class.java, next).setup().get()
    }

    /** Some window (a popup too) shows [text]. */
    @Suppress("UNCHECKED_CAST")
    private fun shows(text: String): Boolean {
        // Reads the private mViews list of WindowManagerGlobal by reflection, giving every root
        // view the window manager holds, popup windows included, which an activity's decor view
        // would miss.
        val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        // findViewsWithText matches views whose text contains text, ignoring case, so a longer
        // message still counts.
        return roots.any { r -> ArrayList<View>().also { r.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
    }

    /**
     * Returns the last serviceOrders row with the given buyerUid, or null. Rows are appended with
     * +=, so an order the test just created wins over older ones of the same buyer.
     */
    private fun orderOf(buyer: Long) = synchronized(Db) { Db.rows("serviceOrders").lastOrNull { it.l("buyerUid") == buyer } }

    @Test
    fun aCertifiedPatientBuysAPackageAndTheResultPageConfirmsThePaidOrder() {
        val from = logIn("13800000003")
        val buy = openBuyScreen(from)
        assertEquals("¥59.0", buy.view<TextView>(R.id.textPrice).text.toString())
        buy.view<View>(R.id.buttonBuy).performClick()

        val pay = Robolectric.buildActivity(PayOrderActivity::class.java, shadowOf(buy).nextStartedActivity).setup().get()
        assertEquals("¥59.0", pay.view<TextView>(R.id.textPrice).text.toString())
        // Waits for the order ticket request to complete before a channel is picked and confirmed.
        waitFor("the order ticket") { pay.viewModel.ticket.value is com.renbeno.service.api.Result.Complete }
        pay.view<RadioButton>(R.id.wechat).isChecked = true
        pay.view<View>(R.id.buttonConfirm).performClick()
        // Confirming creates the order row. Its status 100 is also what the Alipay test sees on an
        // order left unpaid.
        waitFor("the order") { orderOf(1003) != null }
        val order = orderOf(1003)!!
        assertEquals(100, order.i("status"))
        assertEquals(59.0, order.d("amount"), 0.0)

        // The payment platform settles the order; the app then shows its result page, which asks the server.
        assertTrue(Backend.markPaid(order.l("orderNumber").toString()))
        OrderPaymentResultActivity.paymentSuccess(pay, OrderType.Member, order.l("orderNumber"), "59.0")
        val result = Robolectric.buildActivity(OrderPaymentResultActivity::class.java, shadowOf(pay).nextStartedActivity).setup().get()
        // The result page shows 支付成功 only after its server check, hence the wait.
        waitFor("the result") { result.view<TextView>(R.id.textStatus).text.toString() == "支付成功" }
        assertEquals("等待医生审核确认后就可以成为他的会员了", result.view<TextView>(R.id.textDescription).text.toString())
        // Confirm starts two screens; nextStartedActivity pops them in start order,
        // NewMemberActivity first and MainActivity second.
        result.view<View>(R.id.buttonConfirm).performClick()
        assertEquals(NewMemberActivity::class.java.name, shadowOf(result).nextStartedActivity.component?.className)
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity.component?.className)
    }

    @Test
    fun buyingNeedsRealNameVerificationAndAnUnpaidOrderIsNotReportedAsPaid() {
        // Patient 13800000002's tap on buy ends in the real-name prompt rather than the buy
        // screen.
        val from = logIn("13800000002")
        openPackagesAndBuy(from)
        // runCatching turns a failed popup lookup, made before the popup exists, into false so
        // polling goes on.
        waitFor("the verification prompt") { runCatching { popupView<TextView>(R.id.tv_verified_title).text == "请先完成实名认证" }.getOrDefault(false) }

        // Order 100003 of this patient is still unpaid: a success callback alone does not make the result page say so.
        OrderPaymentResultActivity.paymentSuccess(from, OrderType.Member, 100003, "59.0")
        val result = Robolectric.buildActivity(OrderPaymentResultActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // shows searches every window, so the server's not-paid message is found wherever it is
        // displayed.
        waitFor("the server's answer") { shows("订单尚未支付成功，请稍后在订单中查看") }
        // The description keeps its in-progress text, 支付中..., because the server did not confirm
        // payment.
        assertEquals("支付中...", result.view<TextView>(R.id.textDescription).text.toString())
    }

    @Test
    fun myOrdersListTheOrdersAndADetailOffersTheUnpaidOne() {
        val from = logIn("13900000002")
        MineOrderActivity.actionMineOrder(from)
        val screen = Robolectric.buildActivity(MineOrderActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = screen.view<RecyclerView>(R.id.recycler_view_order)
        // Re-scans the laid-out children on each call, since rows appear only after the orders
        // load; it returns the row naming 李四 or null.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_user_name)?.text?.toString() == "李四" }
        waitFor("the orders") { row() != null }
        val row = row()!!
        assertEquals("待支付", row.findViewById<TextView>(R.id.tv_order_status).text.toString())
        assertEquals("¥59.0", row.findViewById<TextView>(R.id.tv_order_amount).text.toString())
        row.performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The detail is of order 100003, the unpaid order the verification test also uses.
        waitFor("the detail") { detail.view<TextView>(R.id.tv_order_num).text.toString() == "100003" }
        assertEquals("待支付", detail.view<TextView>(R.id.tv_toolbar_edit).text.toString())
        assertEquals("会员", detail.view<TextView>(R.id.tv_consulting_method).text.toString())
        // An unpaid order's detail shows the pay button.
        assertEquals(View.VISIBLE, detail.view<TextView>(R.id.tv_confirm_pay).visibility)
    }

    @Test
    fun thePricePickedIsTheOneShown() {
        val from = logIn("13800000003")
        from.buyDoctorMembers(2001)
        // visible() lets the price list lay out its cards so a view holder can be found.
        val screen = Robolectric.buildActivity(DoctorMembersActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
        waitFor("the package page") { screen.findViewById<TextView>(R.id.topMemberTitle)?.text?.toString() == "普通会员" }
        val page = screen.supportFragmentManager.fragments.first { it is DoctorMembersFragment }.requireView()
        val prices = page.findViewById<RecyclerView>(R.id.listMemberPrices)
        // Scrolls before waiting, because findViewHolderForAdapterPosition returns null for a
        // position that is not laid out.
        prices.scrollToPosition(1) // the second price, three months
        waitFor("the prices") { prices.findViewHolderForAdapterPosition(1) != null }
        prices.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // the screen's price, not a price card's
        val shown = ArrayList<View>().also { page.findViewsWithText(it, "¥", View.FIND_VIEWS_WITH_TEXT) }
            .single { v -> v.id == R.id.textPrice && generateSequence(v.parent) { it.parent }.none { it === prices } }
        // Picking the second card, three months, sets the screen's price to ¥268.0.
        assertEquals("¥268.0", (shown as TextView).text.toString())
    }

    @Test
    fun payingWithAlipayHandsTheSdkTheOrderAndLeavesItUnpaid() {
        val from = logIn("13800000003")
        val buy = openBuyScreen(from)
        buy.view<View>(R.id.buttonBuy).performClick()
        val pay = Robolectric.buildActivity(PayOrderActivity::class.java, shadowOf(buy).nextStartedActivity).setup().get()
        waitFor("the order ticket") { pay.viewModel.ticket.value is com.renbeno.service.api.Result.Complete }
        pay.view<RadioButton>(R.id.alipay).isChecked = true
        pay.view<View>(R.id.buttonConfirm).performClick()
        var result: Intent? = null
        // Waits up to 30, the longest bound in these tests, for the SDK call to end in the result
        // screen.
        waitFor("the payment's result", 30) { shadowOf(pay).nextStartedActivity?.also { result = it }?.component?.className == OrderPaymentResultActivity::class.java.name }
        // The result arrives as failed, and the order keeps status 100 with payChannel alipay
        // recorded.
        assertEquals("failed", result!!.getStringExtra("paymentStatus"))
        assertEquals(listOf(100, "alipay"), orderOf(1003)!!.let { listOf(it.i("status"), it.get("payChannel").asString) })
    }

    @Test
    fun aPatientsMembersTabListsTheirDoctorsAndARowOpensTheMembership() {
        logIn("13800000003")
        // A bare AppCompatActivity hosts the fragment. commitNow attaches it synchronously into
        // android.R.id.content before the list is looked up.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineMemberFragment()).commitNow()
        val list = host.view<RecyclerView>(R.id.recycler_view_doctor)
        // The patient's first member doctor is 王建国; tapping the row opens that membership's
        // DoctorDetailActivity.
        waitFor("my doctor") { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_doctor_name)?.text?.toString() == "王建国" }
        list.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(DoctorDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor("the membership") { detail.view<TextView>(R.id.textMemberPrice).text.toString() == "¥268.0" }
        assertEquals("普通会员", detail.view<TextView>(R.id.textMemberType).text.toString())
    }

    @Test
    fun aMemberLeavesTheMembershipFromItsDetailWithAReason() {
        val from = logIn("13800000003")
        // The detail is started with 100005, the order number whose row is checked after the
        // refund request.
        DoctorDetailActivity.start(from, 100005)
        val detail = Robolectric.buildActivity(DoctorDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor("the membership") { detail.view<TextView>(R.id.textMemberType).text.toString() == "普通会员" }
        detail.view<View>(R.id.buttonMore).performClick()
        val items = popupView<android.view.ViewGroup>(R.id.ll_common_container)
        (0 until items.childCount).map { items.getChildAt(it) }.first { v -> ArrayList<View>().also { v.findViewsWithText(it, "申请退出会员", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }.performClick()
        val refund = Robolectric.buildActivity(RefundActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        refund.view<EditText>(R.id.ed_refund_reason).setText("暂时不需要了")
        refund.view<android.widget.CheckBox>(R.id.cb_refund_policy).isChecked = true
        refund.view<View>(R.id.tv_submit_refund).performClick()
        // Submitting finishes the refund screen once the request is sent.
        waitFor("the refund request") { refund.isFinishing }
        val order = synchronized(Db) { Db.rows("serviceOrders").single { it.l("orderNumber") == 100005L } }
        // The request sets the order's status to 800 and stores the typed reason as refundComment.
        assertEquals(listOf(800, "暂时不需要了"), listOf(order.i("status"), order.get("refundComment").asString))
        // Puts the shared row's status back to 300, the value other tests expect for order 100005.
        synchronized(Db) { order.addProperty("status", 300) }
    }

    @Test
    fun aPatientsOrdersAreTheOrdersTheyBought() {
        val from = logIn("13800000003")
        MineOrderActivity.actionMineOrder(from)
        val screen = Robolectric.buildActivity(MineOrderActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = screen.view<RecyclerView>(R.id.recycler_view_order)
        // Waits until the first child is a bound order row that has a user-name view.
        waitFor("the orders") { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tv_user_name) != null }
        assertTrue((0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_user_name)?.text?.toString() == "王建国" })
    }
}
