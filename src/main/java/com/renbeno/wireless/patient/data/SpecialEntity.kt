/*
 * Room row of the specials table, keyed by specialId; parentSpecialId defaults to 0, the same
 * parent getSpecials reads when no argument is given.
 */
package com.renbeno.wireless.patient.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "specials")
data class SpecialEntity(
        @PrimaryKey
        val specialId: Int,
        val specialName: String,
        val parentSpecialId: Int = 0,
        val iconUrl: String = "",
        val display: Boolean = true
)
