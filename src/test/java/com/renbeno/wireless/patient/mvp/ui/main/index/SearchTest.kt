package com.renbeno.wireless.patient.mvp.ui.main.index

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hyphenate.chat.ImServer
import com.renbeno.backend.Db
import com.renbeno.backend.rows
import com.renbeno.wireless.patient.mvp.ui.searchlist.SearchListActivity
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.data.AppDatabase
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.main.CityListActivity
import kotlinx.coroutines.runBlocking
import com.renbeno.wireless.patient.mvp.ui.activity.ZXingScanActivity
import com.renbeno.wireless.patient.mvp.ui.activity.RenbenoNewsActivity
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerActivity
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerFragment
import com.renbeno.wireless.patient.mvp.ui.user.UserProfileActivity
import com.renbeno.wireless.patient.mvp.ui.user.UserQRCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Search and discovery from the Index tab. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {

    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** Taps the row of a popup's list whose [textId] reads [text]. */
    private fun tapRow(listId: Int, textId: Int, text: String) = waitFor(text) {
        runCatching { popupView<RecyclerView>(listId).let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(textId)?.text == text } }
            ?.performClick() != null }.getOrDefault(false)
    }

    private fun confirm(message: String) {
        waitFor("the question") { runCatching { popupView<TextView>(R.id.textMessage).text == message }.getOrDefault(false) }
        popupView<TextView>(R.id.buttonConfirm).performClick()
    }

    /** Typed text brings grouped suggestions; the search key stores the term in the history. */
    @Test
    @Config(qualifiers = "h2000dp") // all the suggestion groups in view, below the search card and the field
    fun typingShowsGroupedSuggestionsAndTheSearchKeySavesHistory() {
        logIn()
        val screen = Robolectric.buildActivity(IndexSearchNewActivity::class.java).setup().get()
        val edit = screen.view<EditText>(R.id.editSearch)
        edit.setText("高血压")
        val results = screen.view<RecyclerView>(R.id.listSearchResult)
        waitFor("the suggestions") { results.isShown && results.childCount > 2 }
        assertEquals(listOf("医生口碑榜", "医生", "医患社群"), results.texts(R.id.tv_title))
        assertEquals(listOf("高血压"), results.texts(R.id.text))
        assertEquals(listOf("王建国", "高血压互助群"), results.texts(R.id.textName))

        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val recent = screen.view<RecyclerView>(R.id.listSearchRecent)
        waitFor("the history entry") { recent.texts(R.id.text) == listOf("高血压") }
        assertTrue(rows("searchHistory").any { it.get("userId").asLong == 1001L && it.get("keyword").asString == "高血压" })
    }

    /** A second search keeps the earlier term in the history, below the new one. */
    @Test
    fun aSecondSearchKeepsTheEarlierHistory() {
        logIn("13800000002") // another patient than the test above, so each test starts with an empty history
        val screen = Robolectric.buildActivity(IndexSearchNewActivity::class.java).setup().get()
        val edit = screen.view<EditText>(R.id.editSearch)
        val recent = screen.view<RecyclerView>(R.id.listSearchRecent)
        edit.setText("高血压")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the first entry") { recent.texts(R.id.text) == listOf("高血压") }
        edit.setText("冠心病")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("both entries") { recent.texts(R.id.text) == listOf("冠心病", "高血压") }
    }

    /** All doctors for a keyword; unfollowing asks first, following flips the button back. */
    @Test
    fun theDoctorListFollowsInlineAndAsksBeforeUnfollowing() {
        logIn()
        val screen = Robolectric.buildActivity(SearchListActivity::class.java, Intent().putExtra("type", 1).putExtra("keyword", "王")).setup().get()
        val list = screen.view<RecyclerView>(R.id.list)
        val join = { list.getChildAt(0).findViewById<TextView>(R.id.textJoin) }
        waitFor("the doctors") { list.texts(R.id.textName) == listOf("王建国") }
        assertEquals("已关注", join().text.toString())

        join().performClick()
        confirm("您确定要取消关注吗？")
        waitFor("the unfollow") { join().text.toString() == "关注" }
        assertFalse(Db.follows(1001, 2001))
        join().performClick()
        waitFor("the follow") { join().text.toString() == "已关注" }
        assertTrue(Db.follows(1001, 2001))
    }

    /** The main screen the login opens seeds the regions the location is matched against (Shanghai here). */
    private fun logInToMain(): MainActivity {
        val login = logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val regions = AppDatabase.getInstance(main).regionsDao()
        waitFor("the regions") { runBlocking { regions.queryRegion(310000) } != null }
        return main
    }

    private fun diseaseMap() = Robolectric.buildActivity(IndexSearchNewResultActivity::class.java,
        Intent().putExtra("type", 0).putExtra("id", "10201").putExtra("keyword", "慢性胃炎")).setup().get()

    /** A disease's doctors in the region; liking the board counts the user, whose count opens the users who share it. */
    @Test
    fun aDiseaseBoardListsItsDoctorsAndItsSupportersCanBeSearched() {
        logInToMain()
        val map = diseaseMap()
        val list = map.view<RecyclerView>(R.id.list)
        waitFor("the board") { list.texts(R.id.textDisease) == listOf("慢性胃炎") }
        assertEquals(listOf("赵敏"), list.texts(R.id.textName))
        // the map asks for the board again once it knows its city: a user taps after that, not between the two
        val shown = System.currentTimeMillis()
        waitFor("the board to settle") { System.currentTimeMillis() - shown > 1500 }
        // while the changed row animates, the list holds its old view too: the footer is the one that shows the count
        val footers = { (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.buttonLike) != null } }
        val footer = { footers().firstOrNull { it.findViewById<TextView>(R.id.textTotalVoters).let { t -> t.isShown && t.text == "榜单支持者 1" } } ?: footers().first() }
        footer().findViewById<View>(R.id.buttonLike).performClick()
        waitFor("the like") { footer().findViewById<TextView>(R.id.textTotalVoters).let { it.isShown && it.text == "榜单支持者 1" } }
        footer().findViewById<View>(R.id.textTotalVoters).performClick()
        val open = shadowOf(map).nextStartedActivity
        val users = Robolectric.buildActivity(IndexSearchDoctorRatingUsersActivity::class.java, open).setup().get()
        val rows = users.view<RecyclerView>(R.id.list)
        waitFor("the supporters") { rows.texts(R.id.textName).toSet() == setOf("张三", "李四", "赵敏") }
        users.view<EditText>(R.id.editSearch).setText("赵")
        waitFor("the filtered supporters") { rows.texts(R.id.textName) == listOf("赵敏") }
        rows.getChildAt(0).findViewById<View>(R.id.buttonConcerned).performClick()
        waitFor("the follow") { Db.follows(1001, 2002) }
    }

    /** The fast recommendation, hidden while the sheet is expanded, shows again when the sheet is swiped away; it stores the need, says so and closes the map. */
    @Test
    fun theFastRecommendationIsRequestedAndTheMapCloses() {
        logInToMain()
        val map = diseaseMap()
        waitFor("the board") { map.view<RecyclerView>(R.id.list).texts(R.id.textDisease) == listOf("慢性胃炎") }
        val sheet = BottomSheetBehavior.from(map.view<View>(R.id.sheet))
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        waitFor("the expanded sheet") { !map.view<View>(R.id.buttonSpeed).isVisible }
        sheet.state = BottomSheetBehavior.STATE_HIDDEN
        waitFor("the speed button") { map.view<View>(R.id.buttonSpeed).isVisible }
        map.view<View>(R.id.buttonSpeed).performClick()
        waitFor("the answer") { ShadowToast.getTextOfLatestToast() == "需求已提交，我们会尽快为您推荐医生" }
        assertTrue(rows("needs").any { it.get("userId").asLong == 1001L && it.get("diseaseId").asLong == 10201L })
        waitFor("the map to close", 5) { map.isFinishing }
    }

    /** A board shared to a contact reaches that chat as a board card. */
    @Test
    fun aBoardSharedToAContactReachesTheChat() {
        logInToMain()
        val list = diseaseMap().view<RecyclerView>(R.id.list)
        waitFor("the board") { list.texts(R.id.textDisease) == listOf("慢性胃炎") }
        (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<View>(R.id.buttonShare) }.performClick()
        tapRow(R.id.listFriends, R.id.textName, "发送给联系人")
        tapRow(R.id.listFriends, R.id.textName, "王建国")
        popupView<View>(R.id.tv_send).performClick()
        waitFor("the share") { ShadowToast.getTextOfLatestToast() == "分享成功" }
        val card = ImServer.conversation(Db.imName(2001), Db.imName(1001)).lastMessage
        assertEquals(13, card.getIntAttribute("customType", 0))
        assertEquals("慢性胃炎", card.getJSONObjectAttribute("customParameter").getString("diseaseName"))
        assertEquals("上海市", card.getJSONObjectAttribute("customParameter").getString("provinceName"))
    }

    /** The city button opens the region list; the picked province reloads the recommended boards, and a board shared then names it. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun aPickedProvinceReloadsTheRecommendedDoctors() {
        logInToMain()
        val search = Robolectric.buildActivity(IndexSearchNewActivity::class.java).setup().get()
        val boards = search.view<RecyclerView>(R.id.list)
        waitFor("the boards near Shanghai") { search.view<TextView>(R.id.buttonLocation).text == "上海市" && boards.texts(R.id.textName) == listOf("赵敏") }

        search.view<View>(R.id.buttonLocation).performClick()
        val pick = shadowOf(search).nextStartedActivityForResult
        val cities = Robolectric.buildActivity(CityListActivity::class.java, pick.intent).setup().get()
        val list = cities.view<RecyclerView>(R.id.list)
        waitFor("the provinces") { "北京市" in list.texts(com.renbeno.R.id.text) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(com.renbeno.R.id.text).text == "北京市" }.performClick()
        assertTrue(cities.isFinishing)

        shadowOf(search).receiveResult(pick.intent, shadowOf(cities).resultCode, shadowOf(cities).resultIntent)
        waitFor("the boards in Beijing") { search.view<TextView>(R.id.buttonLocation).text == "北京市" && boards.texts(R.id.textName).toSet() == setOf("王建国") }
        assertEquals(listOf("高血压", "冠心病"), boards.texts(R.id.textDisease))

        (0 until boards.childCount).firstNotNullOf { boards.getChildAt(it).findViewById<View>(R.id.buttonShare) }.performClick()
        tapRow(R.id.listFriends, R.id.textName, "发送给联系人")
        tapRow(R.id.listFriends, R.id.textName, "王建国")
        popupView<View>(R.id.tv_send).performClick()
        waitFor("the share") { ShadowToast.getTextOfLatestToast() == "分享成功" }
        val card = ImServer.conversation(Db.imName(2001), Db.imName(1001)).lastMessage
        assertEquals("北京市", card.getJSONObjectAttribute("customParameter").getString("provinceName"))
    }

    private inline fun <reified T : Activity> Activity.opened(): Intent {
        var open: Intent? = null
        waitFor("${T::class.java.simpleName}") { shadowOf(this).nextStartedActivity?.also { open = it }?.component?.className == T::class.java.name }
        return open!!
    }

    /** The scan icon opens the scanner (camera allowed); a decoded user code opens that profile, an unknown one is refused. */
    @Test
    fun aScannedUserCodeOpensTheProfileAndAnUnknownCodeIsRefused() {
        val main = logInToMain()
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.view<View>(R.id.buttonIndexQRScan).performClick()
        val scanner = Robolectric.buildActivity(ZXingScanActivity::class.java, main.opened<ZXingScanActivity>()).setup().get()

        scanner.onScanQRCodeSuccess("renbeno://user?usertype=1&userid=2001")
        val profile = scanner.opened<UserProfileActivity>()
        assertEquals(2001L, profile.getLongExtra("userId", 0))
        assertTrue(profile.getBooleanExtra("fromScanner", false))

        scanner.onScanQRCodeSuccess("renbeno://shop?id=1")
        waitFor("the refusal") { runCatching { popupView<TextView>(R.id.tv_confirm_title).text == "不支持的二维码类型" }.getOrDefault(false) }
    }

    /** 我的二维码 in the scanner opens the user's own card. */
    @Test
    fun theScannersOwnCodeButtonOpensTheUsersOwnCard() {
        logIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(ZXingScanActivity::class.java).setup().get()
        scanner.view<View>(R.id.iv_scan_qrcode).performClick()
        val open = scanner.opened<UserQRCodeActivity>()
        assertEquals(1001L, open.getLongExtra("userId", 0))
        val card = Robolectric.buildActivity(UserQRCodeActivity::class.java, open).setup().get()
        waitFor("the own code") { card.view<ImageView>(R.id.imageSimpleQrCode).drawable != null }
    }

    /** Each moment found shows its own vote only: 张三's plain moment, below 王建国's vote, none. */
    @Test
    fun theMomentsFoundShowOnlyTheirOwnVotes() {
        logIn()
        val screen = Robolectric.buildActivity(SearchListActivity::class.java, Intent().putExtra("type", 6).putExtra("keyword", "血压")).setup().visible().get()
        val list = screen.view<RecyclerView>(R.id.list)
        val row = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.textUserName).text == name } }
        waitFor("the vote") { row("王建国")?.findViewById<View>(R.id.listVotes)?.isShown == true }
        waitFor("张三's moment") { row("张三") != null || run { list.scrollBy(0, 200); false } }
        assertFalse(row("张三")!!.findViewById<View>(R.id.listVotes).isShown || row("张三")!!.findViewById<View>(R.id.textTotalVoters).isShown)
    }

    /** The customer button opens the customer-service group chat. */
    @Test
    fun theCustomerButtonOpensTheServiceChat() {
        val main = logInToMain()
        main.view<View>(R.id.buttonIndexCustomer).performClick()
        val chat = Robolectric.buildActivity(CustomerActivity::class.java, main.opened<CustomerActivity>()).setup().get()
        var fragment: CustomerFragment? = null
        waitFor("the conversation") {
            fragment = chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as? CustomerFragment
            fragment?.conversation != null
        }
        assertEquals("专人服务", fragment!!.titleBar.titleView.text.toString())
        assertEquals(chat.conversationId, fragment!!.conversationId)
    }

    /** The home tab shows the news; its hot doctors narrow to a picked area (the top areas come from the backend). */
    @Test
    @Config(qualifiers = "h2000dp")
    fun theHomeTabsHotDoctorsFilterByArea() {
        val main = logInToMain()
        waitFor("the news") { main.view<View>(R.id.layoutRecommendNews).findViewById<TextView>(R.id.textNewsTitle)?.text == "高血压患者的饮食建议" }
        assertEquals("王建国", main.view<View>(R.id.layoutRecommendNews).findViewById<TextView>(R.id.textAuthor).text.toString())
        main.view<View>(R.id.buttonRecommendDoctorMore).performClick()
        val hot = Robolectric.buildActivity(HotDoctorsActivity::class.java, main.opened<HotDoctorsActivity>()).setup().get()
        val list = hot.view<RecyclerView>(R.id.list)
        waitFor("the doctors near by") { "赵敏" in list.texts(R.id.textUserName) }
        hot.view<View>(R.id.buttonFilterArea).performClick()
        waitFor("the top areas") { runCatching { generateSequence(popupView<View>(R.id.recycler_view_parent)) { it.parent as? View }
            .filterIsInstance<DoctorFilterLocationAreaPopup>().first().hotCities.isNotEmpty() }.getOrDefault(false) }
        tapRow(R.id.recycler_view_parent, R.id.tv_province, "热门")
        tapRow(R.id.recycler_view_child, R.id.tv_city, "北京市")
        waitFor("the doctors in Beijing") { hot.view<TextView>(R.id.labelFilterArea).text == "北京市" && list.texts(R.id.textUserName) == listOf("王建国") }
    }

    /** The home tab's check-up page, whose script may open pages in the app, is fetched over TLS. */
    @Test
    fun theHomeTabsCheckUpPageComesOverHttps() {
        val main = logInToMain()
        assertTrue(shadowOf(main.view<WebView>(R.id.webViewCheck)).lastLoadedUrl.startsWith("https://api.patient-portal.example:9999/#/home_examine?"))
    }

    /** With neither a user nor a conversation the screen says so and closes. */
    @Test
    fun theServiceChatWithoutAConversationCloses() {
        logIn()
        val chat = Robolectric.buildActivity(CustomerActivity::class.java).setup().get()
        confirm("数据发生错误，请稍后再试")
        assertTrue(chat.isFinishing)
    }

    /** An article opened from a push shows its page and counts the read; without an address the consultation home opens. */
    @Test
    fun anArticleFromAPushOpensItsPageAndCountsTheRead() {
        logIn()
        val news = Robolectric.buildActivity(RenbenoNewsActivity::class.java,
            Intent().putExtra("url", "/home/consultation/details?id=1").putExtra("taskId", "t77")).setup().get()
        assertEquals("https://api.health-portal.example:9999/#/home/consultation/details?id=1", shadowOf(news.mBridgeWebView).lastLoadedUrl)
        waitFor("the read count") { rows("pushReads").any { it.get("taskId").asString == "t77" } }

        val home = Robolectric.buildActivity(RenbenoNewsActivity::class.java, Intent().putExtra("url", "")).setup().get()
        assertEquals("https://api.health-portal.example:9999/#/home/consultation", shadowOf(home.mBridgeWebView).lastLoadedUrl)
    }
}
