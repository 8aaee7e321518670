/*
 * Shows a detail screen's introduction header as a one-row RecyclerView list. The row lays out the
 * introduction facts, a features list and an experts list from one SpecialDetails. A single lazily
 * built SpecialMemberAdapter is created by the outer adapter and handed to its view holder. That
 * shared instance lets onSpecialMemberChanged reach the experts list from outside the holder.
 * Tapping a feature opens a bottom popup with its full text, and the more button opens
 * SpecialMembersActivity.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_special_feature.view.*
import kotlinx.android.synthetic.main.layout_special_introduction_header.view.*

class SpecialIntroductionAdapter(
        private val specialDetails: SpecialDetails,
        private val followSpecialMember: (SpecialMember) -> Unit
) : RecyclerView.Adapter<SpecialIntroductionAdapter.ViewHolder>() {

    companion object {
        /**
         * Passed as the group id when the more button opens SpecialMembersActivity for the experts
         * list.
         */
        const val expertDoctorGroupId: Long = -999
    }

    // Built once and shared by every holder. Only the follow callback is forwarded, while remove
    // and apply are no-ops, so the experts list can only trigger follows.
    private val adapterSpecialMember by lazy {
        SpecialMemberAdapter(
                specialDetails = specialDetails.copy(members = emptyList()),
                followSpecialMember = followSpecialMember,
                removeSpecialMember = {},
                applySpecialMember = { _, _ -> }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent, adapterSpecialMember)

    // The trailing let turns bind's nullable return into Unit to match the override.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(specialDetails).let { }

    // Always exactly one row, the header itself.
    override fun getItemCount(): Int = 1

    // Forwards the change to the shared member adapter so the experts list reflects it. If no
    // holder exists yet, this call creates the lazy adapter.
    fun onSpecialMemberChanged(specialMember: SpecialMember) {
        adapterSpecialMember.onSpecialMemberChanged(specialMember)
    }

    class ViewHolder(
            parent: ViewGroup,
            private val adapterSpecialMember: SpecialMemberAdapter
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.layout_special_introduction_header, false)), LayoutContainer {

        /**
         * LayoutContainer lets the synthetic view lookups below resolve against this row's view.
         */
        override val containerView = itemView

        /**
         * A null details object leaves every view as it was and returns null.
         */
        fun bind(specialDetails: SpecialDetails?) = specialDetails?.also {
            it.introduction?.let {
                containerView.textAddress.text = it.location
                containerView.textAddress.isVisible = isNotEmpty(it.location)
                // The 0 fallback only feeds text that the next line hides when createTime is null.
                containerView.textTime.text = TimeUtils.millis2String(it.createTime
                        ?: 0, "yyyy年成立")
                containerView.textTime.isVisible = it.createTime != null
                containerView.textTotalPatients.text = "累计诊疗量${it.treatmentCount}例以上"
                // The text is built even when the count is null, but a null or zero count hides
                // it. For example, 0 is hidden and 1 is shown.
                containerView.textTotalPatients.isVisible = (it.treatmentCount ?: 0) > 0
                containerView.textCategory.text = it.organizations
                containerView.textCategory.isVisible = isNotEmpty(it.organizations)
                containerView.textTel.text = it.tel
                containerView.textTel.isVisible = isNotEmpty(it.tel)
                containerView.textLink.text = it.link
                containerView.textLink.isVisible = isNotEmpty(it.link)
                containerView.textDescription.setContent(it.introduction ?: "")
                containerView.textDescription.isVisible = isNotEmpty(it.introduction)
                // The description label shares the description's visibility, so an empty
                // introduction hides both.
                containerView.labelDescription.isVisible = containerView.textDescription.isVisible

                containerView.textMission.setContent(it.mission)
                containerView.labelMission.isVisible = isNotEmpty(it.mission)
                containerView.textMission.isVisible = containerView.labelMission.isVisible
            }
            it.features?.let {
                // A fresh features adapter is created on every bind. Each item's click opens that
                // feature in a bottom-positioned XPopup.
                val adapter = baseAdapter<SpecialDetails.Feature>(R.layout.item_special_features) { item ->
                    getView<ImageView>(com.renbeno.wireless.doctor.R.id.imageCover).load("${item.icon}", isCircle = true)
                    setText(com.renbeno.wireless.doctor.R.id.textTitle, item.title)
                    setText(com.renbeno.wireless.doctor.R.id.textContent, item.content)
                    itemView.setOnClickListener {
                        XPopup.Builder(it.context)
                                .popupPosition(PopupPosition.Bottom)
                                .asCustom(SpecialFeatureDialog(it.context, item))
                                .show()
                    }
                }
                containerView.listSpecialFeatures.adapter = adapter
                adapter.setNewData(it)
            }
            // The list is only rebound when experts is non-null, so a null list leaves any earlier
            // members in place.
            it.experts?.let { experts ->
                containerView.listDoctors.adapter = adapterSpecialMember
                adapterSpecialMember.members(experts)
            }
            // The heading and more button appear only above five experts. For example, 6 shows
            // them, while 5 or a null list hides them.
            containerView.textExperts.isVisible = (it.experts?.size ?: 0) > 5
            containerView.buttonMoreDoctors.isVisible = (it.experts?.size ?: 0) > 5
            // The listener is reset on each bind and opens the members screen with the sentinel
            // group and this detail's id as specialtyId.
            containerView.buttonMoreDoctors.setOnClickListener {
                SpecialMembersActivity.start(
                        it.context,
                        specialDetails.copy(members = emptyList()),
                        SpecialGroup(
                                id = expertDoctorGroupId,
                                name = "名誉专家",
                                specialtyId = specialDetails.id))
            }
        }

    }

    // Bottom popup that shows one feature's title and content.
    internal class SpecialFeatureDialog(context: Context, private val feature: SpecialDetails.Feature) : BottomPopupView(context) {

        override fun getImplLayoutId(): Int = R.layout.dialog_special_feature

        /**
         * The XPopup library calls this after inflating getImplLayoutId's layout, so the synthetic
         * views exist by then.
         */
        override fun onCreate() {
            textName.text = feature.title
            textContent.text = feature.content
        }

    }

}
