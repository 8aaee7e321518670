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
     * text goes straight to LIKE, so callers add wildcards, e.g. "%flu%". A disease linked to
     * several specials yields one row per special.
     */
    @Query("""
        SELECT ds.diseaseId, d.cnFullName AS diseaseName, ds.specialId, s.name AS specialName,
        s.parentSpecialId
        FROM DiseaseSpecial AS ds
        JOIN Specials as s ON ds.specialId = s.specialId
        JOIN Diseases AS d ON ds.diseaseId = d.diseaseId
        WHERE diseaseName LIKE :text ORDER BY diseaseName
    """)
    suspend fun queryDiseases(text: String): List<DiseaseDetailEntity>

}
