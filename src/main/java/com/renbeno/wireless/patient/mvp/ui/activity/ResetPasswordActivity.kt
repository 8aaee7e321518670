/*
 * Lets a user set a new password after verification. The mobile number and verification code
 * arrive as Intent extras and are handed to the shared LoginViewModel. The typed password is then
 * sent through the view model's resetPassword call. The submit button is enabled only while the
 * password is 6 to 18 characters long. The activity observes the resetPassword result: it toggles
 * the loading view, then either shows a toast and opens the login screen, or shows a toast with
 * the failure message.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.login.LoginViewModel
import com.renbeno.wireless.patient.mvp.ui.main.startLoginActivity
import com.renbeno.wireless.patient.utils.showCenterToast
import kotlinx.android.synthetic.main.activity_reset_password.*

class ResetPasswordActivity : BaseActivity() {
    private val viewModel: LoginViewModel by viewModels()

    companion object {
        private const val KEY_MOBILE = "key_mobile"
        private const val KEY_VERIFY = "key_verify"
        // Callers must supply both extras, because the lazy properties below read them with !! and
        // throw on first access in onCreate if either is missing.
        fun actionResetPassword(activity: Activity, mobile: String, verifyCode:String) {
            activity.startActivity(Intent(activity, ResetPasswordActivity::class.java).apply {
                putExtra(KEY_MOBILE, mobile)
                putExtra(KEY_VERIFY, verifyCode)
            })
        }
    }

    private val mobile: String by lazy { intent.getStringExtra(KEY_MOBILE)!! }
    private val verifyCode: String by lazy { intent.getStringExtra(KEY_VERIFY)!! }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setNavigationOnClickListener { finish() }
        buttonClearPassword.setOnClickListener {
            editPassword.text?.clear()
        }
        editPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checked on every edit, so 5 characters disables the button, 6 enables it, and 19
                // disables it again.
                buttonLogin.isEnabled = s.toString().length in 6..18
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Mobile and code are set before the click listener exists, so any resetPassword call
        // already has them.
        viewModel.run {
            mobile(mobile)
            // The this@ResetPasswordActivity qualifier passes the activity's extra rather than a
            // name resolved on the viewModel receiver inside run.
            verifyCode(this@ResetPasswordActivity.verifyCode)
            resetPassword.observe(this@ResetPasswordActivity, Observer { result ->
                result
                    .loading { loading.toggle(it) }
                    .completed {
                        showCenterToast("密码重置成功，请重新登录")
                        // This opens the login screen after success; this activity itself is not
                        // finished here.
                        startLoginActivity(this@ResetPasswordActivity)
                    }
                    .failed { showCenterToast(it.message) }
            })
        }

        buttonLogin.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // The outcome is delivered asynchronously to the resetPassword observer registered
            // above.
            viewModel.resetPassword(editPassword.text.toString())
        }

        editPassword.requestFocus()
    }

    override fun getLayoutId(): Int = R.layout.activity_reset_password

}
