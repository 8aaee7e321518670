/*
 * Generic Room insert methods shared by the DAOs; a row whose primary key already exists is
 * replaced.
 */
package com.renbeno.wireless.patient.data

import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: Array<T>)
}
