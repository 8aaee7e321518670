/*
 * Turns taps in a moment row into actions. Navigation starts activities from the view's context,
 * while like, vote, rate, favorite, delete and block requests go to the adapter's event delegate.
 * Expanded-text state is a set of row positions that row binding reads back through
 * contentExpanded. The rating popup is built once, on first use, and then reused.
 * showMomentRatingPopup(atView, moment) records the anchor before calling the one-argument
 * overload, so later refreshes through that overload appear at the same place.
 * dismissMomentRatingPopup closes the popup.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.widget.UnderlineClickableSpan
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import com.renbeno.wireless.patient.mvp.ui.activity.CommonWebActivity
import com.renbeno.wireless.patient.mvp.ui.groups.GroupActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.utils.Token

/**
 * What a tap in a moment row does, for every list of moments (see [MomentsAdapterProxy]): screens
 * are opened from [view]'s context, requests go to [eventDelegate]. It also remembers which rows'
 * text was expanded and owns the rating popup anchored to the row's rating button.
 */
class MomentHolderEventDelegate(
    private val view: View,
    private val eventDelegate: MomentsAdapterEventDelegate
) : MomentsViewHolder.EventDelegate {

    private val context get() = view.context
    /**
     * Stores positions, not moment ids, so contentExpanded answers true for whatever moment later
     * sits at a stored position. Entries are only ever added here.
     */
    private val expandedPositions = HashSet<Int>()
    /**
     * The last row button the popup was opened from. It stays null until the first anchored call,
     * and while it is null the root view serves as the anchor.
     */
    private var ratingAnchor: View? = null

    /**
     * Built lazily, so the context is read only when a rating is first shown. The popup is
     * focusable (the fourth constructor argument is true) and closes on an outside touch or a tap
     * on its content. A chosen rating item is forwarded to the event delegate with its moment.
     */
    private val ratingPopup: PopupWindow by lazy {
        val content = MomentRatingPopupView(context).apply {
            setOnRatingCallback { moment, item -> eventDelegate.ratingMoment(moment, item) }
        }
        PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            content.setOnClickListener { dismiss() }
        }
    }

    /** Whether the text of the row at [position] was expanded. */
    fun contentExpanded(position: Int): Boolean = position in expandedPositions

    override fun expandMomentContent(position: Int) {
        expandedPositions.add(position)
    }

    override fun startUserProfileActivity(userId: Long) = context.startUserProfileActivity(userId)

    override fun startVideoDetailActivity(moment: Moment?) {
        moment ?: return
        context.startActivity(Intent(context, VideoMomentPlayerActivity::class.java).putExtra("moment", moment))
    }

    override fun startMomentDetailActivity(momentId: Long) = MomentDetailActivity.start(context, momentId)

    override fun startGroupActivity(moment: Moment?) {
        // A null moment or group id returns early, and an id of zero or below opens nothing.
        val groupId = moment?.associationId ?: return
        if (groupId > 0) GroupActivity.start(context, groupId)
    }

    override fun likeMoment(moment: Moment?) {
        moment?.let { eventDelegate.likeMoment(it) }
    }

    override fun voteMoment(moment: Moment, voteItem: MomentVoteDetail.Item) = eventDelegate.voteMoment(moment, voteItem)

    override fun showMomentVotersPopup(voteDetail: MomentVoteDetail) {
        XPopup.Builder(context).asCustom(MomentVotersPopup(context, voteDetail)).show()
    }

    override fun linkClick(content: String) = CommonWebActivity.actionWeb(context, content)

    /** Replaces each link url in [content] by a clickable link named after its title. */
    override fun linkContentText(content: CharSequence?, webLinks: List<Moment.LinkUrl>?): CharSequence {
        // Null content becomes empty text, so the result is never null.
        val builder = SpannableStringBuilder(content ?: "")
        webLinks.orEmpty().forEach { link ->
            var start = builder.indexOf(link.url)
            while (start >= 0) {
                // A null or empty title falls back to the default label, and the fixed prefix is
                // put in front of it.
                val name = "\uD83D\uDD17" + (link.title?.takeIf { it.isNotEmpty() } ?: "网页链接")
                builder.replace(start, start + link.url.length, name)
                builder.setSpan(object : UnderlineClickableSpan() {
                    override fun onClick(widget: View) = linkClick(link.url)
                }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = builder.indexOf(link.url, start + name.length)
            }
        }
        return builder
    }

    /** Favorite, delete (own or deletable moments), block and report (others' moments). */
    override fun showMomentMoreDialog(moment: Moment?) {
        moment ?: return
        val items = ArrayList<ItemDataEntity>()
        items.add(ItemDataEntity(if (moment.favorite) R.drawable.icon_favorite_checked else R.drawable.icon_favorite, if (moment.favorite) "取消收藏" else "收藏") {
            eventDelegate.favoriteMoment(moment)
        })
        // Delete is offered for the user's own moments or for any moment marked deletable. The
        // delete request is sent only after the confirm dialog is accepted.
        if (moment.userId == Token.userId || moment.deleteable) {
            items.add(ItemDataEntity(R.drawable.icon_delete, "删除") {
                XPopup.Builder(context).asConfirm("提示信息", "确定删除这条动态吗？") {
                    eventDelegate.deleteMoment(moment)
                }.show()
            })
        }
        if (moment.userId != Token.userId) {
            items.add(ItemDataEntity(R.drawable.icon_nope, "屏蔽该帖子") { eventDelegate.blockMoment(moment) })
            items.add(ItemDataEntity(R.drawable.icon_report, "举报") {
                XPopup.Builder(context).asCustom(MomentReportPopup(context).apply { setMoment(moment.id) }).show()
            })
        }
        if (items.size == 1) items.add(ItemDataEntity(R.drawable.icon_close_service, "取消"))
        // The popup reports the tapped position. getOrNull ignores positions past the list, and an
        // item without an action does nothing.
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(CommonPopup(context, items) { position -> items.getOrNull(position)?.action?.invoke() })
            .show()
    }

    /** Share to the user's own moments, to a group, or elsewhere. */
    override fun showMomentShareDialog(moment: Moment?) {
        moment ?: return
        // The flag becomes the isSharedToGroup extra, so the first two items open the same forward
        // screen in two modes.
        val forward = { toGroups: Boolean ->
            context.startActivity(Intent(context, ForwardMomentsActivity::class.java)
                .putExtra(Moment.EXTRA_DATA, moment)
                .putExtra("isSharedToGroup", toGroups))
        }
        val items = arrayListOf(
            ItemDataEntity(R.drawable.icon_share_to_dynamic, "分享到我的动态") { forward(false) },
            ItemDataEntity(R.drawable.icon_share_to_groups, "发布到社群") { forward(true) },
            ItemDataEntity(R.drawable.icon_share_to_more, "更多选择") {
                XPopup.Builder(context).dismissOnBackPressed(true).asCustom(MomentSharePopupView(context, moment)).show()
            }
        )
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(CommonPopup(context, items) { position -> items.getOrNull(position)?.action?.invoke() })
            .show()
    }

    /** Shows the rating choices of [moment] under [atView]. */
    override fun showMomentRatingPopup(atView: View, moment: Moment?) {
        moment ?: return
        ratingAnchor = atView
        showMomentRatingPopup(moment)
    }

    /** Shows (or refreshes) the rating popup with [rating]'s rating, at the last anchor. */
    fun showMomentRatingPopup(rating: Moment) {
        // This cast holds because the lazy popup's content is always a MomentRatingPopupView.
        val content = ratingPopup.contentView as MomentRatingPopupView
        // The popup is shown only while hidden, so a repeat call just refreshes its content in
        // place at the current position.
        if (!ratingPopup.isShowing) ratingPopup.showAsDropDown(ratingAnchor ?: view)
        content.setRating(ratingAnchor, rating)
    }

    /** Writes the rated moment back into the list. */
    fun setMomentRating(moment: Moment) {
        // Writes through the delegate's moments value, and a null value or list skips the write.
        // The moment with the same id is the one replaced.
        eventDelegate.moments.value?.list?.replace(moment) { it.id == moment.id }
    }

    fun dismissMomentRatingPopup() {
        if (ratingPopup.isShowing) ratingPopup.dismiss()
    }
}
