/*
 * Base activity for screens without a presenter; obtainPresenter always returns null.
 */
package com.renbeno.ui.base

abstract class BaseActivity : BaseMVPActivity<NoPresenter>() {
    @Suppress("DEPRECATION")
    override fun obtainPresenter(): NoPresenter? = null
}
