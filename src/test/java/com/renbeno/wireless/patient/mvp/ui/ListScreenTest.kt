/*
 * Opens the complaint-type list for doctor 2001 from a signed-in screen and waits until both types
 * from the server are laid out. It checks the second row's title and description, then taps that
 * row. The tap must start ComplaintDetailActivity carrying the tapped ComplaintEntity and the
 * doctor id it was opened with.
 */
package com.renbeno.wireless.patient.mvp.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ComplaintEntity
import com.renbeno.wireless.patient.mvp.ui.activity.ComplaintActivity
import com.renbeno.wireless.patient.mvp.ui.activity.ComplaintDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A BaseQuickAdapter list shows the rows the server sends, and a tap on a row reaches its listener. */
@RunWith(RobolectricTestRunner::class)
class ListScreenTest : AppTest() {

    @Test
    fun theComplaintTypesAreListedAndATapOpensTheComplaintForm() {
        val from = logIn()
        // The screen is built from the intent that actionComplaint recorded, so its extras arrive
        // exactly as the app set them.
        ComplaintActivity.actionComplaint(from, 2001)
        val screen = Robolectric.buildActivity(ComplaintActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = screen.view<RecyclerView>(R.id.recycler_view_complaint)
        // childCount counts laid-out rows, so this waits until both rows are bound, not just
        // fetched.
        waitFor("the complaint types") { list.childCount == 2 }
        val row = list.getChildAt(1)
        assertEquals("虚假宣传", row.findViewById<TextView>(R.id.tv_complaint_type).text.toString())
        assertEquals("夸大疗效、误导购买", row.findViewById<TextView>(R.id.tv_complaint_content).text.toString())

        row.performClick()
        val form = shadowOf(screen).nextStartedActivity
        assertEquals(ComplaintDetailActivity::class.java.name, form.component?.className)
        // The entity travels as a Serializable extra under key_data. Id 2 belongs to the second
        // row, the one tapped.
        assertEquals(2, (form.getSerializableExtra("key_data") as ComplaintEntity).id)
        assertEquals(2001, form.getIntExtra("key_user_id", 0))
    }
}
