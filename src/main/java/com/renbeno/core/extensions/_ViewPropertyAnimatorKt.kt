/*
 * Adapts the four callbacks of Animator.AnimatorListener to Kotlin lambdas for a
 * ViewPropertyAnimator. Each function builds one anonymous listener, installs it with the
 * animator's own setListener and returns the same animator so calls can be chained. Since that
 * setter holds one listener, chaining two of these functions keeps only the last one, so use the
 * four-lambda setListener to react to several events. The lambdas are crossinline because they run
 * later inside the listener object, so they cannot use a non-local return.
 */
package com.renbeno.core.extensions

import android.animation.Animator
import android.view.ViewPropertyAnimator

/**
 * Any event left at its default lambda does nothing.
 */
inline fun ViewPropertyAnimator.setListener(
    crossinline onEnd: (animation: Animator) -> Unit = {},
    crossinline onStart: (animation: Animator) -> Unit = {},
    crossinline onCancel: (animation: Animator) -> Unit = {},
    crossinline onRepeat: (animation: Animator) -> Unit = {}
): ViewPropertyAnimator {
    // This resolves to the member setListener, not to this extension, because a member with a
    // matching signature wins over an extension, so no recursion happens.
    return this.setListener(object : Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator) {
            onRepeat.invoke(animator)
        }

        override fun onAnimationEnd(animator: Animator) {
            onEnd.invoke(animator)
        }

        override fun onAnimationCancel(animator: Animator) {
            onCancel.invoke(animator)
        }

        override fun onAnimationStart(animator: Animator) {
            onStart.invoke(animator)
        }

    })
}

/**
 * Only onAnimationEnd is forwarded, and the other three callbacks stay empty because the interface
 * requires them.
 */
inline fun ViewPropertyAnimator.doOnEnd(
    crossinline action: (animation: Animator) -> Unit,
): ViewPropertyAnimator {
    return this.setListener(object : Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator) {
            //ignore
        }

        override fun onAnimationEnd(animator: Animator) {
            action(animator)
        }

        override fun onAnimationCancel(animator: Animator) {
            //ignore
        }

        override fun onAnimationStart(animator: Animator) {
            //ignore
        }

    })
}

inline fun ViewPropertyAnimator.doOnStart(
    crossinline action: (animation: Animator) -> Unit,
): ViewPropertyAnimator {
    return this.setListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            action(animator)
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }
    })
}

inline fun ViewPropertyAnimator.doOnCancel(
    crossinline action: (animation: Animator) -> Unit,
): ViewPropertyAnimator {
    return this.setListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {
            action(animator)
        }

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }
    })
}

inline fun ViewPropertyAnimator.doOnRepeat(
    crossinline action: (animation: Animator) -> Unit,
): ViewPropertyAnimator {
    // This has the same shape as doOnEnd, with only onAnimationRepeat forwarded.
    return this.setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
            action(animator)
        }

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }
    })
}
