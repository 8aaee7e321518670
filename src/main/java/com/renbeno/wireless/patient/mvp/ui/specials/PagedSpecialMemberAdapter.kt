/*
 * Displays a paged list of members of a special in a RecyclerView, using one of two row layouts
 * chosen by applyMode. Click listeners are attached once when a holder is created. They look up
 * the clicked member through bindingAdapterPosition at click time, so they keep working after
 * paging or diffing moves rows. Follow, unfollow and remove are not performed here; they are
 * passed to the caller's callbacks, which must update the data. searchText sets a pattern that
 * later binds apply to member names.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.card.MaterialCardView
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.matcherText
import com.renbeno.core.extensions.orEmpty
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import kotlinx.android.extensions.LayoutContainer
import java.util.regex.Pattern

/**
 * SpecialMember.Diff is what the PagedListAdapter uses to work out which rows changed when a new
 * list is submitted.
 */
class PagedSpecialMemberAdapter(
    private val specialDetails: SpecialDetails,
    private val applyMode: Boolean = false,
    val removeSpecialMember: (SpecialMember) -> Unit,
    val followSpecialMember: (SpecialMember) -> Unit,
) : PagedListAdapter<SpecialMember, RecyclerView.ViewHolder>(SpecialMember.Diff) {

    /**
     * Null until searchText is called. It is read on each bind, so a new pattern only shows on
     * rows bound after it is set, because the adapter never requests a rebind itself.
     */
    private var searchTextPattern: Pattern? = null

    /**
     * NO_POSITION happens when the holder's row is removed or a layout is pending. getItem can
     * also return null for PagedList placeholders. Callers use ?.let, so a click on such a row
     * does nothing.
     */
    private fun itemAt(position: Int): SpecialMember? =
        if (position == RecyclerView.NO_POSITION) null else getItem(position)

    /**
     * The viewType is the layout id returned by getItemViewType, so each branch inflates the
     * matching layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            R.layout.item_special_doctor -> {
                ViewHolder(parent, specialDetails).also { holder ->
                    // The owner of the special can remove members, everyone else can follow them
                    if (specialDetails.owner != 1) {
                        // Non-owner path: a member with follow != 1 is followed at once, while
                        // unfollowing asks for confirmation first. Both cases call the same
                        // callback, which must choose the action from item.follow.
                        holder.containerView.findViewById<MaterialCardView>(R.id.buttonConcerned).setOnClickListener {
                            itemAt(holder.bindingAdapterPosition)?.let { item ->
                                if (item.follow != 1) {
                                    followSpecialMember.invoke(item)
                                } else {
                                    it.context.showConfirmPopup(
                                        content = "您确定要取消关注吗?",
                                        onAffirm = { followSpecialMember.invoke(item) }
                                    )
                                }
                            }
                        }
                    } else {
                        // Owner path: removing a member always goes through a confirmation popup.
                        holder.containerView.findViewById<MaterialCardView>(R.id.buttonConcerned).setOnClickListener {
                            itemAt(holder.bindingAdapterPosition)?.let { item ->
                                it.context.showConfirmPopup(
                                    content = "您确定要移除该成员吗?",
                                    onAffirm = { removeSpecialMember.invoke(item) }
                                )
                            }
                        }
                    }
                    // A click anywhere on the row opens the member's profile by userId, separate
                    // from the button's own listener.
                    holder.itemView.setOnClickListener {
                        itemAt(holder.bindingAdapterPosition)?.let { item ->
                            it.context.startUserProfileActivity(item.userId)
                        }
                    }
                }
            }
            R.layout.item_special_doctor_apply -> {
                ViewHolderApply(parent).also { holder ->
                    holder.itemView.setOnClickListener {
                        itemAt(holder.bindingAdapterPosition)?.let { item ->
                            it.context.startUserProfileActivity(item.userId)
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
        return holder
    }

    /**
     * getItem may return a null placeholder. Both bind methods accept null and then skip all view
     * updates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position), searchTextPattern)
        } else if (holder is ViewHolderApply) {
            holder.bind(getItem(position), searchTextPattern)
        }
    }

    /**
     * Every row has the same type, fixed by applyMode at construction. For example, applyMode =
     * true gives only apply rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (applyMode)
            R.layout.item_special_doctor_apply
        else
            R.layout.item_special_doctor
    }

    /**
     * Pattern.quote makes the text match literally. For example, "a.b" matches only "a.b", not
     * "axb".
     */
    fun searchText(searchText: String) {
        searchTextPattern = Pattern.compile(Pattern.quote(searchText))
    }

    /**
     * Takes specialDetails so bind can choose between the follow style and the remove style of the
     * button.
     */
    class ViewHolder(
        parent: ViewGroup,
        private val specialDetails: SpecialDetails,
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_special_doctor)), LayoutContainer {

        override val containerView: View = itemView

        /**
         * The apply result (the item, or null) is not used by onBindViewHolder.
         */
        fun bind(item: SpecialMember?, searchTextPattern: Pattern?) = item?.apply {

            containerView.findViewById<AppCompatImageView>(R.id.imageAvatar).load(avatar.toString(), isCircle = true)

            // The chosen name text is passed through matcherText with the current pattern, which
            // is null before any search.
            containerView.findViewById<AppCompatCheckedTextView>(R.id.textName).text =
                orEmpty(name, nickname).matcherText(searchTextPattern)

            containerView.findViewById<TextView>(R.id.textHospital).apply {
                text = hospital
                visibility = View.GONE
            }

            // title is a comma-separated string. For example, "A,B" becomes two chips, "A" and
            // "B", wrapped by FlexboxLayoutManager. A new adapter is built on every bind.
            if (title.isNullOrEmpty()) {
                containerView.findViewById<RecyclerView>(R.id.listDoctorTitles).apply {
                    visibility = View.GONE
                }
            } else {
                val doctorTitlesAdapter = baseAdapter<String>(
                    R.layout.item_special_doctor_title,
                    convert = { setText(com.renbeno.R.id.text, it) }
                )
                containerView.findViewById<RecyclerView>(R.id.listDoctorTitles).apply {
                    // Turning off nested scrolling keeps the inner tag list from scrolling on its
                    // own inside the outer list.
                    isNestedScrollingEnabled = false
                    layoutManager = FlexboxLayoutManager(itemView.context)
                    adapter = doctorTitlesAdapter
                    visibility = View.VISIBLE
                }
                doctorTitlesAdapter.setNewData(title.split(","))
            }

            // The button is hidden on the current user's own row, so no one can follow or remove
            // themselves.
            containerView.findViewById<MaterialCardView>(R.id.buttonConcerned).visibility =
                if (userId != CurrentUser.userId) View.VISIBLE else View.GONE

            // These styles mirror the click logic in onCreateViewHolder: the owner != 1 and follow
            // != 1 checks must stay in step with those listeners.
            if (specialDetails.owner != 1) {
                containerView.findViewById<MaterialCardView>(R.id.buttonConcerned).setStrokeColor(
                    if (follow != 1)
                        Color.parseColor("#1977f1")
                    else
                        Color.parseColor("#bfbfbf")
                )

                containerView.findViewById<AppCompatCheckedTextView>(R.id.checked).apply {
                    setTextColor(
                        if (follow != 1)
                            Color.parseColor("#1977f1")
                        else
                            Color.parseColor("#434343")
                    )

                    text = if (follow != 1) "关注" else "已关注"

                    // Passes 0 instead of the follow icon once the member is followed.
                    setCompoundDrawables(if (follow != 1) {
                        R.drawable.icon_follow
                    } else {
                        0
                    })
                }
            } else {
                // In the owner's view, every row shows the same neutral remove style, whatever the
                // member's follow value is.
                containerView.findViewById<MaterialCardView>(R.id.buttonConcerned)
                    .setStrokeColor( Color.parseColor("#bfbfbf"))
                containerView.findViewById<AppCompatCheckedTextView>(R.id.checked).apply {
                    setTextColor(Color.parseColor("#434343"))
                    text = "移除"
                    setCompoundDrawables(0)
                }
            }
        }

    }

    /**
     * Shows only the avatar, the name and the hidden hospital field. It has no action button; the
     * row click wired in onCreateViewHolder is its only interaction.
     */
    class ViewHolderApply(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_special_doctor_apply)), LayoutContainer {

        override val containerView: View = itemView

        fun bind(item: SpecialMember?, searchTextPattern: Pattern?) = item?.apply {

            containerView.findViewById<AppCompatImageView>(R.id.imageAvatar).load(avatar.toString(), isCircle = true)

            containerView.findViewById<AppCompatCheckedTextView>(R.id.textName).text =
                orEmpty(name, nickname).matcherText(searchTextPattern)

            containerView.findViewById<TextView>(R.id.textHospital).apply {
                text = hospital
                visibility = View.GONE
            }
        }

    }

}
