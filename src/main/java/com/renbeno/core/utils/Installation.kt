package com.renbeno.core.utils

import android.content.Context
import java.io.File
import java.util.UUID

/**
 * An id for this installation of the app: a random UUID written to the file INSTALLATION in the
 * app's files folder the first time, then read back; it changes only when the app's data is cleared.
 */
object Installation {
    private const val FILE_NAME = "INSTALLATION"
    private var id: String? = null

    @JvmStatic
    @Synchronized
    fun id(context: Context): String {
        id?.let { return it }
        val file = File(context.filesDir, FILE_NAME)
        val value = file.takeIf { it.exists() }?.readText()?.trim().orEmpty().ifEmpty {
            UUID.randomUUID().toString().also { file.writeText(it) }
        }
        id = value
        return value
    }
}
