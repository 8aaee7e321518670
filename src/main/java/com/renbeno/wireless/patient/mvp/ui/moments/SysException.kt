package com.renbeno.wireless.patient.mvp.ui.moments

/** A request that ended without the data it should return. */
class SysException(message: String? = null) : RuntimeException(message)
