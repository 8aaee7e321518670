package com.renbeno.wireless.patient.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DiseaseDao : BaseDao<DiseaseEntity> {
    /**
     * In one transaction, a failed insert rolls back the delete, and readers never see the table
     * empty.
     */
    @Transaction
    suspend fun replaceAll(data: List<DiseaseEntity>) {
        deleteAll()
        insert(data)
    }

    @Query("""
        DELETE FROM Diseases
        """)
    suspend fun deleteAll()

    @Query("""
        SELECT * FROM Diseases
        WHERE Diseases.specialId = :specialId
        ORDER BY diseaseId
        """)
    suspend fun getDiseases(specialId: Int): List<DiseaseEntity>


    /**
     * text goes straight to LIKE, so callers add wildcards, e.g. "%flu%". Each disease comes with
     * the special it belongs to; one without a stored special is left out.
     */
    @Query("""
        SELECT d.diseaseId, d.cnFullName AS diseaseName, d.specialId, s.specialName,
        s.parentSpecialId
        FROM Diseases AS d
        JOIN specials AS s ON d.specialId = s.specialId
        WHERE diseaseName LIKE :text ORDER BY diseaseName
    """)
    suspend fun queryDiseases(text: String): List<DiseaseDetailEntity>

}
