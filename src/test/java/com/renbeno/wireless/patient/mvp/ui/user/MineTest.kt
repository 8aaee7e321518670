/*
 * Tests the Mine tab of MainActivity and the screens it opens under Robolectric. mine() signs in
 * through the real login screen, opens the main screen, selects the tab and waits for its header.
 * Every test starts there. opened() builds the activity a tap started, and
 * popupText()/tapPopupRow() find text in popup windows that belong to no activity's view tree.
 * Tests that change a user, article or moment in Db put the value back in finally, so later tests
 * see the fixture data.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.renbeno.backend.Db
import com.renbeno.backend.drop
import com.renbeno.backend.has
import com.renbeno.backend.i
import com.renbeno.backend.ids
import com.renbeno.backend.l
import com.renbeno.backend.rows
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.renbeno.backend.Upload
import com.renbeno.backend.s
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.MediaStoreProvider
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.activity.EditPatientProfileActivity
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineEvaluateActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PersonThumbActivity
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Mine tab (my profile) and the screens it leads to. */
@RunWith(RobolectricTestRunner::class)
class MineTest : AppTest() {
    /** Signs in, opens the main screen and taps the Mine tab; returns the main screen and the tab's view. */
    private fun mine(mobile: String = "13800000001"): Pair<MainActivity, View> {
        // The MMKV flag is set before the guide screen runs, in the same order as the other login
        // tests.
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        val login = Robolectric.buildActivity(LoginPasswordActivity::class.java, Intent().putExtra("mobile", mobile)).setup().get()
        login.view<EditText>(R.id.editPassword).setText("abc12345")
        login.view<View>(R.id.ivCheck).performClick()
        login.view<TextView>(R.id.buttonLogin).performClick()
        // The main screen is built only after the login has taken effect.
        waitFor("the login") { CurrentUser.isLogin() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.view<View>(R.id.navigationProfile).performClick()
        // The fragment is added asynchronously, so the wait holds until it is present and has a
        // view.
        waitFor("the Mine tab") { main.supportFragmentManager.fragments.any { it is UserProfileFragment && it.view != null } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().single().requireView()
        // The membership button's text is filled from loaded data, so a non-empty text marks a
        // filled header.
        waitFor("the header") { tab.findViewById<TextView>(R.id.textOpenMember)?.text?.isNotEmpty() == true }
        return main to tab
    }

    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        // Reads the started intent without waiting, so the tap must start the activity directly. A
        // null or different intent fails the class assertion.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun popupText(text: String): View? {
        // Reads WindowManagerGlobal's private mViews list by reflection. It holds the root view of
        // each window, popups included.
        val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        // Depth-first search that returns the first TextView whose whole text equals the wanted
        // string.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Searches the newest windows first, so text in an open popup is found before the same
        // text in the activity underneath.
        return roots.reversed().firstNotNullOfOrNull { find(it) }
    }

    /** Waits for the popup row that shows [text], then taps it. */
    private fun tapPopupRow(text: String) {
        waitFor("the popup row $text") { popupText(text) != null }
        var row = popupText(text)!!
        // The matched text is often a child of the clickable row, so the loop climbs to the
        // nearest view with a click listener. If no ancestor has one, the cast fails when it
        // reaches a parent that is not a View.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    @Test
    fun theMineTabShowsMyNameTheMembershipOfferAndTheOrderBadge() {
        val (main, tab) = mine()
        assertEquals("张三", tab.findViewById<TextView>(R.id.textName).text.toString())
        waitFor("the membership offer") { tab.findViewById<TextView>(R.id.textOpenTitle).text == "开通PLUS会员" }
        assertEquals("立即开通", tab.findViewById<TextView>(R.id.textOpenMember).text.toString())
        // The expected badge comes from Db: it is shown only when user 1001 has any shop order
        // with status 1.
        val waiting = synchronized(Db) { rows("shopOrders").any { it.l("user_id") == 1001L && it.i("status") == 1 } }
        waitFor("the order badge") { (main.view<View>(R.id.navigationUserBadge).visibility == View.VISIBLE) == waiting }
        // The tab's dot is GONE, not INVISIBLE, when there is no such order.
        waitFor("the order dot") { tab.findViewById<View>(R.id.ivMessage).visibility == if (waiting) View.VISIBLE else View.GONE }
    }

    @Test
    fun aMemberSeesTheRenewalAndNoBadgeWithoutOrdersToShip() {
        // Sets the membership end 30 × 86,400,000 ms, that is 30 days, after now.
        synchronized(Db) { Db.user(1002)!!.addProperty("vipUntil", System.currentTimeMillis() + 30L * 86_400_000) }
        try {
            val (main, tab) = mine("13800000002")
            waitFor("the membership") { tab.findViewById<TextView>(R.id.textOpenTitle).text == "恭喜成为PLUS会员" }
            assertEquals("续费", tab.findViewById<TextView>(R.id.textOpenMember).text.toString())
            // The content is a yyyy-MM-dd date followed by the expiry suffix, for example
            // 2030-01-31到期.
            assertTrue(tab.findViewById<TextView>(R.id.textOpenContent).text.matches(Regex("\\d{4}-\\d{2}-\\d{2}到期")))
            assertEquals(View.GONE, main.view<View>(R.id.navigationUserBadge).visibility)
        } finally {
            synchronized(Db) { Db.user(1002)!!.remove("vipUntil") }
        }
    }

    @Test
    fun aFavouriteArticleCanBeRemoved() {
        val (main, tab) = mine()
        tab.findViewById<View>(R.id.buttonMore).performClick()
        tapPopupRow("我的收藏")
        val screen = opened(main, FavoriteActivity::class.java)
        // The articles list is on the pager's second page.
        screen.view<ViewPager2>(R.id.pager).currentItem = 1
        // A lambda, so every check looks up the fragment's list again instead of keeping a view
        // taken before the page was shown.
        val list = { screen.supportFragmentManager.fragments.filterIsInstance<FavoriteArticlesFragment>().single().requireView().findViewById<RecyclerView>(R.id.list) }
        waitFor("the article") { list().childCount == 1 }
        assertEquals("高血压患者的饮食建议", list().getChildAt(0).findViewById<TextView>(R.id.textTitle).text.toString())
        // A long press reveals the row's button container with the delete button.
        list().getChildAt(0).performLongClick()
        waitFor("the row's buttons") { list().getChildAt(0).findViewById<View>(R.id.buttonContainer).visibility == View.VISIBLE }
        list().getChildAt(0).findViewById<View>(R.id.buttonDelete).performClick()
        try {
            waitFor("the row to go") { list().childCount == 0 }
            assertFalse(synchronized(Db) { Db.byId("articles", 1)!!.ids("favorites").has(1001) })
        } finally {
            // Puts 1001 back as a favourite only if it is missing, so the cleanup also works when
            // the test failed before the delete.
            synchronized(Db) { Db.byId("articles", 1)!!.ids("favorites").let { if (!it.has(1001)) it.add(1001) } }
        }
    }

    @Test
    fun aFavouriteMomentThatItsAuthorDeletedStaysWithTheAnswer() {
        // Adds 1001 as a favourite of moment 1 and keeps the object, so finally can reinsert this
        // same instance.
        val moment = synchronized(Db) { Db.byId("moments", 1)!!.also { it.ids("favorites").add(1001) } }
        try {
            val (main, tab) = mine()
            tab.findViewById<View>(R.id.buttonMore).performClick()
            tapPopupRow("我的收藏")
            val screen = opened(main, FavoriteActivity::class.java)
            val list = { screen.supportFragmentManager.fragments.filterIsInstance<FavoriteMomentsFragment>().single().requireView().findViewById<RecyclerView>(R.id.list) }
            waitFor("the moment") { list().childCount == 1 }
            // Removes the moment from Db after the list has loaded it, so the row is still shown
            // when the delete is tapped.
            synchronized(Db) { rows("moments").remove(moment) }
            list().getChildAt(0).performLongClick()
            waitFor("the row's buttons") { list().getChildAt(0).findViewById<View>(R.id.buttonContainer).visibility == View.VISIBLE }
            list().getChildAt(0).findViewById<View>(R.id.buttonDelete).performClick()
            waitFor("the answer") { ShadowToast.getTextOfLatestToast() == "动态不存在" }
            // The delete is answered with the not-found toast, and the row stays in the list.
            assertEquals(1, list().childCount)
        } finally {
            // Puts the moment back at the front if it is gone, and drops the favourite added at
            // the start.
            synchronized(Db) { if (moment !in rows("moments")) rows("moments").add(0, moment); moment.ids("favorites").drop(1001) }
        }
    }

    @Test
    fun myEvaluationsPageOpens() {
        val (main, tab) = mine()
        tab.findViewById<View>(R.id.buttonMore).performClick()
        tapPopupRow("我的评价")
        val evaluations = opened(main, MineEvaluateActivity::class.java)
        // Checks the exact page the bridge web view last loaded.
        assertEquals("https://api.health-app.example:9999/#/mine/doctor/evaluate", shadowOf(evaluations.mBridgeWebView).lastLoadedUrl)
    }

    @Test
    fun savingTheProfilePageClosesItAndRefreshesTheMineTab() {
        val (main, tab) = mine()
        tab.findViewById<View>(R.id.buttonBasicInfo).performClick()
        val page = opened(main, EditPatientProfileActivity::class.java)
        // The profile editor is a web page in the bridge view, and the assertion pins its address.
        assertEquals("https://api.patient-app.example:9999/#/mine/patient/intro", shadowOf(page.mBridgeWebView).lastLoadedUrl)
        // what the page itself does: saves through the API, then tells the app over the bridge
        synchronized(Db) { Db.user(1001)!!.addProperty("name", "张三丰") }
        try {
            // Takes the JavaScript interface that BridgeWebView registers and calls the handler
            // name the page would send.
            val bridge = shadowOf(page.mBridgeWebView).getJavascriptInterface(BridgeWebView.JS_INTERFACE) as BridgeWebView.JsInterface
            bridge.call("updateUserInfoSuccess", "{}", "")
            waitFor("the page to close") { page.isFinishing }
            // The tab reads the user again after the handler runs and shows the name written to Db
            // above.
            waitFor("the new name") { tab.findViewById<TextView>(R.id.textName).text.toString() == "张三丰" }
        } finally {
            synchronized(Db) { Db.user(1001)!!.addProperty("name", "张三") }
        }
    }

    @Test
    fun aCoverCanBeDeletedAfterConfirmingAndAFourthIsRefused() {
        // Three covers already stored, so this user is at the limit.
        synchronized(Db) { Db.user(1002)!!.addProperty("bgPic", "cover/a.png,cover/b.png,cover/c.png") }
        try {
            val (main, tab) = mine("13800000002")
            // Permissions are granted after mine() and before the cover taps, so the upload path
            // can reach its limit check.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            tab.findViewById<View>(R.id.emptyCover).performClick()
            tapPopupRow("上传照片")
            // With three covers, choosing upload shows the limit toast.
            waitFor("the refusal", 5) { ShadowToast.getTextOfLatestToast() == "最多只能添加3张封面哟~" }

            tab.findViewById<View>(R.id.emptyCover).performClick()
            tapPopupRow("查看封面")
            val covers = opened(main, PersonThumbActivity::class.java)
            // The cover pager fills its pages asynchronously.
            waitFor("the pages") { covers.findViewById<ViewGroup>(R.id.view_pager_img).childCount > 0 }
            covers.findViewById<ViewGroup>(R.id.view_pager_img).getChildAt(0).findViewById<View>(R.id.iv_delete_thumb).performClick()
            waitFor("the confirmation") { runCatching { popupView<View>(R.id.tv_confirm) }.isSuccess }
            popupView<View>(R.id.tv_confirm).performClick()
            // Trims stray commas and then counts the parts, so "cover/b.png,cover/c.png" counts as
            // 2 after one of the three is deleted.
            waitFor("the saved covers") { synchronized(Db) { Db.user(1002)!!.get("bgPic").asString.trim(',').split(',').size == 2 } }
        } finally {
            synchronized(Db) { Db.user(1002)!!.remove("bgPic") }
        }
    }

    @Test
    fun aPickedCoverIsUploadedAndSavedWithTheWall() {
        // allowed before, so that no permission request is left open when the picker is asked for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE)
        val (main, tab) = mine()
        tab.findViewById<View>(R.id.emptyCover).performClick()
        // The cover tap starts the picker for a result, and the wait holds until it is queued.
        waitFor("the picker") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(main).nextStartedActivityForResult
        // Copies a stub image into the cache, so the picked item points at a real file.
        val cover = File(main.cacheDir, "cover.png").apply { writeBytes(File("stubs/backend/files/goods/1.png").readBytes()) }
        // Answers the picker with one Matisse item for that file, in the form the app reads.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            MatisseActivity.EXTRA_RESULT_ITEMS, arrayListOf(Item(1, "image/png", cover.length(), 0, cover.path))))
        try {
            // The upload and save take time, so the limit is 30. The wall is saved once bgPic is
            // set.
            waitFor("the saved wall", 30) { synchronized(Db) { Db.user(1001)!!.s("bgPic") } != null }
            // The empty-cover placeholder is hidden once a cover is shown.
            waitFor("the cover shown") { tab.findViewById<View>(R.id.emptyCover).visibility == View.GONE }
        } finally {
            synchronized(Db) { Db.user(1001)!!.remove("bgPic") }
        }
    }

    @Test
    fun aPickedAvatarIsUploadedAndShown() {
        // Gives the media store one image for the picker to list.
        MediaStoreProvider.install(listOf(File("stubs/backend/files/avatar/1002.png")))
        // allowed before, so that no permission request is left open when the picker answers
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE)
        val (main, tab) = mine()
        tab.findViewById<View>(R.id.imageAvatar).performClick()
        waitFor("the avatar popup") { runCatching { popupView<View>(R.id.tv_select_avatar) }.isSuccess }
        popupView<View>(R.id.tv_select_avatar).performClick()
        // The intent the avatar option started for a result.
        val asked = shadowOf(main).nextStartedActivityForResult
        // The picker is built as a real activity, so its grid lists the installed image.
        val picker = Robolectric.buildActivity(BoxingActivity::class.java, asked.intent).setup().get()
        // The grid is found by position: the second child of the content's first child.
        val grid = (picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView
        grid.getChildAt(0).performClick()
        // Passes the picker's result code and data back to the main screen, as when the picker
        // returns.
        shadowOf(main).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        try {
            // The avatar key changes from the fixture value once the upload is saved.
            waitFor("the new avatar", 30) { synchronized(Db) { Db.user(1001)!!.s("avatar") } != "avatar/1001.png" }
            val key = synchronized(Db) { Db.user(1001)!!.s("avatar")!! }
            // The stored bytes under the new key must decode as a bitmap.
            assertTrue(android.graphics.BitmapFactory.decodeByteArray(Upload.file(key), 0, Upload.file(key)!!.size) != null)
        } finally {
            // Restores the fixture avatar key.
            synchronized(Db) { Db.user(1001)!!.addProperty("avatar", "avatar/1001.png") }
        }
    }
}
