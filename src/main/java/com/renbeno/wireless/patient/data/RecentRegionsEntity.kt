/*
 * One row per region agencyCode; inserting the same code again replaces the row and its
 * createTime.
 */
package com.renbeno.wireless.patient.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_regions")
data class RecentRegionsEntity(
    @PrimaryKey val agencyCode: Int,
    val createTime: Long = System.currentTimeMillis()
)
