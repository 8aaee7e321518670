/*
 * Robolectric tests cover the health record screens: MedicalHistoryActivity with its basic info
 * and record list, AddHistoryRecordActivity for adding and editing records, the basic-info
 * editors, and DoctorSuggestActivity. The helpers find record rows by their situation text and
 * press popup-menu entries by position. openHistory starts the record screen for Token.userId and
 * waits for the name 张三. Results from screens started for a result are handed back with
 * receiveResult, because each activity is built on its own and Robolectric does not deliver them
 * between separately built activities. The h2000dp qualifier makes the screen 2000dp tall, so
 * lists lay out more rows at once.
 */
package com.renbeno.wireless.patient.mvp.ui.patient

import android.app.Activity
import android.content.Intent
import com.hyphenate.chat.ImServer
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.chat.ChatMembersActivity
import com.hyphenate.easeui.ui.EaseChatFragment
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.mvp.ui.activity.AddHistoryRecordActivity
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorSuggestActivity
import com.renbeno.wireless.patient.mvp.ui.activity.EditPatientInfoActivity
import com.renbeno.wireless.patient.mvp.ui.activity.InputContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The patient's health record (档案) — basic info, medical records, the doctor's suggestions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HealthTest : AppTest() {

    /** Mine → 档案, as UserProfileMedicalRecordClickListener opens it. */
    private fun openHistory(from: Activity): MedicalHistoryActivity {
        // Opens the record screen for Token.userId from the given activity, as the profile's entry
        // does.
        MedicalHistoryActivity.actionMedicalRecord(from, 0L, Token.userId, true)
        val screen = Robolectric.buildActivity(MedicalHistoryActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor("the basic info") { screen.view<TextView>(R.id.tv_name).text.toString() == "张三" }
        return screen
    }

    /**
     * Keeps only laid-out children that contain tv_patient_situation, so other item types in the
     * list are left out.
     */
    private fun MedicalHistoryActivity.records() = view<RecyclerView>(R.id.recycler_view_medical_record).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_patient_situation) != null }
    }

    /**
     * The first record whose situation text equals situation exactly, or null when none is laid
     * out.
     */
    private fun MedicalHistoryActivity.record(situation: String) =
        records().firstOrNull { it.findViewById<TextView>(R.id.tv_patient_situation).text.toString() == situation }

    /**
     * Depth-first search for the first TextView whose whole text equals t; returns null if the
     * tree has none.
     */
    private fun View.withText(t: String): View? = if (this is TextView && text.toString() == t) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    /**
     * Clicks the index-th child of the popup menu's container. The meaning depends on which menu
     * is open: index 1 opens the member's file, adds a record or deletes one in the tests below.
     */
    private fun menu(index: Int) = popupView<LinearLayout>(R.id.ll_common_container).getChildAt(index).performClick()

    /**
     * Saving asks for confirmation in a popup, whose confirm button completes the save.
     */
    private fun saveRecord(screen: AddHistoryRecordActivity) {
        screen.view<View>(R.id.tv_save_history_record).performClick()
        popupView<TextView>(R.id.buttonConfirm).performClick()
    }

    @Test
    fun theRecordShowsTheBasicInfoAndTheDoctorsRecords() {
        val history = openHistory(logIn())
        waitFor("the records") { history.record("血压偏高，偶有头晕") != null }
        val row = history.record("血压偏高，偶有头晕")!!
        assertEquals("王建国", row.findViewById<TextView>(R.id.tv_doctor_name).text.toString())
        assertEquals("低盐饮食，按时服药", row.findViewById<TextView>(R.id.tv_patient_suggestion).text.toString())
        // A seeded record written by the doctor shows no more-button on the patient's own file.
        assertEquals(View.GONE, row.findViewById<View>(R.id.buttonMore).visibility)
        // A time starting with 1970 would mean the record's timestamp was zero.
        assertFalse(row.findViewById<TextView>(R.id.tv_time_and_location).text.startsWith("1970")) // the record's time, not none
    }

    @Test
    fun aDoctorAddsARecordToAMembersFileItIsSentToTheMembersChatWhoseMembersOpenFromItsMenu() {
        logIn("13900000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.view<View>(R.id.navigationMember).performClick()
        // The list is looked up on every call, since it exists only after the member tab's content
        // is shown.
        val members = { main.findViewById<RecyclerView>(R.id.recycler_view_member) }
        waitFor("the members") { members()?.findViewById<TextView>(R.id.tv_member_name)?.text?.toString() == "张三" }
        members().findViewById<View>(R.id.fl_member_more).performClick()
        menu(1)
        val history = Robolectric.buildActivity(MedicalHistoryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("the member's file") { history.record("血压偏高，偶有头晕") != null }
        history.view<View>(R.id.iv_toolbar_add).performClick()
        menu(1)
        val add = Robolectric.buildActivity(AddHistoryRecordActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        add.view<EditText>(R.id.ed_situation).setText("血压控制平稳")
        add.view<EditText>(R.id.ed_mine_suggestion).setText("继续服药")
        saveRecord(add)
        var open: Intent? = null
        // Saving a record on a member's file opens ChatActivity, whose Intent is caught while
        // other started Intents are popped and skipped.
        waitFor("the member's chat") { shadowOf(add).nextStartedActivity?.also { open = it }?.component?.className == ChatActivity::class.java.name }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, open).setup().get()
        waitFor("the record in the chat") {
            // Polls the conversation stored for user 1001's IM name until a message's
            // customParameter attribute contains the new history text.
            ImServer.conversation(InstantMessagingUtil.getImUserName(1001), chat.conversationId!!)?.allMessages.orEmpty()
                .any { it.getStringAttribute("customParameter", "").contains("病史：血压控制平稳") }
        }

        // the membership's assistant chat (type 12): its menu's first entry opens the chat's members
        val fragment = chat.supportFragmentManager.findFragmentById(R.id.fl_conversation_container) as EaseChatFragment
        (fragment.titleBar.rightImage.parent as View).performClick()
        val item = popupView<View>(android.R.id.content).withText("生成处方")!!
        // The entry's text view has no click listener, so the nearest ancestor that has one is
        // clicked.
        generateSequence(item) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val chatMembers = Robolectric.buildActivity(ChatMembersActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The chat's members list shows two rows.
        waitFor("the chat's members") { chatMembers.view<RecyclerView>(R.id.list).childCount == 2 }
    }

    @Test
    fun anAllergyEditedInTheBasicInfoIsSavedAndShown() {
        val history = openHistory(logIn())
        history.view<View>(R.id.tv_edit_basic_info).performClick()
        // The editors are started for a result, so their Intents come from
        // nextStartedActivityForResult and their results are handed back by hand.
        val toEdit = shadowOf(history).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(EditPatientInfoActivity::class.java, toEdit.intent).setup().get()
        edit.view<View>(R.id.tv_edit_allergy).performClick()
        val toInput = shadowOf(edit).nextStartedActivityForResult
        val input = Robolectric.buildActivity(InputContentActivity::class.java, toInput.intent).setup().get()
        // Saving empty content shows a toast and leaves the input screen open.
        input.view<View>(R.id.tv_toolbar_edit).performClick()
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(input.isFinishing)

        input.view<EditText>(R.id.ed_input_content).setText("青霉素")
        input.view<View>(R.id.tv_toolbar_edit).performClick()
        // Hands the input screen's result to the editor, which then shows the new allergy.
        shadowOf(edit).receiveResult(toInput.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        assertEquals("青霉素", edit.view<TextView>(R.id.tv_edit_allergy).text.toString())
        edit.view<View>(R.id.tv_save_info).performClick()
        waitFor("the save") { edit.isFinishing }
        // Hands the editor's result to the record screen, which reloads and shows the saved
        // allergy.
        shadowOf(history).receiveResult(toEdit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        waitFor("the new allergy") { history.view<TextView>(R.id.tv_allergy).text.toString() == "青霉素" }
    }

    @Test
    fun aRecordAddedFromTheMenuIsListedAndCanBeEditedAndDeleted() {
        val from = logIn()
        val history = openHistory(from)
        history.view<View>(R.id.iv_toolbar_add).performClick()
        menu(1)
        // peek leaves the request queued, so the call to nextStartedActivityForResult further on
        // still pops it for receiveResult.
        val add = Robolectric.buildActivity(AddHistoryRecordActivity::class.java, shadowOf(history).peekNextStartedActivityForResult().intent).setup().get()
        add.view<View>(R.id.tv_save_history_record).performClick()
        // Saving without a situation is refused with a toast.
        assertEquals("病人基本情况不能为空", ShadowToast.getTextOfLatestToast())
        add.view<EditText>(R.id.ed_situation).setText("餐后血糖偏高")
        add.view<EditText>(R.id.ed_mine_suggestion).setText("控制主食")
        saveRecord(add)
        // The add screen signals a finished save with RESULT_CODE.
        waitFor("the save") { shadowOf(add).resultCode == AddHistoryRecordActivity.RESULT_CODE }
        // no membership behind the patient's own file, so no chat opens: back on the list, it reloads
        shadowOf(history).receiveResult(shadowOf(history).nextStartedActivityForResult.intent, shadowOf(add).resultCode, null)
        waitFor("the new record") { history.record("餐后血糖偏高") != null }

        // A fresh record screen reads the list again, so the record shows it was stored, not only
        // shown.
        val again = openHistory(from)
        waitFor("the new record") { again.record("餐后血糖偏高") != null }
        again.record("餐后血糖偏高")!!.findViewById<View>(R.id.buttonMore).performClick()
        // Entry 0 of a record's menu opens the add screen in edit mode, prefilled with the
        // record's suggestion.
        menu(0)
        val edit = Robolectric.buildActivity(AddHistoryRecordActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        assertEquals("控制主食", edit.view<EditText>(R.id.ed_mine_suggestion).text.toString())
        edit.view<EditText>(R.id.ed_mine_suggestion).setText("控制主食，每周测两次血糖")
        saveRecord(edit)

        val third = openHistory(from)
        waitFor("the edited record") {
            third.record("餐后血糖偏高")?.findViewById<TextView>(R.id.tv_patient_suggestion)?.text?.toString() == "控制主食，每周测两次血糖"
        }
        third.record("餐后血糖偏高")!!.findViewById<View>(R.id.buttonMore).performClick()
        // Entry 1 of the same menu deletes the record, and its row leaves the list.
        menu(1)
        waitFor("the row to go") { third.record("餐后血糖偏高") == null }
        // A fresh screen first waits for some rows, so the missing record is not judged on a list
        // that has not loaded yet.
        assertEquals(null, openHistory(from).also { h -> waitFor("the list") { h.records().isNotEmpty() } }.record("餐后血糖偏高"))
    }

    @Test
    fun theAddScreensViewRecordButtonOpensThePatientsHistory() {
        val from = logIn()
        // showHistory = true makes the add screen's toolbar icon open the patient's history.
        AddHistoryRecordActivity.actionAddRecord(from, Token.userId, 0L, showHistory = true)
        val add = Robolectric.buildActivity(AddHistoryRecordActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        add.view<View>(R.id.iv_toolbar_add).performClick()
        val open = shadowOf(add).nextStartedActivity
        assertEquals(MedicalHistoryActivity::class.java.name, open?.component?.className)
        // The history is opened for the same userId the add screen was given.
        assertEquals(Token.userId, open.getIntExtra("userId", 0))
    }

    @Test
    fun theDoctorsSuggestionsShowAndEmptyOnesSayNoData() {
        val from = logIn()
        DoctorSuggestActivity.actionDoctorSuggest(from, 100001L, 2001, Token.userId)
        val screen = Robolectric.buildActivity(DoctorSuggestActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor("the suggestions") { screen.view<TextView>(R.id.tv_drug_use).text.toString() == "氨氯地平每日一片" }
        assertEquals("避免熬夜", screen.view<TextView>(R.id.tv_precautions).text.toString())
        assertEquals("每天散步30分钟", screen.view<TextView>(R.id.tv_rehabilitation_guidance).text.toString())
        // A suggestion field with no content shows the txt_suggest_no_data string.
        assertEquals(screen.getString(R.string.txt_suggest_no_data), screen.view<TextView>(R.id.tv_regular_diet).text.toString())
    }
}
