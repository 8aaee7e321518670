/*
 * Small internal factory functions that DynamicDetailActivity uses to get its click listeners,
 * LiveData observers, confirm actions and rating popup. Each constructs the matching helper with
 * only the arguments that helper needs. The activity then works with function types, Observer and
 * View.OnClickListener rather than with the helper classes directly.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.view.View
import androidx.lifecycle.Observer
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail

/** The listener, observer and popup factories DynamicDetailActivity calls, each building its named helper class. */
internal fun onDeleteAction(activity: DynamicDetailActivity): () -> Unit = DeleteMomentAction(activity)

/**
 * Returns the action as a plain () -> Unit, so the caller just invokes it without knowing
 * BlockMomentAction.
 */
internal fun onBlockAction(activity: DynamicDetailActivity): () -> Unit = BlockMomentAction(activity)

/**
 * Both selector factories keep the list reference they are given. The returned (Int) -> Unit works
 * on that same list object, including any later changes to its contents.
 */
internal fun onClickPopupCallback(list: List<ItemDataEntity>): (Int) -> Unit = ItemActionSelector(list)

internal fun shareDialogCallback(list: List<ItemDataEntity>): (Int) -> Unit = ShareItemActionSelector(list)

internal fun itemChildClickListener(activity: DynamicDetailActivity) = DynamicDetailActivityItemChildClickListener(activity)

internal fun commentReplayListener(activity: DynamicDetailActivity) = CommentReplayListener(activity)

/**
 * Extension functions on the activity, so the activity calls them on itself with the payload type
 * T of the LiveData it observes, and gets back an observer bound to that activity.
 */
internal fun <T : Any> DynamicDetailActivity.momentDetailObserver(): Observer<T> = DynamicDetailActivityMomentObserver(this)

internal fun <T : Any> DynamicDetailActivity.blockMomentObserver(): Observer<T> = DynamicDetailActivityDeleteObserver(this)

internal fun <T : Any> DynamicDetailActivity.voteMomentObserver(): Observer<T> = DynamicDetailActivityVotesObserver(this)

internal fun <T : Any> DynamicDetailActivity.favoriteMomentObserver(): Observer<T> = DynamicDetailActivityEntityObserver(this)

/**
 * Unlike the other factories, this one builds a new provider and invokes it at once, so it returns
 * the PopupWindow itself rather than something that builds it.
 */
internal fun createMomentRatingPopup(activity: DynamicDetailActivity): PopupWindow = MomentRatingPopupProvider(activity)()

internal fun bindVotesListener(view: CheckedTextView, activity: DynamicDetailActivity, moment: Moment): View.OnClickListener =
    DynamicDetailActivityVotesClickListener(view, activity, moment)

/**
 * Exposes DynamicDetailActivityVoterNameMapper itself as a value, so every caller shares it
 * instead of getting a new instance per call.
 */
internal val bindVotesNameTransform = DynamicDetailActivityVoterNameMapper

internal fun bindVotesHighlightListener(moment: Moment): View.OnClickListener = DynamicDetailActivityVotersClickListener(moment)

internal fun votersAvatarFactory(border: Int, layoutMembers: FrameLayout, voteDetail: MomentVoteDetail) =
    AvatarViewFactory(border, layoutMembers, voteDetail)

/**
 * Its first parameter is the type votersAvatarFactory returns, which lets the two factories be
 * chained, together with the count of pending audits.
 */
internal fun votersFirstAvatarFactory(avatarView: AvatarViewFactory, pendingAuditCount: Int, layoutMembers: FrameLayout, voteDetail: MomentVoteDetail) =
    VoterItemFactory(avatarView, pendingAuditCount, layoutMembers, voteDetail)

internal fun groupNameListener(textView: TextView, activity: DynamicDetailActivity, moment: Moment): View.OnClickListener =
    AssociationClickListener(textView, activity, moment)

internal fun videoClickListener(inflate: View, activity: DynamicDetailActivity, moment: Moment): View.OnClickListener =
    VideoPlayClickListener(inflate, activity, moment)

/**
 * Returns a dismiss listener bound to the given TextView through CheckableResetListener.
 */
internal fun dismissListenerFor(atView: TextView): PopupWindow.OnDismissListener = CheckableResetListener(atView)
