/*
 * Backs a guided setup screen: it loads a specialty tree and diseases from the local database,
 * searches diseases by text, pages recommended doctors from the remote service, toggles a doctor's
 * follow state, posts the user's chosen specialties and diseases, and checks whether the guide
 * should be shown. Each public trigger method only sets a private input LiveData, and a switchMap
 * over that input starts a fresh liveData block, so each new value replaces the previous query.
 * Network blocks emit loading first, then success and complete, or failure.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.service.api.successOrThrow
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.data.AppDatabase
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.utils.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class RegistrationGuideViewModel(context: Application) : AndroidViewModel(context) {
    /**
     * Built lazily from the application's component, so the Retrofit service is only created on
     * the first network call.
     */
    private val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>())
                .repositoryManager()
                .createRetrofitService(CommonService::class.java)
    }

    private val database by lazy { AppDatabase.getInstance(context) }

    private val _specials = MutableLiveData<Special>()
    /**
     * A null input means the root level, which is queried as specialId 0. The parent is emitted
     * together with its children so the observer knows which level the list belongs to. Any
     * database error becomes an empty list.
     */
    val specials: LiveData<Pair<Special?, List<Special>>> = _specials.switchMap { special ->
        liveData(Dispatchers.IO) {
            emit(special to database.specialDao().runCatching { getSpecials(special?.specialId ?: 0).map { Special(it.specialId, it.specialName, it.parentSpecialId, it.iconUrl, it.display) } }.getOrElse { emptyList() })
        }
    }

    private val _diseasesBySpecial = MutableLiveData<Special>()
    val diseasesBySpecial: LiveData<List<Disease>> = _diseasesBySpecial.switchMap { special ->
        liveData(Dispatchers.IO) {
            // The disease rows are looked up by specialId, so the specialty's name and parentId
            // are copied from the input onto each Disease.
            emit(database.diseaseDao().runCatching { getDiseases(special.specialId).map { Disease(it.diseaseId, it.cnFullName, it.specialId, special.name, special.parentId) } }.getOrElse { emptyList() })
        }
    }

    private val _diseases = MutableLiveData<String>()
    val diseases: LiveData<List<Disease>> = _diseases.switchMap { text ->
        liveData {
            // An empty search emits an empty list at once without touching the database, so
            // clearing the search box clears the results.
            if (text.isEmpty()) {
                emit(emptyList())
                return@liveData
            }

            // The text is wrapped in % wildcards for a substring match; for example, "hea" becomes
            // "%hea%".
            emit(database.diseaseDao().runCatching { queryDiseases("%$text%").map { Disease(it.diseaseId, it.diseaseName, it.specialId, it.specialName, it.parentSpecialId) } }.getOrElse { emptyList() })
        }
    }

    /**
     * Paging starts at page 1. This lambda serves each following page, using params.key as the
     * page number and requestedLoadSize as the page size.
     */
    val recommendDoctors: LiveData<Listing<Doctor>> = PageKeyedListing(initialKey = 1) { params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, Doctor> ->
        viewModelScope.launch {
            // A non-success response and a thrown exception both end up as a failure Result; a
            // success without data becomes complete.
            val result: Result<Pageable<Doctor>> = try {
                val response = apiService.recommendDoctors(Token.userId.toLong(), params.key, params.requestedLoadSize)

                if (response.succeeded) {
                    if (response.data != null) Result.success(response.data!!, response.message) else Result.complete(response.message)
                } else {
                    Result.failure(response.message)
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp")
                        .e(e)

                Result.failure(e)
            }
            // Any outcome other than success with data falls back to an empty Pageable's list, so
            // the callback is always invoked.
            val list = result.successOr(Pageable()).list

            // A page with items advances the key, for example page 3 returning 20 doctors gives
            // next key 4. An empty page keeps the key at 3.
            callback.onResult(list, if (list.isEmpty()) params.key else params.key + 1)
        }
    }

    private val _followDoctor = MediatorLiveData<Doctor>()
    /**
     * When concerned is true, the doctor is unfollowed; when it is false or null, the doctor is
     * followed. The request's own payload is discarded after successOrThrow.
     */
    val followDoctor: LiveData<Result<Doctor>> = _followDoctor.switchMap { doctor ->
        liveData {
            emit(Result.loading())

            try {
                (if (doctor.concerned == true) apiService.unFollowUser(doctor.id) else apiService.followUser(doctor.id))
                        .successOrThrow()

                // Report the doctor with the follow state toggled
                val response = doctor.copy(concerned = doctor.concerned != true)
                        .success()

                if (response.succeeded) {
                    // On success, the observer receives the toggled doctor and then a complete
                    // event carrying the same message.
                    response.data?.let { emit(Result.success(it, response.message)) }
                    emit(Result.complete(response.message))
                } else {
                    emit(Result.failure(response.message, response.code))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp")
                        .e(e)

                emit(Result.failure(e))
            }
        }
    }

    private val _postUserDiseases = MediatorLiveData<Pair<List<Int>, List<Int>>>()
    /**
     * The pair is destructured as specialty ids first, disease ids second, matching the order set
     * in postUserDiseases.
     */
    val postUserDiseases: LiveData<Result<Any>> = _postUserDiseases.switchMap { (specials, diseases) ->
        liveData {
            emit(Result.loading())

            try {
                // The ids are sent as comma-joined strings; for example, [3, 7] becomes "3,7".
                val response = apiService.postUserDiseases(Token.userId.toLong(), specials.joinToString(","), diseases.joinToString(","))
                        .successOrThrow()

                if (response.succeeded) {
                    response.data?.let { emit(Result.success(it, response.message)) }
                    emit(Result.complete(response.message))
                } else {
                    emit(Result.failure(response.message, response.code))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp")
                        .e(e)

                emit(Result.failure(e))
            }
        }
    }

    fun allSpecials() {
        // Setting null selects the root of the specialty tree for the specials switchMap.
        _specials.value = null
    }

    fun specials(parent: Special) {
        _specials.value = parent
    }

    fun diseasesBySpecial(special: Special) {
        _diseasesBySpecial.value = special
    }

    fun diseases(text: String) {
        _diseases.value = text
    }

    fun followDoctor(doctor: Doctor) {
        _followDoctor.value = doctor
    }

    /**
     * Specialties default to an empty list, so a caller can post only disease ids.
     */
    fun postUserDiseases(specials: List<Int> = ArrayList(), diseaseIds: List<Int>) {
        _postUserDiseases.value = specials to diseaseIds
    }

    /**
     * Not driven by any trigger: the check runs when this LiveData first becomes active and
     * reports loading, then the boolean result or a failure.
     */
    val isRegistrationGuide: LiveData<Result<Boolean>> = liveData {
        emit(Result.loading())

        try {
            val response = apiService.showGuidePage(Token.userId.toLong())
                    .successOr(false)

            if (response.succeeded) {
                response.data?.let { emit(Result.success(it, response.message)) }
                emit(Result.complete(response.message))
            } else {
                emit(Result.failure(response.message, response.code))
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp")
                    .e(e)

            emit(Result.failure(e))
        }
    }
}
