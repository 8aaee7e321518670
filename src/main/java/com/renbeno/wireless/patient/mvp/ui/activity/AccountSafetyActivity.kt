/*
 * Runs the account and security screen, which shows the user's mobile number and WeChat binding
 * status and links to logout and password change. Three LiveData results from LoginViewModel
 * (bound account, unbind, bind) are observed in onCreate before the first account request is sent.
 * Those observers keep the shared bindWXAccounts flag and the WeChat label up to date. The flag
 * then decides whether tapping the WeChat row unbinds, after confirmation, or starts a bind.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.login.LoginViewModel
import com.renbeno.wireless.patient.utils.Token

/**
 * Description: 帐号与安全页面
 */
class AccountSafetyActivity : BaseActivity(), View.OnClickListener {

    // 是否绑定了微信帐号
    var bindWXAccounts: Boolean = false

    // loginViewModel
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Created lazily, so the popup exists only once a bind reports a loading state.
     */
    private val loading: LoadingPopupView by lazy { XPopup.Builder(this).asLoading() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取已绑定的微信帐号信息
        viewModel.wxAccounts.observe(this, Observer {
            // A Success with null data changes neither the flag nor the label, so a previous bound
            // state stays shown.
            when (it) {
                is Result.Success -> {
                    val data = it.data
                    if (data != null) {
                        // 标记为已绑定并显示微信昵称
                        bindWXAccounts = true
                        findViewById<TextView>(R.id.textWechatName).text = "${data.wxNickname}，已绑定"
                    }
                }
            }
            it.failed {
                toast(it.message)
            }
        })

        // 解除绑定的微信帐号
        viewModel.unbindWXAccounts.observe(this, Observer {
            // A completed unbind is the only path that sets the flag back to false, so the next
            // tap binds instead of unbinding.
            it.completed {
                bindWXAccounts = false
                findViewById<TextView>(R.id.textWechatName).text = "未绑定"
                toast("解除绑定成功")
            }.failed {
                toast(it.message)
            }
        })

        // 绑定微信帐号
        viewModel.bindWXAccounts.observe(this, Observer {
            // The bind's loading state shows or hides the popup. A completed bind does not set the
            // flag itself; the refetch it triggers does, through the wxAccounts observer.
            it.loading {
                loading.toggle(it)
            }.completed {
                // 重新获取已绑定的微信帐号信息
                viewModel.wxAccounts()
            }.failed {
                toast(it.message)
            }
        })

        // 获取已绑定的微信帐号信息
        viewModel.wxAccounts()
    }

    companion object {
        /**
         * The screen takes no extras, because onCreate loads all of its data.
         */
        fun actionAccountSafety(activity: Activity) {
            activity.startActivity(Intent(activity, AccountSafetyActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_safety
    }

    override fun onClick(v: View?) {
        // A click on any other id, including views registered in initView, falls through with no
        // action.
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()

            com.renbeno.wireless.doctor.R.id.tv_logout -> {
                LogOutAccountActivity.actionLogoutAccount(this)
            }

            com.renbeno.wireless.doctor.R.id.tv_change_password ->
                ChangePasswordActivity.actionChangePassword(this)

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.tv_bind_phone).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_change_password).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_logout).setOnClickListener(this)

        // 绑定/解绑微信帐号
        findViewById<LinearLayout>(R.id.buttonWeChat).setOnClickListener {
            // While bound, unbinding waits for the user to press the confirm button. "点错了" closes
            // the popup without a callback.
            if (bindWXAccounts){
                showConfirmPopup(
                    "友情提示",
                    "解除微信绑定后，将无法使用微信快速登录狄普医生，确定要解除吗？",
                    "点错了",
                    null,
                    "确定解除",
                    { viewModel.unbindWXAccounts() },
                )
            } else {
                // go绑定微信帐号
                viewModel.bindWXAccounts()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "帐号与安全"
        // The mobile number is read from stored Token data, not from the view model.
        findViewById<TextView>(R.id.textMobile).text = Token.getUserMobile()

    }

}
