/*
 * Tests the shop's goods and campaign screens as a logged-in owner, checking both what the screens
 * show and the backend rows they write. Every test calls owner() first, which runs the guide and
 * the password login and sets CurrentUser.specialty once the login has succeeded. Helpers find
 * list rows by their text, and campaign() scrolls and lays out the list so that rows off the
 * screen can be found too. Screens that Robolectric only records as started are built from their
 * intents, and results are passed back with receiveResult because nothing else delivers them.
 * Writes are checked through rows() on the spreadGoods and spreads tables.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.backend.i
import com.renbeno.backend.ids
import com.renbeno.backend.longs
import com.renbeno.backend.s
import com.renbeno.backend.l
import com.renbeno.backend.rows
import com.renbeno.backend.Upload
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.MediaStoreProvider
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.goodsmanager.AddGoodsManagerAct
import com.renbeno.wireless.patient.mvp.ui.goodsmanager.GoodsManagerActivity
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.renbeno.wireless.patient.mvp.ui.publishmarketing.FragmentPreciseCustomer
import com.renbeno.wireless.patient.mvp.ui.publishmarketing.PusblishMarketingAct
import com.tencent.mmkv.MMKV
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The owner of specialty 1 (doctor 2001) manages the shop's goods and its marketing campaigns. */
@RunWith(RobolectricTestRunner::class)
class OwnerCommerceTest : AppTest() {
    /** Logs in as doctor 2001, owner of specialty 1, and picks that specialty's shop as its header buttons do. */
    private fun owner(): LoginPasswordActivity {
        // This is stored in the default MMKV before the guide screen is set up, so it is already
        // there when that screen starts.
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        // The controller is discarded. Only the guide's setup is run.
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        // The mobile number arrives as an extra, so only the password is typed.
        val login = Robolectric.buildActivity(LoginPasswordActivity::class.java, Intent().putExtra("mobile", "13900000001")).setup().get()
        login.view<EditText>(R.id.editPassword).setText("abc12345")
        // This view is tapped before the login button.
        login.view<View>(R.id.ivCheck).performClick()
        login.view<TextView>(R.id.buttonLogin).performClick()
        // The login completes asynchronously, so the helper polls until CurrentUser reports it.
        waitFor("the login") { CurrentUser.isLogin() }
        // This is set only after the login has finished, and it is stored as a string.
        CurrentUser.specialty = "1"
        return login
    }

    /**
     * Rows carry either textName or textTitle, so either one may match. The result is null when no
     * laid-out row matches.
     */
    private fun RecyclerView.row(text: String) = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { r -> r.findViewById<TextView>(R.id.textName)?.text?.toString() == text || r.findViewById<TextView>(R.id.textTitle)?.text?.toString() == text }

