/*
 * Contract for activities: layout id, view and data setup hooks, and event-bus and fragment flags
 * that default to false.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.os.Bundle

interface IActivity {

    fun useEventBus(): Boolean = false

    fun useFragment(): Boolean = false

    fun getLayoutId(): Int

    fun initView(savedInstanceState: Bundle?)

    fun initData(savedInstanceState: Bundle?)

}
