/*
 * Hosts a doctor's outpatient schedule list in a fragment container, under a toolbar pushed below
 * the status bar. Callers start it through actionOutPatientReservation, which packs the doctor id,
 * avatar, a purchase flag and an optional date string into the Intent. initData reads these back
 * and places a DoctorOutpatientListFragment built from the id and date. The toolbar's extra icon
 * opens OutpatientDetailActivity for the same doctor id, so mDoctorId must be set by initData
 * before that icon is tapped.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.renbeno.core.extensions.getStatusBarHeight
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.OutpatientReservationContract
import com.renbeno.wireless.patient.mvp.presenter.OutpatientReservationPresenter
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorOutpatientListFragment
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.replaceFragment

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class OutpatientReservationActivity : BaseMVPActivity<OutpatientReservationPresenter>(),
        OutpatientReservationContract.View, View.OnClickListener {
    /**
     * Doctor id from the Intent, 0 when absent; shared by the fragment and the clinic details
     * screen.
     */
    private var mDoctorId = 0

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_outpatient_reservation
    }

    override fun obtainPresenter(): OutpatientReservationPresenter {
        return OutpatientReservationPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        // Messages show as a snackbar here, not as the centred toast used on the details screen.
        ArtUtils.snackbarText(message)
    }

    /**
     * The extra toolbar icon opens the clinic details for mDoctorId, and the back icon closes this
     * screen.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == com.renbeno.wireless.doctor.R.id.iv_toolbar_add) {
            OutpatientDetailActivity.actionOutpatientDetail(this, mDoctorId)
        } else if (id == com.renbeno.wireless.doctor.R.id.iv_toolbar_back) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<Toolbar>(R.id.toolbar).apply {
            // The toolbar's top margin is set to the status bar height, and the params are
            // assigned back so the view picks up the change.
            var layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = getStatusBarHeight(this@OutpatientReservationActivity)
            this.layoutParams = layoutParams
        }
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_toolbar_add).setOnClickListener(this)
        // The shared toolbar's extra icon is made visible here and given the outpatient image.
        findViewById<AppCompatImageView>(R.id.iv_toolbar_add).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.iv_toolbar_add).setImageResource(R.drawable.icon_outpatient)
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text =
                resources.getString(R.string.txt_outpatient_reservation)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mDoctorId = intent.getIntExtra(KEY_DOCTOR_ID, 0)
        val doctorAvatar = intent.getStringExtra(KEY_DOCTOR_AVATAR)
        val canBuy = intent.getBooleanExtra(KEY_CAN_BUY, false)
        // Read with the literal key "dateStr", which must match the key written in
        // actionOutPatientReservation.
        val dateStr = intent.getStringExtra("dateStr")
        // The doctor id is widened to Long for the fragment factory, and dateStr is passed as
        // read, possibly null if the extra is missing.
        replaceFragment(R.id.fl_outpatient_reservation_container,
                DoctorOutpatientListFragment.create(mDoctorId.toLong(), dateStr),
                supportFragmentManager)
    }

    companion object {
        private const val KEY_DOCTOR_ID = "key_doctor_id"
        private const val KEY_DOCTOR_AVATAR = "key_doctor_avatar"
        private const val KEY_CAN_BUY = "key_can_buy"

        /**
         * dateStr defaults to an empty string; each value goes under the keys declared above, so
         * initData can read them back.
         */
        fun actionOutPatientReservation(activity: Context, doctorId: Int, doctorAvatar: String,
                                        dateStr: String = "") {
            val intent = Intent(activity, OutpatientReservationActivity::class.java)
            intent.putExtra(KEY_DOCTOR_ID, doctorId)
            intent.putExtra(KEY_DOCTOR_AVATAR, doctorAvatar)
            // Both branches store false under KEY_CAN_BUY.
            if (doctorId != Token.getUserId()) {
                intent.putExtra(KEY_CAN_BUY, false)
            } else {
                intent.putExtra(KEY_CAN_BUY, false)
            }
            intent.putExtra("dateStr", dateStr)
            activity.startActivity(intent)
        }
    }
}
