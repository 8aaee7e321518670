/*
 * Drives the group screens under Robolectric against the backend's Db rows. Each test signs in a
 * seeded user, builds an activity, clicks views or taps visible text, and then checks the `groups`
 * rows for members, applications or fields. Text lookup walks every window WindowManagerGlobal
 * holds, newest first, so popups and dialogs are searched before the page beneath them. A screen
 * started by a click is not run by itself: next takes the recorded start intent and builds that
 * activity by hand. Db outlives each test, so reads and seeds go through synchronized(Db), and
 * some checks allow for rows that other tests have changed.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renbeno.backend.Db
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** A group's page, joining and quitting, creating, editing, applications, invitations, QR code. */
@RunWith(RobolectricTestRunner::class)
class GroupsTest : AppTest() {
    /** Signs in and drops the Main start that the login leaves queued. */
    private fun signIn(mobile: String = "13800000001") {
        // Pops every start the login screen recorded, so a later nextStartedActivity check sees
        // only starts caused by the test's own steps.
        val screen = logIn(mobile)
        while (shadowOf(screen).nextStartedActivity != null) Unit
    }

    /**
     * A depth-first walk that collects every TextView under root whose text contains the given
     * text as a substring. Exact matching and visibility are left to callers. Views that are
     * neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(root: View, text: String): List<TextView> = when (root) {
        is TextView -> if (root.text.toString().contains(text)) listOf(root) else emptyList()
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /**
     * Reads WindowManagerGlobal's private mViews list by reflection; it holds the root view of
     * every added window, whether activity, dialog or popup. Reversing it puts the newest window
     * first, which is what lets tap hit a popup rather than the page under it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun windows() = (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>).reversed()

    /**
     * Counts shown TextViews whose text equals the given text exactly, across all windows. For
     * example, count("加入") skips a "申请加入" label even though texts matched it as a substring.
     */
    private fun count(text: String) = windows().sumOf { w -> texts(w, text).count { it.isShown && it.text.toString() == text } }

    /**
     * Unlike count, a substring match is enough here, so a label that only contains the text also
     * makes this true.
     */
    private fun shown(text: String) = windows().any { w -> texts(w, text).any { it.isShown } }

    /** Taps the text [text] in the top-most window that shows it. */
    private fun tap(text: String) {
        // firstNotNullOf throws when no window has a shown TextView with exactly this text, so a
        // missing label fails the test at this line.
        var v: View? = windows().firstNotNullOf { w -> texts(w, text).firstOrNull { it.text.toString() == text && it.isShown } }
        // Climbs to the nearest ancestor that has a click listener, since a row may listen on its
        // container rather than on the label. If no ancestor has one, v becomes null and the !!
        // below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * Returns the row with this id, or null if there is none. Every row is expected to carry a
     * numeric id, or asLong throws.
     */
    private fun group(id: Long): JsonObject? = synchronized(Db) { Db.rows("groups").firstOrNull { it.get("id").asLong == id } }
    /**
     * True only when the row's array under key exists and holds uid. A missing array gives false,
     * but a missing group throws at the !!.
     */
    private fun has(id: Long, key: String, uid: Long) = group(id)!!.getAsJsonArray(key)?.any { it.asLong == uid } == true

    /**
     * GroupActivity takes the group from the "groups.Group.id" extra; the creation test reads the
     * same key from the started intent. The method waits for the given text so callers begin with
     * a loaded page.
     */
    private fun open(id: Long, shows: String): GroupActivity {
        val screen = Robolectric.buildActivity(GroupActivity::class.java, Intent().putExtra("groups.Group.id", id)).setup().get()
        waitFor("the group page") { shown(shows) }
        return screen
    }

    /** Lets the screen's first requests answer (its choice popups are built from what has arrived). */
    private fun settle() = repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(30) }

