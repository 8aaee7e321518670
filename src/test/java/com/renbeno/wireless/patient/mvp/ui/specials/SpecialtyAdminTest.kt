/*
 * Drives the specialty screens as the owner under Robolectric, with specialty 1 in the shared
 * in-memory Db as the record the tests read and change. keep() deep-copies that record before each
 * test and restore() writes the copy back afterwards, so applicants, members and groups added here
 * do not carry over into later tests. The helpers chain screens together: open() builds the
 * specialty page and waits for the owner's header, manager() logs in and goes on to the member
 * manager, and invitePage() goes one step further to the invite list. next() turns the intent a
 * screen has just started into the expected activity. Every Db read or write is wrapped in
 * synchronized(Db).
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renbeno.backend.Db
import com.renbeno.backend.has
import com.renbeno.backend.ids
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** A specialty, the owner's side: publishing into the specialty, join requests, removing and inviting members, sub-groups. */
@RunWith(RobolectricTestRunner::class)
class SpecialtyAdminTest : AppTest() {
    /**
     * Snapshot of specialty 1, taken by keep() and written back by restore().
     */
    private lateinit var saved: JsonObject

    @Before
    fun keep() { saved = synchronized(Db) { specialty(1).deepCopy() } }

    @After
    fun restore() = synchronized(Db) {
        // Changes the record in place rather than replacing it, so the object that Db.byId returns
        // stays the same one. toList() takes the keys first, so the removals do not run over the
        // key set being iterated. Keys a test added are dropped, and the saved values are put
        // back.
        val s = specialty(1); s.keySet().toList().forEach { s.remove(it) }; saved.entrySet().forEach { s.add(it.key, it.value) }
    }


    private fun open(specialId: Long): SpecialActivity {
        val page = Robolectric.buildActivity(SpecialActivity::class.java, Intent().putExtra("specialId", specialId)).setup().get()
        // The publish button shows its owner label only once the role-dependent views are filled,
        // so callers get a page that is ready to use.
        waitFor("the owner's header") { page.findViewById<TextView>(R.id.textPublish)?.text?.toString() == "发布动态" }
        return page
    }

    /** The owner's way to the member management screen: the specialty page's member strip. */
    private fun manager(): SpecialMembersManagerActivity {
        logIn("13900000001")
        val page = open(1)
        val strip = page.view<RecyclerView>(R.id.listMembers)
        waitFor("the members strip") { strip.childCount > 0 }
        // For the owner, tapping the strip's first item starts the member manager. next() then
        // builds that manager from the started intent.
        strip.getChildAt(0).performClick()
        return next(page)
    }

    /** The manager's invite button opens the followers to invite, 张三 among them. */
    private fun invitePage(): SpecialInviteMembersActivity {
        val manager = manager()
        manager.view<View>(R.id.buttonRequestMember).performClick()
        val invite = next<SpecialInviteMembersActivity>(manager)
        // The invite list fills asynchronously, so the wait holds until the follower's row is laid
        // out.
        waitFor("the follower") { row(invite.view(R.id.listMembers), "张三") != null }
        return invite
    }

