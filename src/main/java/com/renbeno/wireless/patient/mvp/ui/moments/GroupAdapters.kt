/*
 * Two adapters for the group rows above the groups' moments. Each one observes its delegate's
 * LiveData with the given lifecycle owner and requests the first load from its constructor. Only
 * Success results change a list; loading and failures leave the rows as they are. The recommend
 * adapter also replaces a row when its join request succeeds.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.ui.groups.GroupRowHolder

/* The group lists above the groups' moments: the user's groups and the groups recommended to join. */

/** The groups the user belongs to, loaded through [eventDelegate] when created. */
class MyGroupsAdapter(private val eventDelegate: EventDelegate, lifecycleOwner: LifecycleOwner) :
    ListAdapter<Group, GroupRowHolder>(Group.Diff) {

    /**
     * The host supplies both the stream and the call that refills it; refresh and init only call
     * the latter.
     */
    interface EventDelegate {
        val myGroups: LiveData<Result<Pageable<Group>>>
        fun myGroups()
    }

    /**
     * Observation is tied to lifecycleOwner, so updates stop when that owner is destroyed.
     */
    init {
        eventDelegate.myGroups.observe(lifecycleOwner) { result ->
            if (result is Result.Success) submitList(result.data.list)
        }
        // Creating the adapter starts the request; there is no separate load call.
        eventDelegate.myGroups()
    }

    /** Loads the groups again. */
    fun refresh() = eventDelegate.myGroups()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupRowHolder(parent)

    override fun onBindViewHolder(holder: GroupRowHolder, position: Int) = holder.bind(getItem(position))
}

/** Groups recommended to the user, each with a join button. */
open class RecommendGroupAdapter(private val eventDelegate: EventDelegate, lifecycleOwner: LifecycleOwner) :
    ListAdapter<Group, GroupRowHolder>(Group.Diff) {

    /**
     * Recommendations and join results arrive on separate streams.
     */
    interface EventDelegate {
        val recommendGroups: LiveData<Result<List<Group>>>
        fun recommendGroups()
        val joinGroup: LiveData<Result<Group>>
        fun joinGroup(group: Group)
    }

    init {
        eventDelegate.recommendGroups.observe(lifecycleOwner) { result ->
            if (result is Result.Success) submitList(result.data)
        }
        // A joined group replaces the row with the same id. If no row matches, the list is
        // unchanged.
        eventDelegate.joinGroup.observe(lifecycleOwner) { result ->
            if (result is Result.Success) {
                val joined = result.data
                submitList(currentList.map { if (it.id == joined.id) joined else it })
            }
        }
        // Loads recommendations as soon as the adapter exists.
        eventDelegate.recommendGroups()
    }

    fun refresh() = eventDelegate.recommendGroups()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupRowHolder(parent)

    /**
     * A join is requested only when joined and applied are both not true, so null counts as not
     * joined. Tapping an already joined or applied group does nothing.
     */
    override fun onBindViewHolder(holder: GroupRowHolder, position: Int) {
        holder.bind(getItem(position)) { group ->
            if (group.joined != true && group.applied != true) eventDelegate.joinGroup(group)
        }
    }
}