    /** Follows the screen [from] just started into a running screen of class [cls]. */
    private fun <T : android.app.Activity> next(from: android.app.Activity, cls: Class<T>): T {
        var intent: Intent? = null
        // Each poll pops one recorded start. A start of any other class is dropped on the way
        // until one for cls turns up.
        waitFor("the screen ${cls.simpleName}") { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.also { intent = it } != null }
        // The activity is built from the recorded intent, so its extras reach the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Needs the rebuilt layouts (activity_group.xml includes its two headers). */
    @Test
    fun anInternalGroupTakesAnApplicationThatCanBeWithdrawn() {
        signIn("13800000002")
        // User 1002 opens group 2 as a non-member, so the page shows the join label.
        open(2, "申请加入")
        assertTrue(shown("${group(2)!!.getAsJsonArray("members").size()}位成员 · 内部社群")) // another test may have approved a member
        tap("申请加入")
        waitFor("the application") { shown("取消申请") }
        // An internal group takes an application: the uid is added to applications, not to
        // members.
        assertTrue(has(2, "applications", 1002))
        assertFalse(has(2, "members", 1002))
        tap("取消申请")
        // Withdrawing removes the uid from applications, and the poll ends once Db no longer has
        // it.
        waitFor("the withdrawal") { !has(2, "applications", 1002) }
    }

    @Test
    fun theFounderApprovesAJoinApplication() {
        // Seeds uid 1001 as an applicant of group 2. The part after ?: runs only when the row has
        // no applications array, and it creates one holding the uid.
        synchronized(Db) { group(2)!!.getAsJsonArray("applications")?.add(1001) ?: group(2)!!.add("applications", com.google.gson.JsonArray().apply { add(1001) }) }
        signIn("13900000002")
        // The members screen gets its group as a GroupDetail extra rather than loading it by id.
        val detail = GroupDetail(id = 2, name = "胃病康复圈", founderUid = 2002, privacy = false, joined = true)
        val members = Robolectric.buildActivity(GroupMembersActivity::class.java, Intent().putExtra("groups.groupDetail", detail)).setup().get()
        waitFor("the members") { shown("赵敏") }
        members.view<View>(R.id.buttonMore).performClick()
        // buttonMore starts the applications screen, and next builds that screen from the recorded
        // intent.
        val apply = next(members, GroupMembersApplyActivity::class.java)
        waitFor("the applicant") { shown("张三") }
        // settle lets later pages of applicants arrive before the count, so a repeated applicant
        // would show up in the check below.
        settle()
        assertEquals(1, texts(apply.window.decorView, "张三").size) // the next page does not list the applicant again
        tap("同意")
        // Approval moves the uid out of applications and into members; both sides are checked.
        waitFor("the approval") { has(2, "members", 1001) }
        assertFalse(has(2, "applications", 1001))
    }

    /** Needs the rebuilt layouts (activity_group.xml includes its two headers). */
    @Test
    fun aMemberQuitsAPublicGroupAfterConfirming() {
        signIn("13800000001")
        val page = open(1, "高血压互助群")
        // The more button gets its listener only once the member header is bound, so an earlier
        // click would do nothing.
        waitFor("the member header") { page.view<View>(R.id.buttonGroupMore).hasOnClickListeners() }
        page.view<View>(R.id.buttonGroupMore).performClick()
        tap("退出社群")
        waitFor("the confirmation") { shown("确定退出该社群吗") }
        // tv_confirm belongs to com.renbeno.R, not to the app's own R.
        popupView<View>(com.renbeno.R.id.tv_confirm).performClick()
        waitFor("the quit") { !has(1, "members", 1001) }
        // Group 1 is public, so after the quit the same join label adds the member directly
        // instead of filing an application.
        waitFor("the join button") { shown("申请加入") }
        tap("申请加入")
        waitFor("the direct join") { has(1, "members", 1001) }
    }

    @Test
    fun aGroupIsCreatedOnlyWithANameAudienceAndCategory() {
        signIn("13800000001")
        val create = Robolectric.buildActivity(CreateGroupActivity::class.java).setup().get()
        create.view<View>(R.id.buttonCreate).performClick()
        // The name is checked first and the audience second. Each failure only shows a toast, and
        // nothing is created.
        assertEquals("请输入社群名称", ShadowToast.getTextOfLatestToast())
        create.view<EditText>(R.id.editGroupName).setText("控糖打卡小组")
        create.view<View>(R.id.buttonCreate).performClick()
        assertEquals("请选择适用人群", ShadowToast.getTextOfLatestToast())
        // The audience and category popups are built from lists that must arrive first.
        settle()
        create.view<View>(R.id.buttonApplicables).performClick()
        tap("患者")
        create.view<View>(R.id.buttonCategories).performClick()
        tap("慢病管理")
        create.view<View>(R.id.buttonCreate).performClick()
        // A successful create starts GroupActivity, and the new group's id is read from that
        // intent's extra.
        val open = next(create, GroupActivity::class.java).intent
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())
        val id = open.getLongExtra("groups.Group.id", 0)
        val g = group(id)!!
        assertEquals("控糖打卡小组", g.get("name").asString)
        // The stored row has the signed-in uid as founder, privacy true, and applicableId 2 for
        // the audience chosen above.
        assertEquals(1001L, g.get("founderUid").asLong)
        assertTrue(g.get("privacy").asBoolean)
        assertEquals(2L, g.get("applicableId").asLong)
    }

