package com.renbeno.wireless.patient.mvp.ui.user

import com.lxj.xpopup.core.BasePopupView

// The listeners, actions and observers UserProfileActivity and UserProfileFragment are built with;
// each is the helper class of this package that does that job.

/** The header's chat / private-doctor button (chat when isSelf, else buying a membership). */
internal typealias BuyMemberClickListener = UserProfileHeaderClickListener

/** The follow button: follows at once, unfollows after a confirmation. */
internal typealias FollowClickListener = UserProfileFollowClickListener

/** 邀请TA加入团队 of the more popup. */
internal typealias InviteTeamAction = UserProfileInviteMemberAction

/** 申请加入TA的团队 of the more popup. */
internal typealias ApplyTeamAction = UserProfileRequestTeamAction

/** Follow state results: the follow button is set up again with the new state. */
typealias FollowUserByIdObserver<T> = FollowStateObserver<T>

/** The one-to-one chat result: the chat opens. */
typealias OneToOneChatObserver<T> = ChatStartObserver<T>

/** The invitation result, shown as a toast. */
typealias InviteTeamMemberObserver<T> = ToastOnCompleteObserver<T>

/** The join request result, shown as a toast. */
typealias RequestTeamMemberObserver<T> = ToastOnCompleteSecondObserver<T>

/** The doctor's preference ratings: with them the profile gets its rating tab. */
typealias PreferenceRatingsObserver<T> = ProfileRefreshObserver<T>

/** The avatar / picture-wall upload: the uploaded file becomes the new avatar or wall picture. */
typealias UploadObserver<T> = UserProfileFragmentTokenObserver<T>

/** The Mine more popup (favorites, real-name, evaluations, follows), built once and toggled. */
internal fun MorePopup(fragment: UserProfileFragment): BasePopupView = UserProfileFragmentMorePopup(fragment).invoke()

/** The loading state of the user details load; the profile shows its own refresh instead. */
internal val LoadingCallback: (Boolean) -> Unit = UserDetailsLoadingNoOp

/** Loading state of the Mine user details; the header fills in when they arrive. */
internal fun UserLoadingCallback(): (Boolean) -> Unit = UserLoadingNoOp

/** Loading state of the VIP state; the VIP card updates when it arrives. */
internal fun VipLoadingCallback(): (Boolean) -> Unit = VipLoadingNoOp
