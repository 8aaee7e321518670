/*
 * Turns each index-screen request into a LiveData of Result by running its block inside a liveData
 * builder bound to the view model's apiService. Blocks that emit Result<Any> are narrowed to their
 * payload type by typed().
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.UpdateAppVersionEntity
import com.renbeno.wireless.patient.mvp.model.main.IndexActivity
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors
import com.renbeno.wireless.patient.mvp.model.main.IndexSearchHistory
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import com.renbeno.wireless.patient.mvp.ui.main.Doctor

// The request streams of IndexViewModel, each run by this package's LiveDataScope block of the same name.

typealias ActivityPopupsPayload = List<IndexActivity>
/**
 * Aliases keep the stream signatures tied to the entity each request returns.
 */
typealias GroupChatPayload = EMChatOneToOneEntity
typealias LatestVersionPayload = UpdateAppVersionEntity

/**
 * The map applies an unchecked cast to every value. A wrong payload type only fails where the data
 * is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> LiveData<Result<Any>>.typed(): LiveData<Result<T>> = map { it as Result<T> }

/**
 * Either coordinate may be null and is passed to the block unchanged.
 */
internal fun IndexViewModel.indexRecommendDoctorsLiveData(longitude: String?, latitude: String?): LiveData<Result<Pageable<Doctor>>> =
    liveData<Result<Any>> { recommendDoctors(apiService, longitude, latitude) }.typed()

internal fun IndexViewModel.indexActivitiesLiveData(): LiveData<Result<List<IndexActivity>>> =
    liveData<Result<Any>> { emitIndexActivities(apiService) }.typed()

/**
 * Unlike the typed() streams, this block must already emit Result<ActivityPopupsPayload> itself.
 */
internal fun IndexViewModel.activityPopupsLiveData(place: Int): LiveData<Result<ActivityPopupsPayload>> =
    liveData { activityPopups(apiService, place) }

internal fun IndexViewModel.indexGroupChatLiveData(): LiveData<Result<GroupChatPayload>> =
    liveData { indexGroupChat(apiService) }

internal fun IndexViewModel.clearIndexSearchHistoryLiveData(): LiveData<Result<Any>> =
    liveData { clearIndexSearchHistory(apiService) }

internal fun IndexViewModel.putIndexSearchHistoryLiveData(keyword: String): LiveData<Result<IndexSearchHistory>> =
    liveData { saveSearchHistory(apiService, keyword) }

internal fun IndexViewModel.indexSearchRecommendDoctorsLiveData(agencyCode: String): LiveData<Result<List<IndexDiseaseDoctors>>> =
    liveData { searchRecommendDoctors(apiService, agencyCode) }

internal fun IndexViewModel.indexDoctorsLiveData(keyword: String, agencyCode: String): LiveData<Result<List<IndexDiseaseDoctors>>> =
    liveData { searchDoctorsByAgency(apiService, keyword, agencyCode) }

/**
 * The block object is built per call, so every follow request gets its own instance and stream.
 */
internal fun IndexViewModel.followUserLiveData(user: UserFans): LiveData<Result<UserFans>> =
    liveData<Result<Any>> { FollowUserBlock(apiService, user).run { execute() } }.typed()

internal fun IndexViewModel.userSpecialNeedLiveData(diseaseId: String, region: String): LiveData<Result<Any>> =
    liveData { UserSpecialNeedBlock(apiService, diseaseId, region).run { execute() } }