    @Test
    fun theFounderRenamesAGroupAndDisbandsIt() {
        signIn("13800000001")
        // Seeds a private group 90 that uid 1001 both founded and is the only member of, so its
        // page opens in the founder's view.
        synchronized(Db) { Db.rows("groups").add(JsonObject().apply {
            addProperty("id", 90); addProperty("name", "旧名小组"); addProperty("founderUid", 1001); addProperty("privacy", true)
            addProperty("categoryId", 1); addProperty("applicableId", 1); add("members", com.google.gson.JsonArray().apply { add(1001) }) }) }
        val page = open(90, "旧名小组")
        // For the founder, clicking the group total opens the edit form.
        page.view<View>(R.id.textGroupTotal).performClick()
        val edit = next(page, EditGroupActivity::class.java)
        waitFor("the form") { edit.view<EditText>(R.id.editGroupName).text.toString() == "旧名小组" }
        // A name made only of a space is rejected like an empty one.
        edit.view<EditText>(R.id.editGroupName).setText(" ")
        edit.view<View>(R.id.buttonCreate).performClick()
        assertEquals("请输入社群名称", ShadowToast.getTextOfLatestToast())
        edit.view<EditText>(R.id.editGroupName).setText("新名小组")
        edit.view<View>(R.id.buttonCreate).performClick()
        waitFor("the rename") { group(90)!!.get("name").asString == "新名小组" }
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "修改成功" }

