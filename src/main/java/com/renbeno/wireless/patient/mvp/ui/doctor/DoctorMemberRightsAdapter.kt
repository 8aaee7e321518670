/*
 * Shows a list of DoctorMember.Rights in one of four row layouts, chosen once for the whole
 * adapter by the AdapterType passed in, not per item. onCreateViewHolder picks the holder class
 * from that type, and onBindViewHolder matches on the holder class to call its bind with
 * getItem(position). Every holder's bind runs with the item as receiver, so bare names like title
 * and times read the item's fields. Clicks are registered through periodClick(1000L) and report
 * bindingAdapterPosition and the item. List diffs are computed with DoctorMember.Rights.Diff.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.periodClick
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.utils.ResourceImageUrl

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_doctor_member_rights.imageDetail
import kotlinx.android.synthetic.main.item_doctor_member_rights.textPagePosition
import kotlinx.android.synthetic.main.item_doctor_member_rights.textRightsContent
import kotlinx.android.synthetic.main.item_doctor_member_rights.textRightsObject
import kotlinx.android.synthetic.main.item_doctor_member_rights.textRightsPager
import kotlinx.android.synthetic.main.item_doctor_member_rights.textRightsTitle
import kotlinx.android.synthetic.main.item_doctor_member_rights_baisc.imageCover
import kotlinx.android.synthetic.main.item_doctor_member_rights_baisc.textContent
import kotlinx.android.synthetic.main.item_doctor_member_rights_baisc.textTimes
import kotlinx.android.synthetic.main.item_doctor_member_rights_baisc.textTitle

/**
 * Both callbacks default to no-ops. Only the Premium layout uses onItemLongClick, and the Detail
 * layout gets neither callback.
 */
