package com.renbeno.core

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import android.os.Bundle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.renbeno.core.extensions.dp as dpToPx

/** Base of the screens' fragments: the view is inflated from the layout given to the constructor. */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /** A fragment with @Subscribe methods gets its events while it exists, as the IFragment screens do. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** dp to pixels, available to subclasses without an import. */
    protected val Int.dp: Int
        get() = this.dpToPx
}
