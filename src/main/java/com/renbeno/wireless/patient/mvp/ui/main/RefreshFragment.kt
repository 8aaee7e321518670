/*
 * A contract for screens that reload their content when onRefresh is called.
 */
package com.renbeno.wireless.patient.mvp.ui.main

interface RefreshFragment {
    fun onRefresh()
}
