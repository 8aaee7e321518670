/*
 * Renders a specialty's members in one multi-type list: group titles, pending join requests,
 * member rows, "more" links, empty-group placeholders and plain string headings. The init block
 * registers one binder per layout, and `members` or `groups` rebuild the whole list by appending
 * items tagged with those layouts. Each row's look and tap action depend on `specialDetails.owner`
 * and the member's `follow` flag, and every user action is passed out through the constructor
 * callbacks. `searchText` stores a pattern that later binds use for name highlighting and for
 * hiding empty groups, so it must be set before the list is rebuilt.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.graphics.Color
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.card.MaterialCardView
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.matcherText
import com.renbeno.core.extensions.orEmpty
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.core.widget.recyclerview.setData
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import java.util.regex.Pattern

/**
 * Takes no part in network or state changes itself; follow, remove, accept/reject and group edits
 * are handed to the callbacks, and the caller then reports results back via
 * `onSpecialMemberChanged` or `onSpecialMemberRemoved`.
 */
class SpecialMemberAdapter(
    private val specialDetails: SpecialDetails,
    private val followSpecialMember: (member: SpecialMember) -> Unit,
    private val removeSpecialMember: (member: SpecialMember) -> Unit,
    private val applySpecialMember: (member: SpecialMember, accept: Boolean) -> Unit,
    private val editGroup: (group: SpecialGroup) -> Unit = {}
) : BaseAdapter() {

    // Stays null until `searchText` is called; it is read both when member names are bound and
    // when `groups` decides whether to show empty groups.
    private var searchTextPattern: Pattern? = null

    init {
        // The boolean given to `setGone` is true only when owner is 1 and the group id is
        // positive, so the synthetic groups with id -1 or 0 never offer editing; a null owner
        // yields false.
        addItemType<SpecialGroup>(
            R.layout.item_special_group_title, convert = { helper, item ->
                helper.setText(R.id.text, item.name)
                helper.setGone(
                    R.id.buttonEditGroup, specialDetails.owner?.let {
                        it == 1 && item.id > 0
                    } ?: false
                )
                helper.getView<View>(R.id.buttonEditGroup)?.setOnClickListener {
                    editGroup.invoke(item)
                }
            })

        addItemType(
            R.layout.item_special_doctor_apply,
            convert = { vh: BaseViewHolder, member: SpecialMember ->
                val imageAvatar = vh.getView<ImageView>(R.id.imageAvatar)
                imageAvatar.load(member.avatar.toString(), circle = true)
                vh.setText(R.id.textName, orEmpty(member.name, member.nickname))
                vh.setText(R.id.textHospital, member.hospital)
                vh.setGone(
                    R.id.textHospital,
                    false
                )
                val title = member.title
                if (title.isNullOrEmpty()) {
                    // When the title is empty the nested list is hidden; the else branch sets it
                    // VISIBLE again because a recycled holder may have been hidden by an earlier
                    // bind.
                    vh.setGone(R.id.listDoctorTitles, false)
                } else {
                    val adapter =
                        baseAdapter(R.layout.item_special_doctor_title) { helper, baseItem: String ->
                            helper.setText(R.id.text, baseItem)
                        }
                    val recyclerView: RecyclerView = vh.getView(R.id.listDoctorTitles)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.layoutManager = FlexboxLayoutManager(recyclerView.context)
                    recyclerView.adapter = adapter
                    recyclerView.visibility = View.VISIBLE
                    // Titles are a comma-separated string, so "A,B" becomes two chips, "A" and
                    // "B", laid out by the flexbox manager; a new nested adapter is built on every
                    // bind.
                    adapter.setNewData(title.split(","))
                }
                vh.getView<View>(R.id.buttonApply)?.setOnClickListener {
                    applySpecialMember.invoke(member, true)
                }
                vh.getView<View>(R.id.buttonClose)?.setOnClickListener {
                    // Accepting is immediate, but rejecting needs a confirm popup; both paths go
                    // through `applySpecialMember` with the accept flag.
                    it.context.showConfirmPopup(
                        message = "您确定要拒绝该成员加入科室吗?",
                        onConfirm = {
                            applySpecialMember.invoke(member, false)
                        }
                    )
                }
                vh.itemView.setOnClickListener {
                    it.context.startUserProfileActivity(member.userId)
                }
            }
        )

        // Plain String items act as section headings, such as the one `members` inserts.
        addItemType<String>(
            R.layout.item_special_title,
            convert = { vh, item ->
                vh.setText(R.id.text, item)
            }
        )
        addItemType(
            R.layout.item_special_doctor,
            convert = { vh: BaseViewHolder, member: SpecialMember ->
                val owner = specialDetails.owner
                val follow = member.follow
                val imageAvatar = vh.getView<ImageView>(R.id.imageAvatar)
                imageAvatar.load(member.avatar.toString(), circle = true)
                vh.setText(
                    R.id.textName,
                    orEmpty(member.name, member.nickname).matcherText(searchTextPattern)
                )
                vh.setText(R.id.textHospital, member.hospital)
                vh.setGone(
                    R.id.textHospital,
                    false
                )
                val title = member.title
                if (title.isNullOrEmpty()) {
                    vh.setGone(R.id.listDoctorTitles, false)
                } else {
                    val adapter =
                        baseAdapter(R.layout.item_special_doctor_title) { helper, baseItem: String ->
                            helper.setText(R.id.text, baseItem)
                        }
                    val recyclerView: RecyclerView = vh.getView(R.id.listDoctorTitles)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.layoutManager = FlexboxLayoutManager(recyclerView.context)
                    recyclerView.adapter = adapter
                    recyclerView.visibility = View.VISIBLE
                    adapter.setNewData(title.split(","))
                }
                val buttonConcerned: MaterialCardView? = vh.getView(R.id.buttonConcerned)
                buttonConcerned?.let {
                    // The follow/remove button is hidden on the current user's own row.
                    it.visibility = if (member.userId != CurrentUser.userId) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Worked cases: owner 0 or null with follow 0 gives "#1977f1"; owner 1 with
                    // follow 0 gives "#bfbfbf"; follow 1 gives "#bfbfbf" for any owner.
                    it.setStrokeColor(
                        if (follow != 1) {
                            owner?.let { owner ->
                                if (owner == 1) {
                                    Color.parseColor("#bfbfbf")
                                } else {
                                    Color.parseColor("#1977f1")
                                }
                            } ?: Color.parseColor("#1977f1")
                        } else {
                            Color.parseColor("#bfbfbf")
                        }
                    )
                    // Owner is checked first, so for an owner every tap means remove, even on a
                    // followed member; otherwise the same follow callback serves to follow (no
                    // prompt) and to unfollow (after confirmation).
                    it.setOnClickListener { v ->
                        if (specialDetails.owner == 1) {
                            v.context.showConfirmPopup(
                                message = "您确定要移除成员吗?",
                                onConfirm = {
                                    removeSpecialMember.invoke(member)
                                }
                            )
                        } else if (member.follow != 1) {
                            followSpecialMember.invoke(member)
                        } else {
                            v.context.showConfirmPopup(
                                message = "您确定要取消关注吗?",
                                onConfirm = {
                                    followSpecialMember.invoke(member)
                                }
                            )
                        }
                    }
                }
                val checked: CheckedTextView? = vh.getView(R.id.checked)
                checked?.let {
                    // The label follows the same priority as the click handler: owner first, then
                    // follow state.
                    it.text = if (owner == 1) {
                        "移除"
                    } else {
                        if (follow != 1) {
                            "关注"
                        } else {
                            "已关注"
                        }
                    }
                    it.setTextColor(
                        if (follow != 1) {
                            owner?.let { owner ->
                                if (owner == 1) {
                                    Color.parseColor("#434343")
                                } else {
                                    Color.parseColor("#1977f1")
                                }
                            } ?: Color.parseColor("#1977f1")
                        } else {
                            Color.parseColor("#434343")
                        }
                    )
                    // An icon is shown only for a non-owner looking at a member not yet followed;
                    // every other case passes 0.
                    it.setCompoundDrawables(
                        if (owner == 1) {
                            0
                        } else {
                            if (follow != 1) {
                                R.drawable.icon_follow
                            } else {
                                0
                            }
                        }
                    )
                }
                vh.itemView.setOnClickListener {
                    it.context.startUserProfileActivity(member.userId)
                }
            }
        )


        addItemType(
            R.layout.item_special_group_more,
            convert = { vh: BaseViewHolder, g: SpecialGroup ->
                vh.itemView.setOnClickListener {
                    // Opens the full member list for this group, passing the same details so the
                    // owner rules carry over.
                    SpecialMembersActivity.start(it.context, specialDetails, g)
                }
            })

        // Placeholder row with no binder; `groups` adds it with `Unit` as its data.
        addItemType(R.layout.item_special_group_no_members)
    }

    fun searchText(searchText: String) {
        // LITERAL makes regex characters in the query match as typed. Nothing is redrawn here; the
        // pattern takes effect on the next `members` or `groups` call.
        searchTextPattern = Pattern.compile(searchText, Pattern.LITERAL)
    }

    fun members(members: List<SpecialMember>) {
        // Clears the list first, so each call fully replaces what was shown before.
        setNewData(ArrayList())
        if (members.isNotEmpty()) {
            // The heading is added only for a non-empty list; the member list is appended even
            // when it is empty.
            addData(R.layout.item_special_title, "名誉专家")
        }
        addData(R.layout.item_special_doctor, members)
    }

    fun groups(groups: List<SpecialGroup>) {
        setNewData(ArrayList())
        groups.forEach {
            if (!it.members.isNullOrEmpty()) {
                addData(R.layout.item_special_group_title, it)
                // The group with id -1 holds pending join requests
                if (it.id == -1L) {
                    addData(R.layout.item_special_doctor_apply, it.members)
                } else {
                    addData(R.layout.item_special_doctor, it.members)
                }
                // Groups flagged with more == 1 get an extra row that opens the full member list.
                if (it.more == 1) {
                    addData(R.layout.item_special_group_more, it)
                }
            } else {
                // Empty groups appear only to an owner, and only while no search text is set, with
                // a title followed by the empty placeholder.
                if (specialDetails.owner == 1) {
                    if (searchTextPattern?.pattern().isNullOrEmpty()) {
                        addData(R.layout.item_special_group_title, it)
                        addData(R.layout.item_special_group_no_members, Unit)
                    }
                }
            }
        }
        // A last title row is always appended; its id is 0, so the edit button stays hidden on it.
        addData(
            R.layout.item_special_group_title,
            SpecialGroup(0L, name = "更多成员", specialtyId = 0L)
        )
    }

    fun onSpecialMemberChanged(specialMember: SpecialMember) {
        // Every normal member row with the same userId is replaced; pending-request rows are left
        // unchanged even if they hold the same user.
        getData().forEachIndexed { index, multiItem ->
            if (multiItem.itemViewType == R.layout.item_special_doctor) {
                val data = multiItem.data as? SpecialMember
                if (data != null && data.userId == specialMember.userId) {
                    setData(index, R.layout.item_special_doctor, specialMember)
                }
            }
        }
    }

    fun onSpecialMemberRemoved(specialMember: SpecialMember) {
        // Keeps all items except normal member rows of this user, so group titles and "more" rows
        // remain even when a group loses its last shown member.
        val removes = getData().filter {
            !(it.itemViewType == R.layout.item_special_doctor && (it.data as? SpecialMember)?.userId == specialMember.userId)
        }
        setNewData(removes)
    }

}
