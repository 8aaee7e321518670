/*
 * Robolectric tests of the patient app's user screens, run against the in-process backend (Db,
 * rows) after logIn, with user 1001 logged in, as the follow checks show. The tests build each
 * activity directly with Robolectric. When a screen starts another, opened pulls the started
 * Intent from the shadow, and the test builds the next activity from it. Anything loaded later is
 * awaited through waitFor with a label and a condition. Assertions then read both the views and
 * the backend rows, such as follows, remarks and specialties.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.donkingliang.labels.LabelsView
import com.renbeno.backend.Db
import com.renbeno.backend.rows
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.MediaStoreProvider
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.mvp.ui.addlabel.SetLabelActivity
import com.renbeno.wireless.patient.mvp.ui.specials.FollowSpecialsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast

/** Profiles and the social graph. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    private fun confirm(message: String) {
        // Any exception from the popup lookup, such as before the popup exists, counts as not yet,
        // so waiting goes on. The message must match exactly, down to full-width or ASCII
        // punctuation.
        waitFor("the question") { runCatching { popupView<TextView>(R.id.textMessage).text == message }.getOrDefault(false) }
        popupView<TextView>(R.id.buttonConfirm).performClick()
    }

    /**
     * Reads only the rows currently attached to the RecyclerView, not every adapter item. Rows
     * without a TextView of that id are skipped.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    private inline fun <reified T : Activity> Activity.opened(): Intent {
        var open: Intent? = null
        // nextStartedActivity takes intents off the queue, so any started activity of another
        // class is consumed and dropped. The last matching Intent is kept in open, so open!! holds
        // once the wait succeeds.
        waitFor("${T::class.java.simpleName}") { shadowOf(this).nextStartedActivity?.also { open = it }?.component?.className == T::class.java.name }
        return open!!
    }

    private fun profile(userId: Long): UserProfileActivity {
        // setup() runs create, start and resume. The id goes in as a Long extra named userId.
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("userId", userId)).setup().get()
        // The tabs and the title are both filled only after the profile loads, so the profile
        // counts as ready once both are there.
        waitFor("the profile") { screen.view<TabLayout>(R.id.tabs).tabCount > 0 && screen.view<TextView>(R.id.textTitle).text.isNotEmpty() }
        return screen
    }

    private fun UserProfileActivity.tabs() = view<TabLayout>(R.id.tabs).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** A doctor's profile has three tabs, a patient's two; follow flips at once, unfollow asks first. */
    @Test
    fun aDoctorsProfileIsFollowedAndUnfollowedAfterAQuestion() {
        logIn()
        // Patient 1002 gets two tabs and doctor 2001 three, so the tab set shows which kind of
        // profile loaded.
        assertEquals(listOf("简介", "投票"), profile(1002).tabs())
        val doctor = profile(2001)
        assertEquals("王建国", doctor.view<TextView>(R.id.textTitle).text.toString())
        assertEquals(listOf("简介", "评级", "门诊"), doctor.tabs())

        // The button comes from the doctor module's R and is looked up anew on each call.
        val follow = { doctor.view<TextView>(com.renbeno.wireless.doctor.R.id.buttonFollow) }
        // The test starts from a followed state, so the first click unfollows and must pass the
        // question. The second click follows without one.
        assertEquals("已关注", follow().text.toString())
        follow().performClick()
        confirm("您确定要取消关注吗？")
        waitFor("the unfollow") { follow().text == "关注" }
        assertFalse(Db.follows(1001, 2001))
        follow().performClick()
        waitFor("the follow") { follow().text == "已关注" }
        assertTrue(Db.follows(1001, 2001))
    }

    /** A remark needs a name; a saved remark is stored for the user, the form closes and the user's profile shows it. */
    @Test
    fun aRemarkNeedsANameAndIsSaved() {
        logIn()
        // Here the user id goes in as a String extra named remarkUserId, unlike the Long userId
        // the profile takes.
        val form = Robolectric.buildActivity(SetLabelActivity::class.java, Intent().putExtra("remarkUserId", "1002")).setup().get()
        // With the name still empty, saving is refused with a toast.
        form.view<TextView>(R.id.right_text).performClick()
        assertEquals("备注名不能为空", ShadowToast.getTextOfLatestToast())

        form.view<EditText>(R.id.edit_name).setText("王阿姨")
        form.view<EditText>(R.id.edit_phone).setText("13812345678")
        form.view<TextView>(R.id.right_text).performClick()
        waitFor("the form to close") { form.isFinishing }
        // single fails on zero or on several matching rows, so a save must store exactly one
        // remark for the pair 1001 to 1002.
        val saved = rows("remarks").single { it.get("userId").asLong == 1001L && it.get("remarkUserId").asLong == 1002L }
        assertEquals("王阿姨", saved.get("remarkName").asString)
        assertEquals("13812345678", saved.get("phone").asString)
        assertEquals("备注名：王阿姨", profile(1002).view<TextView>(R.id.textReamrk).text.toString())

        // the remark's tags, then none: the profile shows them, then clears them when it comes back
        synchronized(Db) { saved.addProperty("tag", "高血压,复诊") }
        // The controller is kept, not just the activity, so the same screen can be paused and
        // resumed below.
        val shown = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("userId", 1002L)).setup()
        val labels = shown.get().view<LabelsView>(R.id.labelView)
        // The tag string "高血压,复诊" holds two comma-separated tags, which gives two label views.
        waitFor("the tags") { labels.childCount == 2 }
        synchronized(Db) { saved.addProperty("tag", "") }
        // Pause and resume make the profile reread the remark, so the now empty tag clears the
        // labels.
        shown.pause().resume()
        waitFor("the tags removed") { labels.childCount == 0 }
    }

    /** A doctor's QR card shows the doctor's business card and code; the user's own card shows its code and is saved to the pictures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a device: the saved picture's thumbnail is decoded
    fun theQrCardsShowAndTheOwnCardIsSaved() {
        // The media store provider goes in before any save, so the saved picture has a place to
        // go.
        MediaStoreProvider.install()
        logIn()
        val doctor = profile(2001)
        doctor.view<View>(R.id.buttonQrCode).performClick()
        // The card activity is built from the exact Intent that the profile's QR button started.
        val card = Robolectric.buildActivity(UserQRCodeActivity::class.java, doctor.opened<UserQRCodeActivity>()).setup().get()
        waitFor("the doctor's card") { card.view<TextView>(R.id.textJob).text == "北京人民医院 心血管内科" && card.view<TextView>(R.id.textDisease).text == "高血压 冠心病" &&
            card.view<ImageView>(R.id.imageQRCode).drawable != null }
        val mine = profile(1001)
        mine.view<View>(R.id.buttonQrCode).performClick()
        val own = Robolectric.buildActivity(UserQRCodeActivity::class.java, mine.opened<UserQRCodeActivity>()).setup().get()
        // The user's own card uses imageSimpleQrCode, a different view from the doctor's
        // imageQRCode.
        waitFor("the code") { own.view<ImageView>(R.id.imageSimpleQrCode).drawable != null }
        own.view<View>(R.id.buttonDownload).performClick()
        // Exactly one path scanned means the download saved one picture.
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size)
    }

    /** A doctor's fans counter opens the fans list; its search finds matches among fans and followed users. */
    @Test
    fun theFansListIsShownAndSearchedInBothLists() {
        logIn()
        val doctor = profile(2001)
        doctor.view<View>(R.id.fans).performClick()
        val lists = Robolectric.buildActivity(FansAndFollowActivity::class.java, doctor.opened<FansAndFollowActivity>()).setup().get()
        waitFor("the fans") {
            val list = lists.supportFragmentManager.fragments.firstOrNull { it.arguments?.getInt("position") == 0 }?.view?.findViewById<RecyclerView>(R.id.list)
            list?.texts(R.id.textUserName)?.toSet() == setOf("小张", "阿李")
        }

        lists.view<View>(R.id.buttonMessageSearch).performClick()
        val search = Robolectric.buildActivity(FansAndFollowSearchActivity::class.java, lists.opened<FansAndFollowSearchActivity>()).setup().get()
        search.view<EditText>(R.id.editSearch).setText("小")
        val found = search.view<RecyclerView>(R.id.list)
        // "小" matches 小张 twice, once as a fan and once as a followed user. The labels on the next
        // line show which list each match came from.
        waitFor("the matches") { found.texts(R.id.textUserName) == listOf("小张", "小张") }
        assertEquals(listOf("粉丝", "关注"), found.texts(R.id.text))
    }

    /** More than four followed specialties give the follow tab a 更多 row that lists them all; they are filtered, and unfollowing one asks first. */
    @Test
    fun aFollowedSpecialtyIsFilteredAndUnfollowed() {
        logIn()
        val mine = profile(1001)
        mine.view<View>(R.id.followers).performClick()
        val lists = Robolectric.buildActivity(FansAndFollowActivity::class.java, mine.opened<FansAndFollowActivity>()).setup().get()
        var more: View? = null
        waitFor("the 更多 row") { // below the first four, as a user scrolls the list to it
            val specials = lists.supportFragmentManager.fragments.firstOrNull { it.arguments?.getInt("position") == 1 }?.view?.findViewById<RecyclerView>(R.id.listSpecials)
            // scrollToPosition(4) brings the fifth row, the 更多 row after the first four, into
            // layout. findViewById sees only attached rows, so the search works only once that row
            // is attached.
            specials?.scrollToPosition(4); more = specials?.findViewById(R.id.buttonMore); more != null
        }
        more!!.performClick()
        val screen = Robolectric.buildActivity(FollowSpecialsActivity::class.java, lists.opened<FollowSpecialsActivity>()).setup().get()
        val list = screen.view<RecyclerView>(R.id.listMembers)
        // All five specialties are listed, with 心血管健康中心 first.
        waitFor("the five specialties") { list.adapter?.itemCount == 5 && list.texts(R.id.textUserName).firstOrNull() == "心血管健康中心" }
        screen.view<EditText>(R.id.editSearch).setText("消化")
        // "消化" matches none of the five, so the list empties.
        waitFor("the filter") { list.childCount == 0 }
        screen.view<EditText>(R.id.editSearch).setText("心血管")
        waitFor("the match") { list.texts(R.id.textUserName) == listOf("心血管健康中心") }

        list.getChildAt(0).findViewById<TextView>(R.id.checkInvite).performClick()
        confirm("您确定要取消关注吗?")
        waitFor("the unfollow") { list.getChildAt(0).findViewById<TextView>(R.id.checkInvite).text == "+ 关注" }
        // The unfollow must also drop 1001 from the followers array of specialty 1 in the backend.
        assertFalse(rows("specialties").first { it.get("id").asLong == 1L }.getAsJsonArray("followers").any { it.asLong == 1001L })
    }

    /** A doctor's 评级 tab shows the preferred rating and the doctor's rank for that disease. */
    @Test
    fun theRatingTabShowsTheRatingAndTheRank() {
        logIn()
        // The location area code is set before the profile opens, so the rating loads for that
        // code.
        Token.locationAdCode = "110102"
        val doctor = profile(2001)
        // Index 1 is 评级 in the doctor's tabs 简介, 评级, 门诊.
        doctor.view<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // The lookup goes through every fragment and uses the first one whose view holds that id,
        // so the tab's fragment is found without knowing its index.
        val text = { id: Int -> doctor.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<TextView>(id) }?.text?.toString() }
        waitFor("the rating") { text(R.id.tv_rate_rank) == "狄普4级" && text(R.id.tv_rate_num) == "1" }
        assertEquals("总体疗效", text(R.id.tv_overall_effect))
        assertEquals("耐心细致", text(R.id.tv_comment_good))
    }
}