class DoctorMemberRightsAdapter(
    private val adapterType: AdapterType,
    private val onItemLongClick: (Int, DoctorMember.Rights) -> Unit = { _, _ -> },
    private val onItemClick: (Int, DoctorMember.Rights) -> Unit = { _, _ -> }
) : ListAdapter<DoctorMember.Rights, RecyclerView.ViewHolder>(DoctorMember.Rights.Diff) {

    // Selects the holder class, and so the layout, for every row of this adapter.
    enum class AdapterType {
        Basic, Premium, Grid, Detail
    }

    // viewType is ignored because all rows share the adapter's single layout. The Detail holder is
    // handed itemCount as it stands when the holder is created, not when it is bound.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (adapterType) {
            AdapterType.Basic -> {
                BasicViewHolder.create(parent, onItemClick)
            }
            AdapterType.Premium -> {
                PremiumViewHolder.create(parent, onItemClick, onItemLongClick)
            }
            AdapterType.Grid -> {
                GridViewHolder.create(parent, onItemClick)
            }
            AdapterType.Detail -> {
                DetailViewHolder.create(parent, itemCount)
            }
        }
    }

    // A holder of any other class is left unbound. Each bind takes a nullable item and does
    // nothing when it is null.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BasicViewHolder -> {
                holder.bind(getItem(position))
            }
            is PremiumViewHolder -> {
                holder.bind(getItem(position))
            }
            is GridViewHolder -> {
                holder.bind(getItem(position))
            }
            is DetailViewHolder -> {
                holder.bind(getItem(position))
            }
        }
    }

    class BasicViewHolder(
        override val containerView: View,
        private val onItemClick: (Int, DoctorMember.Rights) -> Unit
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        companion object {
            fun create(
                parent: ViewGroup, onItemClick: (Int, DoctorMember.Rights) -> Unit
            ): BasicViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_doctor_member_rights_baisc, parent, false)
                return BasicViewHolder(
                    view,
                    onItemClick
                )
            }
        }

        /**
         * The click listener is set again on every bind, so a recycled view reports the item bound
         * last. The position is read when the click happens. With times 3 the count view shows the
         * number followed by the count suffix; with a negative times the view is hidden.
         */
        fun bind(item: DoctorMember.Rights?) = item?.apply {
            imageCover.load(icon.toString(), radius = 4.dp)
            textTitle.text = title
            textTimes.isVisible = times >= 0
            textTimes.text = if (times >= 0) "${times}次" else "无限次"
            textContent.text = subtitle
            itemView.periodClick(1000L) {
                onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    // The only holder that also handles long presses.
    private class PremiumViewHolder(
        override val containerView: View,
        private val onItemClick: (Int, DoctorMember.Rights) -> Unit,
        private val onItemLongClick: (Int, DoctorMember.Rights) -> Unit
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        companion object {
            fun create(
                parent: ViewGroup,
                onItemClick: (Int, DoctorMember.Rights) -> Unit,
                onItemLongClick: (Int, DoctorMember.Rights) -> Unit
            ): PremiumViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_doctor_member_rights_premium, parent, false)
                return PremiumViewHolder(view, onItemClick, onItemLongClick)
            }
        }

        fun bind(item: DoctorMember.Rights?) = item?.apply {
            // Each card takes a third of the screen width, e.g. 1080 px gives 360 px, so about
            // three cards fit across a horizontal list.
            itemView.updateLayoutParams {
                // 宽度
                width = (ScreenUtils.getScreenWidth() * 1) / 3
            }
            // Uses bigIcon rather than icon and applies no corner radius.
            imageCover.load(bigIcon.toString())
            textTitle.text = title
            // The number is drawn at 1.4 times the text size before the suffix, e.g. times 5 gives
            // a large "5". A negative times shows the unlimited word instead of a number.
            textTimes.text = buildSpannedString {
                inSpans(RelativeSizeSpan(1.4f)) {
                    append(if (times >= 0) times.toString() else "无限")
                }
                append("次 ")
            }

            itemView.periodClick(1000L) {
                onItemClick(bindingAdapterPosition, item)
            }
            // Returning true marks the long press as consumed.
            itemView.setOnLongClickListener {
                onItemLongClick(bindingAdapterPosition, item)
                true
            }


        }
    }


    class GridViewHolder(
        override val containerView: View,
        private val onItemClick: (Int, DoctorMember.Rights) -> Unit
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        companion object {
            fun create(
                parent: ViewGroup, onItemClick: (Int, DoctorMember.Rights) -> Unit
            ): GridViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_doctor_member_rights_grid, parent, false)
                return GridViewHolder(
                    view,
                    onItemClick
                )
            }
        }

        /**
         * A right of Unknown category whose icon is a ResourceImageUrl is shown from its local
         * drawable. Every other icon is loaded from its string form with a 4 dp radius.
         */
        fun bind(item: DoctorMember.Rights?) = item?.apply {
            // 当前的权益是未知的，然后是要资源
            if(category == DoctorMember.Rights.Category.Unknown && icon is ResourceImageUrl) {
                imageCover.setImageResource(icon.resource)
            } else {
                imageCover.load(icon.toString(), radius = 4.dp)
            }
            textTitle.text = title
            itemView.periodClick(1000L) {
                onItemClick(bindingAdapterPosition, item)
            }
        }
    }


    // Full-width detail page that shows its own position out of the total count.
    class DetailViewHolder(
        override val containerView: View,
        private val itemCount: Int
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        companion object {
            fun create(
                parent: ViewGroup, itemCount: Int
            ): DetailViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_doctor_member_rights, parent, false)
                return DetailViewHolder(view, itemCount)
            }
        }

        fun bind(item: DoctorMember.Rights?) = item?.apply {

            // The width is the screen width minus 16+64 converted with dp. For example, a 1080 px
            // screen at density 3 gives 1080 - 240 = 840 px.
            itemView.updateLayoutParams {
                val allEmpty = 16+64
                // 宽度
                width = ScreenUtils.getScreenWidth() - allEmpty.dp
            }

            textRightsTitle.text = title
            textRightsContent.text = explanation
            // Only times == -1 gets the unlimited text. Otherwise the remaining count is drawn at
            // 1.2 times the text size over a total of times + usedTimes, e.g. times 3 and
            // usedTimes 2 give "3/5".
            textRightsObject.text = if (item.times == -1) {
                "无限次"
            } else {
                buildSpannedString {
                    inSpans(RelativeSizeSpan(1.2f)) {
                        append("${item.times}")
                    }
                    append("/${item.times + item.usedTimes}")
                }
            }

            // Positions are shown 1-based. For the third of five rows this gives "3" here and
            // "3/5" in the pager text.
            textPagePosition.text = "${bindingAdapterPosition + 1}"
            textRightsPager.text = "${bindingAdapterPosition + 1}/$itemCount"

            // Only the first detail icon is loaded, scaled with fitCenter. A null or empty list
            // skips loading.
            item.detailIcon?.let {
                it.firstOrNull()?.let { url ->
                    imageDetail.load(url.toString()) {
                        fitCenter()
                    }
                }
            }
        }
    }

}
