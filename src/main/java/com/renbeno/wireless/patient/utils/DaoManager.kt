/*
 * Keeps local LitePal copies of a three-level department tree, a three-level region tree, and two
 * search histories. The save methods replace a whole tree by clearing every level and then saving
 * parents, children and grandchildren in separate saveAll calls. Loads that pass true read
 * associations eagerly, so nested lists come back filled. Search entries are deduplicated by name,
 * and the read methods return at most ten, reversing the order that findAll yields. Lookups return
 * an empty list, null or -1 when nothing matches.
 */
package com.renbeno.wireless.patient.utils

import com.renbeno.wireless.patient.mvp.model.entity.ChildrenListEntity
import com.renbeno.wireless.patient.mvp.model.entity.CityEntity
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseSearchHistory
import com.renbeno.wireless.patient.mvp.model.entity.DistrictEntity
import com.renbeno.wireless.patient.mvp.model.entity.DoctorSearchHistory
import com.renbeno.wireless.patient.mvp.model.entity.ProvincesEntity
import com.renbeno.wireless.patient.mvp.model.entity.SpecialDataEntity

import java.util.ArrayList

import org.litepal.LitePal

object DaoManager {
    /**
     * 保存所有科室
     * @param data List<SpecialDataEntity>
     */
    fun saveOrUpdateSpecial(data: List<SpecialDataEntity>) {
        // All three levels are cleared before saving, so rows from an earlier download do not
        // linger beside the new tree.
        LitePal.deleteAll(SpecialDataEntity::class.java)//先删除所有的
        LitePal.deleteAll(ChildrenListEntity::class.java)//先删除所有的
        LitePal.deleteAll(DiseaseEntity::class.java)
        LitePal.saveAll(data)
        for (entity in data) {
            // A department with null children contributes an empty list, so this call still runs
            // safely.
            LitePal.saveAll(entity.children ?: ArrayList())
            if (entity.children != null) {
                for (item in entity.children) {
                    if (item.diseases != null) {
                        LitePal.saveAll(item.diseases ?: ArrayList())
                    }
                }
            }

        }
    }

    /**
     * 保存所有地区
     * @param data List<ProvincesEntity>
     */
    fun saveOrUpdateRegion(data: List<ProvincesEntity>) {
        LitePal.deleteAll(ProvincesEntity::class.java)//先删除所有的
        LitePal.deleteAll(CityEntity::class.java)//先删除所有的
        LitePal.deleteAll(DistrictEntity::class.java)//先删除所有的
        LitePal.saveAll(data)
        for (entity in data) {
            // Unlike the department tree, cities and districts are passed with no null fallback,
            // so each province and city must carry a list, even an empty one.
            LitePal.saveAll(entity.cities)
            for (item in entity.cities) {
                LitePal.saveAll(item.districts)
            }
        }
    }

    /**
     * 获取全部科室
     */
    fun loadAllSpecial(): List<SpecialDataEntity> {
        return LitePal.findAll(SpecialDataEntity::class.java, true)
    }

    /**
     * 保存搜索疾病记录
     */
    fun saveSearchDisease(content: String): DiseaseSearchHistory {
        // A repeated search returns the existing row unchanged, so it is neither duplicated nor
        // moved. For example, searching A, B, then A leaves two rows.
        var diseaseSearchHistory =
            LitePal.where("name = ?", content)
                .findFirst(DiseaseSearchHistory::class.java)
        if (diseaseSearchHistory == null) {
            diseaseSearchHistory = DiseaseSearchHistory(content)
            diseaseSearchHistory.save()
        }
        return diseaseSearchHistory
    }

    fun loadTenSearchDisease(): List<DiseaseSearchHistory> {
        val data = LitePal.findAll(DiseaseSearchHistory::class.java).reversed()
        // With 15 rows, this keeps the first 10 of the reversed list. With 10 or fewer rows, the
        // whole list is returned.
        return if (data.size > 10) data.subList(0, 10) else data
    }

    /**
     * 保存搜索医生记录
     */
    fun saveIndexSearch(content: String): DoctorSearchHistory {
        var indexSearch =
            LitePal.where("name = ?", content)
                .findFirst(DoctorSearchHistory::class.java)
        if (indexSearch == null) {
            indexSearch = DoctorSearchHistory(content)
            indexSearch.save()
        }
        return indexSearch
    }

    /**
     * 清除搜索医生记录
     */
    fun clearIndexSearch() {
        LitePal.deleteAll(DoctorSearchHistory::class.java)
    }


    fun loadTenIndexSearch(): List<DoctorSearchHistory> {
        val data = LitePal.findAll(DoctorSearchHistory::class.java).reversed()
        return if (data.size > 10) data.subList(0, 10) else data
    }

    /**
     * 获取所有省份
     */
    fun loadAllRegions(): List<ProvincesEntity> {
        return LitePal.findAll(ProvincesEntity::class.java, true)
    }

    /**
     * 获取所有市
     */
    fun loadAllCitys(): List<CityEntity> {
        // No eager flag is passed, so each city's districts are not loaded here.
        return LitePal.findAll(CityEntity::class.java)
    }

    /**
     * 查询科室下的二级科室
     */
    fun loadChildrenListBySpecialId(specialtyId: Int): List<ChildrenListEntity> {
        // The id goes in as a string because the query placeholder takes string arguments.
        return LitePal.where("specialtyId = ?", "$specialtyId")
            .find(ChildrenListEntity::class.java, true)
    }

    /**
     * 查询该省份下的所有地区
     */
    fun loadCityListByProvinceId(provinceId: Int): List<CityEntity> {
        return LitePal.where("parentId = ?", "$provinceId")
            .find(CityEntity::class.java, true)
    }

    /**
     * 根据id查询地址
     */
    fun loadCityByagencyCode(agencyCode: String): CityEntity? {
        // A city match is tried first. If none is found, a district with the same agencyCode is
        // copied into a new, unsaved CityEntity holding only name and agencyCode. The result is
        // null when neither table matches.
        var data = LitePal
            .where("agencyCode = ?", agencyCode)
            .findFirst(CityEntity::class.java)
        if (data == null) {
            val districtData = LitePal
                .where("agencyCode = ?", agencyCode)
                .findFirst(DistrictEntity::class.java)
            if (districtData != null) {
                data = CityEntity()
                data.name = districtData.name
                data.agencyCode = districtData.agencyCode
            }
        }
        return data
    }

    /**
     * 查询该市级下的所有地区
     */
    fun loadDistrictsListByCityId(provinceId: Int): List<DistrictEntity> {
        return LitePal.where("parentId = ?", "$provinceId")
            .find(DistrictEntity::class.java, true)
    }

    /**
     * 根据名称查询市级的area
     */
    fun loadCityIdByName(name: String): Int {
        val data = LitePal.where("name = ?", name)
            .find(CityEntity::class.java)
        if (data.isNotEmpty()) {
            // Only the first of possibly several same-named cities is used, and -1 marks the case
            // with no match.
            return data[0].agencyCode
        }
        return -1
    }

    /**
     * 根据名称查询疾病; null when the local table has no disease of that name
     */
    fun loadDiseaseByName(name: String): DiseaseEntity? {
        return LitePal.where("cnFullName = ?", name).findFirst(DiseaseEntity::class.java)
    }
}
