/*
 * Shows a paged list of recommended doctors as cards with avatar, name, level stars, specialty
 * text and a follow button. The adapter inflates one row layout and gives each holder the
 * followDoctor callback, and Doctor.Diff is handed to PagedListAdapter to compare items. Binding
 * reads only the Doctor's fields, so the follow button changes only when a list with updated
 * concerned values is bound.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorCenterActivity

import kotlinx.android.extensions.LayoutContainer

/**
 * followDoctor receives the row's adapter position and its Doctor when the follow button is
 * tapped.
 */
class RegistrationGuideRecommendDoctorsAdapter(private val followDoctor: (Int, Doctor) -> Unit) :
    PagedListAdapter<Doctor, RecyclerView.ViewHolder>(Doctor.Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_main_registration_guide_doctors_recommend, parent, false)
            , followDoctor
    )

    /**
     * The cast holds because onCreateViewHolder builds only Holder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind(getItem(position))
    }

    internal class Holder(override val containerView: View, val followDoctor: (Int, Doctor) -> Unit) : RecyclerView.ViewHolder(containerView)
        , LayoutContainer {

        /**
         * A null item, as a paged list yields for a row not yet loaded, skips all binding and
         * returns null; otherwise the Doctor itself is returned.
         */
        fun bind(item: Doctor?) = item?.apply {
            containerView.findViewById<ImageView>(R.id.imageAvatar).load(avatar.toString(), placeholder = R.drawable.icon_default_avatar, isCircle = true)

            containerView.findViewById<TextView>(R.id.textUserName).text = name ?: nickname


            // Only levels above 7 show the certification mark and the rating stars
            ((score ?: 0) - 7).apply {
                // Inside this block this is score minus 7: score 10 gives 3, so the certification
                // mark shows and the bar gets max 3 and rating 3; a null score counts as 0, giving
                // -7, which hides the mark, the bar and the score text.
                containerView.findViewById<TextView>(R.id.textUserName).setCompoundDrawables(right = if (this > 0) R.drawable.icon_certification else 0)
                containerView.findViewById<AppCompatRatingBar>(R.id.ratingBar).isVisible = this > 0
                containerView.findViewById<AppCompatRatingBar>(R.id.ratingBar).max = this
                containerView.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = toFloat()
                containerView.findViewById<TextView>(R.id.textScore).isVisible = this > 0
                // The label shows the raw score, not the value less 7.
                containerView.findViewById<TextView>(R.id.textScore).text = """安和${score ?: 0}级"""
            }


            // Disease and treatment are joined with &: "A" and "B" give "A&B", treatment alone
            // gives "&B", and neither leaves the view empty and hidden.
            StringBuilder().let { builder ->
                if (disease.isNullOrEmpty().not()) {
                    builder.append(disease)
                }

                if (treatment.isNullOrEmpty().not()) {
                    builder.append("&$treatment")
                }
                containerView.findViewById<TextView>(R.id.textUserEntity).text = builder
                containerView.findViewById<TextView>(R.id.textUserEntity).isVisible = builder.isNotEmpty()
            }

            containerView.findViewById<AppCompatCheckedTextView>(R.id.checkFollow).apply {
                isChecked = concerned == true
                text = if (concerned == true) "已关注" else "关注"
                // adapterPosition is read at click time, so the callback gets the row's current
                // place rather than the one it had when bound.
                setOnClickListener { followDoctor(adapterPosition, item) }
            }

            itemView.setOnClickListener {
                // Clicking anywhere on the card opens the doctor's center screen by the doctor's
                // id.
                DoctorCenterActivity.actionDoctorCenter(it.context, id)
            }
        }
    }
}
