/*
 * Room queries on the regions table: lists filtered by level and parent code in order_num order, a
 * lookup by agencyCode, a climb up parent links, and a full replacement done in one transaction.
 */
package com.renbeno.wireless.patient.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface RegionsDao : BaseDao<RegionEntity> {

    /**
     * If agencyCode is left out, the parent filter is 100000. A call that passes only a level
     * still goes to the one-argument overload, because Kotlin prefers the overload that needs no
     * defaults.
     */
    @Query("SELECT * FROM regions WHERE level = :level AND parentAgencyCode = :agencyCode ORDER BY order_num")
    suspend fun queryRegions(level: Int, agencyCode: Int = 100000): List<RegionEntity>

    @Query("SELECT * FROM regions WHERE level = :level ORDER BY order_num")
    suspend fun queryRegions(level: Int): List<RegionEntity>

    @Query("SELECT * FROM regions WHERE level = :level AND parentAgencyCode IN(:agencyCodes) ORDER BY order_num")
    suspend fun queryRegions(level: Int, agencyCodes: List<Int>): List<RegionEntity>

    @Query("SELECT * FROM regions WHERE parentAgencyCode IN(:agencyCodes) ORDER BY order_num")
    suspend fun queryRegions(agencyCodes: List<Int>): List<RegionEntity>

    @Query("SELECT * FROM regions WHERE agencyCode = :agencyCode")
    suspend fun queryRegion(agencyCode: Int): RegionEntity?

    // Walks up the parent chain starting at adCode until a region of the requested level is found.
    suspend fun queryRegionFromAdCode(adCode: Int, level: Int): RegionEntity? {
        var region: RegionEntity? = null
        var targetAdCode = adCode
        // A null region counts as level 0, so asking for level 0 returns null with no query.
        // Example: a level-3 code with a level-2 parent, asked for level 2, takes two lookups. A
        // missing link returns null.
        while ((region?.level ?: 0) != level) {
            region = queryRegion(targetAdCode)?.also {
                targetAdCode = it.parentAgencyCode
            } ?: return null
        }
        return region
    }

    @Query("DELETE FROM regions")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(data: List<RegionEntity>) {
        // The delete and the insert run in one transaction, so readers never see a half-replaced
        // table.
        deleteAll()
        insert(data)
    }
}
