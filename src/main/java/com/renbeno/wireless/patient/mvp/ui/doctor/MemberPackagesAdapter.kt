/*
 * Shows a paged list of doctor membership packages and sends user actions back to the owner
 * through four callbacks that each take a position and the item. The adapter passes the callbacks
 * into every ViewHolder it creates. Binding fills the title, type and status icon, status label
 * and creation time, then wires a row click to edit and a more button to a popup menu. Each action
 * is called with the holder's adapterPosition as read at click time.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.renbeno.core.utils.TimeUtils
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_doctor_member_package.view.*

class MemberPackagesAdapter(
    private val putShelves: (Int, DoctorMember) -> Unit,
    private val outShelves: (Int, DoctorMember) -> Unit,
    private val editMember: (Int, DoctorMember) -> Unit,
    private val deleteMember: (Int, DoctorMember) -> Unit
) : PagedListAdapter<DoctorMember, MemberPackagesAdapter.ViewHolder>(DoctorMember.Diff) {

    // Keeps the four callbacks so the row click and the popup entries can call them without going
    // back through the adapter.
    class ViewHolder(
        override val containerView: View,
        private val putShelves: (Int, DoctorMember) -> Unit,
        private val outShelves: (Int, DoctorMember) -> Unit,
        private val editMember: (Int, DoctorMember) -> Unit,
        private val deleteMember: (Int, DoctorMember) -> Unit
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * A null item leaves the views as they are, because item?.also skips the whole block.
         */
        fun bind(item: DoctorMember?) = item?.also { doctorMember ->
            containerView.tv_member_grade.text = if (doctorMember.title?.isNotEmpty() == true) {
                doctorMember.title
            } else {
                when (doctorMember.type) {
                    DoctorMember.Type.Vip -> "普通套餐"
                    DoctorMember.Type.SuperVip -> "VIP套餐"
                    else -> ""
                }
            }
            // Only Published picks the published icon and label; every other status is shown as
            // unpublished.
            when (doctorMember.status) {
                DoctorMember.Status.Published -> {
                    when (doctorMember.type) {
                        DoctorMember.Type.Vip -> containerView.iv_member_type.setImageResource(R.drawable.icon_normal_published)
                        DoctorMember.Type.SuperVip -> containerView.iv_member_type.setImageResource(R.drawable.icon_super_published)
                    }
                    containerView.tv_member_status.text = "已发布 · "
                }
                else -> {
                    when (doctorMember.type) {
                        DoctorMember.Type.Vip -> containerView.iv_member_type.setImageResource(R.drawable.icon_normal_unpublish)
                        DoctorMember.Type.SuperVip -> containerView.iv_member_type.setImageResource(R.drawable.icon_super_unpublish)
                    }
                    containerView.tv_member_status.text = "未发布 · "
                }
            }
            // The relative time is worked out once at bind time and does not update while the row
            // stays on screen.
            containerView.tv_member_time.text = TimeUtils.getFriendlyTimeSpanByNow(doctorMember.gmtCreated)
            // The listener is set again on each bind so it captures the item now bound to this
            // recycled view.
            containerView.buttonMore.setOnClickListener {
                showMorePopup(doctorMember)
            }
            itemView.setOnClickListener { editMember(adapterPosition, doctorMember) }
        }

        /**
         * Menu order is fixed: index 0 is take down for published items or publish for others,
         * index 1 is edit, index 2 is delete.
         */
        private fun showMorePopup(doctorMember: DoctorMember) {
            val popupData = mutableListOf<ItemDataEntity>().also { list ->
                when (doctorMember.status) {
                    DoctorMember.Status.Published -> {
                        list.add(ItemDataEntity(R.drawable.icon_out_package, "下架会员", { outShelves(adapterPosition, doctorMember) }))
                    }
                    else -> {
                        list.add(ItemDataEntity(R.drawable.icon_publish_member, "上架会员", { putShelves(adapterPosition, doctorMember) }))
                    }
                }
                list.add(ItemDataEntity(R.drawable.icon_update_package, "修改套餐", { editMember(adapterPosition, doctorMember) }))
                list.add(ItemDataEntity(R.drawable.icon_delete, "删除套餐", { deleteMember(adapterPosition, doctorMember) }))
            }
            // The popup reports a tapped index, which is used directly into popupData, so both
            // must keep the same order.
            XPopup.Builder(itemView.context)
                .asCustom(CommonPopup(itemView.context, popupData, callBack = { popupData[it].action.invoke() }))
                .show()
        }
    }

    // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_doctor_member_package, parent ,false),
        putShelves,
        outShelves,
        editMember,
        deleteMember
    )

    // getItem can return null for a row whose data is not loaded yet; bind then does nothing.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
