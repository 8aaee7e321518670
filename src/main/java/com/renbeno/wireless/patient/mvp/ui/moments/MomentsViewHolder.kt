/*
 * Fills one reused list row from a Moment: author header with name, badge, stars and rank text,
 * optional group name, main text, forwarded text, location, time, read, like, comment and forward
 * counters, an image grid, a video player and an optional vote block. bind is the entry point. It
 * sets the header and counters itself, hands media to bindImageList and bindVideo, hands votes to
 * bindVotes (which calls setupVotersView), and ends with bindListeners, which gives every tappable
 * view one listener that routes by view id to EventDelegate. Views are looked up by id on every
 * bind, and the row is reused for other moments, so each branch sets visibility and text for both
 * the present and absent case. Through ExoPlayerHolder, outside code can get the player view and
 * call play or pause on this row.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.renbeno.core.extensions.*
import com.renbeno.core.utils.TimeUtils
import com.renbeno.core.widget.UnderlineClickableSpan
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.exoplayer.ExoCustomPlayerView
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerHolder
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.extensions.LayoutContainer

import kotlin.math.max

/**
 * The layout defaults to item_moments; any other resource passed in must contain every id looked
 * up below, since the lookups are used without null checks. momentsType is only read to compute
 * isShowGroupName.
 */
