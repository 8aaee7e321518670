package com.renbeno.service.api

/** Values of Result.state. ERROR: the server answered with a failure; ERROR_WITH_NONE_BACK: no answer came back. */
object State {
    const val LOADING = 0
    const val SUCCESS = 1
    const val ERROR = 2
    const val ERROR_WITH_NONE_BACK = 3
}
