/*
 * Shows a profile introduction header as a RecyclerView list that always holds exactly one item,
 * filled from a doctor entity, a patient entity, or both. Assigning either entity property
 * notifies item 0, which runs onBindViewHolder and passes both current entities to
 * ViewHolder.bind. Bind fills the doctor rows first and then the patient rows, making a row
 * visible only when its source value is non-empty. Rows share the layout's views, so when both
 * entities are set, patient values replace doctor values in the shared rows.
 */
package com.renbeno.wireless.patient.mvp.ui.profile

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.TimeUtils
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.DoctorIntroductionEntity
import com.renbeno.wireless.patient.mvp.model.entity.PatientIntroductionEntity

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_me_brief_header.view.*

/**
 * 摘　要：个人中心简介
 *
 */
@Deprecated("")
class CenterBriefIntroductionAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<CenterBriefIntroductionAdapter.ViewHolder>() {

    // Assigning a value, including null, calls notifyItemChanged(0), so the single header is
    // rebound with the latest pair of entities.
    var doctorIntroductionEntity: DoctorIntroductionEntity? = null
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    // Uses the same rebind path as the doctor property, and both entities stay stored. Setting one
    // does not clear the other.
    var patientIntroductionEntity: PatientIntroductionEntity? = null
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterBriefIntroductionAdapter.ViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_me_brief_header, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The header item exists even when both entities are null. In that case bind changes
        // nothing, and the rows keep the layout's own visibility.
        return 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(doctorIntroductionEntity, patientIntroductionEntity)
    }

    inner class ViewHolder(override val containerView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Only ever sets text and VISIBLE and never hides a row. After a rebind, a row keeps its
         * earlier text and visibility if the new entity leaves that field empty or null.
         */
        fun bind(doctorIntroductionEntity: DoctorIntroductionEntity?, patientIntroductionEntity: PatientIntroductionEntity?) {
            // The doctor branch runs before the patient branch. The later patient assignments
            // therefore win for birthplace, residence, language, school, current work and former
            // work.
            if (doctorIntroductionEntity != null) {
                //籍贯
                if (!TextUtils.isEmpty(doctorIntroductionEntity.nativePlaceName)) {
                    containerView.tv_birthplace.text = doctorIntroductionEntity.nativePlaceName
                    containerView.ll_birthplace.visibility = View.VISIBLE //籍贯
                }

                //职称
                if (!TextUtils.isEmpty(doctorIntroductionEntity.title)) {
                    containerView.tv_job_title.text = doctorIntroductionEntity.title
                    containerView.ll_job_title.visibility = View.VISIBLE //职称
                }

                //现居地
                if (!TextUtils.isEmpty(doctorIntroductionEntity.placeOfResidenceName)) {
                    containerView.tv_work_address.text = doctorIntroductionEntity.placeOfResidenceName
                    containerView.ll_work_address.visibility = View.VISIBLE//现居地
                }

                //语言
                if (!TextUtils.isEmpty(doctorIntroductionEntity.languages)) {
                    containerView.tv_language.text = doctorIntroductionEntity.languages
                    containerView.ll_language.visibility = View.VISIBLE//语言
                }

                //毕业院校
                if (!TextUtils.isEmpty(doctorIntroductionEntity.graduatedFrom)) {
                    containerView.tv_school.text = doctorIntroductionEntity.graduatedFrom
                    containerView.ll_school.visibility = View.VISIBLE//毕业院校
                }

                //从业年限
                if (doctorIntroductionEntity.startWorkingTime != 0L) {
                    // Both timestamps are formatted to a four-digit year and parsed, so the span
                    // is counted in calendar years, not elapsed time.
                    val nowCurrentYear = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy").toInt()
                    val currentYear = TimeUtils.millis2String(doctorIntroductionEntity.startWorkingTime, "yyyy").toInt()
                    val tempYear = nowCurrentYear - currentYear
                    // For example, a start year three below the current year gives tempYear 3,
                    // shown as "3年". A start in the current year gives 0, and a future start gives
                    // a negative value. Both show as "1年".
                    containerView.tv_work_year.text = if (tempYear > 0) tempYear.toString() + "年" else "1年"
                    containerView.ll_work_year.visibility = View.VISIBLE//从业年限
                }

                //现工作单位
                if (!TextUtils.isEmpty(doctorIntroductionEntity.hospitalName)) {
                    containerView.tv_work_now.text = doctorIntroductionEntity.hospitalName
                    containerView.ll_work_now.visibility = View.VISIBLE//现工作单位
                }

                //曾任职
                if (!TextUtils.isEmpty(doctorIntroductionEntity.formerHospitalName)) {
                    containerView.tv_old_work.text = doctorIntroductionEntity.formerHospitalName
                    containerView.ll_old_work.visibility = View.VISIBLE//曾任职
                }

                //擅长
                if (doctorIntroductionEntity.diseases != null && doctorIntroductionEntity.diseases!!.isNotEmpty()) {
                    // joinToString uses its default ", " separator, so two diseases appear as "A,
                    // B".
                    containerView.tv_good_at.text = doctorIntroductionEntity.diseases!!.joinToString { diseaseDiseaseEntity -> diseaseDiseaseEntity.diseaseName }
                    containerView.ll_good_at.visibility = View.VISIBLE//擅长
                }
            }

            // Checked on its own, not as an else branch, so a patient entity set alongside a
            // doctor entity is applied too.
            if (patientIntroductionEntity != null) {
                //籍贯
                if (!TextUtils.isEmpty(patientIntroductionEntity.nativePlaceName)) {
                    containerView.tv_birthplace.text = patientIntroductionEntity.nativePlaceName
                    containerView.ll_birthplace.visibility = View.VISIBLE //籍贯
                }

                //职业
                if (!TextUtils.isEmpty(patientIntroductionEntity.occupation)) {
                    // Occupation uses the separate job_title1 row, so it does not overwrite the
                    // doctor's title row.
                    containerView.tv_job_title1.text = patientIntroductionEntity.occupation
                    containerView.ll_job_title1.visibility = View.VISIBLE //职业
                }

                //现居地
                if (!TextUtils.isEmpty(patientIntroductionEntity.placeOfResidenceName)) {
                    containerView.tv_work_address.text = patientIntroductionEntity.placeOfResidenceName
                    containerView.ll_work_address.visibility = View.VISIBLE//现居地
                }

                //语言
                if (!TextUtils.isEmpty(patientIntroductionEntity.languages)) {
                    containerView.tv_language.text = patientIntroductionEntity.languages
                    containerView.ll_language.visibility = View.VISIBLE//语言
                }

                //毕业院校
                if (!TextUtils.isEmpty(patientIntroductionEntity.graduatedFrom)) {
                    containerView.tv_school.text = patientIntroductionEntity.graduatedFrom
                    containerView.ll_school.visibility = View.VISIBLE//毕业院校
                }

                //现工作单位
                if (!TextUtils.isEmpty(patientIntroductionEntity.currentOrg)) {
                    // Current organisation shares the work_now row with the doctor's hospital
                    // name.
                    containerView.tv_work_now.text = patientIntroductionEntity.currentOrg
                    containerView.ll_work_now.visibility = View.VISIBLE//现工作单位
                }

                //曾任职
                if (!TextUtils.isEmpty(patientIntroductionEntity.formerOrg)) {
                    containerView.tv_old_work.text = patientIntroductionEntity.formerOrg
                    containerView.ll_old_work.visibility = View.VISIBLE//曾任职
                }

                //爱好
                if (!TextUtils.isEmpty(patientIntroductionEntity.hobby)) {
                    // Hobby uses the separate good_at1 row, so the doctor's comma-joined diseases
                    // stay in their own row.
                    containerView.tv_good_at1.text = patientIntroductionEntity.hobby
                    containerView.ll_good_at1.visibility = View.VISIBLE//爱好
                }
            }
        }
    }
}
