/*
 * Presenter whose lifecycle callbacks do nothing, for screens without presenter logic.
 */
package com.renbeno.ui.base

import me.jessyan.art.mvp.IPresenter

class NoPresenter: IPresenter {
    override fun onStart() {
    }

    override fun onDestroy() {
    }
}
