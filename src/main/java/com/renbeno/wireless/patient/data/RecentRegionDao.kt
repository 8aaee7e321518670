/*
 * Returns the agency codes of recent regions, newest createTime first, capped at limit (default
 * five).
 */
package com.renbeno.wireless.patient.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface RecentRegionDao : BaseDao<RecentRegionsEntity> {
    @Query("SELECT agencyCode FROM recent_regions ORDER BY createTime DESC LIMIT :limit")
    suspend fun queryRecents(limit: Int = 5): List<Int>
}
