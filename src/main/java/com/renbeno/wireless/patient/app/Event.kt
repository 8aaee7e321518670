package com.renbeno.wireless.patient.app

/** An EventBus message: what happened (one of the EVENT_ codes) and its optional payload. */
data class Event(val code: Int, val data: Any? = null)

/** The special (department) lists should reload. */
const val EVENT_AUTO_REFRESH_SPECIAL_LIST = 1

/** The user left a special; data is its specialId. */
const val EVENT_QUIT_SPECIAL_SUCCESS = 2
