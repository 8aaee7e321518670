/*
 * Builds a grouped search-result list from two user lists. Each non-empty list becomes a title
 * row, up to four user rows and, when it has more than four entries, a "more" row; a divider sits
 * between the groups only when both exist. Every row is an AdapterData pairing a layout id, used
 * as the view type, with a payload: onCreateViewHolder dispatches on that id and onBindViewHolder
 * casts the payload. searchText stores a literal pattern that user rows receive on later binds,
 * and replace swaps a single user row by id.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.inflate
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import kotlinx.android.extensions.LayoutContainer
import java.util.regex.Pattern

class FansSearchAdapter(
    private val followUser: (UserFans) -> Unit,
    private val userFansMore: (Int) -> Unit
) : ListAdapter<FansSearchAdapter.AdapterData, RecyclerView.ViewHolder>(AdapterData.Diff) {

    /**
     * viewType is a layout resource id that doubles as the holder type; data holds a String for
     * titles, a UserFans for users, an Int for "more" rows and Unit for the divider.
     */
    data class AdapterData(val viewType: Int, val data: Any) {

        object Diff : DiffUtil.ItemCallback<AdapterData>() {

            /**
             * Identity needs both the type and the payload to be equal, so a row whose payload
             * becomes unequal is diffed as a removal plus an insertion rather than an update.
             */
            override fun areItemsTheSame(oldItem: AdapterData, newItem: AdapterData): Boolean {
                return oldItem.viewType == newItem.viewType && oldItem.data == newItem.data
            }

            override fun areContentsTheSame(oldItem: AdapterData, newItem: AdapterData): Boolean {
                // Data-class equality compares the same two fields, so this agrees with
                // areItemsTheSame.
                return oldItem == newItem
            }
        }
    }

    /**
     * Stays null until searchText is called; setting it does not rebind, so only rows bound
     * afterwards receive it.
     */
    private var searchTextPattern: Pattern? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_user_fans_title -> ViewHolderTitle(parent)
            R.layout.item_user_fans -> FansAdapter.ViewHolder(parent, followUser)
            R.layout.item_user_fans_divider -> ViewHolderDivider(parent)
            // The listener is attached once per holder and reads the position at click time, so a
            // recycled holder reports the section of the row it currently shows.
            R.layout.item_user_fans_more -> {
                ViewHolderMore(parent).apply {
                    itemView.setOnClickListener {
                        // While a row is being removed or is not yet laid out, the position is
                        // NO_POSITION and getItem would fail.
                        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        getItem(bindingAdapterPosition).data.let {
                            if (it is Int) {
                                userFansMore(it)
                            }
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Divider and "more" rows need no binding; the as? casts hand null to bind if a payload has an
     * unexpected type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderTitle) {
            holder.bind(getItem(position).data as? String)
        } else if (holder is FansAdapter.ViewHolder) {
            holder.bind(getItem(position).data as? UserFans, searchTextPattern)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * Example: 6 fans and 2 followers give a title, 4 fans, more(0), a divider, a title and 2
     * followers, which is 10 rows; two empty lists submit an empty list.
     */
    fun submitList(fans: List<UserFans>, followers: List<UserFans>, commitCallback: () -> Unit) {
        val list = ArrayList<AdapterData>()
        if (fans.isNotEmpty()) {
            list.add(AdapterData(R.layout.item_user_fans_title, "粉丝"))
            list.addAll(fans.take(4).map {
                AdapterData(R.layout.item_user_fans, it)
            })
            // the "more" item carries 0 for the fans section, 1 for the followers section
            if (fans.size > 4) {
                list.add(AdapterData(R.layout.item_user_fans_more, 0))
            }
        }

        if (fans.isNotEmpty() && followers.isNotEmpty()) {
            list.add(AdapterData(R.layout.item_user_fans_divider, Unit))
        }

        if (followers.isNotEmpty()) {
            list.add(AdapterData(R.layout.item_user_fans_title, "关注"))
            list.addAll(followers.take(4).map {
                AdapterData(R.layout.item_user_fans, it)
            })
            if (followers.size > 4) {
                list.add(AdapterData(R.layout.item_user_fans_more, 1))
            }
        }
        // commitCallback runs once the diff has been applied.
        submitList(list, Runnable { commitCallback() })
    }

    /**
     * Works on a copy because currentList cannot be modified; only the first row with a matching
     * id is replaced, and no match submits nothing.
     */
    fun replace(new: UserFans) {
        ArrayList(currentList).let { list ->
            val i = list.indexOfFirst {
                val d = it.data
                d is UserFans && d.id == new.id
            }
            if (i >= 0 && i < list.size) {
                list[i] = AdapterData(R.layout.item_user_fans, new)
                submitList(list)
            }
        }
    }

    fun searchText(searchText: String) {
        // Quoting makes the text match literally, so regex characters typed by the user are not
        // interpreted.
        searchTextPattern = Pattern.compile(Pattern.quote(searchText))
    }

    private class ViewHolderTitle constructor(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_user_fans_title)),
        LayoutContainer {

        override val containerView: View = itemView

        /**
         * A null title shows as empty text.
         */
        fun bind(title: String?) {
            containerView.findViewById<AppCompatTextView>(R.id.text).apply {
                text = title ?: ""
            }
        }
    }

    private class ViewHolderDivider(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_user_fans_divider))

    private class ViewHolderMore(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_user_fans_more))
}
