/*
 * Shows a paged list of special members that the user can invite. Each row shows an avatar, a name
 * highlighted by the current search pattern, an optional hospital, comma-separated title chips and
 * an invite button that reflects the invite flag. Click listeners are set up once per view holder
 * and look up the current item at tap time. A row tap opens the member's profile, and a button tap
 * passes members who are not yet invited to the inviteSpecialMember callback. SpecialMember.Diff
 * lets the paging library update only the rows that changed.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.matcherText
import com.renbeno.core.extensions.orEmpty
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import java.util.regex.Pattern
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_special_doctor.*

class PagedSpecialInviteMemberAdapter(private val inviteSpecialMember: (SpecialMember) -> Unit) : PagedListAdapter<SpecialMember, PagedSpecialInviteMemberAdapter.ViewHolder>(SpecialMember.Diff) {

    // This is null until searchText is first called, and it is passed to every bind so that name
    // highlighting follows the latest search.
    private var searchTextPattern: Pattern? = null

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_special_doctor)), LayoutContainer {
        override val containerView: View = itemView

        /**
         * When item is null, as with a placeholder from the paged list, apply is skipped and the
         * recycled views keep whatever they showed before.
         */
        fun bind(item: SpecialMember?, searchTextPattern: Pattern?) = item?.apply {
            imageAvatar.load(avatar.toString(), isCircle = true)
            textName.text = name.orEmpty(nickname).matcherText(searchTextPattern)
            textHospital.text = hospital
            textHospital.isVisible = hospital.isNotEmpty()

            if (title.isNullOrEmpty()) {
                listDoctorTitles.isVisible = false
            } else {
                // A new chip adapter and FlexboxLayoutManager are set on every bind of a row that
                // has titles, so a recycled row never shows another member's chips.
                val adapter = baseAdapter(R.layout.item_special_doctor_title) { title: String ->
                    setText(R.id.text, title)
                }
                listDoctorTitles.apply {
                    isNestedScrollingEnabled = false
                    layoutManager = FlexboxLayoutManager(itemView.context)
                    this.adapter = adapter
                }.isVisible = true
                // The titles are set after the adapter is attached. For example, "Chief,Professor"
                // produces two chips, "Chief" and "Professor".
                adapter.setNewData(title.split(","))
            }

            // Only the value 1 counts as invited, so any other value shows the blue invite state.
            val invited = invite == 1
            buttonConcerned.strokeColor = if (invited) Color.parseColor("#bfbfbf") else Color.parseColor("#116ff3")
            checked.text = if (invited) "已邀请" else "邀请"
            checked.setCompoundDrawables(if (invited) 0 else R.drawable.icon_follow)
            checked.setTextColor(Color.parseColor(if (invited) "#434343" else "#116ff3"))
        }
    }

    // Listeners are set here once, not in bind. Each tap reads getItem at the holder's current
    // position, so a recycled holder always acts on the item it now shows.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent).apply {
        itemView.setOnClickListener {
            // A holder whose item was removed, or that is not bound yet, reports NO_POSITION, and
            // its taps are ignored.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            getItem(bindingAdapterPosition)?.apply {
                itemView.context.startUserProfileActivity(userId)
            }
        }

        containerView.findViewById<View>(R.id.buttonConcerned).setOnClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            getItem(bindingAdapterPosition)?.apply {
                // The adapter never changes invite itself, so the button stays in the invite state
                // until a new item with invite 1 is submitted.
                if (invite != 1) inviteSpecialMember(this)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem may be null while pages are loading, and bind skips its body in that case.
        getItem(position).let {
            holder.bind(it, searchTextPattern)
        }
    }

    fun searchText(searchText: String) {
        // The input is quoted before compiling, so it is matched as literal text. The new pattern
        // applies only from the next bind.
        searchTextPattern = searchText.let { searchText ->
            Pattern.compile(Pattern.quote(searchText))
        }
    }

}
