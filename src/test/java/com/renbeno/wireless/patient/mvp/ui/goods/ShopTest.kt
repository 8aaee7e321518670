/*
 * Drives the shop's screens under Robolectric against an in-process backend whose tables are read
 * and changed through Db, always inside a lock on Db. Each test logs a user in, builds an activity
 * or follows one that a tap started, polls the views with waitFor and then checks both what is
 * shown and the rows the backend holds. A screen opened by a tap is found by next in the launching
 * activity's queue of started intents and built again from that intent. Two tests add rows and
 * remove the same row objects in a finally block, so a failed assertion still leaves the shared
 * tables as they were seeded.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.labels.LabelsView
import com.google.android.material.tabs.TabLayout
import com.renbeno.backend.Backend
import com.renbeno.backend.Db
import com.renbeno.backend.i
import com.renbeno.backend.l
import com.renbeno.backend.o
import com.renbeno.backend.s
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.address.AddressActivity
import com.renbeno.wireless.patient.mvp.ui.goods_comment.GoodsCommentAct
import com.renbeno.wireless.patient.mvp.ui.goods_order.GoodsOrderActivity
import com.renbeno.wireless.patient.mvp.ui.mineorder.GoodsOrderCategoryPageAct
import com.renbeno.wireless.patient.mvp.ui.searchlist.GoodsSearchActivity
import com.renbeno.wireless.patient.mvp.ui.shopping_car.ShoppingCarAct
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Buying in the shop: the shop home by category, goods search, goods detail, the cart and checking out. */
@RunWith(RobolectricTestRunner::class)
class ShopTest : AppTest() {

