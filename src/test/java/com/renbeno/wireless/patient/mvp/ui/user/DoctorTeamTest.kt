/*
 * Signs in through the real login screen, seeds a team led by 2002 with 2001 as an accepted
 * member, and opens 2002's profile and then the team screen. It taps follow on each team row and
 * checks Db.follows for both. A finally block removes the seeded rows and returns the follow data
 * to the state the test expects at the start.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.renbeno.backend.Db
import com.renbeno.backend.o
import com.renbeno.backend.rows
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorTeamActivity
import com.renbeno.wireless.patient.mvp.ui.activity.GuideActivity
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A doctor's team, opened from the doctor's profile, and following its members. */
@RunWith(RobolectricTestRunner::class)
class DoctorTeamTest : AppTest() {
    /**
     * Runs block under the Db lock and returns its result, so a whole seed or cleanup step happens
     * as one locked section.
     */
    private fun <T> db(block: () -> T): T = synchronized(Db) { block() }

    @Test
    fun aPatientOpensADoctorsTeamAndFollowsAndUnfollowsItsMembers() {
        // The MMKV flag is written before GuideActivity is set up, so the guide reads it on its
        // first run.
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        val login = Robolectric.buildActivity(LoginPasswordActivity::class.java, Intent().putExtra("mobile", "13800000001")).setup().get()
        login.view<EditText>(R.id.editPassword).setText("abc12345")
        login.view<View>(R.id.ivCheck).performClick()
        login.view<TextView>(R.id.buttonLogin).performClick()
        // Waits until the app counts the user as logged in before opening the profile.
        waitFor("the login") { CurrentUser.isLogin() }
        // Keeps the two seeded rows as a Pair, so finally can remove exactly these objects.
        val (team, member) = db {
            o("id" to 81, "leaderUid" to 2002, "name" to "消化病诊疗团队", "description" to "").also { rows("teams") += it } to
                o("id" to 82, "leaderUid" to 2002, "memberUid" to 2001, "status" to "accepted").also { rows("teamMembers") += it }
        }
        try {
            val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("userId", 2002L)).setup().get()
            waitFor("the profile") { profile.view<TabLayout>(R.id.tabs).tabCount > 0 }
            profile.view<View>(R.id.buttonDoctorTeam).performClick()
            // Builds the team screen from the intent the profile started. visible() attaches it,
            // so its rows are laid out.
            val screen = Robolectric.buildActivity(DoctorTeamActivity::class.java, shadowOf(profile).nextStartedActivity).setup().visible().get()
            val list = screen.view<RecyclerView>(R.id.recycler_view_doctor_team)
            fun row(i: Int) = list.getChildAt(i)
            fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
            // Two rows are expected, one for the leader and one for the member.
            waitFor("the team", 5) { list.childCount == 2 }
            // the opened doctor comes first; the patient follows the member 2001 already
            assertEquals(listOf("关注", "已关注"), (0..1).map { text(it, R.id.tv_team_follow) })
            row(0).findViewById<View>(R.id.tv_team_follow).performClick()
            waitFor("the follow", 5) { text(0, R.id.tv_team_follow) == "已关注" }
            // After the first tap, 1001 follows the leader 2002.
            assertTrue(db { Db.follows(1001, 2002) })
            row(1).findViewById<View>(R.id.tv_team_follow).performClick()
            waitFor("the unfollow", 5) { text(1, R.id.tv_team_follow) == "关注" }
            // The second tap removes the follow that 1001 already had to 2001.
            assertFalse(db { Db.follows(1001, 2001) })
        } finally {
            db {
                rows("teams").remove(team); rows("teamMembers").remove(member)
                // Drops the follow to 2002 added by the test, and re-adds the follow to 2001 if
                // the unfollow removed it.
                rows("follows").removeIf { it.get("from").asLong == 1001L && it.get("to").asLong == 2002L }
                if (!Db.follows(1001, 2001)) rows("follows") += o("from" to 1001, "to" to 2001)
            }
        }
    }
}