    /**
     * Polls the latest toast, so a toast shown after the action still counts. The limit is 5.
     */
    private fun toast(text: String) = waitFor("the toast $text", 5) { ShadowToast.getTextOfLatestToast() == text }
    private fun specialty(id: Long) = synchronized(Db) { Db.byId("specialties", id)!! }
    /**
     * The groups array holds objects rather than plain ids, so each entry is read as a JsonObject.
     */
    private fun groups() = synchronized(Db) { specialty(1).ids("groups").map { it.asJsonObject } }
    /**
     * Only attached children are scanned, so a row that is not laid out yet gives null. This is
     * why the list tests set a tall screen.
     */
    private fun row(list: RecyclerView, name: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.textName)?.text?.toString() == name }
    private fun confirm(message: String) {
        // runCatching turns any failure of the popup lookup into false, so the wait keeps polling
        // until the dialog with that exact message is showing.
        waitFor("the question $message", 5) { runCatching { popupView<TextView>(com.renbeno.R.id.textMessage).text.toString() == message }.getOrDefault(false) }
        popupView<View>(com.renbeno.R.id.buttonConfirm).performClick()
    }
    private inline fun <reified T : Activity> next(from: Activity): T {
        var intent: Intent? = null
        // Each call of nextStartedActivity takes one intent off the queue. Intents for other
        // activities are dropped while polling, and the first match is kept in intent.
        waitFor("the ${T::class.java.simpleName}") { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == T::class.java.name }?.also { intent = it } != null }
        // Builds the activity with the intent that was actually started, so it receives the same
        // extras the app passed.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun theOwnerPublishesTextKnowledgeAndAnEmptyOneIsRefused() {
        logIn("13900000001")
        val page = open(1)
        page.view<View>(R.id.buttonPublish).performClick()
        page.popupPublishContentView.findViewById<View>(R.id.buttonKnowledge).performClick()
        val publish = next<SpecialPublishKnowledgeActivity>(page)
        publish.view<View>(R.id.buttonPublish).performClick()
        // The empty-content refusal is checked straight after the tap, without waiting.
        assertEquals("请输入要发布的内容", ShadowToast.getTextOfLatestToast())
        publish.view<EditText>(R.id.editContent).setText("高血压患者每日盐摄入不超过5克。")
        publish.view<View>(R.id.buttonPublish).performClick()
        // A successful publish finishes the page. The success toast is only checked after that.
        waitFor("the publishing") { publish.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        // single() requires exactly one moment with this text, so a duplicate publish would also
        // fail here.
        val m = synchronized(Db) { Db.rows("moments").single { it.get("text").asString == "高血压患者每日盐摄入不超过5克。" } }
        // The stored moment is checked for its author id, its specialty id and its flag.
        assertEquals(2001L, m.get("userId").asLong)
        assertEquals(1L, m.get("specialtyId").asLong)
        assertEquals(1, m.get("flag").asInt)
    }

    @Test
    @Config(qualifiers = "h2000dp") // the list below the header takes the rest of the screen
    fun aRejectedApplicantIsNotAdded() {
        // Seeds 1003 as a pending applicant before the manager opens, so the manager loads a
        // request row. restore() removes the applicant afterwards.
        synchronized(Db) { specialty(1).ids("applications").add(1003) }
        val groups = manager().view<RecyclerView>(R.id.listGroupUsers)
        // The close button shows that this is a request row rather than a member row.
        waitFor("the applicant") { row(groups, "孙五")?.findViewById<View>(R.id.buttonClose) != null }
        row(groups, "孙五")!!.findViewById<View>(R.id.buttonClose).performClick()
        confirm("您确定要拒绝该成员加入科室吗?")
        // The rejection only removes the applicant from applications. The next line checks that
        // members did not gain 1003.
        waitFor("the rejection") { !specialty(1).ids("applications").has(1003) }
        assertFalse(specialty(1).ids("members").has(1003))
        waitFor("the request row to go") { row(groups, "孙五") == null }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the list below the header takes the rest of the screen
    fun theOwnerInvitesAFollowerAsAMember() {
        val invite = invitePage()
        val list = invite.view<RecyclerView>(R.id.listMembers)
        // the page searches its empty box once more 300 ms after it opens: a user taps in the list that this search brings
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        // All three must hold: the view model has followers, the adapter has items, and the row is
        // laid out. This way the tap hits a row bound by the page's own search.
        waitFor("the page's own search") { invite.viewModel.specialFollowers.value?.list?.isNotEmpty() == true && list.adapter!!.itemCount > 0 && row(list, "张三") != null }
        // Before the tap, the row's button shows the invite label.
        assertEquals("邀请", row(list, "张三")!!.findViewById<TextView>(R.id.checked).text.toString())
        row(list, "张三")!!.findViewById<View>(R.id.buttonConcerned).performClick()
        // An invitation adds the follower straight to members, not to applications.
        waitFor("the invitation") { specialty(1).ids("members").has(1001) }
        // a changed row is a new item to the list's diff: the old row may still be fading out beside it
        waitFor("the invited state") { (0 until list.childCount).map { list.getChildAt(it) }.any { it.findViewById<TextView>(R.id.textName)?.text?.toString() == "张三" && it.findViewById<TextView>(R.id.checked)?.text?.toString() == "已邀请" } }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the list below the header takes the rest of the screen
    fun aSearchWithABracketOnTheInvitePageFindsNoFollower() {
        val invite = invitePage()
        val list = invite.view<RecyclerView>(R.id.listMembers)
        invite.view<EditText>(R.id.editSearch).setText("张(")
        // onSearch is called directly once the text is set. The follower's row was there before,
        // so its absence shows that the list was refreshed with the result.
        invite.onSearch()
        waitFor("the empty result") { row(list, "张三") == null }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the list below the header takes the rest of the screen
    fun theOwnerCreatesASubGroupAndRenamesIt() {
        val manager = manager()
        manager.view<View>(R.id.buttonCreateGroup).performClick()
        val pick = next<SpecialGroupSelectionMembersActivity>(manager)
        val list = pick.view<RecyclerView>(R.id.listMembers)
        waitFor("the members to pick") { row(list, "王建国") != null }
        // Tapping a row picks that member for the new group.
        row(list, "王建国")!!.performClick()
        pick.view<View>(R.id.buttonSubmit).performClick()
        val create = next<SpecialGroupActivity>(pick)
        create.view<EditText>(R.id.editName).setText("随访组")
        create.view<View>(R.id.buttonCreateGroup).performClick()
        toast("保存成功")
        // single() relies on specialty 1 having no groups at the start. restore() resets groups
        // after every test.
        val g = groups().single()
        assertEquals("随访组", g.get("name").asString)
        // The group's members hold only the id of the member picked above.
        assertEquals(listOf(2001L), g.getAsJsonArray("members").map { it.asLong })

        val titles = manager.view<RecyclerView>(R.id.listGroupUsers)
        // The edit button is shown only on group title rows, so the test waits for any visible
        // one.
        waitFor("the new group's edit button") { (0 until titles.childCount).any { titles.getChildAt(it).findViewById<View>(R.id.buttonEditGroup)?.isShown == true } }
        (0 until titles.childCount).map { titles.getChildAt(it).findViewById<View>(R.id.buttonEditGroup) }.first { it?.isShown == true }.performClick()
        // The edit screen is the same activity as the create screen, started from the manager.
        val edit = next<SpecialGroupActivity>(manager)
        // The edit screen opens with the group's current name filled in.
        assertEquals("随访组", edit.view<EditText>(R.id.editName).text.toString())
        edit.view<EditText>(R.id.editName).setText("复诊组")
        edit.view<View>(R.id.buttonCreateGroup).performClick()
        // The rename changes the same group, so there is still exactly one.
        waitFor("the rename") { groups().single().get("name").asString == "复诊组" }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the list below the header takes the rest of the screen
    fun theOwnerDeletesASubGroupAfterConfirming() {
        // Seeds group 90 with member 2001. restore() removes it after the test.
        synchronized(Db) { specialty(1).ids("groups").add(JsonObject().apply { addProperty("id", 90); addProperty("name", "术后组"); add("members", com.google.gson.JsonArray().apply { add(2001) }) }) }
        val manager = manager()
        val titles = manager.view<RecyclerView>(R.id.listGroupUsers)
        waitFor("the group's edit button") { (0 until titles.childCount).any { titles.getChildAt(it).findViewById<View>(R.id.buttonEditGroup)?.isShown == true } }
        (0 until titles.childCount).map { titles.getChildAt(it).findViewById<View>(R.id.buttonEditGroup) }.first { it?.isShown == true }.performClick()
        val edit = next<SpecialGroupActivity>(manager)
        edit.view<View>(R.id.buttonDelete).performClick()
        // Deleting asks for confirmation first, and nothing is deleted until the confirm button is
        // tapped.
        confirm("标签中的联系人不会被删除，是否删除标签？")
        toast("删除成功")
        assertTrue(groups().isEmpty())
        // Deleting the group keeps its member in the specialty.
        assertTrue(specialty(1).ids("members").has(2001))
    }

    @Test
    @Config(qualifiers = "h2000dp") // the list below the header takes the rest of the screen
    fun theOwnerSeesAnEmptySubGroup() {
        // Seeds group 91 with an empty members array.
        synchronized(Db) { specialty(1).ids("groups").add(JsonObject().apply { addProperty("id", 91); addProperty("name", "空组"); add("members", com.google.gson.JsonArray()) }) }
        val titles = manager().view<RecyclerView>(R.id.listGroupUsers)
        // The group's title row is listed even though the group has no members.
        waitFor("the empty group") { (0 until titles.childCount).any { titles.getChildAt(it).findViewById<TextView>(R.id.text)?.text?.toString() == "空组" } }
    }
}
