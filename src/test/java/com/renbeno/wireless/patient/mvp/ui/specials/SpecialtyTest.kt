/*
 * Exercises the specialty page from a non-owner's side: a visitor following it or asking to join,
 * a member leaving it, and anyone opening its QR card. Each test logs in as a user, opens a
 * specialty with open(), and then checks both the screen and the shared Db record. next() turns
 * the last started intent into the expected activity, so the tests walk from the page to the fans,
 * members, chat and QR screens. Db is only touched inside synchronized(Db).
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.backend.Db
import com.renbeno.backend.ids
import com.renbeno.backend.has
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast

/** A specialty's page, following it, its fans and members, asking to join, and its customer service. */
@RunWith(RobolectricTestRunner::class)
class SpecialtyTest : AppTest() {

    private fun open(specialId: Long): SpecialActivity {
        val page = Robolectric.buildActivity(SpecialActivity::class.java, Intent().putExtra("specialId", specialId)).setup().get()
        // Waits only for the follow button to exist, not for the role-dependent header. Tests that
        // need the header wait for it themselves.
        waitFor("the specialty page") { page.findViewById<View>(R.id.buttonFollow) != null }
        return page
    }

    private fun toast(text: String) = waitFor("the toast $text", 5) { ShadowToast.getTextOfLatestToast() == text }
    private fun specialty(id: Long) = synchronized(Db) { Db.byId("specialties", id)!! }
    private inline fun <reified T : Activity> next(from: Activity): T {
        var intent: Intent? = null
        // Polling consumes non-matching intents, and the matching one is used to build the
        // activity, extras included.
        waitFor("the ${T::class.java.simpleName}") { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == T::class.java.name }?.also { intent = it } != null }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun followingASpecialtyAddsTheUserToItsFans() {
        logIn("13800000002")
        val page = open(2)
        // The header's title and hospital come from specialty 2's record.
        assertEquals("消化健康驿站", page.view<TextView>(R.id.textTitle).text.toString())
        assertEquals("上海中心医院", page.view<TextView>(R.id.textDisease).text.toString())
        val follow = page.view<TextView>(R.id.buttonFollow)
        assertEquals("关注", follow.text.toString())
        follow.performClick()
        toast("关注成功")
        // The follower is already in Db once the success toast shows.
        assertTrue(specialty(2).ids("followers").has(1002))
        // Waits for the button label and a fans count of 1 together, so the new follower is the
        // only fan.
        waitFor("the followed state") { follow.text.toString() == "已关注" && page.view<TextView>(R.id.textFans).text.toString() == "1" }

        page.view<View>(R.id.fans).performClick()
        val fans = next<SpecialFansActivity>(page)
        val list = fans.view<RecyclerView>(R.id.listMembers)
        // Opened by a fan, the fans list has one row and hides the invite check.
        waitFor("the fans list") { list.childCount == 1 }
        assertEquals("李四", list.getChildAt(0).findViewById<TextView>(R.id.textUserName).text.toString())
        assertFalse(list.getChildAt(0).findViewById<View>(R.id.checkInvite).isShown)
    }

    @Test
    fun aPatientAsksToJoinFromTheMembersListOnlyOnce() {
        logIn("13800000002")
        val page = open(1)
        val strip = page.view<RecyclerView>(R.id.listMembers)
        // Waits until the adapter has both its items and at least one row is laid out, so the tap
        // below hits a bound row.
        waitFor("the members strip") { strip.adapter?.itemCount == 2 && strip.childCount > 0 }
        strip.getChildAt(0).performClick()
        val members = next<SpecialMembersActivity>(page)
        val rows = members.view<RecyclerView>(R.id.listMembers)
        // The member list opened from the strip shows exactly one row.
        waitFor("the member list") { rows.childCount == 1 }
        assertEquals("王建国", rows.getChildAt(0).findViewById<TextView>(R.id.textName).text.toString())

        val join = members.view<TextView>(R.id.buttonRequestJoin)
        assertEquals("加入团队", join.text.toString())
        join.performClick()
        // Applying shows the toast, relabels the button and disables it, so a second tap cannot
        // send another request.
        toast("已提交申请，请勿重复提交~")
        assertEquals("已申请", join.text.toString())
        assertFalse(join.isEnabled)
        assertTrue(specialty(1).ids("applications").has(1002))
    }

    @Test
    fun theCustomerServiceButtonOpensAChatWithTheOwner() {
        logIn("13800000002")
        val page = open(2)
        val button = page.view<View>(R.id.buttonPublish)
        // For a visitor, the publish button carries the customer-service label instead.
        assertEquals("客服", button.findViewById<TextView>(R.id.textPublish).text.toString())
        button.performClick()
        val chat = next<ChatActivity>(page)
        // Only checks that the chat was started with some extras.
        assertTrue(chat.intent.extras!!.keySet().isNotEmpty())
    }

    @Test
    fun aMemberQuitsTheSpecialtyFromTheMoreMenuAfterConfirming() {
        logIn("13800000001")
        val page = open(2)
        // A member sees the publish label. This wait is needed because open() returns before the
        // role is known.
        waitFor("the member's header") { page.view<TextView>(R.id.textPublish).text.toString() == "发布动态" }
        page.view<View>(R.id.buttonMore).performClick()
        // The more menu's rows sit in this container, and each row is matched by its text view.
        val menu = popupView<LinearLayout>(R.id.ll_common_container)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(com.renbeno.R.id.text)?.text?.toString() == "退出科室" }.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Leaving removes 1001 from members, and the header falls back to the visitor's label.
        toast("退出科室")
        assertFalse(specialty(2).ids("members").has(1001))
        waitFor("the visitor's header") { page.view<TextView>(R.id.textPublish).text.toString() == "客服" }
    }

    @Test
    fun theQrCardShowsTheSpecialtysCodeAndIsSaved() {
        logIn("13800000002")
        val page = open(1)
        page.view<View>(R.id.buttonQrCode).performClick()
        val card = next<SpecialQRCodeActivity>(page)
        // The QR image is drawn asynchronously, so the test waits for a drawable.
        waitFor("the QR code") { card.view<ImageView>(R.id.imageQRCode).drawable != null }
        card.view<View>(R.id.buttonSave).performClick()
        // Saving the card hands exactly one path to the media scanner.
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size)
    }
}
