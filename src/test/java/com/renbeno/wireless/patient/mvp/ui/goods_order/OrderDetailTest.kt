/*
 * Robolectric tests for the goods-order screens: buying a recommended goods item in a chosen spec,
 * an unpaid order's pay and cancel actions, buying a completed order again and deleting it,
 * contacting the seller, and sending a refund. Each test logs in by phone number and builds the
 * screen through Robolectric. It polls with waitFor until the asynchronous data shows, clicks
 * views or popup rows, and then checks the intents that were started or the order rows read back
 * under a lock. Popups live in their own windows, so they are reached through popupView or the
 * reflective popupRow rather than through the activity's views.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.labels.LabelsView
import com.renbeno.backend.Db
import com.renbeno.backend.i
import com.renbeno.backend.l
import com.renbeno.backend.s
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.aftersales.GoodsAfterSalesAct
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.goods.RecommendGoodsAct
import com.renbeno.wireless.patient.mvp.ui.shopping_car.ShoppingCarAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Recommended goods with quick buy, a goods order's detail and its actions, after-sales refunds. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest : AppTest() {

    /**
     * Only the latest toast is compared, so a toast that a later one has already replaced no
     * longer matches.
     */
    private fun toast(text: String) = waitFor("the toast $text", 5) { ShadowToast.getTextOfLatestToast() == text }
    /**
     * May return null; the delete test relies on that through assertNull, while the other callers
     * use !!.
     */
    private fun order(id: Long) = synchronized(Db) { Db.byId("shopOrders", id) }
    /**
     * RecyclerView attaches only the rows in view, so callers scroll or use a tall screen first;
     * rows lacking the id are dropped, and the texts keep their on-screen order.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    /**
     * The order id goes in as a String extra, and setup() drives the activity through create,
     * start, resume and visible.
     */
    private fun detail(id: String) = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("order_id", id)).setup().get()

    /** A row of the top-most popup (XPopup bottom lists) that shows [text]. */
    @Suppress("UNCHECKED_CAST")
    private fun popupRow(text: String): View {
        // Reflects into the private window list to get every window root, popups included, since
        // they are outside the activity's view tree.
        val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        // Depth-first search returning the first TextView whose text matches exactly; a leaf that
        // doesn't match yields null.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Searching from the last-added window makes the newest popup win if an older window shows
        // the same text; firstNotNullOf throws if no window has it.
        return roots.reversed().firstNotNullOf { find(it) }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the list below the header takes the rest of the screen
    fun aRecommendedGoodsIsBoughtAtOnceInTheChosenSpec() {
        logIn("13800000001")
        val screen = Robolectric.buildActivity(RecommendGoodsAct::class.java).setup().get()
        val list = screen.view<RecyclerView>(R.id.recyclerView)
        // Compared as a whole list, so the count and the order of the visible titles must both
        // match.
        waitFor("the recommended goods") { list.texts(R.id.tv_title) == listOf("电子血压计", "低钠盐 400g") }
        assertEquals("已售：80", list.getChildAt(1).findViewById<TextView>(R.id.tv_saler).text.toString())
        // The second row's buy button opens the spec popup with the first spec preselected.
        list.getChildAt(1).findViewById<View>(R.id.textBuy).performClick()
        assertEquals("已选择：单袋", popupView<TextView>(R.id.textSpecs).text.toString())
        popupView<LabelsView>(R.id.labels).getChildAt(1).performClick()
        assertEquals("已选择：三袋装", popupView<TextView>(R.id.textSpecs).text.toString())
        popupView<View>(R.id.textBuy).performClick()
        // Read once right after the click with no polling, so the start has to happen during the
        // click.
        val buy = shadowOf(screen).nextStartedActivity
        assertEquals(GoodsOrderActivity::class.java.name, buy.component!!.className)
        // All three extras are read as Strings: goods 2, spec 202, one piece.
        assertEquals(listOf("2", "202", "1"), listOf("goods_id", "spec_id", "buy_number").map { buy.getStringExtra(it) })
    }

    @Test
    fun anUnpaidOrderShowsItsGoodsAndCanBeCancelled() {
        logIn("13800000002")
        val screen = detail("5")
        waitFor("the order") { screen.view<TextView>(R.id.tvPayStatus).text.toString() == "待付款" }
        val rows = screen.view<RecyclerView>(R.id.recyclerView)
        // The detail list has four rows; the goods row sits at position 2 and the order-info row
        // at 3, so each is scrolled into view before texts() is read.
        waitFor("the order's rows") { rows.adapter?.itemCount == 4 }
        rows.scrollToPosition(2)
        waitFor("the goods row") { rows.texts(R.id.textName) == listOf("低钠盐 400g") }
        rows.scrollToPosition(3)
        waitFor("the order number") { rows.texts(R.id.textExpressNumber) == listOf("S1000005") }
        // The expected texts include a leading space, and single() throws if more than one
        // attached row has the id.
        assertEquals(listOf(" 2024-01-05 10:00:00", " 0.00"), listOf(R.id.textCreatedTime, R.id.textTotalFreight).map { rows.texts(it).single() })
        assertEquals(View.GONE, screen.view<View>(R.id.textRefund).visibility)
        screen.view<View>(R.id.tvContinuePay).performClick()
        // The payment option is set by checking the radio button directly, not by clicking it.
        popupView<android.widget.RadioButton>(R.id.radio_ant).isChecked = true
        popupView<View>(R.id.tv_confirm).performClick()
        toast("支付失败，请重试")
        // After the failed payment, the order keeps the chosen driver and its status stays 0.
        assertEquals("payment.alipay.app" to 0, order(5)!!.s("driver") to order(5)!!.i("status"))
        screen.view<View>(R.id.textBuyCancle).performClick()
        assertEquals("确认取消订单", popupView<TextView>(R.id.tv_title).text.toString())
        popupView<View>(R.id.tv_confirm).performClick()
        toast("订单已取消")
        // After the confirmed cancel, the stored status is 4.
        assertEquals(4, order(5)!!.i("status"))
        waitFor("the closed screen") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aCompletedOrderGoesBackIntoTheCartAndCanBeDeleted() {
        logIn("13800000001")
        val screen = detail("6")
        waitFor("the order") { screen.view<TextView>(R.id.tvPayStatus).text.toString() == "已完成" }
        screen.view<View>(R.id.textBuyAgain).performClick()
        // Each poll pops one started intent, so any other start made meanwhile is consumed and
        // dropped.
        waitFor("the cart") { shadowOf(screen).nextStartedActivity?.component?.className == ShoppingCarAct::class.java.name }
        waitFor("the goods back in the cart") { synchronized(Db) { Db.rows("carts").any { it.l("user_id") == 1001L } } }
        // single() throws if user 1001 has more than one cart row.
        val row = synchronized(Db) { Db.rows("carts").single { it.l("user_id") == 1001L } }
        assertEquals(202L, row.l("spec_id")); assertEquals(2, row.i("buy_number"))

        screen.view<View>(R.id.textDeleteOrder).performClick()
        // In this dialog the tv_cancel slot carries the delete label, so clicking it is what
        // deletes the order.
        assertEquals("删除", popupView<TextView>(R.id.tv_cancel).text.toString())
        popupView<View>(R.id.tv_cancel).performClick()
        waitFor("the deleted order") { screen.isFinishing }
        assertNull(order(6))
    }

    @Test
    fun theSellerIsContactedFromTheOrdersDetail() {
        logIn("13800000001")
        val screen = detail("6")
        val rows = screen.view<RecyclerView>(R.id.recyclerView)
        waitFor("the order's rows") { rows.adapter?.itemCount == 4 }
        rows.scrollToPosition(3)
        waitFor("the contact rows") { rows.findViewById<View>(R.id.rlShop) != null }
        // ViewModelProvider on the screen returns the same ViewModel instance the activity uses,
        // so its shop LiveData can be watched.
        val shop = ViewModelProvider(screen)[GoodsOrderDetailViewModle::class.java].specialDetail
        waitFor("the shop's details") { shop.value != null } // a user sees the page before tapping
        rows.findViewById<View>(R.id.rlShop).performClick()
        var chat: Intent? = null
        // Each popped intent is kept in chat, so when the wait ends it holds the chat start.
        waitFor("the seller's chat") { shadowOf(screen).nextStartedActivity?.also { chat = it }?.component?.className == ChatActivity::class.java.name }
        assertEquals("8100102001", chat!!.getStringExtra("extra_imGroupId"))
    }

    @Test
    fun aRefundNeedsTheGoodsStatusAndAReasonAndIsThenSent() {
        logIn("13800000003")
        val screen = detail("7")
        waitFor("the order") { screen.view<TextView>(R.id.tvPayStatus).text.toString() == "待发货" }
        screen.view<View>(R.id.textRefund).performClick()
        // Robolectric does not launch started activities itself, so the refund screen is built
        // from the intent that the detail screen started for a result.
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(GoodsAfterSalesAct::class.java.name, intent.component!!.className)
        val refund = Robolectric.buildActivity(GoodsAfterSalesAct::class.java, intent).setup().get()
        waitFor("the refund page") { refund.view<TextView>(R.id.textPrice).text.toString() == "¥199.00" }
        assertEquals(listOf("电子血压计"), refund.view<RecyclerView>(R.id.recyclerView).texts(R.id.textName))
        // Validation runs in a fixed order: the goods status is checked before the reason.
        refund.view<View>(R.id.textCommit).performClick()
        toast("请选择货物状态")
        refund.view<View>(R.id.textStatus).performClick()
        popupRow("未收到货").performClick()
        refund.view<View>(R.id.textCommit).performClick()
        toast("请选择退款原因")
        refund.view<View>(R.id.textReason).performClick()
        popupRow("不想要了").performClick()
        refund.view<EditText>(R.id.editRemark).setText("买重了")
        refund.view<View>(R.id.textCommit).performClick()
        waitFor("the sent refund") { refund.isFinishing }
        // The sent refund is stored on order 7 as a nested object with the status, the reason and
        // the remark text.
        val sent = order(7)!!.getAsJsonObject("refund")
        assertEquals(listOf("未收到货", "不想要了", "买重了"), listOf("goods_status", "reason", "text").map { sent.s(it) })
    }
}
