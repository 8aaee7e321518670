/*
 * Displays a paged list of doctor cards in a RecyclerView. PagedListAdapter compares items with
 * Doctor.Diff. onCreateViewHolder picks a holder by adapterType, and onBindViewHolder passes
 * getItem(position) to the holder's bind. ViewHolder fills a card and a nested outpatient list
 * that reuses row views through one pool owned by the adapter.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.core.widget.recyclerview.multiItem
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorCenterActivity
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_index_doctor.view.*

class DoctorsAdapter(private val adapterType: DoctorsAdapter.AdapterType) : PagedListAdapter<Doctor, RecyclerView.ViewHolder>(Doctor.Diff) {

    // Created on first use and handed to every ViewHolder, so the nested outpatient lists of all
    // cards draw row views from this one pool.
    private val outPatientsRecycledViewPool: RecyclerView.RecycledViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }

    // Item is the only value, so the when in onCreateViewHolder has a single branch and always
    // builds ViewHolder.
    enum class AdapterType {
        Item
    }

    // onFollowClick gets the position and the doctor, and the caller handles any change to the
    // follow state.
    class TeamItemViewHolder(override val containerView: View,
                             val onFollowClick: ((Int, Doctor) -> Unit)) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Returns its argument unchanged. Null data leaves the views and listeners from the last
         * bind in place.
         */
        fun bind(data: Doctor?): Doctor? {
            data?.let { doctor ->
                containerView.textUserName.text = doctor.name ?: doctor.nickname
                containerView.imageAvatar.load(
                        url = doctor.avatar.toString(),
                        placeholder = R.drawable.icon_default_avatar,
                        isCircle = true
                )
                containerView.textDisease.text = doctor.specialty
                // A null or empty specialty hides the row.
                containerView.textDisease.visibility =
                        if (doctor.specialty?.isNotEmpty() == true) View.VISIBLE else View.GONE
                containerView.textHospital.visibility =
                        if (doctor.hospital?.isNotEmpty() == true) View.VISIBLE else View.GONE
                containerView.textHospital.text = doctor.hospital.toString()
                containerView.checkedFollow.isChecked = doctor.concerned == true
                // The checked state and the label both come from concerned, and null counts as not
                // followed.
                containerView.checkedFollow.text = if (doctor.concerned == true) "已关注" else "关注"
                containerView.checkedFollow.setOnClickListener {
                    // adapterPosition is read when the click happens, so it reflects any moves
                    // since this bind.
                    onFollowClick.invoke(adapterPosition, doctor)
                }
                itemView.setOnClickListener {
                    DoctorCenterActivity.actionDoctorCenter(it.context, doctor.id)
                }
            }
            return data
        }
    }

    class ViewHolder(
            override val containerView: View,
            private val outPatientsRecycledViewPool: RecyclerView.RecycledViewPool
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Built once per holder and reused on later binds. Each binder casts itemView to TextView,
         * so the root of each of these layouts must be a TextView.
         */
        private val outPatientsAdapter by lazy {
            baseAdapter {
                addItemType(R.layout.item_outpatient_time) { outPatient: Doctor.OutPatient ->
                    (itemView as TextView).text = outPatient.time
                }
                // The more row carries no data, so its payload is Unit.
                addItemType(R.layout.item_outpatient_time_more) { _: Unit ->
                    (itemView as TextView).text = "..."
                }
                addItemType(R.layout.item_outpatient_comment) { comment: String ->
                    (itemView as TextView).text = comment
                }
            }
        }

        fun bind(data: Doctor?): Doctor? {
            data?.let { doctor ->
                containerView.textUserName.text = doctor.name ?: doctor.nickname
                containerView.imageAvatar.load(
                        doctor.avatar.toString(),
                        R.drawable.icon_default_avatar,
                        radius = getDp(16)
                )
                // A rating above zero adds the end drawable and shows the rating bar. A rating of
                // zero passes 0, which leaves no end drawable.
                containerView.textUserName.setCompoundDrawables(
                        end = if (doctor.rating > 0) R.drawable.icon_certification else 0
                )
                containerView.ratingBar.visibility =
                        if (doctor.rating > 0) View.VISIBLE else View.GONE
                // numStars equals rating, so a rating of 3 shows three full stars.
                containerView.ratingBar.numStars = doctor.rating
                containerView.ratingBar.rating = doctor.rating.toFloat()
                // A null score counts as 0 and hides the label. The text is still set from the raw
                // value.
                containerView.textScore.visibility = if ((doctor.score ?: 0) > 0) View.VISIBLE else View.GONE
                containerView.textScore.text = "狄普${doctor.score}级"
                // With disease "A" and treatment "B" the text is "A & B". If only one is present,
                // it stands alone. If both are null or empty, the text is "" and the row is
                // hidden.
                val list = mutableListOf<String>().apply {
                    doctor.disease?.let { disease ->
                        if (disease.isNotEmpty()) {
                            this.add(disease)
                        }
                    }
                    doctor.treatment?.let { treatment ->
                        if (treatment.isNotEmpty()) {
                            this.add(treatment)
                        }
                    }
                }.joinToString(" & ")

                containerView.textDisease.visibility = if (list.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                containerView.textDisease.text = list
                // A distance of "-" is treated the same as a missing one.
                if (!TextUtils.isEmpty(doctor.distance) && doctor.distance != "-") {
                    containerView.textDistance.visibility = View.VISIBLE
                    containerView.textDistance.text = doctor.distance
                } else {
                    containerView.textDistance.visibility = View.GONE
                }
                setupOutPatients(doctor)
                itemView.setOnClickListener {
                    // This holder opens the doctor page with userId, while TeamItemViewHolder
                    // passes id.
                    DoctorCenterActivity.actionDoctorCenter(it.context, doctor.userId)
                }
            }
            return data
        }

        private fun setupOutPatients(doctor: Doctor) {
            // A null or empty outpatient list hides the whole section.
            if (!doctor.outPatients.isNullOrEmpty()) {
                containerView.layoutOutpatients.visibility = View.VISIBLE
                containerView.layoutOutpatients.adapter = outPatientsAdapter
                containerView.layoutOutpatients.setRecycledViewPool(outPatientsRecycledViewPool)
                val multiItemList = mutableListOf<com.renbeno.core.widget.recyclerview.BaseAdapter.MultiItem<*>>()
                // The comment row, when there is one, goes first.
                if (doctor.outPatientComment?.isNotEmpty() == true) {
                    multiItemList.add(multiItem(R.layout.item_outpatient_comment, doctor.outPatientComment))
                }
                // At most three time rows are shown. For example, five outpatients give three time
                // rows plus one "..." row.
                multiItemList.addAll(multiItem(R.layout.item_outpatient_time, doctor.outPatients.take(3)))
                if (doctor.outPatients.size > 3) {
                    multiItemList.add(multiItem(R.layout.item_outpatient_time_more, Unit))
                }
                // The whole list is replaced on each bind, so rows from a doctor this holder
                // showed before do not remain.
                outPatientsAdapter.setNewData(multiItemList)
            } else {
                containerView.layoutOutpatients.visibility = View.GONE
            }
        }

        companion object {
            fun create(parent: ViewGroup, outPatientsRecycledViewPool: RecyclerView.RecycledViewPool): ViewHolder {
                // attachToRoot is false because RecyclerView attaches the view itself, and parent
                // only supplies layout params.
                return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_index_doctor, parent, false), outPatientsRecycledViewPool)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (adapterType) {
            AdapterType.Item -> {
                ViewHolder.create(parent, outPatientsRecycledViewPool)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With placeholders, getItem can return null for pages that are not loaded yet. bind then
        // skips null.
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is TeamItemViewHolder) {
            holder.bind(getItem(position))
        }
    }
}
