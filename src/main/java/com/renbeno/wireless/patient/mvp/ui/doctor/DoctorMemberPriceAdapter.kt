/*
 * Renders a list of DoctorMember.Price options as equal-width cells and tracks one selected cell.
 * The constructor sorts the list once so that recommended prices come first, and selectedPosition
 * indexes into that sorted list. A click in a ViewHolder writes selectedPosition through the
 * lambda built in onCreateViewHolder. Its observer then redraws the old and new cells and passes
 * the new position and price to the constructor's onItemClick. bind draws the checked background
 * by comparing the holder's own adapter position with selectedPosition.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.toSpanned
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.isZero
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import kotlin.properties.Delegates
import kotlinx.android.extensions.LayoutContainer

/**
 * 医生会员价格列表适配器
 */
@Suppress("EXPERIMENTAL_OVERRIDE")
class DoctorMemberPriceAdapter(priceList: List<DoctorMember.Price>,
                               private val type: DoctorMember.Type,
                               private val onItemClick: (Int, DoctorMember.Price) -> Unit) :
        ListAdapter<DoctorMember.Price, DoctorMemberPriceAdapter.ViewHolder>(DoctorMember.Price.Diff) {

    /**
     * Computed once at construction. For example, a 1080 px screen where 64.dp is 192 px gives
     * (1080 - 192) / 3 = 296 px per cell.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth() - 64.dp) / 3

    /**
     * sortedByDescending on a Boolean puts true before false, and the sort is stable, so prices
     * keep their given order within each group.
     */
    init {
        // 推荐的排在前面
        submitList(priceList.sortedByDescending { it.recommended })
    }

    // 选择的子项
    var selectedPosition: Int by Delegates.observable(0) { _, p, n ->
        if (p != n) {
            // Both cells are refreshed so the old one loses its checked background. onItemClick
            // runs after the change, so selectedItem already reads the new position. Assigning the
            // current value again does nothing.
            notifyItemChanged(p)
            notifyItemChanged(n)
            onItemClick(n, selectedItem)
        }
    }

    val selectedItem: DoctorMember.Price
        get() = getItem(selectedPosition)

    /**
     * The holder's lambda ignores the clicked price and only sets selectedPosition, so the
     * reported price always comes from selectedItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent, itemWidth, type) { position, _ ->
            selectedPosition = position
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), selectedPosition)
    }

    /**
     * ViewHolder
     */
    class ViewHolder(override val containerView: View,
                     private val itemWidth: Int,
                     private val type: DoctorMember.Type,
                     private val onItemClick: (Int, DoctorMember.Price) -> Unit) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Returns the item, or null with nothing bound when the item is null. The width is forced
         * on every bind so recycled views keep the one-third size.
         */
        fun bind(item: DoctorMember.Price?, selectedPosition: Int) = item?.apply {
            itemView.layoutParams = itemView.layoutParams.apply {
                width = itemWidth
            }

            containerView.findViewById<TextView>(R.id.isRecommend).visibility = if (recommended) View.VISIBLE else View.GONE

            // 次数
            containerView.findViewById<TextView>(R.id.textTimes).text = timesString

            // 实际价格
            containerView.findViewById<TextView>(R.id.textActualPrice).text = if (actualPrice.isZero()) {
                "免费"
            } else {
                // Only the currency sign falls inside the 0.9 RelativeSizeSpan. The span's end is
                // exclusive, so the amount appended after it keeps full size.
                SpannableStringBuilder().let {
                    it.append("¥", RelativeSizeSpan(0.9f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    it.append(actualPrice.toPlainString())
                    it.toSpanned()
                }
            }

            // 原价格
            containerView.findViewById<TextView>(R.id.textPrice).also {
                // The original price is shown only when it differs from the actual price.
                it.visibility = if (actualPrice == price) View.GONE else View.VISIBLE
                it.text = price.toPlainString()
                // Assigns the flags outright, so any other paint flags already on this TextView
                // are replaced.
                it.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }

            itemView.setBackgroundResource(if (bindingAdapterPosition == selectedPosition) {
                if (type == DoctorMember.Type.SuperVip) {
                    R.drawable.shape_doctor_super_member_price_checked
                } else {
                    R.drawable.shape_doctor_member_price_checked
                }
            } else {
                R.drawable.shape_doctor_member_price_unchecked
            })

            // The listener is set again on each bind and reads bindingAdapterPosition when
            // clicked, so it reports the cell's current position.
            itemView.setOnClickListener { onItemClick(bindingAdapterPosition, this) }
        }

        companion object {
            fun create(parent: ViewGroup, itemWidth: Int, type: DoctorMember.Type,
                       onItemClick: (Int, DoctorMember.Price) -> Unit): ViewHolder {
                // Inflates with attachToRoot false because RecyclerView attaches the view itself.
                return ViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.item_doctor_member_price, parent, false),
                        itemWidth, type, onItemClick)
            }
        }
    }
}