    /**
     * This throws if any shown row lacks a textName view.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.textName).text.toString() }

    /**
     * Adds a catalogue item to the shop, moves it above the existing goods by dragging, and then
     * removes it again.
     */
    @Test
    fun theOwnerAddsAGoodsToTheShopDragsItFirstAndRemovesIt() {
        val from = owner()
        GoodsManagerActivity.start(from)
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // below.
        val manager = Robolectric.buildActivity(GoodsManagerActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val list = manager.get().view<RecyclerView>(R.id.recyclerView)
        waitFor("the shop's goods") { list.names() == listOf("电子血压计") }

        manager.get().view<View>(R.id.textAddGoods).performClick()
        val add = Robolectric.buildActivity(AddGoodsManagerAct::class.java, shadowOf(manager.get()).nextStartedActivity).setup().get()
        val catalogue = add.view<RecyclerView>(R.id.recyclerView)
        // The catalogue loads asynchronously, so the test waits until the row is shown before
        // tapping its button.
        waitFor("the catalogue") { catalogue.row("低钠盐 400g") != null }
        catalogue.row("低钠盐 400g")!!.findViewById<View>(R.id.textAdd).performClick()
        waitFor("the add") { ShadowToast.getTextOfLatestToast() == "添加成功" }

        // The add happens on another screen. The manager's list shows the new row only after this
        // pause and resume.
        manager.pause().resume()
        waitFor("the new row") { list.names() == listOf("电子血压计", "低钠盐 400g") }
        // The unchecked cast exposes the adapter's drag callbacks, which are called here in place
        // of a touch gesture.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as BaseItemDraggableAdapter<Any, BaseViewHolder>
        // The moved holder is the second row and the target is the first.
        val moved = list.getChildViewHolder(list.getChildAt(1)); val target = list.getChildViewHolder(list.getChildAt(0))
        // The calls follow a real drag: start, move, end. The order reaches the backend
        // afterwards, so the next line polls for it.
        adapter.onItemDragStart(moved); adapter.onItemDragMoving(moved, target); adapter.onItemDragEnd(moved)
        // Sorting the rows by sort and reading goods_id gives 2 before 1 once the new goods (2)
        // has moved ahead of goods 1.
        waitFor("the saved order") { rows("spreadGoods").sortedBy { it.i("sort") }.map { it.l("goods_id") } == listOf(2L, 1L) }

        list.row("低钠盐 400g")!!.findViewById<View>(R.id.textRemove).performClick()
        waitFor("the removal") { list.names() == listOf("电子血压计") }
        // Only goods 1 remains among the stored rows after the removal.
        assertEquals(listOf(1L), rows("spreadGoods").map { it.l("goods_id") })
    }

    /**
     * This throws if the view has no TextView with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** The shown row of the first campaign with that period (and status), scrolled to (the list is taller than the screen). */
    private fun RecyclerView.campaign(period: String, status: String? = null): View? = (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { p ->
        scrollToPosition(p)
        // After scrollToPosition, the RecyclerView binds the row only during a layout pass.
        // Measuring at its current size and laying out makes findViewHolderForAdapterPosition
        // return that row, where it would otherwise return null.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        // The period is matched against its label prefix, so campaign("30天") needs a row reading
        // 投放期：30天. A null status accepts any status.
        findViewHolderForAdapterPosition(p)?.itemView?.takeIf {
            it.findViewById<TextView>(R.id.textDeliveryPeriod)?.text?.toString() == "投放期：$period" && (status == null || it.text(R.id.textStatus) == status) }
    }

    /**
     * Checks a campaign under review: its customers screen opens, then it is cancelled and
     * deleted. It also checks the buyers of a running campaign.
     */
    @Test
    fun theOwnerSeesACampaignsCustomersAndCancelsThenDeletesACampaignInReview() {
        owner()
        val screen = Robolectric.buildActivity(MarketingAct::class.java).setup().get()
        val list = screen.view<RecyclerView>(R.id.recyclerView)
        // Both campaigns load together, so the test waits for each of them before any row is used.
        waitFor("the campaigns") { list.campaign("30天") != null && list.campaign("1个月", "投放中") != null }
        assertEquals("审核中", list.campaign("30天")!!.text(R.id.textStatus))
        list.campaign("30天")!!.findViewById<View>(R.id.ll1).performClick() // a customer campaign opens its customers
        // The tap opens the customer list, not the order list.
        assertEquals(MarketingCustomerListAct::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // The cancel call changes the row's status to 已取消.
        list.campaign("30天")!!.findViewById<View>(R.id.textCancle).performClick()
        waitFor("the cancel") { list.campaign("30天")?.text(R.id.textStatus) == "已取消" }
        list.campaign("30天")!!.findViewById<View>(R.id.textDelete).performClick()
        // campaign() goes through every adapter position, so null means the row is gone from the
        // whole list.
        waitFor("the delete") { list.campaign("30天") == null }
        // Only ids up to 2 are compared. Campaign 1 remains, and the deleted campaign is no longer
        // stored.
        assertEquals(listOf(1L), rows("spreads").filter { it.l("id") <= 2L }.map { it.l("id") })

        // the running campaign's buyers
        val customers = Robolectric.buildActivity(MarketingCustomerListAct::class.java, Intent().putExtra("spreadId", "1")).setup().get()
        val people = customers.view<RecyclerView>(R.id.recyclerView)
        waitFor("the customers") { people.childCount > 0 }
        assertEquals("张三", people.getChildAt(0).text(R.id.textName))
        // The phone number is shown in the textFans view, prefixed with 电话：.
        assertEquals("电话：13800000001", people.getChildAt(0).text(R.id.textFans))
    }

    /** A trading campaign counts orders: its row opens its orders, each with its spec and its quantity. */
    @Test
    fun aTradingCampaignOpensItsOrdersWithTheirQuantities() {
        owner()
        val screen = Robolectric.buildActivity(MarketingAct::class.java).setup().get()
        val list = screen.view<RecyclerView>(R.id.recyclerView)
        waitFor("the campaigns") { list.campaign("1个月", "投放中") != null }
        // A trading campaign shows its count labelled 订单数.
        assertEquals("订单数", list.campaign("1个月", "投放中")!!.text(R.id.textOrderNumberType))
        list.campaign("1个月", "投放中")!!.findViewById<View>(R.id.ll1).performClick()
        // This takes the intent that was recorded when the row was tapped.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(MarketingOrderListAct::class.java.name, opened.component?.className)
        val orders = Robolectric.buildActivity(MarketingOrderListAct::class.java, opened).setup().get().view<RecyclerView>(R.id.recyclerView)
        waitFor("the orders") { orders.childCount > 0 }
        // The spec and the quantity are compared together as one pair.
        assertEquals("单袋" to "共 2 件", orders.getChildAt(0).text(R.id.textSpce) to orders.getChildAt(0).text(R.id.textNumber))
    }

    /**
     * Publishing with no goods is refused. After one goods and one talent are chosen, the campaign
     * is stored with them and their total price.
     */
    @Test
    fun publishingATradingCampaignNeedsGoodsAndSavesTheChosenGoodsAndTalent() {
        owner()
        val marketing = Robolectric.buildActivity(MarketingAct::class.java).setup().get()
        marketing.view<View>(R.id.textSure).performClick()
        val publish = Robolectric.buildActivity(PusblishMarketingAct::class.java, shadowOf(marketing).nextStartedActivity).setup().get()
        // Next step without goods only shows the toast, so no row is written yet.
        publish.view<View>(R.id.tvNextStep).performClick()
        assertEquals("您还未添加商品，请选择商品", ShadowToast.getTextOfLatestToast())

        publish.view<View>(R.id.textAddGoods).performClick()
        // The request is kept so the picker's result can be matched to it later.
        val asked = shadowOf(publish).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PromoteGoodsManagerAct::class.java, asked.intent).setup().get()
        val goods = picker.view<RecyclerView>(R.id.recyclerView)
        // The shop has exactly one goods to offer here.
        waitFor("the shop's goods") { goods.childCount == 1 }
        goods.getChildAt(0).findViewById<View>(R.id.textAdd).performClick()
        // Committing sets the picker's result code and intent, which are then handed to the
        // publish screen.
        picker.view<View>(R.id.textCommit).performClick()
        shadowOf(publish).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor("the chosen goods") { publish.view<RecyclerView>(R.id.recyclerView).childCount == 1 }

        val talents = publish.view<RecyclerView>(R.id.recyclerViewUser)
        waitFor("the talents") { talents.row("赵敏") != null }
        talents.row("赵敏")!!.findViewById<View>(R.id.textAdd).performClick()
        // The chosen talent's price is shown as the total.
        assertEquals("￥1", publish.view<TextView>(R.id.textMoney).text.toString())
        // The count is taken before publishing, because the stored row is detected by growth in
        // the table.
        val before = rows("spreads").size
        publish.view<View>(R.id.tvNextStep).performClick()
        waitFor("the campaign") { rows("spreads").size == before + 1 }
        val made = rows("spreads").last()
        assertEquals(listOf(1L), made.ids("goods_ids").longs())
        assertEquals(listOf(2002L), made.ids("doctor_ids").longs())
        // The stored money is the shown ￥1 written with two decimals. Status 0 is the stored
        // status.
        assertEquals("1.00" to 0, made.s("money") to made.i("status"))
    }

    @Test
    fun aPreciseCustomerCampaignNeedsItsMaterialAndIsSubmittedUnpaid() {
        owner()
        val publish = Robolectric.buildActivity(PusblishMarketingAct::class.java).setup().get()
        // Checking the radio button switches the tab. The fragment's view appears later, hence the
        // wait.
        publish.view<RadioButton>(R.id.radioPreciseCustomer).isChecked = true
        waitFor("the tab") { publish.supportFragmentManager.fragments.any { it is FragmentPreciseCustomer && it.view != null } }
        val tab = publish.supportFragmentManager.fragments.filterIsInstance<FragmentPreciseCustomer>().single()
        val talents = tab.requireView().findViewById<RecyclerView>(R.id.recyclerViewUser)
        waitFor("the talents") { talents.row("赵敏") != null }
        // Choosing own material without a cover makes next step fail with the toast below.
        tab.requireView().findViewById<RadioButton>(R.id.radioMaterial).isChecked = true
        tab.requireView().findViewById<View>(R.id.tvNextStep).performClick()
        assertEquals("请添加封面图片", ShadowToast.getTextOfLatestToast())
        // The failed attempt opens a loading popup. The test waits for it to close before tapping
        // again.
        waitFor("the loading to close") { tab.loadingPopup!!.isDismiss }

        // Switching to system pictures removes the need for a cover.
        tab.requireView().findViewById<RadioButton>(R.id.radioSysPic).isChecked = true
        talents.row("赵敏")!!.findViewById<View>(R.id.textAdd).performClick()
        val picked = tab.requireView().findViewById<RecyclerView>(R.id.recyclerViewTalent) // the add tile offers no 删除
        // The add tile is found through row() by its 添加 text.
        assertEquals(View.GONE, picked.row("添加")!!.findViewById<View>(R.id.textDelete).visibility)
        val amounts = tab.requireView().findViewById<RecyclerView>(R.id.recyclerViewMoney) // ￥500 picked last adds to the talent's ￥1
        (0 until amounts.childCount).map { amounts.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvMoney).text == "￥500" }
            .findViewById<View>(R.id.constraintLayout).performClick()
        val before = rows("spreads").size
        // The total is 500 + 1, stored as 501.00.
        tab.requireView().findViewById<View>(R.id.tvNextStep).performClick()
        waitFor("the campaign") { rows("spreads").size == before + 1 }
        val made = rows("spreads").last()
        // type 2 is stored for this tab, together with the single chosen talent 2002.
        assertEquals(listOf(2L, 2002L), listOf(made.l("type"), made.ids("doctor_ids").longs().single()))
        assertEquals("501.00" to 0, made.s("money") to made.i("status"))
        // The campaign is stored first with status 0, and then the payment step answers with this
        // toast.
        waitFor("the unpaid answer") { ShadowToast.getTextOfLatestToast() == "支付失败，请重试" }
    }

    /** With its own material, the uploaded cover is the campaign's banner and every uploaded picture its content. */
    @Test
    fun aMaterialCampaignSendsItsUploadedPictures() {
        owner()
        // The two goods pictures become the device's media, which the picture pickers list.
        MediaStoreProvider.install(listOf(File("stubs/backend/files/goods/1.png"), File("stubs/backend/files/goods/2.png")))
        val publish = Robolectric.buildActivity(PusblishMarketingAct::class.java).setup().get()
        publish.view<RadioButton>(R.id.radioPreciseCustomer).isChecked = true
        waitFor("the tab") { publish.supportFragmentManager.fragments.any { it is FragmentPreciseCustomer && it.view != null } }
        val tab = publish.supportFragmentManager.fragments.filterIsInstance<FragmentPreciseCustomer>().single().requireView()
        waitFor("the talents") { tab.findViewById<RecyclerView>(R.id.recyclerViewUser).row("赵敏") != null }
        tab.findViewById<RadioButton>(R.id.radioMaterial).isChecked = true
        tab.findViewById<View>(R.id.textChoose).performClick()
        // The cover picker's request is answered by hand with the first media item.
        val cover = shadowOf(publish).nextStartedActivityForResult
        shadowOf(publish).receiveResult(cover.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            MatisseActivity.EXTRA_RESULT_ITEMS, arrayListOf(Item(1, "image/png", 0, 0, null))))
        val details = tab.findViewById<RecyclerView>(R.id.snplAddPhotos)
        // With no pictures chosen yet, the grid holds only its add cell.
        waitFor("the add cell") { details.childCount == 1 }
        details.getChildAt(0).performClick()
        val asked = shadowOf(publish).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(BGAPhotoPickerActivity::class.java, asked.intent).setup().get()
        // The picker's layout has no ids here, so its views are reached by position: the grid is
        // the second child and the toolbar is the first.
        val root = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val grid = root.getChildAt(1) as RecyclerView
        // Both installed pictures must be listed before they are selected.
        waitFor("the pictures") { grid.childCount == 2 }
        grid.getChildAt(0).performClick(); grid.getChildAt(1).performClick() // one of them is the cover too
        (root.getChildAt(0) as ViewGroup).getChildAt(2).performClick() // 完成
        shadowOf(publish).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val amounts = tab.findViewById<RecyclerView>(R.id.recyclerViewMoney)
        (0 until amounts.childCount).map { amounts.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvMoney).text == "￥500" }
            .findViewById<View>(R.id.constraintLayout).performClick()
        val before = rows("spreads").size
        tab.findViewById<View>(R.id.tvNextStep).performClick()
        // Uploading the cover and the pictures happens before the row is stored, so the wait is
        // longer.
        waitFor("the campaign", 30) { rows("spreads").size == before + 1 }
        val made = rows("spreads").last()
        // content is a comma-separated list. A missing value becomes one empty entry.
        val pictures = made.s("content").orEmpty().split(',')
        // Two pictures are stored, and the banner equals the first of them.
        assertEquals(listOf<Any?>(2, pictures[0]), listOf(pictures.size, made.s("banner_image")))
        // Every stored picture name must resolve to a file the backend received.
        assertTrue(pictures.all { Upload.file(it) != null })
    }
}
