/*
 * Subclass of BridgeWebView that, on API 21–22 only, is built with a context from
 * createConfigurationContext(Configuration()). Other versions receive the context unchanged.
 */
package com.renbeno.wireless.patient.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet

import com.github.lzyzsd.jsbridge.BridgeWebView

class FixedWebView : BridgeWebView {

    /**
     * This generates one-argument and two-argument constructors, so XML inflation works.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        getFixedContext(context),
        attrs
    )

    companion object {
        fun getFixedContext(context: Context): Context {
            return if (Build.VERSION.SDK_INT in 21..22)
                context.createConfigurationContext(Configuration())
            else
                context
        }
    }
}
