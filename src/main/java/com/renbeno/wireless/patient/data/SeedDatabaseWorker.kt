package com.renbeno.wireless.patient.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.tencent.mmkv.MMKV
import com.renbeno.service.api.ApiResponse
import com.renbeno.service.api.Result as ApiResult
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.CountryEntity
import com.renbeno.wireless.patient.mvp.model.entity.SpecialDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

/**
 * Worker that seeds the local database with regions and specialties,
 * taken from the API or, when that fails, from the bundled assets.
 */
class SeedDatabaseWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Built on first use from the app component's repository manager. Its first access happens
     * inside the try blocks of the two insert methods, so a failure to create it is caught there
     * and treated like a failed request.
     */
    private val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(context).repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    private val database by lazy {
        AppDatabase.getInstance(context)
    }

    /**
     * Regions are seeded before specialties, on the IO dispatcher. Any exception that escapes
     * either step ends the run as failure and is logged. If insertRegions throws, for example
     * while reading its asset file, which has no catch of its own, then insertSpecialties does not
     * run at all.
     */
    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        return@withContext try {
            insertRegions()
            insertSpecialties()
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            ListenableWorker.Result.failure()
        }
    }

    private suspend fun insertRegions() {
        // The stored value is the millisecond time of the last regions write. The default of 0
        // means a first run always passes the weekly check below.
        val lastUpdateTime = MMKV.defaultMMKV().getLong("regions_version", 0)
        val now = System.currentTimeMillis()

        // Regions are refreshed at most once a week
        if (now - lastUpdateTime < 7 * 24 * 60 * 60 * 1000)
            // The window is 7*24*60*60*1000 = 604,800,000 ms. For example, an update three days
            // ago gives a difference of 259,200,000 ms, which is less than the window, so the
            // method returns without touching the table.
            return

        // The ApiResponse is folded into a Result. It becomes success when it succeeded and
        // carries data, complete when it succeeded without data, and failure when it did not
        // succeed. Any thrown exception, such as a network error, also becomes failure.
        val regionsResult: ApiResult<CountryEntity> = try {
            val response = apiService.regions()
            if (response.succeeded) {
                if (response.data != null) {
                    ApiResult.success(response.data!!, response.message)
                } else {
                    ApiResult.complete(response.message)
                }
            } else {
                ApiResult.failure(response.message)
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            ApiResult.failure(e)
        }

        // The argument is evaluated before successOr is called. The regions asset file is
        // therefore parsed on every run that passes the weekly check, even when the API answered.
        val country = regionsResult.successOr(regionsFromAssetsFile())

        // The tree is flattened into rows that point to their parent's agencyCode. The country
        // gets parent 0, each province points to the country, each city to its province, and each
        // district to its city.
        val regionsList = mutableListOf<RegionEntity>()
        regionsList.add(RegionEntity(country.agencyCode, 0, country.level, country.name))
        country.provinces.forEach { province ->
            regionsList.add(
                RegionEntity(
                    province.agencyCode,
                    country.agencyCode,
                    province.level,
                    province.name
                )
            )
            province.cities.forEach { city ->
                regionsList.add(
                    RegionEntity(
                        city.agencyCode,
                        province.agencyCode,
                        city.level,
                        city.name
                    )
                )
                city.districts.forEach { district ->
                    regionsList.add(
                        RegionEntity(
                            district.agencyCode,
                            city.agencyCode,
                            district.level,
                            district.name
                        )
                    )
                }
            }
        }

        // The timestamp is saved only after replaceAll returns. If the write throws, the next run
        // tries again, and the fallback asset data also counts as an update.
        database.regionsDao().replaceAll(regionsList)
        MMKV.defaultMMKV().putLong("regions_version", now)
        Timber.tag(TAG).i("Seed regions successful.")
    }

    private fun regionsFromAssetsFile(): CountryEntity {
        return applicationContext.assets
            .open(DATA_REGIONS_FILENAME)
            .use { inputStream ->
                JsonReader(inputStream.reader()).use { jsonReader ->
                    val type =   object : TypeToken<ApiResponse<CountryEntity>>() {}.type
                    val response: ApiResponse<CountryEntity> = Gson().fromJson(jsonReader, type)
                    // The return leaves the function from inside the inline use blocks, which
                    // still close the reader and the stream. A file without data yields a default
                    // CountryEntity.
                    return response.data ?: CountryEntity()
                }
            }
    }

    /**
     * Unlike regions, this step has no time gate and runs on every worker run. It sends the
     * previously stored version to the API.
     */
    private suspend fun insertSpecialties() {
        val specialsResult: ApiResult<List<SpecialDataEntity>> = try {
            val version = MMKV.defaultMMKV().getString("specialties_version", "") ?: ""
            val response = apiService.allSpecialties(version)
            if (response.succeeded) {
                // The response message is stored as the new version as soon as the call succeeds,
                // before any rows are written. A later database failure leaves the newer version
                // stored.
                MMKV.defaultMMKV().putString("specialties_version", response.message)
            }
            if (response.succeeded) {
                if (response.data != null) {
                    ApiResult.success(response.data!!, response.message)
                } else {
                    ApiResult.complete(response.message)
                }
            } else {
                ApiResult.failure(response.message)
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            ApiResult.failure(e)
        }

        val specials = specialsResult
                .successOr(specialtiesFromAssetsFile())
        // An empty list from both the API and the asset leaves the existing specialty and disease
        // tables untouched.
        if (specials.isEmpty()) return

        val specialList = mutableListOf<SpecialEntity>()
        val diseaseList = mutableListOf<DiseaseEntity>()

        // The first pass stores only top-level specialties.
        specials.forEach { special ->
            specialList.add(
                SpecialEntity(
                    special.specialtyId,
                    special.name,
                    special.parentId,
                    special.icon ?: "",
                    special.display ?: false
                )
            )
        }

        // The second pass adds each child specialty. Diseases are read only from children and are
        // keyed to the child's specialtyId, so any diseases on top-level entries are not stored.
        specials.forEach { special ->
            special.children?.forEach { children ->
                specialList.add(
                    SpecialEntity(
                        children.specialtyId,
                        children.name,
                        children.parentId,
                        children.icon ?: "",
                        children.display ?: false
                    )
                )
                children.diseases?.forEach { disease ->
                    diseaseList.add(
                        DiseaseEntity(disease.diseaseId, children.specialtyId, disease.cnFullName, disease.enFullName ?: "")
                    )
                }
            }
        }

        // Specialties are replaced before diseases.
        database.specialDao().replaceAll(specialList)
        database.diseaseDao().replaceAll(diseaseList)

        Timber.tag(TAG).i("Seed Specials successful.")
    }

    private fun specialtiesFromAssetsFile(): List<SpecialDataEntity> {
        return try {
            applicationContext.assets
                .open(DATA_SPECIALS_FILENAME)
                .use { inputStream ->
                    JsonReader(inputStream.reader()).use { jsonReader ->
                        val type = object : TypeToken<ApiResponse<List<SpecialDataEntity>>>() {}.type
                        val response: ApiResponse<List<SpecialDataEntity>> = Gson().fromJson(jsonReader, type)
                        return response.data ?: emptyList()
                    }
                }
        } catch (e: Exception) {
            // Any asset or parse error becomes an empty list, which makes insertSpecialties return
            // early.
            emptyList()
        }
    }
    companion object {
        /**
         * This tag marks the success logs, while request errors are logged under the "OkHttp" tag.
         */
        private const val TAG = "worker#SeedDatabase"
        private const val DATA_REGIONS_FILENAME = "regions.json"
        private const val DATA_SPECIALS_FILENAME = "specials.json"

        fun enqueue(context: Context) {
            // Each call enqueues a new one-time request without a unique name, so repeated calls
            // queue repeated runs.
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequest.Builder(SeedDatabaseWorker::class.java).build()
            )
        }
    }
}
