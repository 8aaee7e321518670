/*
 * Tests account settings by signing in through the login screen and opening MineSettingActivity.
 * From there, next() taps a view, checks that the started intent targets the expected class, and
 * builds that activity. The checks cover password change and account cancellation ending the
 * session, form validation toasts, and the version check. They also cover the notification state
 * and push-token copy, the legal pages, the share popup, the hidden chat switch, feedback with a
 * picked image, and identity verification. The password and version tests put back the Db values
 * they change.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.backend.Db
import com.renbeno.backend.rows
import com.renbeno.push.unionPush
import com.renbeno.wireless.patient.mvp.ui.user.VerifiedNameCardActivity
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.renbeno.wireless.patient.mvp.ui.main.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Account settings, security and support, reached from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    /**
     * Follows the same sign-in path as ScreenSweep: the consent flag, the guide screen, then the
     * login form with the given mobile. The settings screen opens only once CurrentUser reports a
     * session.
     */
    private fun settings(mobile: String = "13800000001"): MineSettingActivity {
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        val login = Robolectric.buildActivity(LoginPasswordActivity::class.java, Intent().putExtra("mobile", mobile)).setup().get()
        login.view<EditText>(R.id.editPassword).setText("abc12345")
        login.view<View>(R.id.ivCheck).performClick()
        login.view<TextView>(R.id.buttonLogin).performClick()
        waitFor("the login") { CurrentUser.isLogin() }
        return Robolectric.buildActivity(MineSettingActivity::class.java).setup().get()
    }

    /**
     * The class name is checked before the activity is built, so a tap that opens the wrong screen
     * fails here rather than later in a cast.
     */
    private fun <T : android.app.Activity> next(from: android.app.Activity, tap: Int, type: Class<T>): T {
        from.view<View>(tap).performClick()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Used where the toast follows a request. Toasts shown at once after a tap are asserted
     * directly with assertEquals.
     */
    private fun toast(text: String) = waitFor("the toast $text", 5) { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun changingThePasswordAsksToSignInAgain() {
        // Uses account 13800000002, user 1002 in Db, so the password change does not touch the
        // default account.
        val safety = next(settings("13800000002"), R.id.tv_account_safe, AccountSafetyActivity::class.java)
        val screen = next(safety, R.id.tv_change_password, ChangePasswordActivity::class.java)
        screen.view<EditText>(R.id.ed_old_password).setText("abc12345")
        screen.view<EditText>(R.id.ed_new_password).setText("abc123")
        screen.view<EditText>(R.id.ed_confirm_password).setText("abc123")
        screen.view<View>(R.id.tv_complete).performClick()
        toast("密码修改成功,请重新登录~")
        // Starting the splash screen sends the user back to sign in, and CurrentUser then has no
        // session.
        waitFor("the splash") { shadowOf(screen).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        assertFalse(CurrentUser.isLogin())
        synchronized(Db) {
            // Db stores the new password as typed. It is set back to abc12345 so later sign-ins as
            // 1002 still work.
            assertEquals("abc123", Db.user(1002)!!.get("password").asString)
            Db.user(1002)!!.addProperty("password", "abc12345")
        }
    }

    @Test
    fun cancellingTheAccountSignsOutAndItsMobileNoLongerSignsIn() {
        val safety = next(settings("13800000003"), R.id.tv_account_safe, AccountSafetyActivity::class.java)
        val screen = next(safety, R.id.tv_logout, LogOutAccountActivity::class.java)
        screen.view<View>(R.id.tv_logout_account).performClick()
        // Cancelling needs a confirmation in a popup. After confirmation, Db has no user with this
        // mobile.
        waitFor("the popup", 5) { runCatching { popupView<View>(R.id.tv_confirm) }.isSuccess }
        popupView<View>(R.id.tv_confirm).performClick()
        waitFor("the splash") { shadowOf(screen).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        assertFalse(CurrentUser.isLogin())
        assertEquals(null, synchronized(Db) { Db.userByMobile("13800000003") })
    }

    @Test
    fun aWrongOrMismatchedPasswordIsRefused() {
        val screen = next(next(settings(), R.id.tv_account_safe, AccountSafetyActivity::class.java),
            R.id.tv_change_password, ChangePasswordActivity::class.java)
        // The checks run in order: an empty old password first, then new and confirm differing,
        // and only then the old password at the server. Only that last one needs a wait.
        screen.view<View>(R.id.tv_complete).performClick()
        assertEquals("原密码不能为空~", ShadowToast.getTextOfLatestToast())
        screen.view<EditText>(R.id.ed_old_password).setText("wrong1")
        screen.view<EditText>(R.id.ed_new_password).setText("abc123")
        screen.view<EditText>(R.id.ed_confirm_password).setText("abc124")
        screen.view<View>(R.id.tv_complete).performClick()
        assertEquals("两次输入的密码不一致,请确认好重新输入~", ShadowToast.getTextOfLatestToast())
        screen.view<EditText>(R.id.ed_confirm_password).setText("abc123")
        screen.view<View>(R.id.tv_complete).performClick()
        toast("原密码错误")
    }

    @Test
    fun checkingForUpdatesSaysCurrentOrShowsTheNewVersion() {
        val screen = settings()
        screen.view<View>(R.id.tv_check_update).performClick()
        toast("当前已经是最新版本~")
        // deepCopy keeps the current version so the finally block can restore it. The changed
        // versionCode makes the next check find a newer version.
        val old = synchronized(Db) { Db.version.deepCopy().also { Db.version.addProperty("versionCode", "2022.06.01") } }
        try {
            screen.view<View>(R.id.tv_check_update).performClick()
            waitFor("the update popup", 5) { runCatching { popupView<TextView>(R.id.tv_new_version) }.isSuccess }
            assertEquals("发现新版本 V2022.06.01", popupView<TextView>(R.id.tv_new_version).text.toString())
        } finally {
            synchronized(Db) { Db.version = old }
        }
    }

    @Test
    fun theNotificationRowShowsTheStateOpensTheSystemSettingsAndCopiesThePushToken() {
        // The controller is kept so the screen can be paused and resumed after the notification
        // setting changes.
        val controller = Robolectric.buildActivity(MineSettingActivity::class.java)
        settings()
        val screen = controller.setup().get()
        assertEquals("已开启", screen.view<TextView>(R.id.tv_notification_status).text.toString())
        shadowOf(screen.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Pausing and resuming makes the screen read the notification state again, which is now
        // off.
        controller.pause().resume()
        assertEquals("未开启", screen.view<TextView>(R.id.tv_notification_status).text.toString())

        screen.view<View>(R.id.tv_notification_settings).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        // A long click copies the push token. An absent token is compared as the empty string on
        // both sides.
        screen.view<View>(R.id.tv_notification_settings).performLongClick()
        assertEquals("Push Token已复制", ShadowToast.getTextOfLatestToast())
        assertEquals(unionPush.pushConfig.pushToken ?: "",
            screen.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text?.toString() ?: "")
    }

    @Test
    fun theLegalAndAboutRowsOpenTheirPages() {
        val screen = settings()
        // Each row opens CommonWebActivity with its own tag, which is checked in the URL the
        // bridge web view last loaded. The tags are 3 for about, 15 for the service agreement and
        // 2 for the privacy policy.
        for ((row, tag) in listOf(R.id.tv_about_renbeno to 3, R.id.tv_service_agreement to 15, R.id.tv_privacy_policy to 2)) {
            val page = next(screen, row, CommonWebActivity::class.java)
            assertEquals("https://api.health.example:9999/#/mine/set/agreement?tag=$tag", shadowOf(page.mBridgeWebView).lastLoadedUrl)
        }
    }

    @Test
    fun inviteOffersTheWeChatShareTargets() {
        val screen = settings()
        screen.view<View>(R.id.tv_invite_download).performClick()
        waitFor("the share popup", 5) { runCatching { popupView<View>(R.id.buttonInviteWXSceneSession) }.isSuccess }
        // The popup shows both chat-app share buttons and hides the more button.
        assertEquals(View.VISIBLE, popupView<View>(R.id.buttonInviteWXWXSceneTimeline).visibility)
        assertEquals(View.GONE, popupView<View>(R.id.buttonInviteMore).visibility)
    }

    @Test
    fun aPatientSeesNoChatSwitch() {
        val switch = settings().view<View>(R.id.switchChatEnabled)
        // generateSequence walks from the switch up through its parents. The assertion holds when
        // the switch or any ancestor is not VISIBLE.
        assertFalse(generateSequence(switch) { it.parent as? View }.all { it.visibility == View.VISIBLE })
    }

    @Test
    fun feedbackIsSentAndAPickedScreenshotJoinsTheGrid() {
        val screen = next(settings(), R.id.tv_help_suggest, FeedbackActivity::class.java)
        val text = screen.view<EditText>(R.id.ed_problem_content)
        text.setText("太短了")
        screen.view<View>(R.id.tv_save_data).performClick()
        // Three characters fall short of the 16-200 range, so the submit is refused.
        assertEquals("提交问题描述必须在16-200之间~", ShadowToast.getTextOfLatestToast())

        val grid = screen.view<RecyclerView>(R.id.recycler_view_feedback)
        // The grid starts with one item, the add button.
        waitFor("the add item") { grid.childCount == 1 }
        // With camera and storage granted, tapping add goes on to start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        grid.getChildAt(0).findViewById<View>(R.id.fl_photo_add).performClick()
        waitFor("the picker") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component?.className)
        // A 64-byte file in the cache dir is returned as the picked item, with size 64 and type
        // image/png to match.
        val shot = File(screen.cacheDir, "shot.png").apply { writeBytes(ByteArray(64)) }
        // receiveResult delivers the item as a RESULT_OK reply from the picker, so the grid gains
        // a thumbnail beside the add item.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            MatisseActivity.EXTRA_RESULT_ITEMS, arrayListOf(Item(1, "image/png", 64, 0, shot.path))))
        waitFor("the thumbnail") { grid.childCount == 2 }

        // Deleting the last item removes the picture again before sending.
        grid.getChildAt(grid.childCount - 1).findViewById<View>(R.id.iv_feedback_delete).performClick()
        waitFor("the removal") { grid.childCount == 1 }
        // The text is 21 characters with its padding and 17 without. The stored content is
        // trimmed, and 17 falls within 16-200.
        text.setText("  打开消息页面时应用总会卡住好几秒钟  ")
        screen.view<View>(R.id.tv_save_data).performClick()
        waitFor("the screen to close", 5) { screen.isFinishing }
        synchronized(Db) { assertEquals("打开消息页面时应用总会卡住好几秒钟", rows("feedback").last().get("content").asString) }
    }

    @Test
    fun certificationAsksForTheNameThenTheIdNumberThenThePhotos() {
        val screen = next(settings(), R.id.tv_card_verify, VerifiedNameCardActivity::class.java)
        // Validation goes name, then ID number, then front photo, and each tap reports the first
        // thing still missing.
        screen.view<View>(R.id.buttonSubmit).performClick()
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast())
        screen.view<EditText>(R.id.editName).setText("张三")
        screen.view<View>(R.id.buttonSubmit).performClick()
        assertEquals("身份证号码不能为空", ShadowToast.getTextOfLatestToast())
        screen.view<EditText>(R.id.editIdCard).setText("110105199001011234")
        screen.view<View>(R.id.buttonSubmit).performClick()
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast())
    }
}
