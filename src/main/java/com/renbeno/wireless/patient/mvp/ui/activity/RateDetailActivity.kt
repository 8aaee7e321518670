/*
 * Shows a rating screen for a single user by hosting a CenterRateFragment. Callers start it
 * through actionRateDetail, which stores the user id in the Intent. initView wires the toolbar's
 * back button to finish and sets a fixed title. initData then reads the id back and places the
 * fragment into the container view. View messages are shown as snackbar text.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.RateDetailContract
import com.renbeno.wireless.patient.mvp.presenter.RateDetailPresenter
import com.renbeno.wireless.patient.mvp.ui.fragment.CenterRateFragment
import com.renbeno.wireless.patient.utils.replaceFragment
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class RateDetailActivity : BaseMVPActivity<RateDetailPresenter>(), RateDetailContract.View {

    companion object {
        /**
         * Written by actionRateDetail and read by initData, so both sides must use this same key.
         */
        private const val KEY_USER_ID = "key_user_id"
        fun actionRateDetail(activity: Activity, userId: Int) {
            val intent = Intent(activity, RateDetailActivity::class.java)
            intent.putExtra(KEY_USER_ID, userId)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rate_detail
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener { finish() }
        val tvTitle = findViewById<AppCompatTextView>(R.id.tv_toolbar_title)
        tvTitle.text = "狄普评级"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the extra is missing, the default 0 is passed to the fragment unchanged.
        val userId = intent.getIntExtra(KEY_USER_ID, 0)
        val rateFragment = CenterRateFragment.getInstance(userId)
        replaceFragment(R.id.fl_rate_container, rateFragment, supportFragmentManager)
    }

    override fun obtainPresenter(): RateDetailPresenter {
        // Builds the presenter from the application component, with this activity as its view.
        return RateDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

}
