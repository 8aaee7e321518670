/*
 * Robolectric tests for the Moments feed, a moment's detail page and its actions, the moment
 * notifications, the video player and publishing. Most tests sign in with signIn, which also
 * empties the queue of started Intents that the login leaves, then open a screen and act on it by
 * its shown text. tap and shown search every attached window, newest first, so popup items are
 * found ahead of the page beneath them. Data is seeded into Db's rows and checked there while
 * holding Db's monitor. detail opens a moment and then runs counted, so the page's read count has
 * answered with the moment as it was before the test acts.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.view.WindowManagerGlobal
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.renbeno.backend.Db
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.LocationMapActivity
import com.renbeno.wireless.patient.mvp.ui.groups.GroupsActivity
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The Moments tab, a moment's detail and its actions. */
@RunWith(RobolectricTestRunner::class)
class MomentsTest : AppTest() {
    /** Signs in and drops the Main start that the login leaves queued. */
    private fun signIn(mobile: String = "13800000001") {
        val screen = logIn(mobile)
        // Each nextStartedActivity call removes one Intent, so the loop empties the queue. Later
        // checks on nextStartedActivity then see only the starts the test causes.
        while (shadowOf(screen).nextStartedActivity != null) Unit
    }

    /** The views under [root] (itself included) that show [text]. */
    private fun texts(root: View, text: String): List<TextView> = when (root) {
        is TextView -> if (root.text.toString().contains(text)) listOf(root) else emptyList()
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Scrolls [list] to row [at] (the user swipes up: a detail's first comment, the feed's third moment) and tells whether a row shows [text]. */
    private fun shows(list: RecyclerView, text: String, at: Int = 2): Boolean {
        // Scrolls only when the list has more than at rows. With 2 rows and at = 2, nothing is
        // scrolled and the rows already bound are searched.
        if (list.adapter!!.itemCount > at) list.scrollToPosition(at)
        return texts(list, text).isNotEmpty()
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows() = (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>).reversed()

    /** Taps the text [text] in the top-most window that shows it (popup items, list rows, buttons). */
    private fun tap(text: String) {
        // Only a visible TextView whose whole text equals text counts; firstNotNullOf throws if no
        // window has one.
        var v: View? = windows().firstNotNullOf { w -> texts(w, text).firstOrNull { it.text.toString() == text && it.isShown } }
        // Climbs from the text to the nearest ancestor with a click listener, because the listener
        // may sit on a row or button around the text; !! throws if no ancestor has one.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * True when any window shows a visible TextView containing text.
     */
    private fun shown(text: String) = windows().any { w -> texts(w, text).any { it.isShown } }

    /**
     * Finds the moment by its id field while holding Db's lock, or returns null once it has been
     * deleted.
     */
    private fun moment(id: Long) = synchronized(Db) { Db.rows("moments").firstOrNull { it.get("id").asLong == id } }
    /**
     * True when the array under key holds uid, either as an object's userId or as a plain number.
     * A missing array gives null, and the == true comparison turns that into false.
     */
    private fun has(id: Long, key: String, uid: Long) = moment(id)!!.getAsJsonArray(key)?.any {
        if (it.isJsonObject) it.asJsonObject.get("userId").asLong == uid else it.asLong == uid } == true

    /** Opens moment [id] and waits for it to show [text] and to be counted as read, as a user reads before acting. */
    private fun detail(id: Long, text: String): MomentDetailActivity {
        val d = openDetail(id)
        // The moment counts as loaded once the comment list shows text and the toolbar's more
        // button is shown; counted then waits for the read count.
        waitFor("the moment") { texts(d.view(R.id.listComments), text).isNotEmpty() && d.view<View>(R.id.toolbarButtonMore).isShown }
        counted(d)
        return d
    }

    /** The page counts a read 200 ms after its first row shows (if the moment is in by then), and the answer shows the moment as it was: a user acts once it is in. */
    private fun counted(d: MomentDetailActivity) {
        // Advances the main looper by 200 ms so the delayed read count can be sent.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val vm = ViewModelProvider(d)[MomentsViewModel::class.java]
        // The private _viewTrackMoment LiveData is read by reflection. A null value means no read
        // count was asked for; otherwise the public viewTrackMoment must hold a Result.Success
        // before the test goes on.
        val asked = MomentsViewModel::class.java.getDeclaredField("_viewTrackMoment").apply { isAccessible = true }.get(vm) as LiveData<*>
        waitFor("the read counted") { asked.value == null || vm.viewTrackMoment.value is Result.Success }
    }

    /**
     * Copies the moments rows while holding the lock, so later iteration works on a snapshot.
     */
    private fun moments() = synchronized(Db) { Db.rows("moments").toList() }

    private fun openDetail(momentId: Long): MomentDetailActivity =
        Robolectric.buildActivity(MomentDetailActivity::class.java, Intent().putExtra("moments.Moment#id", momentId)).setup().get()

    @Test
    fun theMomentsTabShowsTheFollowedFeedAndTheGroupsPage() {
        signIn()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The activity is paused, stopped and destroyed even when feed fails, so it does not stay
        // alive into the next test.
        try { feed(screen.get()) } finally { screen.pause().stop().destroy() }
    }

    private fun feed(main: MainActivity) {
        main.view<View>(R.id.navigationMoments).performClick()
        // shows scrolls to row 2 by default, so the feed's third moment is brought into view
        // before the search.
        waitFor("the followed feed") { shows(main.view(R.id.listMoments), "冬季注意监测血压") }
        // The text of a moment outside the followed feed must not appear anywhere on the main
        // screen.
        assertTrue(texts(main.window.decorView, "少食多餐").isEmpty())
        texts(main.window.decorView, "冬季注意监测血压").first().performClick()
        assertEquals(MomentDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        main.view<View>(R.id.buttonGroups).performClick()
        assertEquals(GroupsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aRecommendedPatientIsFollowedFromTheFeedAndUnfollowed() {
        signIn()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            screen.get().view<View>(R.id.navigationMoments).performClick()
            waitFor("the recommended patients") { shown("关注") }
            // Counts user 1001's followings under the lock. The test expects exactly one more
            // after the follow, and the starting count again after the unfollow.
            val followed = { synchronized(Db) { Db.following(1001).size } }
            val before = followed()
            tap("关注")
            waitFor("the follow") { followed() == before + 1 && shown("已关注") }
            tap("已关注")
            // The unfollow asks for confirmation, and the confirm view's id comes from the
            // com.renbeno resources rather than the app's R.
            popupView<View>(com.renbeno.R.id.tv_confirm).performClick()
            waitFor("the unfollow") { followed() == before && !shown("已关注") }
        } finally { screen.pause().stop().destroy() }
    }

    @Test
    fun aReplyIsShownAndDeleted() {
        signIn()
        // Comment 90 by user 2001 is added to moment 3 before the page opens, so the detail page
        // loads it.
        synchronized(Db) { Db.rows("comments").add(com.google.gson.JsonObject().apply {
            addProperty("id", 90); addProperty("momentId", 3); addProperty("userId", 2001); addProperty("content", "多喝水"); addProperty("createTime", 0) }) }
        val d = detail(3, "少食多餐")
        val list = d.view<RecyclerView>(R.id.listComments)
        waitFor("the comment") { shows(list, "多喝水") }
        // Tapping the comment first means the submission below must land in the replies rows.
        tap("多喝水")
        d.view<EditText>(R.id.editContent).setText("好的收到")
        d.view<View>(R.id.buttonSubmit).performClick()
        waitFor("the reply row") { shows(list, "好的收到") }
        val reply = { synchronized(Db) { Db.rows("replies").any { it.get("content").asString == "好的收到" } } }
        assertTrue(reply())
        // Tapping the test's own reply and then 确定 deletes it; it must leave both the replies rows
        // and the list.
        tap("好的收到")
        tap("确定")
        waitFor("the reply gone") { !reply() && !shows(list, "好的收到") }
    }

    @Test
    fun anAnswerToAReplyGoesToTheReplysAuthor() {
        signIn()
        // A comment by 2001 and a reply from 2002 to 2001 under it are seeded, so answering the
        // reply can be told apart from answering the comment.
        synchronized(Db) {
            Db.rows("comments").add(com.google.gson.JsonObject().apply {
                addProperty("id", 96); addProperty("momentId", 3); addProperty("userId", 2001); addProperty("content", "按时吃药"); addProperty("createTime", 0) })
            Db.rows("replies").add(com.google.gson.JsonObject().apply {
                addProperty("id", 97); addProperty("commentId", 96); addProperty("fromUserId", 2002); addProperty("toUserId", 2001); addProperty("content", "饭后再吃"); addProperty("createTime", 0) })
        }
        val d = detail(3, "少食多餐")
        waitFor("赵医生's reply") { shows(d.view(R.id.listComments), "饭后再吃") }
        tap("饭后再吃")
        d.view<EditText>(R.id.editContent).setText("记住了")
        d.view<View>(R.id.buttonSubmit).performClick()
        val answer = { synchronized(Db) { Db.rows("replies").firstOrNull { it.get("content").asString == "记住了" } } }
        waitFor("the answer") { answer() != null }
        // The answer must go to 2002, the reply's author, and not to 2001, the comment's author.
        assertEquals(2002L, answer()!!.get("toUserId").asLong)
    }

    @Test
    fun aCommentIsSentAndShownAndAnEmptyOneIsRefused() {
        signIn()
        val detail = openDetail(1)
        val list = detail.view<RecyclerView>(R.id.listComments)
        waitFor("the moment and its comments") { shows(list, "谢谢王医生提醒") }
        counted(detail)
        // Submitting with an empty editor is refused with this toast.
        detail.view<View>(R.id.buttonSubmit).performClick()
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())

        detail.view<EditText>(R.id.editContent).setText("加油")
        detail.view<View>(R.id.buttonSubmit).performClick()
        waitFor("the new comment") { shows(list, "加油") }
        // Scrolls back to the top row, which holds textComment. If the view is absent, the ?.
        // chain gives the string "null", which keeps the condition false.
        list.scrollToPosition(0)
        waitFor("the comment count") { detail.findViewById<TextView>(R.id.textComment)?.text.toString() == "2" }
        assertTrue(synchronized(Db) { Db.rows("comments").any { it.get("content").asString == "加油" && it.get("userId").asLong == 1001L } })
    }

    @Test
    fun aMomentIsLikedAndVotedOn() {
        signIn()
        val d = detail(3, "少食多餐")
        d.view<View>(R.id.buttonLike).performClick()
        waitFor("the like") { has(3, "likes", 1001) }
        // The shown like count must reach 2.
        waitFor("the like count") { d.view<TextView>(R.id.checkLike).text.toString() == "2" }

        val v = detail(4, "您每天测几次血压")
        waitFor("the vote options") { shown("一次") }
        tap("一次")
        waitFor("the ballot") { has(4, "ballots", 1001) }
        // After the ballot, the shown total must read 2票.
        waitFor("the result") { v.view<TextView>(R.id.textTotalVoters).text.toString() == "2票" }
    }

    @Test
    fun aMomentIsReportedWithAReasonOnly() {
        signIn()
        val d = detail(1, "冬季注意监测血压")
        d.view<View>(R.id.toolbarButtonMore).performClick()
        tap("举报")
        waitFor("the report reasons") { shown("广告营销") }
        // Submitting without a chosen reason is refused with a toast.
        popupView<View>(R.id.buttonSubmit).performClick()
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())
        tap("广告营销")
        popupView<View>(R.id.buttonSubmit).performClick()
        // The complaint row must carry moment 1 and the chosen reason text.
        waitFor("the report") { synchronized(Db) { Db.rows("complaints").any { it.get("momentId").asLong == 1L && it.get("reason").asString == "广告营销" } } }
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "举报成功" }
    }

    @Test
    fun aMomentIsFavouredHiddenAndTheOwnOneDeleted() {
        signIn()
        val own = detail(2, "坚持服药三个月")
        own.view<View>(R.id.toolbarButtonMore).performClick()
        // The more menu on the user's own moment offers no report entry.
        assertTrue(!shown("举报"))
        tap("删除")
        tap("确定")
        // The deletion must remove moment 2 from Db, and the page must then close.
        waitFor("the deletion") { moment(2) == null }
        waitFor("the screen to close") { own.isFinishing }

        // Moment 95 by user 2002 is seeded so that favouring and hiding are tried on another
        // user's moment.
        synchronized(Db) { Db.rows("moments").add(com.google.gson.JsonObject().apply {
            addProperty("id", 95); addProperty("userId", 2002); addProperty("text", "饭后散步半小时。"); addProperty("createTime", 0) }) }
        val d = detail(95, "饭后散步半小时")
        d.view<View>(R.id.toolbarButtonMore).performClick()
        tap("收藏")
        waitFor("the favourite") { has(95, "favorites", 1001) }
        // The more menu is opened again before the second choice.
        d.view<View>(R.id.toolbarButtonMore).performClick()
        tap("屏蔽该帖子")
        waitFor("the hiding") { has(95, "hiddenBy", 1001) }
    }

    @Test
    fun theVotersListShowsWhenEachVoted() {
        signIn()
        detail(4, "您每天测几次血压").view<View>(R.id.layoutHighlightVoters).performClick()
        // An empty text matches every TextView in the popup list, so each one is tested against a
        // count of minutes followed by 分钟前.
        waitFor("李四's vote time") { texts(popupView(R.id.listVotes), "").any { it.text.matches(Regex("\\d+分钟前")) } }
    }

    @Test
    fun aReopenedVotersListShowsNoOldFollowError() {
        signIn()
        val d = detail(4, "您每天测几次血压")
        // Kept as a lambda so the same check runs after each opening of the voters list.
        val voters = { waitFor("the voters") { texts(popupView(R.id.listVotes), "").any { it.text.matches(Regex("\\d+分钟前")) } } }
        d.view<View>(R.id.layoutHighlightVoters).performClick()
        voters()
        // 李四's account is gone by the time he is followed
        val users = Db.rows("users")
        // User 1002's row is removed by index, and the index and row are kept as a pair so that
        // finally puts the row back at the same place. Db.user(1002) must be in users, otherwise
        // indexOf gives -1 and removeAt throws.
        val li = synchronized(Db) { users.indexOf(Db.user(1002)).let { it to users.removeAt(it) } }
        try {
            tap("关注")
            waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "用户不存在" }
        } finally { synchronized(Db) { users.add(li.first, li.second) } }
        // The toast count is taken after the failure toast, so the final assert fails if reopening
        // the list shows a toast again.
        val toasts = ShadowToast.shownToastCount()
        // back closes the list, and the user opens it again
        generateSequence(popupView<View>(R.id.listVotes)) { it.parent as? View }.filterIsInstance<BasePopupView>().first().dialog.onBackPressed()
        // Runs the queued main-thread work so the popup has closed before it is opened again.
        ShadowLooper.idleMainLooper()
        d.view<View>(R.id.layoutHighlightVoters).performClick()
        voters()
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun aMomentIsForwardedToMyFeedWithAPlace() {
        signIn()
        val d = detail(1, "冬季注意监测血压")
        d.view<View>(R.id.buttonTransmit).performClick()
        tap("发布到社群")
        // The group option is checked only through the started Intent's isSharedToGroup extra;
        // that screen is not run.
        assertEquals(true, shadowOf(d).nextStartedActivity.getBooleanExtra("isSharedToGroup", false))
        d.view<View>(R.id.buttonTransmit).performClick()
        tap("分享到我的动态")
        // The forward screen is built from the Intent the detail page started.
        val fwd = Robolectric.buildActivity(ForwardMomentsActivity::class.java, shadowOf(d).nextStartedActivity).setup().get()
        assertEquals("冬季注意监测血压，早晚各测一次。", fwd.view<TextView>(R.id.textContent).text.toString())
        fwd.view<View>(R.id.buttonLocation).performClick()
        // The place picker is started for a result, and the map screen is built from that
        // request's Intent.
        val pick = shadowOf(fwd).nextStartedActivityForResult.intent
        val map = Robolectric.buildActivity(LocationMapActivity::class.java, pick).setup().get()
        waitFor("the places") { shown("人民大道") }
        tap("人民大道")
        // The map's result code and Intent are handed back to the forward screen as the answer to
        // the same request.
        shadowOf(fwd).receiveResult(pick, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        fwd.view<EditText>(R.id.editContent).setText("转给大家看看")
        fwd.view<View>(R.id.buttonPublish).performClick()
        waitFor("the forward") { fwd.isFinishing }
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast())
        // The new moment must point to moment 1 through forwardOf and carry the typed text and the
        // location 黄浦区.
        assertTrue(moments().any { it.get("forwardOf")?.asLong == 1L && it.get("text").asString == "转给大家看看" && it.get("location")?.asString == "黄浦区" })
    }

    @Test
    fun theMomentNotificationsAreReadAndCleared() {
        signIn()
        val unread = Robolectric.buildActivity(MomentsMessageActivity::class.java).setup().get()
        waitFor("the unread notification") { texts(unread.view(R.id.list), "王医生").isNotEmpty() }
        // Leaving the list must mark every notification addressed to user 1001 as read.
        unread.onBackPressed()
        val mine = { synchronized(Db) { Db.rows("momentMessages").filter { it.get("toUid").asLong == 1001L } } }
        waitFor("the notifications read") { mine().all { it.get("read").asBoolean } }

        // With unread set to false, the list must still show the notifications that were just
        // marked read.
        val all = Robolectric.buildActivity(MomentsMessageActivity::class.java, Intent().putExtra("unread", false)).setup().get()
        val list = all.view<RecyclerView>(R.id.list)
        waitFor("all notifications") { texts(list, "王医生").isNotEmpty() }
        all.view<View>(R.id.buttonClear).performClick()
        // Clearing must empty the list and delete every notification addressed to 1001 from Db.
        waitFor("the cleared list") { list.adapter!!.itemCount == 0 }
        assertTrue(mine().isEmpty())
    }

    @Test
    fun aMomentVideoIsSavedAndAMissingFileFails() {
        // The player needs no sign-in; it gets only the video URL.
        val url = "http://127.0.0.1/videos/walk.mp4"
        val player = Robolectric.buildActivity(VideoMomentPlayerActivity::class.java, Intent().putExtra("videoUrl", url)).setup().get()
        player.view<View>(R.id.buttonMore).performClick()
        tap("保存")
        assertEquals("视频下载中...", ShadowToast.getTextOfLatestToast())
        val downloads = shadowOf(player.getSystemService(DownloadManager::class.java))
        // Scans download ids 0 through requestCount and takes the first that has a request,
        // because the id the download received is not known here; firstNotNullOf throws if none
        // has one.
        val request = shadowOf((0L..downloads.requestCount).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(url, request.uri.toString())
        assertTrue(request.destination.path!!.endsWith(".mp4"))

        // A local path that does not exist must give the failure toast instead of a download.
        val local = Robolectric.buildActivity(VideoMomentPlayerActivity::class.java, Intent().putExtra("videoUrl", "/nowhere/walk.mp4")).setup().get()
        local.view<View>(R.id.buttonMore).performClick()
        tap("保存")
        assertEquals("视频保存失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMomentWithAVoteIsPublishedAndAnEmptyOneIsRefused() {
        signIn()
        val publish = Robolectric.buildActivity(PublishMomentsActivity::class.java).setup().get()
        // Publishing with empty content is refused with a toast.
        publish.view<View>(R.id.buttonPublish).performClick()
        assertEquals("请输入要发布的内容", ShadowToast.getTextOfLatestToast())

        publish.view<View>(R.id.buttonVote).performClick()
        val pick = shadowOf(publish).nextStartedActivity
        assertEquals(MomentVoteActivity::class.java.name, pick.component?.className)
        // The vote picker is not run; its answer is supplied as RESULT_OK with voteId 1.
        shadowOf(publish).receiveResult(pick, android.app.Activity.RESULT_OK, Intent().putExtra("voteId", 1L))
        assertEquals("已添加投票", publish.view<TextView>(R.id.buttonVote).text.toString())
        publish.view<EditText>(R.id.editContent).setText("今天血压120/80，大家呢？")
        publish.view<View>(R.id.buttonPublish).performClick()
        waitFor("the publishing") { publish.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        // single fails unless exactly one moment has this text, so publishing twice would also
        // fail the test.
        val m = moments().single { it.get("text").asString == "今天血压120/80，大家呢？" }
        assertEquals(1001L, m.get("userId").asLong)
        assertEquals(1L, m.get("voteId").asLong)
    }
}
