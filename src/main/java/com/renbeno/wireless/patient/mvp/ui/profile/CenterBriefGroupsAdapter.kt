/*
 * Shows a single header row whose nested list renders a user's groups, each card with a
 * join-request button. Assigning adapterData rebinds that row; binding hides the list and the more
 * button when there are no groups, otherwise attaches the lazily built inner adapter and feeds it
 * the groups. Taps on an inner card's button go to the joinGroup callback with the item position,
 * and the caller can push an updated group back through setData, which replaces matching items by
 * id. The more button opens the full list only when total exceeds five.
 */
package com.renbeno.wireless.patient.mvp.ui.profile

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.ui.groups.GroupActivity
import com.renbeno.wireless.patient.mvp.ui.groups.UserCreatedGroupsActivity
import java.io.Serializable
import kotlinx.android.extensions.LayoutContainer

/**
 * The outer adapter always reports exactly one row, and the group cards live in the nested
 * adapter.
 */
@Deprecated("")
class CenterBriefGroupsAdapter(
    private val joinGroup: (Int, Group) -> Unit
) : RecyclerView.Adapter<CenterBriefGroupsAdapter.ViewHolder>() {

    var adapterData: AdapterData? = null
        set(value) {
            field = value
            // Every assignment, including null, rebinds position 0, the only row, so the header
            // reflects the new data.
            notifyItemChanged(0)
        }

    private val groupsAdapter by lazy<BaseQuickAdapter<Group, BaseViewHolder>> {
        baseAdapter<Group>(R.layout.item_groups_my_created) { group ->
            if (adapterData?.total == 1) {
                itemView.updateLayoutParams {
                    width = ScreenUtils.getScreenWidth() - 32.getDp()
                }
            }
            setText(R.id.textGroupName, group.name)
            setText(
                R.id.textGroupTotal,
                "${if (group.privacy) "公开社群" else "内部社群"}·${group.memberCount}位成员"
            )
            getView<ImageView>(R.id.imageCover).load(group.pictureWall.toString())
            itemView.setOnClickListener { GroupActivity.start(it.context, group) }
            // The label depends on privacy: privacy groups show their joined state, others show
            // their applied state, so the same button reflects two different flags.
            if (group.privacy) {
                setText(
                    R.id.buttonRequestJoin,
                    if (group.joined == true) "已加入" else "申请加入"
                )
            } else {
                setText(
                    R.id.buttonRequestJoin,
                    if (group.applied == true) "取消申请" else "申请加入"
                )
            }
            // The muted background and the dark text apply whenever applied or joined is true,
            // regardless of privacy, and a null flag counts as false.
            setBackgroundRes(
                R.id.buttonRequestJoin,
                if (group.applied == true || group.joined == true) R.drawable.shape_common_bg else R.drawable.shape_accent_bg
            )
            setTextColor(
                R.id.buttonRequestJoin,
                if (group.applied == true || group.joined == true) Color.parseColor("#4a4a4a") else Color.WHITE
            )
            addOnClickListener(R.id.buttonRequestJoin)
        }.apply {
            // Only buttonRequestJoin taps reach here, since it is the only child registered
            // through addOnClickListener, and a null getItem result skips the callback.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.buttonRequestJoin -> {
                        (getItem(position))?.let {
                            joinGroup(
                                position, it
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Every item whose id matches newGroup is replaced, so duplicate ids are all updated, and no
     * match leaves the list unchanged.
     */
    fun setData(newGroup: Group) {
        groupsAdapter.data.forEachIndexed { t, group ->
            if (newGroup.id == group.id) groupsAdapter.setData(t, newGroup)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_me_groups_header,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(adapterData)
    }

    override fun getItemCount(): Int = 1

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bind(adapterData: AdapterData?) {
            // A null adapterData or an empty group list hides both the list and the more button.
            val visible = (adapterData?.groups?.isNotEmpty() == true)
            containerView.findViewById<AppCompatTextView>(R.id.buttonGroupsMore).isVisible =
                visible
            containerView.findViewById<RecyclerView>(R.id.listGroups).isVisible = visible
            if (visible) {
                containerView.findViewById<RecyclerView>(R.id.listGroups).apply {
                    // Nested scrolling is turned off so the inner list does not take part in the
                    // parent's nested scrolling.
                    isNestedScrollingEnabled = false
                    adapter = groupsAdapter
                    // Each bind replaces the inner list wholesale with the current groups.
                    groupsAdapter.setNewData(adapterData?.groups)
                }
                // The arrow shows only when total exceeds five, so a total of 6 shows it and a
                // total of 5 shows none, and the click handler below uses the same threshold.
                containerView.findViewById<AppCompatTextView>(R.id.buttonGroupsMore)
                    .setCompoundDrawables(
                        0,
                        0,
                        if ((adapterData?.total ?: 0) > 5) (R.drawable.icon_arrow_right_black) else 0,
                        0
                    )
                containerView.findViewById<AppCompatTextView>(R.id.buttonGroupsMore).setOnClickListener {
                    if ((adapterData?.total ?: 0) > 5) {
                        itemView.context.apply {
                            startActivity(Intent(this, UserCreatedGroupsActivity::class.java).apply {
                                // userId is boxed as Serializable and passed under the userId key.
                                putExtra("userId", adapterData?.userId as Serializable?)
                            })
                        }
                    }
                }
            }
        }
    }

    data class AdapterData(
        val total: Int,
        val groups: List<Group>,
        val userId: Int
    )
}