        edit.view<View>(R.id.buttonDisbandGroup).performClick()
        popupView<View>(com.renbeno.R.id.tv_confirm).performClick()
        // Once the disbanding is confirmed, the form finishes and the row is removed, so group(90)
        // returns null.
        waitFor("the disbanding") { edit.isFinishing }
        assertEquals("解散成功", ShadowToast.getTextOfLatestToast())
        assertEquals(null, group(90))
    }

    @Test
    fun theFounderInvitesAFollowedUser() {
        signIn("13900000001")
        val detail = GroupDetail(id = 1, name = "高血压互助群", founderUid = 2001, privacy = true, joined = true)
        Robolectric.buildActivity(GroupInviteActivity::class.java, Intent().putExtra("groups.groupDetail", detail)).setup()
        waitFor("the people to invite") { shown("+ 邀请") }
        assertTrue(shown("赵敏"))
        // Taken before the tap so the drop can be checked as exactly one row.
        val before = count("+ 邀请")
        tap("+ 邀请")
        // The invitation adds uid 2002 straight into members rather than into a pending list.
        waitFor("the invitation") { has(1, "members", 2002) }
        // The invited row changes its label. For example, with 3 invite labels before, the wait
        // needs 2 of them and one "已邀请".
        waitFor("the row marked") { count("+ 邀请") == before - 1 && shown("已邀请") }
    }

    /** Joined from the Moments tab's groups button; its group lists sit below the moments. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun theGroupsHubOpensCreationManagementAndRecommendations() {
        signIn("13800000001")
        val hub = Robolectric.buildActivity(GroupsActivity::class.java).setup().get()
        waitFor("the hub and its moments") { shown("胃病康复圈") && shown("坚持服药三个月") }
        // The more button opens a popup whose entries start the creation and management screens;
        // next consumes each start.
        hub.view<View>(R.id.buttonGroupsMore).performClick()
        tap("创建社群")
        next(hub, CreateGroupActivity::class.java)
        hub.view<View>(R.id.buttonGroupsMore).performClick()
        tap("社群管理")
        next(hub, JoinedGroupsActivity::class.java)
        waitFor("the joined group") { shown("已加入") }
        // On the joined list, the joined label asks for confirmation, and confirming removes 1001
        // from group 1.
        tap("已加入")
        popupView<View>(com.renbeno.R.id.tv_confirm).performClick()
        waitFor("the quit") { !has(1, "members", 1001) }

        hub.view<View>(R.id.buttonRecommendGroupsMore).performClick()
        next(hub, RecommendGroupsActivity::class.java)
        // count needs the exact label, so longer labels that contain it are not counted.
        waitFor("the recommended groups") { count("加入") > 0 }
        tap("加入")
        // Either outcome passes, since the row tapped may join directly or file an application,
        // depending on its group.
        waitFor("the join or application") { has(1, "members", 1001) || has(2, "applications", 1001) }
    }

    @Test
    fun myGroupsAndAllOwnedGroupsOpenFromTheHubsMoreTile() {
        signIn("13800000001")
        // Adds groups 80 to 85, each founded and joined by 1001. It then counts every row listing
        // 1001 as a member under the same lock, so the count includes the seed. Every row must
        // have a members array, or getAsJsonArray returns null and any throws.
        val mine = synchronized(Db) {
            for (i in 0..5) Db.rows("groups").add(JsonObject().apply { addProperty("id", 80 + i); addProperty("name", "小组$i")
                addProperty("founderUid", 1001); addProperty("privacy", true); add("members", com.google.gson.JsonArray().apply { add(1001) }) })
            Db.rows("groups").count { g -> g.getAsJsonArray("members").any { it.asLong == 1001L } }
        }
        val hub = Robolectric.buildActivity(GroupsActivity::class.java).setup().get()
        // The hub lists six groups and labels a tile with the rest. For example, 9 memberships
        // show "+ 3".
        waitFor("the more tile") { shown("+ ${mine - 6}") }
        tap("+ ${mine - 6}")
        val my = next(hub, MyGroupsActivity::class.java)
        waitFor("the owned groups' more button") { my.view<View>(R.id.buttonMore).isShown }
        my.view<View>(R.id.buttonMore).performClick()
        val o = next(my, OwnedGroupsActivity::class.java)
        // Owned groups are counted by founderUid, which is a different set from memberships; the
        // list must hold exactly that many rows.
        val owned = synchronized(Db) { Db.rows("groups").count { it.get("founderUid").asLong == 1001L } }
        waitFor("every owned group") { shown("小组0") && o.view<RecyclerView>(R.id.listGroups).adapter!!.itemCount == owned }
    }

    @Test
    fun theGroupQrCodeIsShown() {
        signIn("13800000001")
        val detail = GroupDetail(id = 1, name = "高血压互助群", founderUid = 2001, privacy = true, joined = true)
        val qr = Robolectric.buildActivity(GroupQRCodeActivity::class.java, Intent().putExtra("groups.groupDetail", detail)).setup().get()
        // The poll waits until the ImageView holds a drawable.
        waitFor("the QR code") { qr.view<ImageView>(R.id.imageQRCode).drawable != null }
    }
}
