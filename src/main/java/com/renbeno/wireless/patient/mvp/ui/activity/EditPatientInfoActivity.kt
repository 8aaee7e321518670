/*
 * Shows a patient's details passed in by intent extras, lets the user change them through
 * sub-screens and pickers, and sends the clinical text fields to the presenter. A caller starts it
 * with actionEditPatientInfo, which puts in the patient id, an optional patient entity and a chat
 * flag. initData then reads the id and fills the views through loadInfo. Taps on the editable
 * fields open InputContentActivity or LocationMapActivity for a result, and onActivityResult
 * copies the returned text back by request code. Save collects the non-empty clinical fields into
 * a map for the presenter, which answers through updateInfoSuccess (set result and finish) or
 * updateInfoFailed (snackbar).
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.EditPatientInfoContract
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.LocationEntity
import com.renbeno.wireless.patient.mvp.model.entity.PatientInfoDataEntity
import com.renbeno.wireless.patient.mvp.presenter.EditPatientInfoPresenter
import com.renbeno.wireless.patient.mvp.ui.patient.MedicalHistoryActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.showAgreeWheelView
import kotlinx.android.synthetic.main.activity_edit_patient_info.*
import me.jessyan.art.utils.ArtUtils
import java.util.Calendar
import java.util.HashMap

class EditPatientInfoActivity : BaseMVPActivity<EditPatientInfoPresenter>() ,
        EditPatientInfoContract.View, View.OnClickListener {

    /**
     * Read on first access, which happens in initData; the safe cast yields null when the extra is
     * missing or of another type, and loadInfo then leaves every view at its layout default.
     */
    private val patientInfo: PatientInfoDataEntity? by lazy {
        intent.getSerializableExtra(KEY_PATIENT_INFO) as? PatientInfoDataEntity
    }

    /**
     * Filled from the intent in initData, with 0 when the extra is absent, and passed unchanged to
     * the presenter on save.
     */
    private var mPatientId = 0

    companion object {
        private const val KEY_PATIENT_ID = "key_patient_id"
        private const val KEY_PATIENT_INFO = "key_patient_info"
        private const val KEY_EXTRA_CHAT = "key_extra_chat"
        /**
         * The caller should match REQUEST_CODE in its own onActivityResult and expect RESULT_CODE,
         * which updateInfoSuccess sets.
         */
        const val REQUEST_CODE = 0x8709
        const val RESULT_CODE = 0x87DD
        /**
         * The entity travels as a Serializable extra and is read back by the lazy patientInfo; the
         * chat flag is only read at save time, with false as its default.
         */
        fun actionEditPatientInfo(activity: Activity,
                                  patientId: Int,
                                  entity: PatientInfoDataEntity?,
                                  chat:Boolean? = false){
            val intent = Intent(activity, EditPatientInfoActivity::class.java)
            intent.putExtra(KEY_PATIENT_ID, patientId)
            intent.putExtra(KEY_PATIENT_INFO, entity)
            intent.putExtra(KEY_EXTRA_CHAT,chat)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                finish()
            }
            R.id.tv_save_info -> {
                // Only the four clinical fields go into the map, and a key is added only when its
                // trimmed text is non-empty, so a cleared field sends no key at all; with just the
                // allergy filled the map is {"allergies": text}.
                val map = HashMap<String, Any>()
                val medicalHistory = tv_edit_past_history.text.trim().toString()
                val allergy = tv_edit_allergy.text.trim().toString()
                val medication = tv_edit_medication.text.trim().toString()
                val initialDiagnosis = tv_edit_initial_diagnosis.text.trim().toString()
                if (!TextUtils.isEmpty(medicalHistory)) {
                    map["diseaseRecord"] = medicalHistory
                }
                if (!TextUtils.isEmpty(allergy)) {
                    map["allergies"] = allergy
                }
                if (!TextUtils.isEmpty(medication)) {
                    map["medication"] = medication
                }

                if (!TextUtils.isEmpty(initialDiagnosis)) {
                    map["diagnosis"] = initialDiagnosis
                }

                // Safe call: if no presenter is attached, nothing is sent and no success or
                // failure callback follows.
                mPresenter?.updatePatientInfoByDoctor(map, mPatientId,intent.getBooleanExtra(KEY_EXTRA_CHAT,false))
            }

            // Each clinical field opens InputContentActivity prefilled with its current text; the
            // request code (1773 to 1776) is what onActivityResult uses to decide which view gets
            // the returned text, while key_edit_type is 88 for every field.
            R.id.tv_edit_past_history -> {
                val intent = Intent(this, InputContentActivity::class.java)
                val medicalHistory = tv_edit_past_history.text.trim().toString()
                if (!TextUtils.isEmpty(medicalHistory)) {
                    intent.putExtra("extra_data", medicalHistory)
                }
                intent.putExtra("key_type", 8)
                intent.putExtra("key_edit_type", 88)
                startActivityForResult(intent, 1773)
            }

            R.id.tv_edit_allergy -> {
                val intent = Intent(this, InputContentActivity::class.java)
                val allergy = tv_edit_allergy.text.trim().toString()
                if (!TextUtils.isEmpty(allergy)) {
                    intent.putExtra("extra_data", allergy)
                }
                intent.putExtra("key_type", 9)
                intent.putExtra("key_edit_type", 88)
                startActivityForResult(intent, 1774)
            }

            R.id.tv_edit_medication -> {
                val intent = Intent(this, InputContentActivity::class.java)
                val medication = tv_edit_medication.text.trim().toString()
                if (!TextUtils.isEmpty(medication)) {
                    intent.putExtra("extra_data", medication)
                }
                intent.putExtra("key_type", 10)
                intent.putExtra("key_edit_type", 88)
                startActivityForResult(intent, 1775)
            }

            R.id.tv_edit_initial_diagnosis -> {
                val intent = Intent(this, InputContentActivity::class.java)
                val initialDiagnosis = tv_edit_initial_diagnosis.text.trim().toString()
                if (!TextUtils.isEmpty(initialDiagnosis)) {
                    intent.putExtra("extra_data", initialDiagnosis)
                }
                intent.putExtra("key_type", 11)
                intent.putExtra("key_edit_type", 88)
                startActivityForResult(intent, 1776)
            }
            // Both entries carry id 0, so only the list index pos from the popup tells them apart,
            // and it is used just to copy the label into the view.
            R.id.tv_edit_sex -> {
                val sexList = arrayListOf<ItemDataEntity>()
                sexList.add(ItemDataEntity(0,"男"))
                sexList.add(ItemDataEntity(0,"女"))
                XPopup.Builder(this)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(CommonPopup(this,sexList){
                            pos ->
                            tv_edit_sex.text = sexList[pos].content
                        })
                        .show()
            }

            R.id.tv_edit_age -> {
                val start = Calendar.getInstance()
                start.set(1900, 1, 1)
                // The picked date is written as yyyy-MM-dd text; the view text is the only place
                // it is kept.
                val listener = OnTimeSelectListener { date, _ ->
                    val content = TimeUtils.date2String(date, "yyyy-MM-dd")
                    tv_edit_age.text = content
                }

                showAgreeWheelView(this,listener,start)
            }

            // Unlike the clinical fields, the mobile editor is opened without the current text;
            // its result comes back under request 1777.
            R.id.tv_edit_mobile->{
                val intent = Intent(this, InputContentActivity::class.java)
                intent.putExtra("key_type", 12)
                intent.putExtra("key_edit_type", 88)
                startActivityForResult(intent, 1777)
            }

            // The chosen place returns with result code 1098 and a LocationEntity extra, handled
            // in the last branch of onActivityResult.
            R.id.tv_edit_address->{
                val intent = Intent(this, LocationMapActivity::class.java)
                startActivityForResult(intent, 1101)
            }
        }
    }

    /**
     * Click handling is registered here only for save, back and the four clinical fields; the
     * basic-info layout is hidden.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        tv_toolbar_title.text = "编辑信息"
        tv_save_info.setOnClickListener(this)
        iv_toolbar_back.setOnClickListener(this)
        tv_edit_past_history.setOnClickListener(this)
        tv_edit_allergy.setOnClickListener(this)
        tv_edit_medication.setOnClickListener(this)
        tv_edit_initial_diagnosis.setOnClickListener(this)
        layoutBasic.visibility = View.GONE
    }

    override fun obtainPresenter(): EditPatientInfoPresenter {
        return EditPatientInfoPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_patient_info
    }

    /**
     * The id must be read before anything is saved, since onClick uses mPatientId when building
     * the update call.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mPatientId = intent.getIntExtra(KEY_PATIENT_ID, 0)
        loadInfo(this.patientInfo)

    }

    /**
     * A null entity changes nothing. Each optional field overwrites the view only when non-empty,
     * and the name falls back to the nickname when the name is empty.
     */
    private fun loadInfo(dataEntity: PatientInfoDataEntity?) {
        if (dataEntity != null) {
            tv_edit_name.setText(if (!TextUtils.isEmpty(dataEntity.name)) dataEntity.name else dataEntity.nickname)
            // Only gender 1 shows the first label; any other value, including 0, shows the second.
            val sex = if (dataEntity.gender == 1) "男" else "女"
            tv_edit_sex.text = sex
            // millis2String formats with the library's default pattern, not the yyyy-MM-dd pattern
            // that the date picker writes.
            val birthDay = TimeUtils.millis2String(dataEntity.birthday)
            tv_edit_age.text = birthDay
            if (!TextUtils.isEmpty(dataEntity.mobile)) {
                tv_edit_mobile.text = dataEntity.mobile
            }

            if (!TextUtils.isEmpty(dataEntity.location)) {
                tv_edit_address.text = dataEntity.location
            }
            if (!TextUtils.isEmpty(dataEntity.diseaseRecord)) {
                tv_edit_past_history.text = dataEntity.diseaseRecord
            }
            if (!TextUtils.isEmpty(dataEntity.allergies)) {
                tv_edit_allergy.text = dataEntity.allergies
            }
            if (!TextUtils.isEmpty(dataEntity.medication)) {
                tv_edit_medication.text = dataEntity.medication
            }
            if (!TextUtils.isEmpty(dataEntity.diagnosis)) {
                tv_edit_initial_diagnosis.text = dataEntity.diagnosis
            }
        }

    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /**
     * The result intent carries no extras, so the caller learns only that the update succeeded and
     * must reload the data itself.
     */
    override fun updateInfoSuccess() {
        setResult(RESULT_CODE,Intent(this,MedicalHistoryActivity::class.java))

        finish()
    }

    override fun updateInfoFailed(message: String) {
        showMessage(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Read before any branch runs, so a result without key_content gives "" and clears the
        // matching field whenever the result code is 1765.
        val text = data?.getStringExtra("key_content") ?: ""
        // Each text branch needs both result code 1765 and its request code. For example, request
        // 1774 with result 1765 and key_content "penicillin" fills the allergy view, while any
        // other result code, such as a cancel, leaves every view unchanged.
        if (resultCode == 1765 && requestCode == 1773) {
            tv_edit_past_history.text = text
        } else if (resultCode == 1765 && requestCode == 1774) {
            tv_edit_allergy.text = text
        } else if (resultCode == 1765 && requestCode == 1775) {
            tv_edit_medication.text = text
        } else if (resultCode == 1765 && requestCode == 1776) {
            tv_edit_initial_diagnosis.text = text
        }else if (resultCode == 1765 && requestCode == 1777) {
            tv_edit_mobile.text = text
        }else if (requestCode == 1101 && resultCode == 1098) {
            // The address text is replaced only when the returned entity's address is non-empty.
            val locationEntity = data?.getSerializableExtra("key_location_entity") as LocationEntity
            if (!TextUtils.isEmpty(locationEntity.address)) {
                tv_edit_address.text = locationEntity.address
            }
        }
    }
}
