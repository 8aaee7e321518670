/*
 * Supplies a video controller for the player library that inflates no layout of its own (layout id
 * 0) and declines the library's network warning.
 */
package com.renbeno.wireless.patient.utils.play_ui

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.controller.BaseVideoController

class TikTokController : BaseVideoController {
    constructor(context: Context) : super(context) {}
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Returning false tells the base controller not to show its network warning.
     */
    override fun showNetWarning(): Boolean {
        return false
    }
}
