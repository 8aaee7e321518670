/*
 * Framework model interface whose onDestroy defaults to a no-op.
 */
package com.renbeno.ui.base

interface IModel : me.jessyan.art.mvp.IModel {
    override fun onDestroy() {

    }
}
