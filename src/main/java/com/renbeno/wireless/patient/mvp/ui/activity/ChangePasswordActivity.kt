/*
 * Screen for changing the signed-in user's password. initView sends clicks from the toolbar back
 * icon, the toolbar edit text and the complete button to onClick, which dispatches on view id. On
 * complete, the three fields are trimmed and checked locally, and only input that passes every
 * check is handed to the presenter as a map. The contract callbacks changeSuccess and changeFailed
 * then report the outcome as a centered toast.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.ChangePasswordContract
import com.renbeno.wireless.patient.mvp.presenter.ChangePasswordPresenter
import com.renbeno.wireless.patient.mvp.ui.login.ForgetPasswordActivity
import com.renbeno.wireless.patient.utils.logout
import com.renbeno.wireless.patient.utils.showCenterToast

import me.jessyan.art.utils.ArtUtils

/**
 *  描述: 修改密码
 */
class ChangePasswordActivity : BaseMVPActivity<ChangePasswordPresenter>(), ChangePasswordContract.View, View.OnClickListener {


    /**
     * Shows the toast first, then signs out, so the login screen asks for the new password, as the
     * message says.
     */
    override fun changeSuccess() {
        showMessage("密码修改成功,请重新登录~")
        logout(this)
    }

    /**
     * Shows the message exactly as passed in, with no text of its own added.
     */
    override fun changeFailed(message: String) {
        showMessage(message)
    }

    /**
     * Registers this activity as the listener for all three views, so onClick must have a branch
     * for each of their ids.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_toolbar_edit).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_complete).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_password
    }

    /**
     * The toolbar edit slot is made visible and relabelled, so it works as the forgot-password
     * link handled in onClick.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "修改密码"
        findViewById<AppCompatTextView>(R.id.tv_toolbar_edit).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tv_toolbar_edit).text = "忘记密码"
    }

    /**
     * The presenter is built from the app component found through this context, with this activity
     * as its view.
     */
    override fun obtainPresenter(): ChangePasswordPresenter {
        return ChangePasswordPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    /**
     * A null view gives a null id, which matches no branch, so the click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.tv_toolbar_edit   -> {
                //跳转忘记密码界面
                startActivity(Intent(this,ForgetPasswordActivity::class.java))
            }
            com.renbeno.wireless.doctor.R.id.tv_complete -> {
                // Trimming before the checks means whitespace-only input counts as empty, and
                // surrounding spaces are never sent.
                val oldPassword = findViewById<EditText>(R.id.ed_old_password).text.trim().toString()
                val newPassword = findViewById<EditText>(R.id.ed_new_password).text.trim().toString()
                val confirmPassword = findViewById<EditText>(R.id.ed_confirm_password).text.trim().toString()
                // The checks run in a fixed order (old empty, new empty, mismatch, length), and
                // the first failure shows its message and stops.
                if (TextUtils.isEmpty(oldPassword)) {
                    showMessage("原密码不能为空~")
                    return
                }
                if (TextUtils.isEmpty(newPassword)) {
                    showMessage("新密码不能为空~")
                    return
                }
                // The confirmation field has no empty check of its own; a blank confirmation with
                // a non-empty new password fails here.
                if (!(newPassword == confirmPassword)) {
                    showMessage("两次输入的密码不一致,请确认好重新输入~")
                    return
                }
                // The range is inclusive: lengths 6 and 18 pass, while 5 and 19 fail. For example,
                // "abc" typed twice passes the match check but stops here with length 3.
                if (newPassword.length !in 6..18) {
                    showMessage("密码长度必须在6到18位之间")
                    return
                }
                // By this point retryPassword always equals newPassword, because the mismatch
                // check has already passed.
                val map = HashMap<String, Any>()
                map["oldPassword"] = oldPassword
                map["newPassword"] = newPassword
                map["retryPassword"] = confirmPassword
                // If there is no presenter, the safe call skips the request and shows nothing.
                mPresenter?.changePassword(map)
            }
        }
    }


    companion object {
        /**
         * 启动修改密码界面
         */

        fun  actionChangePassword(activity: Activity) {
            // Starts the screen with no extras, because it reads nothing from its intent.
            activity.startActivity(Intent(activity, ChangePasswordActivity::class.java))
        }

    }
}