    /**
     * Compares only the latest toast, and compares it exactly, so an earlier toast with the same
     * text left over from a previous step would already satisfy the wait.
     */
    private fun toast(text: String) = waitFor("the toast $text", 5) { ShadowToast.getTextOfLatestToast() == text }
    /**
     * Gives back a fully set-up instance of T built from the intent that from started, so the new
     * screen sees the same extras as it would on a device.
     */
    private inline fun <reified T : Activity> next(from: Activity): T {
        var intent: Intent? = null
        // Each call to nextStartedActivity takes an intent off the queue, so intents for other
        // screens are dropped while waiting, and only one whose component names T is kept.
        waitFor("the ${T::class.java.simpleName}") { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == T::class.java.name }?.also { intent = it } != null }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }
    /**
     * Reads only the attached children, so rows scrolled out of view are missing; children without
     * a TextView of that id are skipped.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    /** The load-more row that a failed page leaves, which asks for a tap (the list is scrolled to its end first). */
    private fun RecyclerView.retryRow() = (0 until apply { scrollToPosition(adapter!!.itemCount - 1) }.childCount).map { getChildAt(it) }.firstOrNull { (it as? TextView)?.text?.toString() == "加载失败，点击重试" }

    /**
     * Expects the seeded catalogue: two categories, one item in the first category and one item
     * whose title matches the search keyword.
     */
    @Test
    fun theShopHomeListsGoodsByCategoryAndSearchFindsThemByTitle() {
        logIn("13800000001")
        val home = Robolectric.buildActivity(GoodsOrderCategoryPageAct::class.java).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tab)
        // The tab names come from the backend, so the tab count is polled; the name is read from
        // each tab's custom view.
        waitFor("the category tabs") { tabs.tabCount == 2 }
        assertEquals("营养膳食", (tabs.getTabAt(1)!!.customView as TextView).text.toString())
        var grid: RecyclerView? = null
        waitFor("the first category's goods") {
            // The grid sits in a fragment's view, which may not exist yet, so it is looked up
            // again on every poll.
            grid = home.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            grid?.texts(R.id.tvTitle) == listOf("电子血压计")
        }
        // The member price is shown with the currency sign, a space and two decimals.
        assertEquals(listOf("¥ 179.00"), grid!!.texts(R.id.tvMemberPrice))

        home.view<View>(R.id.textSearch).performClick()
        val search = next<GoodsSearchActivity>(home)
        val edit = search.view<EditText>(R.id.editSearch)
        edit.setText("低钠")
        // The search runs from the keyboard's search action; the keyword is then expected in MMKV
        // under "goods_keywords".
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.view<RecyclerView>(R.id.list)
        waitFor("the search results") { list.isShown && list.texts(R.id.tvTitle) == listOf("低钠盐 400g") }
        assertEquals("低钠", MMKV.defaultMMKV().getString("goods_keywords", ""))
        list.getChildAt(0).performClick()
        // A tapped result starts its detail screen with the goods id passed as the string extra
        // "id".
        assertEquals("2", shadowOf(search).nextStartedActivity.getStringExtra("id"))
    }

    @Test
    fun aNextPageOfGoodsThatFailedLoadsFromTheRetryRow() {
        logIn("13800000001")
        // Ids are taken from nextId, so with first = 5 the ten added goods get ids 5 to 14.
        val first = synchronized(Db) { Db.nextId("goods") }
        val added = (1..10).map { o("id" to first + it - 1, "category_id" to 1, "title" to "试纸$it", "price" to "1.00", "vip_price" to "1.00", "image" to "goods/1.png") }
        synchronized(Db) { Db.rows("goods") += added }
        try {
            Backend.failNext("/summary/index", "page" to "2") // the first category's second page: 试纸10
            val home = Robolectric.buildActivity(GoodsOrderCategoryPageAct::class.java).setup().get()
            var grid: RecyclerView? = null
            waitFor("the failed second page") {
                grid = home.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
                // The adapter is checked first because retryRow needs it to scroll to the last
                // position.
                grid?.adapter != null && grid!!.retryRow() != null
            }
            grid!!.retryRow()!!.performClick()
            // The retry row must be gone and the last added item must be shown, so the failed page
            // was fetched again and appended.
            waitFor("the second page") { grid!!.retryRow() == null && "试纸10" in grid!!.texts(R.id.tvTitle) }
        } finally {
            // Removes the very row objects that were added, so seeded goods are untouched.
            synchronized(Db) { Db.rows("goods").removeAll(added) }
        }
    }

    @Test
    fun aFailedPageOfReviewsLoadsFromTheRetryRowAndARotatedListStartsFromTheNewest() {
        logIn("13800000001")
        // Eleven reviews of goods 1 with the same creation time are added.
        val first = synchronized(Db) { Db.nextId("goodsComments") }
        val added = (1..11).map { o("id" to first + it - 1, "goods_id" to 1, "user_id" to 1002, "content" to "评价$it", "images" to listOf<String>(),
            "is_anonymous" to 2, "stars" to listOf(5, 5, 5), "create_time" to "2024-01-09 10:00:00") }
        synchronized(Db) { Db.rows("goodsComments") += added }
        try {
            Backend.failNext("/comment/index", "page" to "2") // newest first: the second page is 评价1
            val screen = Robolectric.buildActivity(GoodsCommentAct::class.java, Intent().putExtra("goods_id", "1")).setup()
            // A lambda rather than a captured view, so after recreate it reads the rebuilt
            // activity and not the destroyed one.
            val rows = { screen.get().view<RecyclerView>(R.id.recyclerView) }
            waitFor("the failed second page") { rows().adapter != null && rows().retryRow() != null }
            rows().retryRow()!!.performClick()
            waitFor("the second page") { rows().retryRow() == null && "评价1" in rows().texts(R.id.textComment) }
            screen.recreate() // a rotation: the screen is built again from the first page
            // After rebuilding, the newest review is shown again, so the list starts over from its
            // first page.
            waitFor("the newest review again") { "评价11" in rows().texts(R.id.textComment) }
        } finally {
            synchronized(Db) { Db.rows("goodsComments").removeAll(added) }
        }
    }

    @Test
    fun aChosenSpecGoesIntoTheCartAndOnlySelectedGoodsGoToCheckout() {
        logIn("13800000002")
        val detail = Robolectric.buildActivity(GoodsDetailAct::class.java, Intent().putExtra("id", "2")).setup().get()
        // The bottom bar only becomes visible once the detail has loaded.
        waitFor("the goods detail") { detail.view<View>(R.id.llBottom).visibility == View.VISIBLE }
        assertEquals("开通会员后\n¥10.00", detail.view<TextView>(R.id.textMemberBuy).text.toString())
        detail.view<View>(R.id.textAddShoppCar).performClick()
        // The second label picks the spec that the cart row later holds as spec_id 202.
        popupView<LabelsView>(R.id.labels).getChildAt(1).performClick()
        assertEquals("已选择：三袋装", popupView<TextView>(R.id.textSpecs).text.toString())
        // One step up makes the count 2, as the cart row then shows.
        popupView<View>(R.id.btnIncrease).performClick()
        popupView<View>(R.id.textBuy).performClick()
        toast("添加成功，在购物车等你")
        // single also checks that this user has exactly one cart row.
        val row = synchronized(Db) { Db.rows("carts").single { it.l("user_id") == 1002L } }
        assertEquals(202L, row.l("spec_id")); assertEquals(2, row.i("buy_number"))

        detail.view<View>(R.id.textShoppCar).performClick()
        val cart = next<ShoppingCarAct>(detail)
        val rows = cart.view<RecyclerView>(R.id.recyclerView)
        waitFor("the cart") { rows.texts(R.id.textSpecification) == listOf("规格：三袋装") }
        cart.view<View>(R.id.tvNextStep).performClick()
        // Cart items start unselected, so going on with nothing selected is refused with a toast.
        toast("您当前还没有选中商品")
        val item = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<View>(R.id.iv_select_goods) != null }
        item.findViewById<View>(R.id.iv_select_goods).performClick()
        // Selecting the row adds its count of 2 at 33 each, 66 in all; one more step gives 3 × 33
        // = 99.
        assertEquals("66", cart.view<TextView>(R.id.textAllPrice).text.toString())
        item.findViewById<View>(R.id.btnIncrease).performClick()
        assertEquals("99", cart.view<TextView>(R.id.textAllPrice).text.toString())
        cart.view<View>(R.id.tvNextStep).performClick()
        // The selected cart row's id goes to checkout as a string in "cartListId".
        assertEquals(row.l("id").toString(), shadowOf(cart).nextStartedActivity.getStringExtra("cartListId"))
        item.findViewById<View>(R.id.tv_delete).performClick()
        // Deleting the selected item takes its price out of the total.
        assertEquals("0", cart.view<TextView>(R.id.textAllPrice).text.toString())
    }

    @Test
    fun anItemDeletedFromItsLongPressPromptLeavesTheCart() {
        logIn("13800000003")
        // The row is added inside the lock so that nextId and the insert happen together.
        synchronized(Db) { Db.rows("carts") += o("id" to Db.nextId("carts"), "user_id" to 1003, "goods_id" to 1, "spec_id" to 101, "buy_number" to 1) }
        val cart = Robolectric.buildActivity(ShoppingCarAct::class.java).setup().get()
        val rows = cart.view<RecyclerView>(R.id.recyclerView)
        waitFor("the cart") { rows.texts(R.id.textName) == listOf("电子血压计") }
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.iv_goods) }.performLongClick()
        popupView<View>(R.id.tv_confirm).performClick()
        waitFor("the emptied cart") { rows.texts(R.id.textName).isEmpty() }
        // The backend row is gone too, not only the list item.
        assertTrue(synchronized(Db) { Db.rows("carts").none { it.l("user_id") == 1003L } })
    }

    @Test
    fun aCartItemAtTheStepperCapShowsItsCountAndStepsDownFromIt() {
        logIn("13800000003")
        // 999 is the count the row starts at.
        val row = o("id" to Db.nextId("carts"), "user_id" to 1003, "goods_id" to 1, "spec_id" to 101, "buy_number" to 999)
        synchronized(Db) { Db.rows("carts") += row }
        val cart = Robolectric.buildActivity(ShoppingCarAct::class.java).setup().get()
        val rows = cart.view<RecyclerView>(R.id.recyclerView)
        waitFor("the cart's count") { rows.texts(R.id.etAmount) == listOf("999") }
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.btnDecrease) }.performClick()
        // Reads the inserted row object itself, so this passes only when the backend updates that
        // row in place.
        waitFor("the count sent") { synchronized(Db) { row.i("buy_number") } == 998 }
        synchronized(Db) { Db.rows("carts").remove(row) }
    }

    /** Picks a pay type at the end of the order summary's [rows], as a user scrolls down to it. */
    private fun payBy(rows: RecyclerView, type: Int) {
        // The pay types sit in the last row, which is bound as a child only after scrolling to it.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        var radio: RadioButton? = null
        // Polls because the scrolled-to row may be laid out after a later pass.
        waitFor("the pay types") { radio = (0 until rows.childCount).firstNotNullOfOrNull { rows.getChildAt(it).findViewById(type) }; radio != null }
        radio!!.isChecked = true
    }

    /**
     * Checks that the order is made unpaid and that only markPaid on the backend changes its
     * status.
     */
    @Test
    fun checkingOutMakesAnUnpaidOrderThatOnlyThePaymentPlatformPays() {
        val from = logIn("13800000001")
        GoodsOrderActivity.startBuyAct(from, "1", "101", "2")
        val order = next<GoodsOrderActivity>(from)
        val rows = order.view<RecyclerView>(R.id.recyclerView)
        waitFor("the order summary") { rows.texts(R.id.tvAddress) == listOf("北京市 东城区") }
        // Two of goods 1 at 199.00 each give 398.00.
        assertEquals("¥ 398.00", order.view<TextView>(R.id.textAllPrice).text.toString())
        order.view<View>(R.id.tv_next_step).performClick()
        // Without a pay type no order is made; a toast asks for one.
        toast("请选择支付方式")

        // The count is taken first so that exactly one new order can be detected.
        val before = synchronized(Db) { Db.rows("shopOrders").size }
        payBy(rows, R.id.radio_ant)
        order.view<View>(R.id.tv_next_step).performClick()
        waitFor("the new order") { synchronized(Db) { Db.rows("shopOrders").size } == before + 1 }
        val made = synchronized(Db) { Db.rows("shopOrders").last() }
        // The order stores pay_money as a two-decimal string and starts with status 0.
        assertEquals("398.00", made.s("pay_money")); assertEquals(0, made.i("status"))
        // markPaid finds the order by its order_sn; the status change is seen on the same row
        // object.
        assertTrue(Backend.markPaid(made.s("order_sn")!!))
        assertEquals(1, made.i("status"))
    }

    /** A user with no address yet is asked to add one before the order is made. */
    @Test
    fun aUserWithoutAnAddressIsAskedToAddOne() {
        val from = logIn("13800000002")
        GoodsOrderActivity.startBuyAct(from, "1", "101", "1")
        val order = next<GoodsOrderActivity>(from)
        val rows = order.view<RecyclerView>(R.id.recyclerView)
        // This user has no address to show, so the load is detected by the total: one of goods 1
        // at 199.00.
        waitFor("the order summary") { order.view<TextView>(R.id.textAllPrice).text.toString() == "¥ 199.00" }
        payBy(rows, R.id.radio_wx)
        order.view<View>(R.id.tv_next_step).performClick()
        toast("请添加地址")
    }

    /** The order summary's address row opens the address book; the address picked there goes on the new order. */
    @Test
    fun anAddressPickedFromTheBookGoesOnTheNewOrder() {
        val from = logIn("13800000001")
        GoodsOrderActivity.startBuyAct(from, "1", "101", "2")
        val order = next<GoodsOrderActivity>(from)
        val rows = order.view<RecyclerView>(R.id.recyclerView)
        waitFor("the order summary") { rows.texts(R.id.tvAddress) == listOf("北京市 东城区") }
        // The first row of the summary is the address row.
        rows.getChildAt(0).findViewById<View>(R.id.layout_root).performClick()
        val book = next<AddressActivity>(order)
        val entries = book.view<RecyclerView>(R.id.recyclerView)
        waitFor("the address book") { "北京市 海淀区" in entries.texts(R.id.tvAddress) }
        (0 until entries.childCount).map { entries.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvAddress).text.toString() == "北京市 海淀区" }.findViewById<View>(R.id.iv_bg).performClick()
        // Robolectric does not pass a result between activities by itself, so the book's result is
        // handed to the order screen with the book's own intent as the request.
        shadowOf(order).receiveResult(book.intent, Activity.RESULT_OK, shadowOf(book).resultIntent)
        waitFor("the picked address") { rows.texts(R.id.tvAddress) == listOf("北京市 海淀区") }

        payBy(rows, R.id.radio_ant)
        // Counted after choosing the pay type and before the tap that makes the order.
        val before = synchronized(Db) { Db.rows("shopOrders").size }
        order.view<View>(R.id.tv_next_step).performClick()
        waitFor("the new order") { synchronized(Db) { Db.rows("shopOrders").size } == before + 1 }
        // The new order carries the id of the address picked in the book, 3, not the one shown
        // first.
        assertEquals(3L, synchronized(Db) { Db.rows("shopOrders").last().l("address_id") })
    }
}
