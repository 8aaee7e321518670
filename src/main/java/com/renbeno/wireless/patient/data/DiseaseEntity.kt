/*
 * Room entity for the Diseases table, keyed by diseaseId; specialId joins each disease to a row in
 * specials.
 */
package com.renbeno.wireless.patient.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Diseases")
data class DiseaseEntity(
    @PrimaryKey val diseaseId: Int,
    val specialId: Int,
    val cnFullName: String,
    val enFullName: String = "",
    val fullNamePyAcronym: String = ""
)
