/*
 * A screen that shows the signed-in user's avatar and lets them cancel their account. Tapping the
 * cancel-account text opens a bottom popup, and only its confirm callback asks the presenter to
 * cancel the account. The presenter reports back through logoutAccountSuccess, which ends the
 * session the same way a normal sign-out does. The back arrow just closes the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.LogOutAccountContract
import com.renbeno.wireless.patient.mvp.presenter.LogOutAccountPresenter
import com.renbeno.wireless.patient.mvp.ui.popupwindow.LogoutAccountPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.logout
import de.hdodenhof.circleimageview.CircleImageView
import me.jessyan.art.utils.ArtUtils

/**
 *
 * Description:注销账号
 */
class LogOutAccountActivity:BaseMVPActivity<LogOutAccountPresenter>(), LogOutAccountContract.View,View.OnClickListener{

    /**
     * Dispatches by view id. Views other than the two wired in initView fall through the when and
     * do nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back->finish()
            com.renbeno.wireless.doctor.R.id.tv_logout_account->{
                // Opening the popup cancels nothing. If the popup is dismissed without confirming,
                // the account is untouched. Because mPresenter is nullable, the call is skipped if
                // there is no presenter.
                XPopup.Builder(this).popupPosition(PopupPosition.Bottom)
                    .asCustom(LogoutAccountPopup(this) { mPresenter?.logoutAccoutn() })
                    .show()
            }
        }
    }

    /**
     * The presenter gets the app-wide component and this activity as its view, so its results come
     * back through showMessage and logoutAccountSuccess.
     */
    override fun obtainPresenter(): LogOutAccountPresenter {
        return LogOutAccountPresenter(ArtUtils.obtainAppComponentFromContext(this),this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_logout
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_logout_account).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text="注销帐号"
        // The avatar is read from the locally stored Token value, not fetched for this screen.
        ImageLoaderUtil.loadImg(this,findViewById<CircleImageView>(R.id.iv_user_avatar),Token.userAvatar)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /** The account is cancelled: signed out as logout does. */
    override fun logoutAccountSuccess() {
        logout(this)
    }

    companion object {
        /**
         * Carries no extras, because the screen reads everything it shows from Token.
         */
        fun actionLogoutAccount(activity: Activity) {
            activity.startActivity(Intent(activity, LogOutAccountActivity::class.java))
        }
    }
}
