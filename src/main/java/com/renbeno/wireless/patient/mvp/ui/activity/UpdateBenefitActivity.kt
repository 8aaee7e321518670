/*
 * Screen that lets a user pick an admission date and a birth date, then submits a history record
 * for the patient whose id arrived in the launching intent. Clicks on the back button, the commit
 * view, the age view and the admission-time view all go through onClick. The commit branch hands a
 * parameter map to the presenter. The presenter answers through addRecordSuccess, which closes the
 * screen, or addRecordFailed, which shows the message in a snackbar. The chosen dates only update
 * their labels and are not put into the submitted map.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.TimeUtils
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.AddHistoryRecordContract
import com.renbeno.wireless.patient.mvp.presenter.AddHistoryRecordPresenter
import com.renbeno.wireless.patient.utils.showAgreeWheelView
import com.renbeno.wireless.patient.utils.showWheelView

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_update_special_benefit.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * description ：添加特殊权益记录
 */

class UpdateBenefitActivity : BaseMVPActivity<AddHistoryRecordPresenter>(),AddHistoryRecordContract.View,View.OnClickListener {

    override fun handleMessage(message: Message) {
        super<AddHistoryRecordContract.View>.handleMessage(message)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_toolbar_back->finish()
            R.id.tv_commit_update->{
                //添加历史记录
                val params = HashMap<String, Any>()
                // Reads the id written by actionUpdateBenefit; if that extra is missing, the
                // record is sent with patientId 0.
                params["patientId"] = intent.getIntExtra(KEY_PATIENT_ID,0)
                params["situation"] = ""
                params["suggestion"] = ""
                mPresenter?.addHistoryRecord(params)
            }
            R.id.tv_member_admission_time -> {
                //入住时间
                showWheelView(this, object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        // Formats the picked date as year-month-day, so 5 March 2021 becomes
                        // "2021-03-05".
                        tv_member_admission_time.text = TimeUtils.date2String(date, "yyyy-MM-dd")
                    }
                })
            }
            R.id.tv_member_age -> {
                //出生日期
                val calendar = Calendar.getInstance()
                // This calendar is passed to showAgreeWheelView as its third argument, along with
                // the listener that fills the birth-date label.
                calendar.set(1900, 1, 1)
                showAgreeWheelView(this, object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View) {
                        tv_member_age.text = TimeUtils.date2String(date, "yyyy-MM-dd")
                    }
                }, calendar)
            }
        }
    }

    /**
     * The presenter gets the app component and this activity as its view, which is how
     * addRecordSuccess and addRecordFailed are called back.
     */
    override fun obtainPresenter() = AddHistoryRecordPresenter(ArtUtils.obtainAppComponentFromContext(this),this)

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_commit_update.setOnClickListener(this)
        tv_member_age.setOnClickListener(this)
        tv_member_reservation.setOnClickListener(this)
        tv_member_admission_time.setOnClickListener(this)
    }

    override fun getLayoutId() = R.layout.activity_update_special_benefit

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun addRecordSuccess() {
        finish()
    }

    override fun addRecordFailed(message: String) {
        showMessage(message)
    }


    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    companion object {
        private const val KEY_PATIENT_ID = "key_patient_id"
        //跳转到更新特需权益界面
        fun actionUpdateBenefit(activity: Activity, patientId:Int){
            val intent = Intent(activity,UpdateBenefitActivity::class.java)
            // The id is stored under KEY_PATIENT_ID, the same key that onClick reads when it
            // builds the request.
            intent.putExtra(KEY_PATIENT_ID,patientId)
            activity.startActivity(intent)
        }
    }

}
