package com.renbeno.wireless.patient.mvp.ui.order

import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.backend.Backend
import com.renbeno.backend.Db
import com.renbeno.backend.l
import com.renbeno.backend.i
import com.renbeno.backend.d
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.order.OrderType
import com.renbeno.wireless.patient.mvp.ui.activity.MineOrderActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OrderDetailActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.BuyMemberActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMembersActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMembersFragment
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers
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

/** Area F: a doctor's membership packages, buying one, paying the order and the order list. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest : AppTest() {

    /** Opens doctor 2002's packages in buy mode, as the profile's "私人医生" button does, and taps 购买. */
    private fun openPackagesAndBuy(from: LoginPasswordActivity): DoctorMembersActivity {
        from.buyDoctorMembers(2002)
        val screen = Robolectric.buildActivity(DoctorMembersActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor("the package page") { screen.findViewById<TextView>(R.id.topMemberTitle)?.text?.toString() == "普通会员" }
        val page = screen.supportFragmentManager.fragments.first { it is DoctorMembersFragment }.requireView()
        assertTrue(page.findViewById<TextView>(R.id.textBuyCount).text.endsWith("人已购买 "))
        assertTrue(page.findViewById<TextView>(R.id.textPrice).text.contains("59.0"))
        page.findViewById<View>(R.id.buttonBuy).performClick()
        return screen
    }

    /** Some window (a popup too) shows [text]. */
    @Suppress("UNCHECKED_CAST")
    private fun shows(text: String): Boolean {
        val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        return roots.any { r -> ArrayList<View>().also { r.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
    }

    private fun orderOf(buyer: Long) = synchronized(Db) { Db.rows("serviceOrders").lastOrNull { it.l("buyerUid") == buyer } }

    @Test
    fun aCertifiedPatientBuysAPackageAndTheResultPageConfirmsThePaidOrder() {
        val from = logIn("13800000003")
        val packages = openPackagesAndBuy(from)
        var next: Intent? = null
        waitFor("the buy screen") { shadowOf(packages).nextStartedActivity?.also { next = it }?.component?.className == BuyMemberActivity::class.java.name }
        val buy = Robolectric.buildActivity(BuyMemberActivity::class.java, next).setup().get()
        assertEquals("¥59.0", buy.view<TextView>(R.id.textPrice).text.toString())
        buy.view<View>(R.id.buttonBuy).performClick()

        val pay = Robolectric.buildActivity(PayOrderActivity::class.java, shadowOf(buy).nextStartedActivity).setup().get()
        assertEquals("¥59.0", pay.view<TextView>(R.id.textPrice).text.toString())
        waitFor("the order ticket") { pay.viewModel.ticket.value is com.renbeno.service.api.Result.Complete }
        pay.view<RadioButton>(R.id.wechat).isChecked = true
        pay.view<View>(R.id.buttonConfirm).performClick()
        waitFor("the order") { orderOf(1003) != null }
        val order = orderOf(1003)!!
        assertEquals(100, order.i("status"))
        assertEquals(59.0, order.d("amount"), 0.0)

        // The payment platform settles the order; the app then shows its result page, which asks the server.
        assertTrue(Backend.markPaid(order.l("orderNumber").toString()))
        OrderPaymentResultActivity.paymentSuccess(pay, OrderType.Member, order.l("orderNumber"), "59.0")
        val result = Robolectric.buildActivity(OrderPaymentResultActivity::class.java, shadowOf(pay).nextStartedActivity).setup().get()
        waitFor("the result") { result.view<TextView>(R.id.textStatus).text.toString() == "支付成功" }
        assertEquals("等待医生审核确认后就可以成为他的会员了", result.view<TextView>(R.id.textDescription).text.toString())
        result.view<View>(R.id.buttonConfirm).performClick()
        assertEquals(NewMemberActivity::class.java.name, shadowOf(result).nextStartedActivity.component?.className)
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity.component?.className)
    }

    @Test
    fun buyingNeedsRealNameVerificationAndAnUnpaidOrderIsNotReportedAsPaid() {
        val from = logIn("13800000002")
        openPackagesAndBuy(from)
        waitFor("the verification prompt") { runCatching { popupView<TextView>(R.id.tv_verified_title).text == "请先完成实名认证" }.getOrDefault(false) }

        // Order 100003 of this patient is still unpaid: a success callback alone does not make the result page say so.
        OrderPaymentResultActivity.paymentSuccess(from, OrderType.Member, 100003, "59.0")
        val result = Robolectric.buildActivity(OrderPaymentResultActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor("the server's answer") { shows("订单尚未支付成功，请稍后在订单中查看") }
        assertEquals("支付中...", result.view<TextView>(R.id.textDescription).text.toString())
    }

    @Test
    fun myOrdersListTheOrdersAndADetailOffersTheUnpaidOne() {
        val from = logIn("13900000002")
        MineOrderActivity.actionMineOrder(from)
        val screen = Robolectric.buildActivity(MineOrderActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = screen.view<RecyclerView>(R.id.recycler_view_order)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_user_name)?.text?.toString() == "李四" }
        waitFor("the orders") { row() != null }
        val row = row()!!
        assertEquals("待支付", row.findViewById<TextView>(R.id.tv_order_status).text.toString())
        assertEquals("¥59.0", row.findViewById<TextView>(R.id.tv_order_amount).text.toString())
        row.performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor("the detail") { detail.view<TextView>(R.id.tv_order_num).text.toString() == "100003" }
        assertEquals("待支付", detail.view<TextView>(R.id.tv_toolbar_edit).text.toString())
        assertEquals("会员", detail.view<TextView>(R.id.tv_consulting_method).text.toString())
    }
}
