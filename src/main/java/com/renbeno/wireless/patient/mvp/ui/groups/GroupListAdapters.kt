/*
 * GroupRowHolder fills an item_groups row from a Group, and five adapters reuse it. They differ
 * only in what they pass to bind: the search highlight, whether pending applications show, and a
 * join callback whose presence also shows the button. Four adapters page through a PagedList,
 * while UserCreatedGroupListAdapter keeps a plain list and swaps in a group whenever its delegate
 * reports a successful join. Tapping a bound row opens GroupActivity for its group.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.load
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.Group

/*
 * The lists of groups (item_groups rows): a tap on a row opens the group; the button on the right
 * joins (or leaves) it where the list offers that.
 */

/** One group row. [onJoinClick] null hides the join button. */
class GroupRowHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_groups, parent, false)) {
    private val avatar = itemView.findViewById<ImageView>(R.id.imageAvatar)
    private val name = itemView.findViewById<TextView>(R.id.textGroupName)
    private val total = itemView.findViewById<TextView>(R.id.textGroupTotal)
    private val pending = itemView.findViewById<TextView>(R.id.textPendingAuditCount)
    private val join = itemView.findViewById<AppCompatCheckedTextView>(R.id.checkJoined)

    fun bind(group: Group?, highlight: String = "", showPending: Boolean = false, onJoinClick: ((Group) -> Unit)? = null) {
        // getItem can return null for a position a paged list hasn't loaded yet; the row then
        // keeps whatever it showed before.
        group ?: return
        // The thumbnail is preferred, falling back to the full picture wall; with neither, null is
        // passed to load.
        avatar.load((group.pictureWallThumbnail ?: group.pictureWall)?.toString(), radius = 8)
        name.text = highlighted(group.name.orEmpty(), highlight)
        // e.g. memberCount 12 shows "12人" and null shows "0人".
        total.text = "${group.memberCount ?: 0}人"
        val pendingCount = group.pendingAuditCount ?: 0
        // The pending label shows only when asked for and the count is positive; its text is set
        // even while hidden.
        pending.visibility = if (showPending && pendingCount > 0) View.VISIBLE else View.GONE
        pending.text = "${pendingCount}人待审核"
        join.visibility = if (onJoinClick == null) View.GONE else View.VISIBLE
        // Joined or applied both check the button; when both are true, the joined label wins.
        join.isChecked = group.joined == true || group.applied == true
        join.text = when {
            group.joined == true -> "已加入"
            group.applied == true -> "已申请"
            else -> "加入"
        }
        // Listeners are replaced on each bind of a non-null group, so a recycled row calls back
        // with the group it now shows.
        join.setOnClickListener { onJoinClick?.invoke(group) }
        itemView.setOnClickListener { GroupActivity.start(it.context, group) }
    }

    /**
     * Colors each non-overlapping match of part, resuming the search after the previous match and
     * matching case exactly, e.g. "abab" with "ab" colors 0–2 and 2–4. The empty-part check also
     * prevents an endless loop, since indexOf of an empty string always finds a match.
     */
    private fun highlighted(text: String, part: String): CharSequence {
        if (part.isEmpty()) return text
        val spannable = SpannableString(text)
        var start = text.indexOf(part)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FF6200")), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(part, start + part.length)
        }
        return spannable
    }
}

/** Groups to join; the search text is highlighted in the names. */
class RecommendGroupListAdapter(private val onJoin: (position: Int, group: Group) -> Unit) :
    PagedListAdapter<Group, GroupRowHolder>(Group.Diff) {
    private var searchText = ""

    /**
     * Rebinds every row so the new highlight shows; the paged data is not reloaded.
     */
    fun searchText(text: String) {
        searchText = text
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupRowHolder(parent)

    override fun onBindViewHolder(holder: GroupRowHolder, position: Int) {
        // Only groups neither joined nor applied reach onJoin, together with the holder's position
        // at tap time.
        holder.bind(getItem(position), searchText) { group ->
            if (group.joined != true && group.applied != true) onJoin(holder.bindingAdapterPosition, group)
        }
    }
}

/** Groups the user joined; the button leaves the group through [onQuit]. */
class JoinedGroupListAdapter(private val onQuit: (Group) -> Unit) : PagedListAdapter<Group, GroupRowHolder>(Group.Diff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupRowHolder(parent)
    /**
     * The button shows on every row and passes the group to onQuit whatever its state.
     */
    override fun onBindViewHolder(holder: GroupRowHolder, position: Int) = holder.bind(getItem(position), onJoinClick = onQuit)
}

/** Groups the user joined, without actions. */
class MyGroupListAdapter : PagedListAdapter<Group, GroupRowHolder>(Group.Diff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupRowHolder(parent)
    override fun onBindViewHolder(holder: GroupRowHolder, position: Int) = holder.bind(getItem(position))
}

/** Groups the user created, at most [maxCount] of them, with their pending applications. */
class OwnedGroupListAdapter(private val maxCount: Int = Int.MAX_VALUE) : PagedListAdapter<Group, GroupRowHolder>(Group.Diff) {
    /**
     * Caps the shown rows, e.g. maxCount 3 with 10 loaded groups shows 3; the default shows all.
     */
    override fun getItemCount() = minOf(super.getItemCount(), maxCount)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupRowHolder(parent)
    override fun onBindViewHolder(holder: GroupRowHolder, position: Int) = holder.bind(getItem(position), showPending = true)
}

/** The groups a user created, shown on the user's profile; joining goes through [eventDelegate]. */
open class UserCreatedGroupListAdapter(
    private val eventDelegate: EventDelegate,
    lifecycleOwner: LifecycleOwner
) : ListAdapter<Group, GroupRowHolder>(Group.Diff) {

    interface EventDelegate {
        /** Whose groups are shown. */
        val userId: Long
        val groupJoined: LiveData<Result<Group>>
        fun joinGroup(group: Group)
    }

    init {
        // Observed for as long as lifecycleOwner lives; on each successful join the list is
        // resubmitted with the group of matching id replaced by the returned one, so its row shows
        // the new state. Other results change nothing.
        eventDelegate.groupJoined.observe(lifecycleOwner) { result ->
            if (result is Result.Success) {
                val joined = result.data
                submitList(currentList.map { if (it.id == joined.id) joined else it })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupRowHolder(parent)

    override fun onBindViewHolder(holder: GroupRowHolder, position: Int) {
        // Groups already joined or applied ignore taps on the button.
        holder.bind(getItem(position)) { group ->
            if (group.joined != true && group.applied != true) eventDelegate.joinGroup(group)
        }
    }
}
