/*
 * Drives the wallet screens of a signed-in user 2001 through Robolectric. balance() signs in
 * through the password screen and opens the balance screen, and withdraw() builds on it to walk
 * through the withdrawal form and the SMS verification screen. Each screen is built from the
 * intent the screen before it started, so these steps must run in this order. The tests then read
 * user 2001's row and the walletLogs rows from Db, under a lock on Db, to check what a withdrawal
 * changed.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.backend.Backend
import com.renbeno.backend.Db
import com.renbeno.backend.d
import com.renbeno.wireless.patient.AppTest
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.login.LoginPasswordActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The wallet's balance and a withdrawal to a bound Alipay account, confirmed by SMS code. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : AppTest() {
    private fun balance(): AccountBalanceActivity {
        MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        val login = Robolectric.buildActivity(LoginPasswordActivity::class.java, Intent().putExtra("mobile", "13900000001")).setup().get()
        login.view<EditText>(R.id.editPassword).setText("abc12345")
        login.view<View>(R.id.ivCheck).performClick()
        login.view<TextView>(R.id.buttonLogin).performClick()
        // Sign-in counts as done only once all three hold: the login screen is finishing,
        // CurrentUser reports a login, and its userId is 2001.
        waitFor("the login") { login.isFinishing && CurrentUser.isLogin() && CurrentUser.userId == 2001L }
        AccountBalanceActivity.actionAccountBalance(login)
        // Robolectric does not launch a started activity by itself, so the balance screen is built
        // from the intent that the login screen started last.
        val screen = Robolectric.buildActivity(AccountBalanceActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // The balance counts as loaded once the withdrawable amount begins with the currency sign.
        waitFor("the balance") { screen.view<TextView>(R.id.tv_can_withdraw_amount).text.startsWith("¥") }
        return screen
    }

    /**
     * Only the latest toast's whole text is compared, so an earlier toast with the same text that
     * is still the latest also satisfies it.
     */
    private fun toast(text: String) = waitFor("the toast $text", 5) { ShadowToast.getTextOfLatestToast() == text }

    /**
     * code is called only after the send-code toast, so a test can read the code just issued or
     * pick one that differs from it.
     */
    private fun withdraw(amount: String, code: () -> String): PhoneVerificationActivity {
        val wallet = balance()
        wallet.view<View>(R.id.tv_withdraw).performClick()
        val form = Robolectric.buildActivity(WithDrawActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        // Tapping next with no amount entered must first bring the empty-amount toast; the same
        // form then takes the real amount.
        form.view<View>(R.id.tv_withdraw_next).performClick()
        toast("提现金额不能空~")
        form.view<EditText>(R.id.ed_withdraw_amount).setText(amount)
        form.view<RadioButton>(R.id.rb_withdraw_alipay).isChecked = true
        form.view<View>(R.id.tv_withdraw_next).performClick()
        val verify = Robolectric.buildActivity(PhoneVerificationActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        verify.view<View>(R.id.tv_get_verify_code).performClick()
        toast("验证码发送成功")
        verify.view<EditText>(R.id.ed_verify_code).setText(code())
        verify.view<View>(R.id.tv_submit).performClick()
        return verify
    }

    /**
     * Reads user 2001's available field under the Db lock; the !! fails the test if that user row
     * is missing.
     */
    private fun available() = synchronized(Db) { Db.user(2001)!!.d("available") }

    @Test
    fun aDoctorWithdrawsPartOfTheBalanceToAlipay() {
        val before = available()
        // Uses the code last sent to 13900000001, the mobile that balance() signs in with.
        val verify = withdraw("10") { Backend.lastSmsCode("13900000001")!! }
        waitFor("the success page") { shadowOf(verify).nextStartedActivity?.component?.className == WithDrawSuccessActivity::class.java.name }
        // Example: with 100 available before, exactly 90 must remain, since the delta 0.0 allows
        // no difference.
        assertEquals(before - 10, available(), 0.0)
        // The newest walletLogs row must record the 10 withdrawn.
        assertEquals(10.0, synchronized(Db) { Db.rows("walletLogs").last().d("amount") }, 0.0)
    }

    @Test
    fun aLoneDecimalPointAsksForACorrectAmount() {
        val wallet = balance()
        wallet.view<View>(R.id.tv_withdraw).performClick()
        val form = Robolectric.buildActivity(WithDrawActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        // A lone point is not empty, so the form is expected to give the correct-amount toast
        // rather than the empty-amount one.
        form.view<EditText>(R.id.ed_withdraw_amount).setText(".")
        form.view<RadioButton>(R.id.rb_withdraw_alipay).isChecked = true
        form.view<View>(R.id.tv_withdraw_next).performClick()
        toast("请输入正确的提现金额~")
    }

    @Test
    fun theDetailsListTheIncome() {
        val wallet = balance()
        wallet.view<View>(R.id.tv_income_breakdown).performClick()
        val details = Robolectric.buildActivity(com.renbeno.wireless.patient.adapter.BalanceDetailsActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        // Defined as a function so each call looks up the list's first child again; the title's
        // parent is the row, and any missing view gives null instead of throwing.
        fun row() = details.findViewById<RecyclerView>(R.id.recycler_view_balance_list)?.getChildAt(0)?.findViewById<TextView>(R.id.tv_balance_title)?.parent as? View
        waitFor("the income") { row() != null }
        assertEquals("会员收入", row()!!.findViewById<TextView>(R.id.tv_balance_title).text.toString())
        assertEquals("+99.00", row()!!.findViewById<TextView>(R.id.tv_balance_spend).text.toString())
    }

    @Test
    fun aWrongSmsCodeWithdrawsNothing() {
        // Takes 000000 unless that is the code just sent, in which case it takes 111111, so the
        // entered code never matches.
        val verify = withdraw("10") { "000000".takeIf { it != Backend.lastSmsCode("13900000001") } ?: "111111" }
        toast("验证码错误")
        // Drains every intent the verify screen started, because generateSequence stops at the
        // first null; none of them may open the success page.
        assertTrue(generateSequence { shadowOf(verify).nextStartedActivity }.none { it.component?.className == WithDrawSuccessActivity::class.java.name })
    }
}
