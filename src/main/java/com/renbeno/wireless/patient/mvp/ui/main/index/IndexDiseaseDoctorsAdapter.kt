/*
 * Shows doctor rankings grouped by disease in a RecyclerView. list() turns each
 * IndexDiseaseDoctors group into a header row, one row per Doctor and a footer row, and the init
 * block registers a binder for each of those three layouts. Clicks are not acted on here; they are
 * passed to the four constructor callbacks, so the host decides what following, sharing, liking or
 * opening a doctor does. After such an action the host calls the matching onItemUpdated overload.
 * That overload finds the affected rows by layout type plus userId or diseaseId and replaces them
 * in place.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.card.MaterialCardView
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.orEmpty
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.core.widget.recyclerview.setData
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors
import com.renbeno.wireless.patient.mvp.ui.main.Doctor

class IndexDiseaseDoctorsAdapter(
        private val followDoctor: (Doctor) -> Unit,
        private val shareIndexDiseaseDoctors: (IndexDiseaseDoctors) -> Unit,
        private val likeIndexDiseaseDoctors: (IndexDiseaseDoctors) -> Unit,
        private val showDoctorsDialog: (Doctor) -> Unit
) : BaseAdapter() {
    /**
     * Rebuilds the whole list: the adapter is emptied first so repeated calls never stack old
     * groups. Groups without doctors are dropped, so they produce neither a header nor a footer.
     */
    fun list(list: List<IndexDiseaseDoctors>) {
        setNewData(mutableListOf())
        list.filter { it.doctors.isNotEmpty() }.forEach { doctors ->
            // Header and footer take the disease of the first doctor in the group
            doctors.doctors.first().let { doctor ->
                doctors.copy(
                        diseaseName = doctor.disease.orEmpty(),
                        diseaseId = doctor.diseaseId ?: 0
                )
            }.let { doctors ->
                addData(R.layout.item_main_index_search_result_header, doctors)
                addData(R.layout.item_main_index_search_result, doctors.doctors)
                addData(R.layout.item_main_index_search_result_footer, doctors)
            }
        }
    }

    /**
     * Only doctor-layout rows are compared, by userId. A doctor listed under several diseases is
     * replaced in every group it appears in, and each copy receives the same item.
     */
    fun onItemUpdated(item: Doctor) {
        data.forEachIndexed { index, multiItem ->
            multiItem.data.takeIf { multiItem.itemViewType == R.layout.item_main_index_search_result && it is Doctor }
                    ?.let { it as Doctor }
                    ?.takeIf { it.userId == item.userId }
                    ?.let {
                        setData(index, R.layout.item_main_index_search_result, item)
                    }
        }
    }

    /**
     * Only footer rows are matched, and the header rows keep their old data. The diseaseId
     * compared is the one list() copied from the group's first doctor, with null stored as 0. If
     * several groups have that 0 id, one update replaces all of their footers.
     */
    fun onItemUpdated(item: IndexDiseaseDoctors) {
        data.forEachIndexed { index, multiItem ->
            multiItem.data.takeIf { multiItem.itemViewType == R.layout.item_main_index_search_result_footer && it is IndexDiseaseDoctors }
                    ?.let { it as IndexDiseaseDoctors }
                    ?.takeIf { it.diseaseId == item.diseaseId }
                    ?.let {
                        setData(index, R.layout.item_main_index_search_result_footer, item)
                    }
        }
    }

    init {
        addItemType(R.layout.item_main_index_search_result_header) { item: IndexDiseaseDoctors ->
            val holder = this
            SpannableStringBuilder().apply {
                append(item.diseaseName)
                // Lists of five or more doctors get a highlighted count suffix
                if (item.doctors.size >= 5) {
                    ForegroundColorSpan(Color.parseColor("#d60d0d")).let { span ->
                        val startIndex = this.length
                        append(" ${item.doctors.size}强")
                        setSpan(span, startIndex, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }.let {
                holder.setText(R.id.textDisease, SpannedString(it))
                holder.setText(R.id.textSpecial, item.specialtyName)
            }
            // A fresh inner adapter is built on each bind. The else branch hides the list, which a
            // recycled holder may have shown for an earlier group.
            item.treatmentMethods.takeUnless { it.isNullOrEmpty() }?.let {
                baseAdapter(R.layout.item_main_index_search_treatment_methods) { data: String ->
                    setText(R.id.text, data)
                }.let { adapter ->
                    (holder.getView<RecyclerView>(R.id.listTreatmentMethods)).apply {
                        // Nested scrolling is turned off so the inner list scrolls with the outer
                        // one, and the flexbox layout wraps the method tags across lines.
                        isNestedScrollingEnabled = false
                        layoutManager = FlexboxLayoutManager(context)
                        this.adapter = adapter
                        visibility = View.VISIBLE
                        adapter.setNewData(item.treatmentMethods)
                    }
                }
            } ?: holder.getView<View>(R.id.listTreatmentMethods).run { visibility = View.GONE }
        }
        addItemType(R.layout.item_main_index_search_result) { item: Doctor ->
            val holder = this
            // rankStatus 1 marks the name as checked. Any value other than 0, including 1, adds
            // the arrow drawable on the right; 0 passes no drawable.
            holder.getView<CheckedTextView>(R.id.textName).let { view ->
                view.text = orEmpty(item.name, item.nickname)
                view.isChecked = item.rankStatus == 1
                view.setCompoundDrawables(
                        right = if (item.rankStatus != 0) R.drawable.selector_index_search_arrow_state else 0
                )
            }
            holder.setText(R.id.textName, orEmpty(item.name, item.nickname))
            holder.setText(R.id.textHospital, item.hospital)
            holder.getView<MaterialCardView>(R.id.buttonConcerned).apply {
                // A null concerned counts as not followed. The grey stroke means followed, and the
                // blue stroke invites the user to follow.
                this.strokeColor = Color.parseColor(if (item.concerned == true) "#bfbfbf" else "#116ff3")
            }
            holder.getView<CheckedTextView>(R.id.checked).let { view ->
                view.isChecked = item.concerned == true
                if (item.concerned == true) {
                    view.text = "已关注"
                    view.setTextColor(Color.parseColor("#434343"))
                    view.setCompoundDrawables(left = 0)
                } else {
                    view.text = "关注"
                    view.setTextColor(Color.parseColor("#116ff3"))
                    view.setCompoundDrawables(left = R.drawable.icon_doctor_team_add)
                }
            }
            holder.getView<ImageView>(R.id.imageAvatar).load(item.avatar.toString(), centerCrop = false, circleCrop = true, circleBorderSize = getDp(2), circleBorderColor = -1)
            // followDoctor handles both follow and unfollow. Unfollowing is only done after the
            // confirm popup is accepted, while following happens on the first tap.
            holder.getView<View>(R.id.buttonConcerned).setOnClickListener { v ->
                if (item.concerned == true) {
                    v.context.showConfirmPopup(content = "您确定要取消关注吗？", confirm = {
                        followDoctor(item)
                    })
                } else {
                    followDoctor(item)
                }
            }
            // Tapping anywhere else on the row opens the doctor dialog for this doctor.
            holder.itemView.setOnClickListener {
                showDoctorsDialog(item)
            }
        }
        addItemType(R.layout.item_main_index_search_result_footer) { item: IndexDiseaseDoctors ->
            val holder = this
            // The like state and the supporter count shown here come from the group item. They
            // change only when onItemUpdated supplies a new footer item.
            holder.setChecked(R.id.buttonLike, item.liked)
            holder.setText(R.id.textTotalVoters, "榜单支持者 ${item.likeCount}")
            holder.setGone(R.id.textTotalVoters, item.likeCount > 0)
            holder.getView<View>(R.id.buttonShare).setOnClickListener {
                shareIndexDiseaseDoctors(item)
            }
            holder.getView<View>(R.id.buttonLike).setOnClickListener {
                likeIndexDiseaseDoctors(item)
            }
            // The voter list is opened with the group's diseaseId, the same copied id that footer
            // updates match on.
            holder.getView<View>(R.id.textTotalVoters).setOnClickListener { v ->
                Intent(v.context, IndexSearchDoctorRatingUsersActivity::class.java).apply {
                    putExtra("diseaseId", item.diseaseId)
                }.let(v.context::startActivity)
            }
        }
    }

}
