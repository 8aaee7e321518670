/*
 * Builds the LiveData streams that IndexViewModel exposes, mostly by handing the view model to a
 * mapper, listing or listener class of this package and returning what that class produces. The
 * unread badge stream is assembled here from four counting requests. The location helpers wrap a
 * CancellableContinuation in a map callback, so a suspending caller resumes when the map service
 * answers.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.renbeno.core.libs.paging.Listing
import com.renbeno.service.api.ApiResponse
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.data.AppDatabase
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorsQuery
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.model.main.City
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.result.DistrictResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

// The helpers IndexViewModel builds its streams with; most hand the work to the mapper and
// listener classes of this package.

/** The badge counts of the main tabs (moments, messages, members, orders waiting for delivery). */
data class UnreadMessages(
    val momentsCount: Int = 0,
    val messagesCount: Int = 0,
    val membersCount: Int = 0,
    val waitDeliverCount: Int = 0
)

/**
 * The lambda calls AppDatabase.getInstance each time it runs, not once when the factory is built.
 */
internal fun databaseFactory(application: Application): () -> AppDatabase = { AppDatabase.getInstance(application) }

internal fun mapLocationClientFactory(application: Application): () -> AMapLocationClient = MapLocationClientFactory(application)

internal fun IndexViewModel.executeIndexRecommendNewsLoader() = IndexRecommendNewsLoader(this)

/**
 * The listing's apply returns LiveData<*>. The cast is unchecked because of erasure, so a listing
 * of the wrong element type would only fail later, where an element is used.
 */
@Suppress("UNCHECKED_CAST")
internal fun IndexViewModel.indexRecommendGroupsLiveData(): LiveData<Listing<Group>> =
    IndexRecommendGroupsListing(this).apply(Unit) as LiveData<Listing<Group>>

@Suppress("UNCHECKED_CAST")
internal fun IndexViewModel.doctorsLiveData(query: DoctorsQuery): LiveData<Listing<Doctor>> =
    IndexDoctorsListing(this).apply(query) as LiveData<Listing<Doctor>>

/** Each count is read on its own; one that fails counts as 0 and does not hide the others. */
internal fun IndexViewModel.unreadMessagesLiveData(): LiveData<UnreadMessages> = liveData {
    // Captured once, so all four counts go through the same service instance.
    val service = apiService
    // Turns one request into a badge number. An unsucceeded response, null data or a thrown
    // exception gives 0. For example, if momentsUnread throws, the error is logged, momentsCount
    // is 0 and the other three requests still run.
    suspend fun <T> count(call: suspend () -> ApiResponse<T?>, pick: (T) -> Int): Int = try {
        call().takeIf { it.succeeded }?.data?.let(pick) ?: 0
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        0
    }
    // The four counts run one after another before this single emit, so observers get one complete
    // UnreadMessages and no partial values. Once the block has finished, a new observer only
    // receives the stored value; fresh counts need a new call of this function.
    emit(UnreadMessages(
        momentsCount = count({ service.momentsUnread() }) { it.count },
        messagesCount = count({ service.indexMessageCategories() }) { list -> list.sumOf { it.unreadCount } },
        membersCount = count({ service.memberMessageStatistics() }) { it.newMemberCount + it.eventCount },
        waitDeliverCount = count({ service.waitDeliverCount() }) { it.waitDeliverCount }
    ))
}

/**
 * The block emits untyped Results. map wraps them in a new LiveData whose cast does not check the
 * payload type.
 */
@Suppress("UNCHECKED_CAST")
internal fun IndexViewModel.followDoctorLiveData(doctor: Doctor): LiveData<Result<Doctor>> =
    liveData<Result<Any>> { indexFollowDoctor(apiService, doctor) }.map { it as Result<Doctor> }

@Suppress("UNCHECKED_CAST")
internal fun IndexViewModel.likeIndexDiseaseDoctorsLiveData(doctors: IndexDiseaseDoctors): LiveData<Result<IndexDiseaseDoctors>> =
    liveData<Result<Any>> { indexLikeDisease(apiService, doctors) }.map { it as Result<IndexDiseaseDoctors> }

internal fun IndexViewModel.updateDoctorsJobInfoLiveData(doctors: List<Doctor>): LiveData<List<Doctor>> =
    DoctorListMapper(this).apply(doctors)

internal fun IndexViewModel.currentLocationLiveData(level: City.Level): LiveData<City?> =
    LocationLevelMapper(this).apply(level)

@Suppress("UNCHECKED_CAST")
internal fun IndexViewModel.centerLocationLiveData(agencyCode: String): LiveData<LatLng> =
    IndexViewModelCenterLocationMapper(this).apply(agencyCode) as LiveData<LatLng>

@Suppress("UNCHECKED_CAST")
internal fun IndexViewModel.diseaseLikeUsersLiveData(query: Pair<Long, String>): LiveData<Listing<Doctor>> =
    IndexViewModelDiseaseUsersMapper(this).apply(query) as LiveData<Listing<Doctor>>

internal fun IndexViewModel.waitDeliverCountLiveData(): LiveData<Result<Int>> =
    WaitDeliverCountMapper(this).apply(Unit)

/**
 * The listener is expected to resume the given continuation with the location, ending the caller's
 * suspension.
 */
internal fun suspendCurrentLocationListener(
    continuation: CancellableContinuation<AMapLocation>,
    viewModel: IndexViewModel
): AMapLocationListener = CurrentLocationListener(continuation, viewModel)

internal fun districtSearchListener(continuation: CancellableContinuation<LatLng>): HttpResponseListener<DistrictResultObject> =
    CenterLocationListener(continuation)
