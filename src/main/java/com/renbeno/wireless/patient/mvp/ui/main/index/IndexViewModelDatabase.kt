/*
 * Gets the AppDatabase instance for this Application through AppDatabase.getInstance.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.app.Application
import com.renbeno.wireless.patient.data.AppDatabase

private fun Application.database(): AppDatabase = AppDatabase.getInstance(this)
