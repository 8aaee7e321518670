/*
 * Drives the disease picker along two routes and checks the id and name pairs it returns. Both
 * tests start from picker(), which logs in, waits until Room holds the specialty tree, and then
 * builds the picker from the intent that was recorded as started. One test walks the tree's three
 * lists and confirms. The other opens the search screen from the picker, runs two searches and
 * passes the search result back to the picker by hand.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.data.AppDatabase
import com.renbeno.wireless.patient.mvp.ui.activity.IndexDiseaseSearchActivity
import com.renbeno.wireless.patient.mvp.ui.main.Disease
import com.renbeno.wireless.patient.mvp.ui.main.DiseasesFilterActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking diseases from the specialty tree (bundled into Room) or by a search on the server. */
@RunWith(RobolectricTestRunner::class)
class DiseasePickTest : AppTest() {

    /** Opens the picker as its callers do, once the specialty tree is in Room. */
    private fun picker(): DiseasesFilterActivity {
        val from = logIn()
        val specials = AppDatabase.getInstance(from).specialDao()
        // The picker fills its lists from Room, so it is opened only after the parent-0
        // specialties are stored. runBlocking lets the poll call the DAO directly.
        waitFor("the specialty tree") { runBlocking { specials.getSpecials(0) }.isNotEmpty() }
        DiseasesFilterActivity.start(from, emptyList())
        // Robolectric records the started activity but does not launch it, so the picker is built
        // from that recorded intent.
        return Robolectric.buildActivity(DiseasesFilterActivity::class.java, shadowOf(from).nextStartedActivityForResult.intent).setup().get()
    }

    /**
     * Every child is cast to TextView, so this helper only fits lists whose rows are plain text
     * views, and it only counts rows that are laid out.
     */
    private fun RecyclerView.names() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    /**
     * single() fails the test if no shown row has that text, or if more than one does.
     */
    private fun RecyclerView.row(name: String) = (0 until childCount).map { getChildAt(it) }.single { (it as TextView).text.toString() == name }
    /**
     * The extra's key is Disease's canonical name followed by #list. The !! fails the test when no
     * result list was set.
     */
    private fun Activity.picked() = shadowOf(this).resultIntent.getParcelableArrayListExtra<Disease>(Disease::class.java.canonicalName + "#list")!!
        .map { it.diseaseId to it.diseaseName }

    @Test
    fun aDiseaseIsPickedUnderASpecialtyOfTheTree() {
        val screen = picker()
        val diseases = screen.view<RecyclerView>(R.id.listDiseases)
        // 选择全部 comes first, ahead of the specialty's own diseases.
        waitFor("the first specialty's diseases") { diseases.names() == listOf("选择全部", "高血压", "冠心病", "心律失常") }
        assertEquals("内科", screen.view<RecyclerView>(R.id.listSpecials).names().first())
        screen.view<RecyclerView>(R.id.listChildSpecials).row("消化内科").performClick()
        // Only the first two rows are compared.
        waitFor("the other specialty's diseases") { diseases.names().take(2) == listOf("选择全部", "慢性胃炎") }
        diseases.row("慢性胃炎").performClick()
        screen.view<View>(R.id.buttonConfirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf(10201 to "慢性胃炎"), screen.picked())
    }

    @Test
    fun aSearchedDiseaseIsAddedToThePickAndNoMatchShowsTheEmptyView() {
        val screen = picker()
        screen.view<View>(R.id.layoutSearch).performClick()
        // The recorded request is kept so that receiveResult can later match the result to it by
        // its intent.
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(IndexDiseaseSearchActivity::class.java.name, asked.intent.component!!.className)
        val search = Robolectric.buildActivity(IndexDiseaseSearchActivity::class.java, asked.intent).setup().get()
        val edit = search.view<EditText>(R.id.ed_search_content)
        val results = search.view<RecyclerView>(R.id.recycler_view_search_result)
        edit.setText("无此病")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the empty view") { search.view<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertEquals(0, results.childCount)

        edit.setText("胃炎")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the matches") { results.childCount > 0 }
        assertEquals(View.GONE, search.view<View>(R.id.emptyView).visibility)
        (0 until results.childCount).map { results.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_disease_name).text.toString() == "慢性胃炎" }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)

        // Robolectric does not deliver the search screen's result, so its code and intent are
        // handed to the picker here.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals(listOf(10201 to "慢性胃炎"), screen.picked())
        // The picker closes on receiving the result, without a confirm tap.
        waitFor("the closed picker") { screen.isFinishing }
    }
}
