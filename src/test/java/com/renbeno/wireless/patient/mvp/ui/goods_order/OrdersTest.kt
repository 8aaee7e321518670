/*
 * Robolectric tests for the shop screens used after buying: confirming receipt from the orders
 * pager, adding a shipping address, buying PLUS VIP, moving an unshipped order to another address,
 * reviewing goods, and viewing a shipment's track. Each test logs in, builds a screen, polls with
 * waitFor for the asynchronous loads, and clicks through forms and popups. It checks the outcome
 * in the rows read back under a lock or in the screen a next step starts. One test adds its own
 * two-goods order and removes that row and its comments in a finally block, so the stored rows are
 * left as they were.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renbeno.backend.Backend
import com.renbeno.backend.Db
import com.renbeno.backend.i
import com.renbeno.backend.l
import com.renbeno.backend.s
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.address.AddressActivity
import com.renbeno.wireless.patient.mvp.ui.address.GoodsOrderAddressActivity
import com.renbeno.wireless.patient.mvp.ui.address.EditAddressActivity
import com.renbeno.wireless.patient.mvp.ui.buy_member.BuyMemberAct
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsDetailAct
import com.renbeno.wireless.patient.mvp.ui.goods_comment.GoodsCommentEdit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The shop after buying: my goods orders, shipping addresses and PLUS VIP. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest : AppTest() {

    /**
     * Only the latest toast is compared, so a toast that a later one has already replaced no
     * longer matches.
     */
    private fun toast(text: String) = waitFor("the toast $text", 5) { ShadowToast.getTextOfLatestToast() == text }
    /**
     * Polls the started intents until one targets T; each poll pops an intent, so starts of other
     * screens are discarded. T is then built and set up from the captured intent.
     */
    private inline fun <reified T : Activity> next(from: Activity): T {
        var intent: Intent? = null
        waitFor("the ${T::class.java.simpleName}") { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == T::class.java.name }?.also { intent = it } != null }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }
    /**
     * The !! makes a missing order id throw at once instead of failing later.
     */
    private fun order(id: Long) = synchronized(Db) { Db.byId("shopOrders", id)!! }

    @Test
    fun confirmingReceiptInTheToReceiveTabCompletesTheOrder() {
        logIn("13800000001")
        val orders = Robolectric.buildActivity(MineGoodsPageAct::class.java).setup().get()
        // Index 3 selects the fourth tab of the pager.
        orders.view<ViewPager>(R.id.viewPage).currentItem = 3
        var sure: View? = null
        waitFor("the order to receive") {
            // A ViewPager keeps neighbouring fragments resumed too, so only the fragment with
            // userVisibleHint set is searched.
            val list = orders.supportFragmentManager.fragments.filter { it.isResumed && it.userVisibleHint }
                .firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view_order) }
            // isShown needs the view and all its ancestors to be visible, so hidden confirm
            // buttons in other rows are skipped.
            sure = list?.let { l -> (0 until l.childCount).firstNotNullOfOrNull { l.getChildAt(it).findViewById<View>(R.id.tvSure)?.takeIf { v -> v.isShown } } }
            sure != null
        }
        sure!!.performClick()
        assertEquals("确认已收到货", popupView<TextView>(R.id.tv_title).text.toString())
        popupView<View>(R.id.tv_confirm).performClick()
        // After the confirm, the stored status of order 2 becomes 3.
        waitFor("the completed order") { order(2).i("status") == 3 }
    }

    @Test
    fun aNewAddressNeedsAConsigneeAndIsSavedToTheList() {
        logIn("13800000002")
        val list = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        list.view<View>(R.id.tvAddAddress).performClick()
        val edit = next<EditAddressActivity>(list)
        // Saving the empty form fails first on the missing consignee.
        edit.view<View>(R.id.textSaveAddress).performClick()
        toast("收货人不能为空")

        edit.view<EditText>(R.id.editName).setText("李四")
        edit.view<EditText>(R.id.editPhone).setText("13800000002")
        // the map picker (AddressChooseActivity) answers with the place the user picked
        edit.view<View>(R.id.tvChooseAddress).performClick()
        // nextStartedActivity pops the picker's intent, so the faked RESULT_OK result is matched
        // to that request.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("locationAddress", "上海市 黄浦区"))
        edit.view<EditText>(R.id.editHouseNumber).setText("南京东路2号")
        edit.view<View>(R.id.textSaveAddress).performClick()
        waitFor("the saved address") { edit.isFinishing }
        // single() throws unless user 1002 has exactly one address row.
        val saved = synchronized(Db) { Db.rows("addresses").single { it.l("user_id") == 1002L } }
        assertEquals("上海市 黄浦区", saved.s("address")); assertEquals("南京东路2号", saved.s("address_detail"))
    }

    @Test
    fun plusVipIsBoughtOnceThePaymentPlatformPays() {
        logIn("13800000002")
        val buy = Robolectric.buildActivity(BuyMemberAct::class.java).setup().get()
        waitFor("the VIP offer") { buy.view<TextView>(R.id.textPrice).text.toString() == "¥ 99.00/365天" }
        assertEquals(3, buy.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        buy.view<View>(R.id.textOpenMember).performClick()
        // Confirming before choosing a payment method only shows a toast.
        popupView<View>(R.id.tv_confirm).performClick()
        toast("请选择支付方式")
        popupView<RadioButton>(R.id.radio_wx).isChecked = true
        popupView<View>(R.id.tv_confirm).performClick()
        waitFor("the VIP order") { synchronized(Db) { Db.rows("shopOrders").any { it.l("user_id") == 1002L && it.s("kind") == "vip" } } }
        // last() takes the newest matching row, in case earlier runs left other VIP orders for
        // this user.
        val vip = synchronized(Db) { Db.rows("shopOrders").last { it.l("user_id") == 1002L && it.s("kind") == "vip" } }
        assertEquals(0, vip.i("status"))
        // The test asserts that markPaid returns true for this order number; a freshly built
        // screen must then offer the renewal label.
        assertTrue(Backend.markPaid(vip.s("order_sn")!!))

        val again = Robolectric.buildActivity(BuyMemberAct::class.java).setup().get()
        waitFor("the renewal offer") { again.view<TextView>(R.id.textOpenMember).text.toString() == "续费" }
    }

    @Test
    fun anOrderNotYetShippedGetsTheNewAddressPickedFromTheAddressBook() {
        val from = logIn("13800000001")
        // The order id is passed as a String, and the launch goes through the screen's own start
        // helper from the logged-in activity.
        GoodsOrderAddressActivity.start(from, "4")
        val screen = next<GoodsOrderAddressActivity>(from)
        val rows = screen.view<RecyclerView>(R.id.recyclerView)
        waitFor("the address book") { (0 until rows.childCount).any { rows.getChildAt(it).findViewById<TextView>(R.id.tvAddress)?.text?.toString() == "北京市 海淀区" } }
        screen.view<View>(R.id.tvAddAddress).performClick()
        // Submitting before any address is chosen only shows a toast.
        toast("请选择新地址")
        screen.view<View>(R.id.iv_bg).performClick() // as a tap by id finds it: the book's first address
        screen.view<View>(R.id.tvAddAddress).performClick()
        waitFor("the changed order") { screen.isFinishing }
        // The order now points to an address row with the new place, and that row is not row 2.
        val address = synchronized(Db) { Db.byId("addresses", order(4).l("address_id"))!! }
        assertEquals("北京市 东城区", address.s("address")); assertNotEquals(2L, address.l("id"))
    }

    @Test
    fun aReviewNeedsTextAndStarsAndThenShowsUnderTheGoods() {
        logIn("13800000001")
        val edit = Robolectric.buildActivity(GoodsCommentEdit::class.java, Intent().putExtra("order_id", "3")).setup().get()
        val rows = edit.view<RecyclerView>(R.id.recyclerView)
        waitFor("the goods to review") { rows.childCount == 1 }
        edit.view<View>(R.id.tvSubmitCommit).performClick()
        // Submitting without review text fails before any stars are checked.
        toast("请输入您的意见")
        rows.getChildAt(0).findViewById<EditText>(R.id.editComment).setText("咸度刚好，家里老人爱吃")
        rows.getChildAt(0).findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        edit.view<RatingBar>(R.id.ratingBarShop).rating = 4f
        edit.view<RatingBar>(R.id.ratingBarLogic).rating = 5f
        edit.view<View>(R.id.tvSubmitCommit).performClick()
        waitFor("the sent review") { edit.isFinishing }
        assertTrue(order(3).get("commented").asBoolean)
        // The stars are stored as goods, logistics and then shop, so the 4 given to the shop bar
        // comes last.
        assertEquals(listOf(5, 5, 4), synchronized(Db) { Db.rows("goodsComments").last() }.getAsJsonArray("stars").map { it.asInt })

        // the goods page shows it first, and the shop's score is the mean of its reviews' shop stars (5 and now 4)
        val goods = Robolectric.buildActivity(GoodsDetailAct::class.java, Intent().putExtra("id", "2")).setup().get()
        waitFor("the review on the goods page") { goods.findViewById<TextView>(R.id.textComment)?.text?.toString() == "咸度刚好，家里老人爱吃" }
        assertEquals("小张", goods.findViewById<TextView>(com.renbeno.wireless.doctor.R.id.textName).text.toString())
        // The count includes the review just sent.
        assertEquals("用户评价(2)", goods.view<TextView>(R.id.tvCommentTitle).text.toString())
        val page = goods.view<RecyclerView>(R.id.recyclerView)
        // the shop row, above the introduction and the price note
        waitFor("the shop's score") { page.scrollToPosition(page.adapter!!.itemCount - 3); goods.findViewById<TextView>(R.id.textShopScore)?.text?.toString() == "4.5 高" }
    }

    /** Both goods of an order are reviewed in one submit: a failure of the first is shown, though the second is sent. */
    @Test
    @Config(qualifiers = "h2000dp") // both goods' rows in view
    fun aFailedReviewOfTheFirstOfTwoGoodsIsShown() {
        logIn("13800000001")
        // A deep copy of order 3, without its commented flag and with order 1's lines appended,
        // gives one order with two goods and leaves order 3's row untouched.
        val two = order(3).deepCopy().apply { remove("commented"); getAsJsonArray("lines").addAll(order(1).getAsJsonArray("lines")) }
        // The new id is taken and the row appended in one synchronized block.
        val id = synchronized(Db) { Db.nextId("shopOrders").also { two.addProperty("id", it); Db.rows("shopOrders") += two } }
        try {
            Backend.failNext("/comment/add", "goods_id" to "2") // the first goods: 低钠盐 400g
            // The failure is armed before the screen exists, so the first goods' request meets it.
            val edit = Robolectric.buildActivity(GoodsCommentEdit::class.java, Intent().putExtra("order_id", "$id")).setup().get()
            val rows = edit.view<RecyclerView>(R.id.recyclerView)
            waitFor("the two goods to review") { rows.childCount == 2 }
            (0 until 2).map { rows.getChildAt(it) }.forEach { it.findViewById<EditText>(R.id.editComment).setText("好用"); it.findViewById<RatingBar>(R.id.ratingBar).rating = 5f }
            edit.view<RatingBar>(R.id.ratingBarShop).rating = 5f
            edit.view<RatingBar>(R.id.ratingBarLogic).rating = 5f
            edit.view<View>(R.id.tvSubmitCommit).performClick()
            // Any stored comment for the new order proves the second goods was still sent after
            // the first failed.
            waitFor("the second goods' review") { synchronized(Db) { Db.rows("goodsComments").any { it.l("order_id") == id } } }
            // showedToast checks every toast shown, not just the latest, so a later toast cannot
            // hide the failure message.
            waitFor("the first one's failure") { ShadowToast.showedToast("服务器繁忙，请稍后再试") }
        } finally {
            // Runs even when an assertion fails, removing the added order and its comments.
            synchronized(Db) { Db.rows("shopOrders").remove(two); Db.rows("goodsComments").removeAll { it.l("order_id") == id } }
        }
    }

    @Test
    fun theLogisticsOfAShippedOrderShowTheWaybillAndItsTrack() {
        logIn("13800000001")
        val track = Robolectric.buildActivity(com.renbeno.wireless.patient.mvp.ui.logistics.LogisticAct::class.java, Intent().putExtra("order_id", "2")).setup().get()
        waitFor("the waybill") { track.view<TextView>(R.id.tvWaybillNumber).text.toString() == "SF1000000002" }
        assertEquals("顺丰速运", track.view<TextView>(R.id.tvDeliverCompany).text.toString())
        val steps = track.view<RecyclerView>(R.id.recyclerViewLogistics)
        // The track has two steps, and the first attached row is checked for its text.
        waitFor("the track") { steps.childCount == 2 }
        assertEquals("快件已到达北京东城营业部", steps.getChildAt(0).findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
