package com.renbeno.wireless.patient.mvp.ui.specials

/** A response that succeeded at the transport level but carried no data: its status and message. */
class ResultException(val status: Int, message: String) : RuntimeException(message)
