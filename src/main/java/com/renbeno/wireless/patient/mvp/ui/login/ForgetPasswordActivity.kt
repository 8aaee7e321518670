/*
 * Drives the forgot-password screen. Each edit of the mobile and code fields is pushed into a
 * LoginViewModel, whose LiveData decides whether the get-code and next buttons are enabled.
 * Tapping get-code asks the view model to send a code, which starts a countdown on that button.
 * Tapping next submits the mobile and code for checking. Only a completed check opens
 * ResetPasswordActivity with both values, while a failure shows a centered toast.
 */
package com.renbeno.wireless.patient.mvp.ui.login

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
import com.renbeno.service.api.message
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.ResetPasswordActivity
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showCenterToast
import kotlinx.android.synthetic.main.activity_forget_password.*

class ForgetPasswordActivity : BaseActivity() {

  override val showLogoutPopup: Boolean = false

  private val viewModel: LoginViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    toolbar.setNavigationOnClickListener {
      finish()
    }

    buttonClearMobile.setOnClickListener { editMobile.text?.clear() }
    buttonNext.setOnClickListener { next() }
    buttonGetCode.setOnClickListener { viewModel.sendForgetPasswordVerifyCode() }

    editMobile.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) = Unit
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      // Every change forwards the whole field text, so the view model holds the current mobile,
      // not a delta.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.mobile(s.toString())
      }
    })
    editPassword.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) = Unit
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      // The text of editPassword is what the view model receives as the verification code, and
      // next() submits that same text.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.verifyCode(s.toString())
      }
    })

    viewModel.getVerifyCodeButtonEnabled.observe(this, Observer {
      buttonGetCode.isEnabled = it
    })

    viewModel.loginButtonEnabled.observe(this, Observer {
      buttonNext.isEnabled = it
    })

    viewModel.sendVerifyCode.observe(this, Observer {
      it.loading { loading.toggle(it) }
          .completed {
            showCenterToast(it.message)
            editPassword.requestFocus()
          }
          .failed {
            showCenterToast(it.message)
          }
    })
    // This observer and the one above both set buttonGetCode.isEnabled, and whichever emits last
    // wins. For example, 30 disables the button and shows the countdown text, while 0 enables it
    // and restores the get-code label.
    viewModel.sendVerifyCodeCounter.observe(this, Observer { second ->
      buttonGetCode.isEnabled = (second == 0)
      buttonGetCode.text =
          if (second > 0) "${second}'s后重试"
          else "获取验证码"
    })
    viewModel.verifyCode.observe(this, Observer {
      it.loading { loading.toggle(it) }
          .completed {
            // Reads both fields when the check completes and passes them to the reset screen.
            ResetPasswordActivity.actionResetPassword(
                this,
                editMobile.text.toString(),
                editPassword.text.toString()
            )
          }
          .failed {
            showCenterToast(it.message)
          }
    })

    // This runs after the watchers are attached, so the stored mobile reaches viewModel.mobile as
    // if it had been typed.
    editMobile.setText(Token.userMobile)
  }

  fun next() {
    KeyboardUtils.hideSoftInput(this)
    viewModel.verifyCodeForgetPassword(
        editMobile.text.toString(),
        editPassword.text.toString()
    )
  }

  override fun getLayoutId(): Int = R.layout.activity_forget_password
}
