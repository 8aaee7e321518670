/*
 * Room queries on the specials table: the children of a parent id, plus a full transactional
 * replacement.
 */
package com.renbeno.wireless.patient.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SpecialDao : BaseDao<SpecialEntity> {

    @Query("SELECT * FROM specials WHERE parentSpecialId = :parentId")
    suspend fun getSpecials(parentId: Int = 0): List<SpecialEntity>

    @Query("DELETE FROM specials")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(data: List<SpecialEntity>) {
        // Without @Transaction, a failed insert would leave the table empty after the delete.
        deleteAll()
        insert(data)
    }
}
