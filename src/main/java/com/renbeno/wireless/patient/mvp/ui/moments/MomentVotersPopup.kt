/*
 * Shows a tall bottom sheet that lists the voters of a moment's vote page by page, with a search
 * box, a follow button on each row and a tip popup that describes two doctor badges. onCreate sets
 * up the list, observes the view model's voter listing and follow results, and only then asks for
 * the first page. A follow tap goes from the row holder through the adapter's callback into the
 * popup, which calls the view model and flips the row at once. A successful result later replaces
 * that voter by userId. State lives in a view model taken from the host activity, so the context
 * must be a FragmentActivity that is also the LifecycleOwner for every observer.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.onEditorAction
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.utils.TimeUtils
import com.renbeno.core.widget.textview.VerticalImageSpan
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorCenterActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientCenterActivity
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.extensions.LayoutContainer

class MomentVotersPopup(context: Context, private val voteDetail: MomentVoteDetail) :
    BottomPopupView(context) {

    /**
     * The cast fails with ClassCastException if the popup is built from a context that is not a
     * FragmentActivity, so callers must pass the activity itself.
     */
    private val viewModel: MomentVoteViewModel by (context as FragmentActivity).viewModels()

    /**
     * A blocking loading popup that neither an outside touch nor the back key can close; it is
     * built on first access.
     */
    private val loading by lazy {
        context.run {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asLoading()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The adapter is a lazy property, so this first access creates it with the follow callback
        // declared below.
        findViewById<RecyclerView>(R.id.listVotes).run {
            adapter = votersAdapter
        }

        // Each time momentVoters emits a new listing, for example after a search, switchMap moves
        // to that listing's pagedList, so the adapter gets the new result's pages and no longer
        // the old ones.
        viewModel.momentVoters.switchMap { it.pagedList }
            .observe(context as LifecycleOwner, Observer {
                votersAdapter.submitList(it)
            })

        // Replace the voter whose follow state was updated, report failures. The result an earlier
        // popup left in the activity's view model is skipped, so it is not applied or toasted again.
        val earlier = viewModel.followVoter.value
        viewModel.followVoter.observe(context as LifecycleOwner, Observer {
            if (it === earlier) return@Observer
            if (it is Result.Success) {
                val data = it.data
                if (data != null) {
                    // A successful result carries the updated voter, and it replaces the list
                    // entry with the same userId so the row shows the server's follow state.
                    viewModel.momentVoters.value?.list?.replace(data) { item ->
                        data.userId == item.userId
                    }
                }
            }

            // Only a failed result reaches this block; the list keeps the local flip made by the
            // adapter callback.
            it.failed { error ->
                context.toast(error.message)
            }
        })

        // Loads the first page with no search text; this comes after the observers are attached so
        // the first listing is not missed.
        viewModel.momentVotes(voteDetail)

        // Search voters with the trimmed input when the search action is pressed
        findViewById<EditText>(R.id.editSearch).run {
            onEditorAction(EditorInfo.IME_ACTION_SEARCH) {
                // Trimming means a query with spaces around it matches the same voters as the bare
                // text.
                val searchText = findViewById<EditText>(R.id.editSearch).text?.trim().toString()
                viewModel.momentVotes(voteDetail, searchText)
                // The keyboard is hidden after the query is sent, and returning true tells the
                // editor the search action was handled.
                KeyboardUtils.hideSoftInput(this@MomentVotersPopup)
                true
            }
        }

        findViewById<ImageView>(R.id.buttonVoteBadge).setOnClickListener {
            // The tip popup is built once and lazily, so each tap shows or hides the same
            // instance.
            votersTipPopup.toggle()
        }
    }

    private val votersAdapter by lazy {
        // index is the row position when the tap happened, and voter is the state the row was
        // bound with before the flip.
        VotersAdapter { index, voter ->
            viewModel.followVoter(voter)
            // Flips concerned on a copy at once, so the button switches label without waiting for
            // the request; a success result then replaces the entry again by userId.
            viewModel.momentVoters.value?.list?.set(index, voter.copy(concerned = !voter.concerned))
        }
    }

    private val votersTipPopup by lazy {
        XPopup.Builder(context)
            .asCustom(object : CenterPopupView(context) {

                override fun getImplLayoutId(): Int = R.layout.popup_moment_votors

                override fun onCreate() {
                    super.onCreate()

                    findViewById<TextView>(com.renbeno.wireless.doctor.R.id.textContent).run {

                        val builder = SpannableStringBuilder()

                        val icDziImage = VerticalImageSpan(
                            context,
                            com.renbeno.wireless.patient.R.drawable.icon_voter_daka
                        )
                        // The image span replaces this single space, so the span covers index 0 to
                        // 1.
                        builder.append(" ")
                        builder.setSpan(
                            icDziImage,
                            0,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        val boldStyle = StyleSpan(Typeface.BOLD)
                        val boldStart = builder.length
                        val sizeStyle = RelativeSizeSpan(1.2f)
                        // Worked case: boldStart is 1, and appending " 大咖医生" (5 chars) plus a
                        // newline brings the length to 7, so the larger size covers 1 to 7 and
                        // only the title line.
                        builder.append(" 大咖医生").appendln()
                        builder.setSpan(
                            sizeStyle,
                            boldStart,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.append("3大特点").appendln()
                        // After "3大特点" and its newline the length is 12, so the bold covers 1 to
                        // 12: the enlarged title and the subheading line, but not the numbered
                        // list after it.
                        builder.setSpan(
                            boldStyle,
                            boldStart,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.append("（1）诊疗或手术超过500例/年\n")
                            .append("（2）拥有多项特殊技能或亚专业\n")
                            .append("（3）在亚专业领域内具有影响力")
                            .appendln()

                        val qualifyBoldStyle = StyleSpan(Typeface.BOLD)
                        val qualifyStart = builder.length
                        builder.append("入选资格").appendln()
                        builder.setSpan(
                            qualifyBoldStyle,
                            qualifyStart,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.append("（1）通过100位同行医生投票\n")
                            .append("（2）投票结果有90%为大师级\n")
                            .append("（3）病例技能投票分享100例以上\n")
                            .append("（4）满足以上任意两项，即可获得“大咖医生”认证资格")
                            .appendln().appendln()

                        val icActualImage = VerticalImageSpan(
                            context,
                            com.renbeno.wireless.patient.R.drawable.icon_voter_shili
                        )
                        builder.append(" ")
                        // Spanning length - 1 to length puts the icon on just the space appended
                        // above, leaving the earlier text alone.
                        builder.setSpan(
                            icActualImage,
                            builder.length - 1,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        val actualBoldStyle = StyleSpan(Typeface.BOLD)
                        val actualBoldStart = builder.length
                        val actualSizeSpan = RelativeSizeSpan(1.2f)
                        builder.append(" 实力派医生").appendln()
                        builder.setSpan(
                            actualSizeSpan,
                            actualBoldStart,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        builder.append("2大特点").appendln()
                        // Like the first section, the bold covers the enlarged title and the
                        // subheading, while the size span covers only the title.
                        builder.setSpan(
                            actualBoldStyle,
                            actualBoldStart,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        builder.append("（1）诊疗或手术超过200例/年\n")
                            .append("（2）至少拥有1项特殊技能或亚专业")
                            .appendln()

                        val actualQualifyBoldStyle = StyleSpan(Typeface.BOLD)
                        val actualQualifyStart = builder.length
                        builder.append("入选资格").appendln()
                        builder.setSpan(
                            actualQualifyBoldStyle,
                            actualQualifyStart,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.append("（1）通过50位同行专家投票\n")
                            .append("（2）投票结果有90%为实力派\n")
                            .append("（3）病例技能投票分享50例以上\n")
                            .append("（4）满足以上任意两项，即可获得“实力派医生”认证资格")
                            .appendln()

                        // SpannedString copies the text and its spans into an immutable value, so
                        // later edits to the builder would not reach the view.
                        text = SpannedString(builder)
                    }

                    findViewById<View>(com.renbeno.wireless.doctor.R.id.buttonClose)
                        .setOnClickListener {
                            dismiss()
                        }
                }
            })
    }

    override fun onDismiss() {
        // The keyboard is hidden before the dismiss runs so it does not stay open over the
        // activity.
        KeyboardUtils.hideSoftInput(this)
        super.onDismiss()
        loading.dismiss()
        // Each caller builds a new popup for every show, so this one's follow observer ends here
        // instead of staying on the activity beside the next popup's.
        viewModel.followVoter.removeObservers(context as LifecycleOwner)
    }

    /**
     * The sheet is the screen height minus getDp(88), which leaves a band at the top of the screen
     * uncovered.
     */
    override fun getPopupHeight(): Int = ScreenUtils.getScreenHeight() - getDp(88)

    override fun getImplLayoutId(): Int = R.layout.layout_moment_voters_popup

    /**
     * Items are diffed with Voter.Diff, so submitting a new page list updates only the rows that
     * changed.
     */
    class VotersAdapter(private val followVoter: (Int, MomentVoteDetail.Voter) -> Unit) :
        PagedListAdapter<MomentVoteDetail.Voter, VotersAdapter.ViewHolder>(MomentVoteDetail.Voter.Diff) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_moment_voter), followVoter)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        class ViewHolder(
            override val containerView: View,
            val followVoter: (Int, MomentVoteDetail.Voter) -> Unit
        ) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {

            /**
             * A null item, such as a paging placeholder, skips all binding and leaves the views as
             * they were.
             */
            fun bind(data: MomentVoteDetail.Voter?) = data?.apply {

                containerView.findViewById<ImageView>(R.id.imageAvatar)
                    .load(avatar.toString(), isCircle = true)

                containerView.findViewById<ImageView>(R.id.imageTag)
                    .load(icon?.toString(), isCircle = true)

                containerView.findViewById<TextView>(R.id.textUserName).text = name

                containerView.findViewById<TextView>(R.id.textUserEntity).text =
                    TimeUtils.getFriendlyTimeSpanByNow(voteTime)

                // The follow button is hidden for the current user
                containerView.findViewById<CheckedTextView>(R.id.checkedFollow).visibility =
                    if (data.userId != Token.userId.toLong()) View.VISIBLE else View.GONE

                // The checked state and the label both come from concerned, so they always match
                // the voter's current follow state.
                containerView.findViewById<CheckedTextView>(R.id.checkedFollow).isChecked =
                    data.concerned
                containerView.findViewById<CheckedTextView>(R.id.checkedFollow).text =
                    if (data.concerned) "已关注" else "关注"
                // The listener is set again on each bind, so it reads the data of the voter now
                // bound to this row.
                containerView.findViewById<CheckedTextView>(R.id.checkedFollow).setOnClickListener { view ->
                    // Unfollowing asks for confirmation first
                    if (data.concerned) {
                        view.context.showConfirmPopup(content = "您确定取消关注吗？", onConfirm = {
                            followVoter.invoke(adapterPosition, data)
                        })
                    } else {
                        followVoter.invoke(adapterPosition, data)
                    }
                }
                // Voters with type 1 open the doctor center; every other type opens the patient
                // center, both keyed by userId.
                itemView.setOnClickListener { itemView ->
                    if (data.type == 1) {
                        DoctorCenterActivity.actionDoctorCenter(itemView.context, data.userId)
                    } else {
                        PatientCenterActivity.actionPatientCenter(
                            itemView.context,
                            data.userId
                        )
                    }
                }
            }
        }
    }
}
