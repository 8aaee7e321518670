package com.renbeno.core

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.renbeno.core.extensions.dp as dpToPx

/** Base of the screens' fragments: the view is inflated from the layout given to the constructor. */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /** dp to pixels, available to subclasses without an import. */
    protected val Int.dp: Int
        get() = this.dpToPx
}
