/*
 * Shows a doctor's suggestion for one patient, driven by the extras that actionDoctorSuggest puts
 * on the intent. initData reads the edit flag and picks which presenter load to start. The
 * presenter answers through loadDoctorSuggestSuccess, which caches the entity and fills the text
 * views, or through loadDoctorSuggestFailed, which shows a snackbar. The cached entity is what the
 * edit button hands to the editor, and a matching result from the editor triggers a reload.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.TimeUtils
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.DoctorSuggestContract
import com.renbeno.wireless.patient.mvp.model.entity.DoctorSuggestDataEntity
import com.renbeno.wireless.patient.mvp.presenter.DoctorSuggestPresenter

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * 医生建议
 */
class DoctorSuggestActivity : BaseMVPActivity<DoctorSuggestPresenter>(), DoctorSuggestContract.View,
    View.OnClickListener {

    /**
     * Stays null until the first successful load, so a click on the edit button before then does
     * nothing.
     */
    private var mDoctorSuggestEntity: DoctorSuggestDataEntity? = null

    /**
     * Each lazy value reads the intent once, on first access, and falls back to 0 when the extra
     * is absent.
     */
    private val orderNumber: Long by lazy {
        intent.getLongExtra("orderNumber", 0L)
    }

    private val patientId: Int by lazy {
        intent.getIntExtra("patientId", 0)
    }

    private val doctorId: Int by lazy {
        intent.getIntExtra("doctorId", 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doctor_suggest
    }

    override fun handleMessage(message: Message) {
        super<DoctorSuggestContract.View>.handleMessage(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.iv_toolbar_add -> {
                mDoctorSuggestEntity?.let {
                    EditorAdviceActivity.actionEditAdvice(
                        this,
                        orderNumber,
                        it
                    )
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        val view = findViewById<AppCompatTextView>(R.id.tv_toolbar_title)
        view.text = "医生建议"
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back)
            .setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only actionDoctorSuggest with showEdit set to true turns this on, which makes the edit
        // button visible and clickable.
        if (intent.getBooleanExtra(KEY_SHOW_EDIT, false)) {
            findViewById<AppCompatImageView>(R.id.iv_toolbar_add).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_toolbar_add)
                .setImageResource(R.drawable.icon_edit_suggest)
            findViewById<AppCompatImageView>(R.id.iv_toolbar_add).setOnClickListener(this)
            // The editable mode loads by patient id alone, while the read-only branch below passes
            // both doctor and patient ids.
            mPresenter?.loadDoctorSuggestByDoctor(patientId)
        } else {
            findViewById<AppCompatImageView>(R.id.iv_toolbar_add).visibility = View.GONE
            mPresenter?.loadDoctorSuggestByPatient(doctorId, patientId)
        }
    }

    override fun obtainPresenter(): DoctorSuggestPresenter {
        return DoctorSuggestPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun loadDoctorSuggestSuccess(data: DoctorSuggestDataEntity) {
        mDoctorSuggestEntity = data
        // A zero timestamp leaves the date view untouched. Otherwise a value that formats as
        // "03/07" splits into ["03", "07"] and is shown as "03月07日".
        if (data.gmtModified != 0L) {
            TimeUtils.millis2String(data.gmtModified, "MM/dd").split("/")
                .let {
                    // This only writes the date when the split gives exactly a month part and a
                    // day part.
                    if (it.size == 2) {
                        findViewById<TextView>(R.id.tv_suggest_day).text = "${it[0]}月${it[1]}日"
                    }
                }
        }

        // TextUtils.isEmpty is true for both null and "", so either one shows the shared no-data
        // string instead of a blank field.
        findViewById<TextView>(R.id.tv_drug_use).text =
            if (TextUtils.isEmpty(data.medication)) resources.getString(R.string.txt_suggest_no_data) else data.medication
        findViewById<TextView>(R.id.tv_precautions).text =
            if (TextUtils.isEmpty(data.attention)) resources.getString(R.string.txt_suggest_no_data) else data.attention
        findViewById<TextView>(R.id.tv_regular_diet).text =
            if (TextUtils.isEmpty(data.foodSuggestion)) resources.getString(R.string.txt_suggest_no_data) else data.foodSuggestion
        findViewById<TextView>(R.id.tv_rehabilitation_guidance).text =
            if (TextUtils.isEmpty(data.recoveryGuide)) resources.getString(R.string.txt_suggest_no_data) else data.recoveryGuide
        findViewById<TextView>(R.id.tv_special_notice).text =
            if (TextUtils.isEmpty(data.otherSuggestion)) resources.getString(R.string.txt_suggest_no_data) else data.otherSuggestion
    }

    override fun loadDoctorSuggestFailed(message: String) {
        showMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //编辑建议返回后刷新
        if (resultCode == 9851 && requestCode == 9852) {
            // The reload uses the doctor path, the same load that the editable mode starts in
            // initData.
            mPresenter?.loadDoctorSuggestByDoctor(patientId)
        }
    }

    companion object {
        private const val KEY_SHOW_EDIT = "key_show_edit"
        private const val KEY_DOCTOR_ID = "key_doctor_id"
        private const val KEY_PATIENT_ID = "key_patient_id"
        /**
         * This starts the screen. The extra names used here must match the ones read by the lazy
         * properties, and showEdit defaults to false, which gives the read-only view.
         */
        fun actionDoctorSuggest(
            activity: Activity,
            orderNumber: Long,
            doctorId: Int,
            patientId: Int,
            showEdit: Boolean = false
        ) {
            val intent = Intent(activity, DoctorSuggestActivity::class.java)

            //编辑按钮
            intent.putExtra(KEY_SHOW_EDIT, showEdit)

            //医生id
            intent.putExtra("doctorId", doctorId)

            //订单号
            intent.putExtra("orderNumber", orderNumber)

            //患者id
            intent.putExtra("patientId", patientId)
            // The screen is started without asking for a result, so the caller gets nothing back
            // from it.
            activity.startActivity(intent)
        }
    }
}
