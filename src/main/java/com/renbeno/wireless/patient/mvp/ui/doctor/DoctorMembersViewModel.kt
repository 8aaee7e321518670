/*
 * Fetches and updates doctor membership data for the UI, exposing each server operation as
 * LiveData. Each operation has a private MutableLiveData trigger and a public LiveData derived
 * from it with switchMap. Calling the matching public function sets the trigger, which starts a
 * fresh liveData block that calls CommonService. Most blocks emit loading, then success (when data
 * is present) and complete, or a failure. Membership history is paged instead and yields a Listing
 * carrying the paged list, its load states and refresh/retry actions. Every request goes through
 * the lazily created apiService and only runs while the public LiveData has an active observer.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.renbeno.core.libs.paging.DataSourceFactory
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.libs.paging.PageKeyedDataSourceFactory
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMemberDetail
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import timber.log.Timber
import me.jessyan.art.utils.ArtUtils

/**
 * Extends AndroidViewModel so getApplication can be used to build apiService.
 */
class DoctorMembersViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Holds the user id whose member list is requested. Each assignment re-runs the switchMap, so
     * setting the same id again refetches.
     */
    private val _doctorMembers = MutableLiveData<Long>()
    val doctorMembers: LiveData<Result<List<DoctorMember>>> = _doctorMembers.switchMap { userId ->
        val service = apiService
        // The block starts only while the result is observed. A newer trigger value makes
        // switchMap drop this source, so its later emissions no longer reach observers.
        liveData {
            try {
                emit(Result.loading())
                // The list stream falls back to emptyList, whereas the other streams pass null to
                // successOr.
                val result = service.doctorMembers(userId).successOr(emptyList())
                if (result.succeeded) {
                    // Success is emitted only when data is non-null. Complete always follows a
                    // success, so observers see loading → success → complete, or loading →
                    // complete when data is null.
                    result.data?.let {
                        emit(Result.success(it, result.message))
                    }
                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                // This is the only stream that also logs the exception, under the "OkHttp" tag,
                // before reporting it.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Holds the user id for the basic user info lookup.
     */
    private val _simpleUserInfo = MutableLiveData<Long>()
    val simpleUserInfo: LiveData<Result<SimpleUserInfo>> = _simpleUserInfo.switchMap { userId ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                // Shares the success, complete and failure emission sequence described for the
                // member list.
                val result = service.simpleUserInfo(userId).successOr(null)
                if (result.succeeded) {
                    result.data?.let {
                        emit(Result.success(it, result.message))
                    }
                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Holds the membership type whose paged history is shown. A new type builds a new data source
     * factory and Listing.
     */
    private val _doctorMemberShipsHistory = MutableLiveData<DoctorMember.Type>()
    val doctorMemberShipsHistory: LiveData<Listing<DoctorMember>> =
        _doctorMemberShipsHistory.switchMap { request ->
            val service = apiService
            // cacheDelegate and apiDelegate make the same call with the page key passed in as it.
            // cachedPredicate calls the overload that takes only the type.
            val datasourceFactory = DataSourceFactory(
                cacheDelegate = { service.doctorMemberShipsHistory(request, it).successOr(null) },
                apiDelegate = { service.doctorMemberShipsHistory(request, it).successOr(null) },
                cachedPredicate = { service.doctorMemberShipsHistory(request).successOr(null) })

            // Wraps the delegate factory in a page-keyed factory. Its sourceLiveData drives the
            // state and action fields of the Listing below.
            val sourceFactory = PageKeyedDataSourceFactory(datasourceFactory)
            // Both the initial load and later pages request 10 items. With placeholders off, the
            // list holds only items that have loaded.
            val config = PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(10)
                .setEnablePlaceholders(false)
                .build()

            try {
                liveData {
                    // Emits a single Listing per type. Callers observe pagedList for items and
                    // read refresh and retry as callbacks.
                    emit(
                        Listing(
                            pagedList = LivePagedListBuilder(sourceFactory, config).build(),
                            networkState = sourceFactory.sourceLiveData.switchMap { it.networkState },
                            refreshState = sourceFactory.sourceLiveData.switchMap { it.initialLoad },
                            refresh = { sourceFactory.sourceLiveData.value?.invalidate() },
                            retry = {
                                sourceFactory.sourceLiveData.value?.retryAllFailed()
                            }))
                }
            } catch (ignore: Exception) {
                // If building the Listing throws, an empty liveData that never emits is returned
                // instead.
                liveData<Listing<DoctorMember>> { }
            }
        }

    /**
     * The Boolean is true for putMember and false for outMember. One stream serves both actions,
     * so their results share the same observer.
     */
    private val _putOrOutMember = MutableLiveData<Pair<DoctorMember, Boolean>>()
    val putOrOutMember: LiveData<Result<String>> = _putOrOutMember.switchMap { request ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                val result = if (request.second) {
                    // Both branches pass the member's id as it is, whereas deleteMember sends it
                    // as a String.
                    service.putMember(request.first.id).successOr(null)
                } else {
                    service.outMember(request.first.id).successOr(null)
                }
                if (result.succeeded) {
                    result.data?.let {
                        emit(Result.success(it, result.message))
                    }
                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Holds the member to delete. Only its id is sent.
     */
    private val _deleteMember = MutableLiveData<DoctorMember>()
    val deleteMember: LiveData<Result<String>> = _deleteMember.switchMap { request ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                // The id is converted to a String before the call.
                val result = service.deleteMember(request.id.toString()).successOr(null)
                if (result.succeeded) {
                    result.data?.let {
                        emit(Result.success(it, result.message))
                    }
                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }


    /**
     * Holds the membership type for which a new member is created.
     */
    private val _createMember = MutableLiveData<DoctorMember.Type>()
    val createMember: LiveData<Result<DoctorMember>> = _createMember.switchMap { request ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                // The type's value, not the enum itself, is sent to createMember.
                val result = service.createMember(request.value).successOr(null)
                if (result.succeeded) {
                    result.data?.let {
                        emit(Result.success(it, result.message))
                    }
                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Holds the Int id whose member detail is fetched.
     */
    private val _doctorMemberDetail = MutableLiveData<Int>()
    val doctorMemberDetail: LiveData<Result<DoctorMember>> = _doctorMemberDetail.switchMap { request ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                val result = service.doctorMemberDetail(request).successOr(null)
                if (result.succeeded) {
                    result.data?.let {
                        emit(Result.success(it, result.message))
                    }
                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }


    /**
     * Holds the order number whose member detail is fetched from the doctor-side endpoint.
     */
    private val _doctorMemberDetailByOrderNumber = MutableLiveData<Long>()
    val doctorMemberDetailByOrderNumber: LiveData<Result<DoctorMemberDetail>> = _doctorMemberDetailByOrderNumber.switchMap { orderNumber ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                val result = service.doctorMemberDetailByOrderNumber(orderNumber).successOr(null)
                if (result.succeeded) {
                    result.data?.let {
                        emit(Result.success(it, result.message))
                    }
                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Pairs the caller's Int position with the doctor whose follow state is toggled. The position
     * comes back unchanged in the result so the caller can find the item again.
     */
    private val _followDoctor = MutableLiveData<Pair<Int, Doctor>>()
    val followDoctor: LiveData<Result<Pair<Int, Doctor>>> = _followDoctor.switchMap { request ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                // followState true means the doctor is already followed, so the call unfollows.
                // False means it follows. For example, followState=false calls focusDoctor and
                // becomes true on success.
                val result = if (request.second.followState) {
                    service.unFocusDoctor(request.second.id).successOr(null)
                } else {
                    service.focusDoctor(request.second.id).successOr(null)
                }
                if (result.succeeded) {
                    // Reflect the new follow state locally once the server accepted it
                    request.second.followState = !request.second.followState
                    // Unlike the other streams, success is emitted even without data. The payload
                    // is the same Doctor instance the caller passed, already mutated.
                    emit(Result.success(request.first to request.second, result.message))
                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Receives the value passed to assistantChat(orderNumber) and forwards it to
     * service.assistantChat as memberId.
     */
    private val _assistantChat = MutableLiveData<Long>()
    val assistantChat: LiveData<Result<EMChatOneToOneEntity>> = _assistantChat.switchMap { memberId ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                val result = service.assistantChat(memberId).successOr(null)
                if (result.succeeded) {
                    result.data?.let {
                        emit(Result.success(it, result.message))
                    }

                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Built on first access inside a switchMap lambda, after construction. It can therefore sit
     * below the streams that use it, but the Application must supply the app component that
     * ArtUtils reads.
     */
    internal val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>())
                .repositoryManager()
                .createRetrofitService(CommonService::class.java)
    }

    /**
     * Each trigger function assigns value, so it must be called on the main thread. The request
     * runs only once the matching LiveData is observed.
     */
    fun doctorMembers(userId: Long) {
        _doctorMembers.value = userId
    }

    fun simpleUserInfo(userId: Long) {
        _simpleUserInfo.value = userId
    }

    fun doctorMemberShipsHistory(type: DoctorMember.Type) {
        _doctorMemberShipsHistory.value = type
    }

    /**
     * Both putMember and outMember feed _putOrOutMember, so a later call replaces an earlier one
     * that is still running.
     */
    fun putMember(doctorMember: DoctorMember) {
        _putOrOutMember.value = doctorMember to true
    }

    fun outMember(doctorMember: DoctorMember) {
        _putOrOutMember.value = doctorMember to false
    }

    fun deleteMember(doctorMember: DoctorMember) {
        _deleteMember.value = doctorMember
    }

    fun createMember(type: DoctorMember.Type) {
        _createMember.value = type
    }

    fun doctorMemberDetail(id: Int) {
        _doctorMemberDetail.value = id
    }

    fun doctorMemberDetailByOrderNumber(orderNumber: Long) {
        _doctorMemberDetailByOrderNumber.value = orderNumber
    }

    /**
     * position is not used in the request and only travels through to the result.
     */
    fun followDoctor(position: Int, doctor: Doctor) {
        _followDoctor.value = position to doctor
    }

    fun assistantChat(orderNumber: Long) {
        _assistantChat.value = orderNumber
    }

    /**
     * Works like the doctor-side lookup but calls the patient-side endpoint for the order number.
     */
    private val _patientMemberDetailByOrderNumber = MutableLiveData<Long>()
    val patientMemberDetailByOrderNumber: LiveData<Result<DoctorMemberDetail>> = _patientMemberDetailByOrderNumber.switchMap { orderNumber ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                val result = service.patientMemberDetailByOrderNumber(orderNumber).successOr(null)
                if (result.succeeded) {
                    result.data?.let {
                        emit(Result.success(it, result.message))
                    }
                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    fun patientMemberDetailByOrderNumber(orderNumber: Long) {
        _patientMemberDetailByOrderNumber.value = orderNumber
    }

    private val _membershipSettingNotification = MutableLiveData<Long>()
    /**
     * The payload is typed Any, so observers should rely mainly on the success, complete or
     * failure state.
     */
    val membershipSettingNotification: LiveData<Result<Any>> = _membershipSettingNotification.switchMap { userId ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                val result = service.membershipSettingNotification(userId).successOr(null)
                if (result.succeeded) {
                    result.data?.let {
                        emit(Result.success(it, result.message))
                    }
                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    fun membershipSettingNotification(userId: Long) {
        _membershipSettingNotification.value = userId
    }

    /**
     * Packs the member with its price and rights lists so that all three reach saveMember in one
     * trigger value.
     */
    private val _saveMember = MutableLiveData<Triple<DoctorMember, List<DoctorMember.Price>, List<DoctorMember.Rights>>>()
    val saveMember: LiveData<Result<DoctorMember>> = _saveMember.switchMap { request ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                // The three parts are sent together in one call, and the saved member is emitted
                // back on success.
                val result = service.saveMember(request.first, request.second, request.third).successOr(null)
                if (result.succeeded) {
                    result.data?.let {
                        emit(Result.success(it, result.message))
                    }
                    emit(Result.complete(result.message))
                } else {
                    emit(Result.failure(result.message, result.code))
                }
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Each call replaces any pending save request with the new triple.
     */
    fun saveMember(member: DoctorMember, prices: List<DoctorMember.Price>, rights: List<DoctorMember.Rights>) {
        _saveMember.value = Triple(member, prices, rights)
    }
}
