package com.renbeno.wireless.patient.mvp.ui.main

/**
 * Holds no data; receivers react to the type alone.
 */
object EventLogout
