package com.renbeno.wireless.patient.mvp.ui.user

import android.animation.ObjectAnimator

/**
 * Fades the profile toolbar title out (200 ms) and hides it at the end; the twin of
 * ToolbarTitleShowAnimator. Each start() builds and runs a new animator.
 */
internal class ToolbarTitleHideAnimator(val activity: UserProfileActivity) : () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator = UserProfileTitleHideAnimatorProvider(activity).invoke()
}

/** Builds the animator of a title animator factory and starts it. */
internal fun (() -> ObjectAnimator).start() = invoke().start()