open class MomentsViewHolder(
    parent: ViewGroup,
    momentsType: MomentsType,
    val delegate: EventDelegate,
    private val momentsVoteRecycledViewPool: RecyclerView.RecycledViewPool,
    private val momentsImageRecycledViewPool: RecyclerView.RecycledViewPool,
    resource: Int = R.layout.item_moments,
) : RecyclerView.ViewHolder(parent.inflate(resource)), LayoutContainer, ExoPlayerHolder {
    /**
     * Callbacks through which the row starts navigation, dialogs, popups, likes and votes; the
     * holder itself only copies text, expands text and plays or pauses video.
     */
    interface EventDelegate {

        fun startUserProfileActivity(userId: Long)
        fun startVideoDetailActivity(moment: Moment?)
        fun startMomentDetailActivity(momentId: Long)

        /**
         * Gets the adapter position so the owner can record the expansion and pass contentExpanded
         * = true on a later bind of the same item.
         */
        fun expandMomentContent(position: Int)

        fun likeMoment(moment: Moment?)
        fun showMomentMoreDialog(moment: Moment?)
        fun showMomentShareDialog(moment: Moment?)
        fun showMomentRatingPopup(atView: View, moment: Moment?)
        fun showMomentVotersPopup(voteDetail: MomentVoteDetail)
        fun voteMoment(moment: Moment, voteItem: MomentVoteDetail.Item)
        fun linkClick(content: String)
        /**
         * Turns raw text plus its link list into the CharSequence shown; used for both the main
         * text and the forwarded text (the latter already carrying the clickable name prefix).
         */
        fun linkContentText(content: CharSequence?, webLinks: List<Moment.LinkUrl>?): CharSequence
        fun startGroupActivity(moment: Moment?)
    }

    /**
     * LayoutContainer requires a containerView; the inflated item view serves as it.
     */
    override val containerView: View = itemView
    /**
     * Only read in bind: when true the avatar gets a background drawable and 4dp padding.
     */
    private var isShowAvatarBorder = false
    /**
     * Group names are hidden when the list itself is of the Group type, and shown for every other
     * MomentsType.
     */
    private val isShowGroupName = momentsType !is MomentsType.Group
    /**
     * Returns the moment it was given; with a null moment nothing is touched, so the row keeps
     * whatever the last bind put into it. contentExpanded decides whether long main text starts
     * fully expanded.
     */
    fun bind(
        moment: Moment?,
        contentExpanded: Boolean = false
    ): Moment? {
        if (moment != null) {
            containerView.findViewById<ImageView>(R.id.imageAvatar).also {
                it.load(url = moment.userHeader.avatar.toString(), isCircle = true)  // 用户头像
                if (isShowAvatarBorder) {
                    it.setBackgroundResource(R.drawable.background_groups_user_avatar)
                    it.setPadding(4.dp)
                }
            }

            val textUserName = containerView.findViewById<AppCompatTextView>(R.id.textUserName)
            // Falls back to nickname when name is null or empty.
            textUserName.text = moment.userHeader.name.takeIf { !it.isNullOrEmpty() } ?: moment.userHeader.nickname
            // The badge appears only for userType 1 with a score above 0; both other branches
            // clear the drawables so a reused row does not keep a badge from an earlier moment.
            if (moment.userType == 1) {
                if ((moment.userHeader.score ?: 0) > 0) {
                    textUserName.setCompoundDrawables(0, 0, R.drawable.icon_certification, 0)
                } else {
                    textUserName.setCompoundDrawables(0, 0, 0, 0)
                }
            } else {
                textUserName.setCompoundDrawables(0, 0, 0, 0)
            }

            // 所属群组
            containerView.findViewById<AppCompatTextView>(R.id.textGroupName).run {
                text = moment.associationName
                // An associationId of 0 or a null or empty associationName counts as no group, and
                // the view is hidden.
                isVisible = isShowGroupName && (moment.associationId != 0L) && moment.associationName?.isNotEmpty() == true
            }

            containerView.findViewById<AppCompatRatingBar>(R.id.ratingUserRank).apply {
                // Star count is the score minus 7, floored at 0, and the bar is always full: score
                // 10 gives 3 of 3 stars, score 5 or a null score gives 0 and hides the bar.
                val numStars = max(0, (moment.userHeader.score ?: 0) - 7)
                this.numStars = numStars
                max = numStars
                rating = numStars.toFloat()
                isVisible = numStars > 0

            }
            val textUserRank = containerView.findViewById<AppCompatTextView>(R.id.textUserRank)
            // The text differs by userType; a null score would print as null, but the next line
            // hides the view in that case because null becomes -7.
            textUserRank.text =
                if (moment.userType == 1) "\u72c4\u666e${moment.userHeader.score}\u7ea7" else "\u72c4\u666e\u8bda\u4fe1\u503c${moment.userHeader.score}"
            textUserRank.isVisible = (moment.userHeader.score ?: -7) > 0
            val textUserEntity = containerView.findViewById<AppCompatTextView>(R.id.textUserEntity)
            // The disease and treatment values returned by listOfNotEmpty are joined with " & ";
            // the view is hidden when the joined text is empty.
            textUserEntity.text =
                listOfNotEmpty(
                    moment.userHeader.disease,
                    moment.userHeader.treatment
                ).joinToString(" & ")

            textUserEntity.isVisible = textUserEntity.text.isNotEmpty()

            containerView.findViewById<FrameLayout>(R.id.layoutContent).run {
                // 文本或者链接
                isVisible = moment.content.myContent?.text?.isNotEmpty() == true
            }

            // LinkMovementMethod is needed for the clickable spans from linkContentText to take
            // taps. getMaxLines reports the line count once the text is laid out; only then is the
            // expansion state applied and the expand button shown, for more than 7 lines while not
            // yet expanded.
            containerView.findViewById<MomentContentTextView>(R.id.textContentNew).let { textView ->
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = delegate.linkContentText(moment.content.myContent?.text, moment.content.myContent?.linkUrls)
                textView.getMaxLines(object : MomentContentTextView.GetMaxLines {
                    override fun onMaxLines(maxLines: Int) {
                        textView.expand(contentExpanded)
                        containerView.findViewById<TextView>(R.id.buttonExpand).isVisible = maxLines > 7 && !contentExpanded
                    }
                })
            }


            // Forwarded text is shown as a coloured, clickable "@nickname: " prefix that opens the
            // forwarded author's profile, followed by the forwarded text, all passed through
            // linkContentText with the forwarded link list. It is never expanded in place: its
            // button only appears past 7 lines and leads to the forwarded moment's detail.
            if (moment.forwardContent != null) {
                containerView.findViewById<FrameLayout>(R.id.layoutForward).isVisible = true
                containerView.findViewById<MomentContentTextView>(R.id.textForwardNew).let { textView ->
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.text = delegate.linkContentText(SpannedString(SpannableStringBuilder().apply {
                        val nameSpan = object : UnderlineClickableSpan() {
                            override fun onClick(widget: View) {
                                delegate.startUserProfileActivity(moment.forwardContent!!.userId.toLong())
                            }
                        }
                        // The offset is taken before appending, so both spans cover exactly the
                        // name prefix and not the text appended after it.
                        val start = length
                        append("@${moment.forwardContent!!.nickname}: ")
                        setSpan(ForegroundColorSpan(android.graphics.Color.parseColor("#FF6200")), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(nameSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        append(moment.forwardContent!!.text)
                    }), moment.forwardContent!!.linkUrls)
                    textView.getMaxLines(object : MomentContentTextView.GetMaxLines {
                        override fun onMaxLines(maxLines: Int) {
                            containerView.findViewById<TextView>(R.id.buttonExpandForward).isVisible = maxLines > 7
                        }
                    })
                }
            } else {
                containerView.findViewById<FrameLayout>(R.id.layoutForward).isVisible = false
            }


            // Hidden when the location is null, empty, or contains one fixed marker string.
            containerView.findViewById<AppCompatTextView>(R.id.textAddress).run {
                text = moment.location
                isVisible = !TextUtils.isEmpty(moment.location)
                        && moment.location != null
                        && !moment.location!!.contains("\u4e0d\u663e\u793a\u4f4d\u7f6e")
            }

            // 时间
            val textCreatedTime = containerView.findViewById<AppCompatTextView>(R.id.textCreatedTime)
            // The time is shown relative to now by TimeUtils, not as a fixed date.
            textCreatedTime.text = TimeUtils.getFriendlyTimeSpanByNow(moment.createTime)


            // 浏览量
            val textViewCount = containerView.findViewById<AppCompatTextView>(R.id.textViewCount)
            // Counts of 10000 or more are divided by 10000 and shown with one decimal plus a
            // suffix: 12345 becomes 1.2 with the suffix, while 9999 stays 9999. Only the number is
            // coloured; a fixed suffix follows.
            textViewCount.text = SpannedString(SpannableStringBuilder().apply {
                append(
                    if (moment.readCount >= 10000) "%.1f\u4e07".format(moment.readCount / 10000.0)
                    else moment.readCount.toString(),
                    ForegroundColorSpan(android.graphics.Color.parseColor("#1d1d1f")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(" \u6b21\u6d4f\u89c8")
            })

            // 喜欢
            (containerView.findViewById<AppCompatCheckedTextView>(R.id.checkLike)).run {
                // A zero count shows empty text rather than 0; the comment and forward counters
                // below follow the same rule.
                text = if (moment.likeCount > 0) moment.likeCount.toString() else ""
                isChecked = moment.like
            }

            // 评论、转发
            containerView.findViewById<AppCompatTextView>(R.id.textComment).text = if (moment.replyCount > 0) moment.replyCount.toString() else ""
            containerView.findViewById<AppCompatTextView>(R.id.textTransmit).text = if (moment.forwardCount > 0) moment.forwardCount.toString() else ""

            // 媒体
            bindImageList(moment.imageUrls)
            // Each media part sets its own visibility, so a moment without images, video or votes
            // hides whatever a reused row showed before.
            bindVideo(moment)

            bindVotes(moment)

            // Listeners are set again on every bind, and the lambda captures this moment, so taps
            // always act on the moment bound most recently.
            bindListeners { moment }
        }
        return moment
    }

    /**
     * Shows the image grid only for a non-empty list; a new layout manager and adapter are created
     * on each bind.
     */
    private fun bindImageList(imageUrls: List<String>) {

        if (imageUrls.isNotEmpty()) {
            containerView.findViewById<RecyclerView>(R.id.listImages).run {
                isVisible = true

                isNestedScrollingEnabled = false
                isFocusableInTouchMode = false
                // Change animations are turned off so rebinding the nested list does not fade the
                // images.
                if (itemAnimator != null) {
                    itemAnimator!!.changeDuration = 0
                    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                }
                // The nested list survives rebinds, so the decoration is added only once; adding
                // it each time would stack the spacing.
                if (itemDecorationCount == 0) {
                    addItemDecoration(MomentImagesItemDecoration())
                }
                // The layout manager is given a count capped at 5 (8 images gives 5), while the
                // adapter gets the full list.
                layoutManager = MomentImagesLayoutManager(context, imageUrls.take(5).size)
                adapter = MomentImagesAdapter(imageUrls)
            }
        } else {
            containerView.findViewById<RecyclerView>(R.id.listImages).run {
                isVisible = false
            }
        }
    }

    /**
     * A null item changes nothing. Without a URL the container is hidden and the player is
     * detached from the view; with one, the view's aspect ratio, artwork and media source are set
     * from the URL.
     */
    private fun bindVideo(item: Moment?): Moment? {
        if (item != null) {
            if (item.videoUrl.isNullOrEmpty()) {
                containerView.findViewById<ConstraintLayout>(R.id.layoutVideoContainer).isVisible = false
                containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).setPlayer(null)
            } else {
                containerView.findViewById<ConstraintLayout>(R.id.layoutVideoContainer).isVisible = true

                // 适配视频控件宽高：高比宽大于1.4，取1.0:1.4；其他按原比例
                Uri.parse(item.videoUrl)?.let { videoUri ->
                    val width = videoUri.getQueryParameter("width")?.toDoubleOrNull() ?: 1.0
                    // Width and height come from the URL's query parameters; a missing or
                    // non-numeric value becomes 1.0.
                    val height = videoUri.getQueryParameter("height")?.toDoubleOrNull() ?: 1.0
                    // Tall videos are capped at 1.0:1.4, others keep their own ratio: 720x1280
                    // gives 1280 > 1008, so "1.0:1.4"; 1280x720 gives "1280.0:720.0".
                    if (height > width * 1.4) "1.0:1.4" else "${width}:${height}"
                }.also {
                    containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).let { exoView ->
                        with(exoView as View) {
                            // Assumes the player view sits directly in a ConstraintLayout; other
                            // layout params would make this cast throw.
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also { params ->
                                params.dimensionRatio = it
                            }
                        }
                    }
                }

                // The artwork URL gets a fixed suffix, joined with & when the URL already has a ?
                // after its first character, otherwise with ?.
                containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).apply {
                    // 首帧图
                    setArtworkSource(if (item.videoUrl!!.indexOf("?") > 0) item.videoUrl + "&vframe/jpg/offset/1" else item.videoUrl + "?vframe/jpg/offset/1")
                    // 动态视频播放
                    setMediaSource(item.videoUrl)
                }


            }
        }
        return item
    }

    /**
     * The block is shown only when voteDetail exists and has at least one item; otherwise it is
     * hidden.
     */
    private fun bindVotes(moment: Moment): Moment {

        // 投票
        if (moment.voteDetail != null && !moment.voteDetail!!.items.isNullOrEmpty()) {
            containerView.findViewById<ConstraintLayout>(R.id.layoutVotes).isVisible = true

            val voteDetail = moment.voteDetail!!
            containerView.findViewById<TextView>(R.id.textVoteTitle).text = voteDetail.title

            // 技能难度：取评分人数最多的一项
            var hLevel: String? = ""
            // Keeps the title with the strictly highest ratingCount, so ties go to the earlier
            // entry, and if every count is 0 or null the title stays empty. Counts 3, 5, 5 pick
            // the second entry.
            var hLevelCount = 0
            moment.rating?.ratingStatistics?.forEach {
                if ((it.ratingCount ?: 0) > hLevelCount) {
                    hLevelCount = it.ratingCount ?: 0
                    hLevel = it.title
                }
            }
            containerView.findViewById<CheckedTextView>(R.id.buttonRating).text = SpannedString(SpannableStringBuilder().apply {
                append("\u6280\u80fd\u96be\u5ea6")
                append(" " + hLevel.orEmpty(""), StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })


            // 投票列表
            containerView.findViewById<RecyclerView>(R.id.listVotes).run {
                isNestedScrollingEnabled = false
                isFocusableInTouchMode = false
                // A new adapter each bind; a tap on an item votes through the delegate, and a
                // callback with no item is handed to the row's own click handling.
                adapter = MomentVoteAdapter(moment.voteDetail) { voteDetail ->
                    if (voteDetail != null) {
                        delegate.voteMoment(moment, voteDetail)
                    } else {
                        // 无投票项时触发整体item点击
                        itemView.performClick()
                    }
                }
            }
            // A missing statistics object shows 0 votes.
            containerView.findViewById<TextView>(R.id.textTotalVoters).text = "${moment.voteDetail!!.statistics?.totalVoters ?: 0}\u7968"

            // Cleared first, so a reused row shows nothing when this moment has no highest-rank
            // voters.
            containerView.findViewById<TextView>(R.id.textHighlightVoters).text = ""
            moment.voteDetail!!.statistics?.highestRankVoters?.let { highestRankVoters ->
                if (highestRankVoters.isNotEmpty()) {
                    containerView.findViewById<TextView>(R.id.textHighlightVoters).run {
                        text =
                            SpannedString(SpannableStringBuilder().apply {
                                append("\u5927\u5496\u533b\u751f")
                                // Names are joined with a fixed separator and coloured, between a
                                // fixed prefix and suffix.
                                append(highestRankVoters.joinToString("\u3001") { it.name }, ForegroundColorSpan(Color.parseColor("#1977f1")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                append("\u53c2\u4e0e\u4e86\u6295\u7968")
                            })
                    }
                }
            }

            containerView.findViewById<FrameLayout>(R.id.layoutVoters).also {
                setupVotersView(containerView.findViewById(R.id.layoutVoters), moment.voteDetail!!)
            }

        } else {
            containerView.findViewById<ConstraintLayout>(R.id.layoutVotes).isVisible = false
        }

        return moment
    }

    /**
     * Returns null at once, leaving the layout as it is, when statistics or latestVoters is
     * missing. Otherwise it removes all children, rebuilds the overlapping avatar row and returns
     * the voter list.
     */
    private fun setupVotersView(layoutMembers: FrameLayout, voteDetail: MomentVoteDetail): List<MomentVoteDetail.Voter>? {
        val statistics = voteDetail.statistics ?: return null
        val latestVoters = statistics.latestVoters ?: return null
        layoutMembers.removeAllViews()

        if (latestVoters.isNotEmpty()) {
            val pendingAuditCount = statistics.remainintVoters ?: 0

            // A positive remainintVoters turns the first avatar into a count badge; a null count
            // counts as 0.
            val showPending = pendingAuditCount > 0

            // Avatar with a white 1dp border and a default image; padding shrinks the image inside
            // the circle.
            fun avatarView(iconUrl: String, padding: Int = 0) = CircleImageView(layoutMembers.context).apply {
                setBorderColor(Color.WHITE)
                borderWidth = 1.dp
                load(iconUrl, R.drawable.icon_default_avatar, padding = padding)
            }

            // 待审核
            fun pendingAvatar(iconUrl: String) = FrameLayout(layoutMembers.context).apply {
                addView(avatarView(iconUrl, 25), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                addView(AppCompatTextView(layoutMembers.context).apply {
                    // The badge count is capped at 99: 150 shows +99, 7 shows +7.
                    text = "+${if (pendingAuditCount > 99) 99 else pendingAuditCount}"
                    textSize = 10f
                    setTextColor(Color.WHITE)
                    setPadding(4)
                    gravity = Gravity.CENTER
                }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }


            val avatarSize = 26.dp
            // With a 26dp avatar and a 20dp step, neighbouring avatars overlap by 6dp.
            val marginLeft = 20.dp

            // 头像从右向左叠放，第一个在最右侧
            latestVoters.take(latestVoters.size).forEachIndexed { idx, member ->
                var avatarLayoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize).apply {
                    // The margin shrinks with the index: 3 voters give 40dp, 20dp and 0dp, so the
                    // first voter is rightmost. Views added later are drawn on top, so the
                    // leftmost avatar covers its neighbour.
                    leftMargin = marginLeft * (latestVoters.size - idx - 1)
                }
                if (showPending && (idx == 0)) {
                    layoutMembers.addView(pendingAvatar(member.avatar.toString()), avatarLayoutParams)
                } else {
                    layoutMembers.addView(avatarView(member.avatar.toString()), avatarLayoutParams)
                }
            }
        }
        return latestVoters
    }

    /**
     * Returns the player only while the video container is visible, and otherwise the avatar, so
     * the caller always gets a view from this row.
     */
    override fun getPlayerView(): View? =
        if (containerView?.findViewById<ConstraintLayout>(R.id.layoutVideoContainer)?.visibility == View.VISIBLE) containerView!!.findViewById(R.id.exoPlayer)
        else containerView?.findViewById(R.id.imageAvatar)

    /**
     * Pauses without checking visibility, unlike play.
     */
    override fun pause() {
        containerView!!.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).pause()
    }

    /**
     * Starts playback only when this moment has a visible video.
     */
    override fun play() {
        if (containerView!!.findViewById<ConstraintLayout>(R.id.layoutVideoContainer).visibility == View.VISIBLE) {
            containerView!!.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).play()
        }
    }

    /**
     * One object serves as click and long-click listener for all views and picks the action by
     * view id. The moment is fetched at tap time through momentProvider, and a null moment makes
     * every tap do nothing.
     */
    private fun bindListeners(momentProvider: () -> Moment?) {
        val listener = object : View.OnClickListener, View.OnLongClickListener {
            override fun onClick(v: View?) {
                if (v != null) {
                    momentProvider()?.run {
                        when (v.id) {
                            R.id.imageAvatar,
                            R.id.textUserName,
                            R.id.textUserEntity,
                            R.id.layoutRating
                            -> {
                                delegate.startUserProfileActivity(this.userId.toLong())
                            }
                            R.id.textGroupName -> {
                                delegate.startGroupActivity(this)
                            }
                            R.id.exoPlayer -> {
                                delegate.startVideoDetailActivity(this)
                            }
                            R.id.buttonMore -> {
                                delegate.showMomentMoreDialog(this)
                                // After opening the dialog, this row's video is paused.
                                pause()
                            }
                            R.id.buttonLike -> {
                                delegate.likeMoment(this)
                            }
                            R.id.buttonTransmit -> {
                                delegate.showMomentShareDialog(this)
                            }
                            R.id.buttonComment,
                            R.id.textContentNew,
                            R.id.layoutHeader,
                            R.id.layoutMeta
                            -> {
                                // id here is the moment's id, since the Moment is the receiver of
                                // run.
                                delegate.startMomentDetailActivity(id)
                            }
                            R.id.buttonRating -> {
                                delegate.showMomentRatingPopup(v, this)
                            }
                            R.id.layoutHighlightVoters -> {
                                // Returns from onClick when the moment has no voteDetail, so no
                                // popup opens.
                                val voteDetail = voteDetail ?: return
                                delegate.showMomentVotersPopup(voteDetail)
                            }
                            R.id.textForwardNew, R.id.buttonExpandForward -> {
                                // A forwarded moment without momentId opens detail with 0.
                                delegate.startMomentDetailActivity(forwardContent?.momentId ?: 0)
                            }
                        }
                    }
                }
            }

            // Copies the main or forwarded text to the clipboard and shows a toast. It returns
            // true for any non-null view, even when the id matches neither case or the moment is
            // null, so the long click is always consumed.
            override fun onLongClick(v: View?): Boolean {
                return if (v != null) {
                    momentProvider()?.run {
                        when (v.id) {
                            R.id.textContentNew -> {
                                ContextCompat.getSystemService(v.context, ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("\u590d\u5236\u5185\u5bb9", content.myContent?.text))
                                v.context.toast("\u5df2\u590d\u5236")
                            }
                            R.id.textForwardNew -> {
                                ContextCompat.getSystemService(v.context, ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("\u590d\u5236\u5185\u5bb9", forwardContent?.text))
                                v.context.toast("\u5df2\u590d\u5236")
                            }
                        }
                    }

                    true
                } else false
            }

        }

        // Every view below must exist in the layout, since the lookups are used without null
        // checks.
        containerView!!.run {
            findViewById<ImageView>(R.id.imageAvatar).setOnClickListener(listener)  // 用户头像
            findViewById<AppCompatTextView>(R.id.textUserName).setOnClickListener(listener)  // 用户名
            findViewById<LinearLayout>(R.id.layoutRating).setOnClickListener(listener)  // 用户评级
            findViewById<AppCompatTextView>(R.id.textUserEntity).setOnClickListener(listener)  // 疾病 & 治疗
            findViewById<AppCompatTextView>(R.id.textGroupName).setOnClickListener(listener)

            findViewById<LinearLayout>(R.id.layoutHeader).setOnClickListener(listener)  // 背景，点击查看详情
            findViewById<MomentContentTextView>(R.id.textContentNew).setOnClickListener(listener)
            findViewById<MomentContentTextView>(R.id.textContentNew).setOnLongClickListener(listener)
            // The expand button has its own listener: it expands the text in place, reports the
            // position so the owner can remember it, and hides itself. The position may be -1 if
            // the row is no longer bound to the adapter.
            findViewById<TextView>(R.id.buttonExpand).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    findViewById<MomentContentTextView>(R.id.textContentNew).expand(true)
                    delegate.expandMomentContent(bindingAdapterPosition)
                    view.isVisible = false
                }
            })

            findViewById<LinearLayout>(R.id.layoutMeta).setOnClickListener(listener)  // 时间、浏览量

            findViewById<ExoCustomPlayerView>(R.id.exoPlayer).setOnClickListener(listener)  // 视频播放

            findViewById<CheckedTextView>(R.id.buttonRating).setOnClickListener(listener)  // 技能等级评分

            findViewById<LinearLayout>(R.id.layoutHighlightVoters).setOnClickListener(listener)

            findViewById<MomentContentTextView>(R.id.textForwardNew).setOnClickListener(listener)
            findViewById<MomentContentTextView>(R.id.textForwardNew).setOnLongClickListener(listener)

            // Unlike the main expand button, this one opens the forwarded moment's detail instead
            // of expanding.
            findViewById<TextView>(R.id.buttonExpandForward).setOnClickListener(listener)

            findViewById<FrameLayout>(R.id.buttonLike).setOnClickListener(listener)  // 喜欢
            findViewById<FrameLayout>(R.id.buttonTransmit).setOnClickListener(listener)  // 转发
            findViewById<FrameLayout>(R.id.buttonComment).setOnClickListener(listener)  // 评论
            findViewById<AppCompatImageView>(R.id.buttonMore).setOnClickListener(listener)  // 更多
        }
    }

}
