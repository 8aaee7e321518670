/*
 * Starts GlobApplication a second time, after consent is recorded, and checks what its onCreate
 * sets up. It checks that one Timber tree is added, that toasts show, and that LitePal saves and
 * finds rows. It also checks that a LocationService start is requested and that running it fills
 * the region and specialty tables read through DaoManager. The new instance is made over the first
 * application's base context, and its onCreate is called by hand. The service start is then read
 * from the first application's shadow and run manually.
 */
package com.renbeno.wireless.patient.app

import android.app.Instrumentation
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseSearchHistory
import com.renbeno.wireless.patient.mvp.ui.service.LocationService
import com.renbeno.wireless.patient.utils.DaoManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.renbeno.wireless.patient.utils.showCenterToast
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

/** Start-up: the next start after the consent sets up every SDK in GlobApplication.onCreate. */
@RunWith(RobolectricTestRunner::class)
class GlobApplicationTest : AppTest() {
    @Test
    fun theStartAfterTheConsentSetsUpLoggingToastsAndTheLocalDatabase() {
        // The tree count before the start. The assertion below expects exactly one more, so a
        // start that plants none or two fails.
        val trees = Timber.treeCount()
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        // the platform creates the application anew on the next start
        val first = RuntimeEnvironment.getApplication()
        // newApplication attaches the new instance to the given base context, so it works on the
        // same context as the first application.
        val next = Instrumentation.newApplication(GlobApplication::class.java, first.baseContext) as GlobApplication
        next.onCreate()
        waitFor("the start-up") { true }

        assertEquals(trees + 1, Timber.treeCount())
        showCenterToast("已保存")
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        // save() returns true only when the row was written. The later count of 1 holds only if no
        // other row has this name.
        assertTrue(DiseaseSearchHistory("高血压").save())
        assertEquals(1, LitePal.where("name = ?", "高血压").find(DiseaseSearchHistory::class.java).size)
        // the region and specialty tables that the pickers read are filled by the service the start runs
        val service = shadowOf(first).nextStartedService
        assertEquals(LocationService::class.java.name, service.component?.className)
        // Robolectric records a service start without running the service, so it is created here
        // and given one start command by hand (flags 0, start id 1).
        Robolectric.buildService(LocationService::class.java, service).create().startCommand(0, 1)
        waitFor("the tables") { DaoManager.loadAllRegions().isNotEmpty() && DaoManager.loadAllSpecial().isNotEmpty() }
    }
}
