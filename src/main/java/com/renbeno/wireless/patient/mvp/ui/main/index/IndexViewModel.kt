/*
 * Backs the patient app's home screen with on-demand request streams. Each public method stores
 * its argument in a private MutableLiveData. The matching public property switchMaps that trigger
 * to a LiveData from the API service or from a helper that takes the ViewModel's arguments.
 * Because switchMap drops the previous source when a new trigger arrives, only the latest
 * request's result reaches observers, and no source runs until the property has an active
 * observer. Location and district lookups wrap callback-based map SDK calls in
 * suspendCancellableCoroutine so that code can await them, and the API service, database and
 * location client are built lazily and shared by every stream.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.`object`.param.DistrictSearchParam
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.renbeno.core.extensions.post
import com.renbeno.core.libs.paging.keyPaginator
import com.renbeno.wireless.patient.data.AppDatabase
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorsQuery
import com.renbeno.wireless.patient.mvp.model.main.City
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import com.renbeno.wireless.patient.utils.LocationLiveData
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.suspendCancellableCoroutine
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class IndexViewModel(
  application: Application
) : AndroidViewModel(application) {

  /**
   * Built on first access from the application component's repository manager. Kotlin's default
   * lazy is synchronized, so threads racing on the first read all get one service instance.
   */
  internal val apiService: CommonService by lazy {
    ArtUtils.obtainAppComponentFromContext(getApplication()).repositoryManager()
      .createRetrofitService(CommonService::class.java)
  }
  /**
   * The initializer comes from databaseFactory, so no database object is created until something
   * first reads this property.
   */
  internal val database: AppDatabase by lazy(databaseFactory(application))

  /**
   * 首页banner图
   */
  private val _indexBanner = MutableLiveData<Unit>()
  /**
   * The trigger carries only Unit, but MutableLiveData emits on every assignment even when the
   * value is equal. Each indexBanner() call therefore swaps in a fresh banner request.
   */
  val indexBanner = _indexBanner.switchMap { apiService.indexBannerLiveData() }

  /**
   * 轮播推荐医生
   */
  private val _indexRecommendDoctors = MutableLiveData<Pair<String?, String?>>()
  /**
   * Destructures the stored pair. Both coordinates can be null, because indexRecommendDoctors()
   * defaults each to null and still sets the trigger.
   */
  val indexRecommendDoctors = _indexRecommendDoctors.switchMap { (longitude, latitude) ->
    indexRecommendDoctorsLiveData(longitude, latitude)
  }

  /**
   * 推荐健康资讯
   */
  val indexRecommendNews = keyPaginator(3, 1, loadAfter = executeIndexRecommendNewsLoader())

  /**
   * 推荐群组
   */
  private val _indexRecommendGroups = MutableLiveData<Unit>()
  val indexRecommendGroups = _indexRecommendGroups.switchMap {
    indexRecommendGroupsLiveData()
  }

  /**
   * 首页推荐活动栏
   */
  private val _indexActivities = MutableLiveData<Unit>()
  val indexActivities = _indexActivities.switchMap { indexActivitiesLiveData() }

  /**
   * 过滤查询全部医生
   */
  private val _doctors = MutableLiveData<DoctorsQuery>()
  val doctors = _doctors.switchMap {
    doctorsLiveData(it)
  }

  /**
   * 当前位置信息
   */
  val location = LocationLiveData(application.applicationContext)

  /**
   * 最新版本
   */
  private val _lastAppVersion = MutableLiveData<Unit>()
  val lastAppVersion = _lastAppVersion.switchMap { apiService.lastAppVersion() }

  private val _activityPopups = MutableLiveData<Int>()
  /**
   * The place value is handed to the helper as given, so each distinct popup placement replaces
   * the previous request.
   */
  val activityPopups = _activityPopups.switchMap {
    activityPopupsLiveData(it)
  }

  /**
   * 未读消息
   */
  private val _unreadMessages = MutableLiveData<Unit>()
  val unreadMessages = _unreadMessages.switchMap {
    unreadMessagesLiveData()
  }

  /**
   * 首页群消息
   */
  private val _indexGroupChat = MutableLiveData<Unit>()
  val indexGroupChat = _indexGroupChat.switchMap { indexGroupChatLiveData() }

  /**
   * 查询搜索历史
   */
  private val _indexSearchHistory = MutableLiveData<Unit>()
  val indexSearchHistory = _indexSearchHistory.switchMap {
    apiService.getIndexSearchHistory()
  }

  /**
   * 清除搜索历史
   */
  private val _clearIndexSearchHistory = MutableLiveData<Unit>()
  val clearIndexSearchHistory =
    _clearIndexSearchHistory.switchMap { clearIndexSearchHistoryLiveData() }

  /**
   * 添加搜索记录
   */
  private val _putIndexSearchHistory = MutableLiveData<String>()
  val putIndexSearchHistory =
    _putIndexSearchHistory.switchMap { putIndexSearchHistoryLiveData(it) }

  /**
   * 搜索首页推荐医生
   */
  private val _indexSearchRecommendDoctors = MutableLiveData<String>()
  val indexSearchRecommendDoctors =
    _indexSearchRecommendDoctors.switchMap { indexSearchRecommendDoctorsLiveData(it) }

  /**
   * 根据关键词获取对应医生
   */
  private val _indexDoctors = MutableLiveData<Pair<String, String>>()
  val indexDoctors =
    _indexDoctors.switchMap { (keyword, agencyCode) ->
      indexDoctorsLiveData(
        keyword,
        agencyCode
      )
    }

  /**
   * 获取疾病建议数据
   */
  private val _indexSearchSuggestion = MutableLiveData<String>()
  val indexSearchSuggestion =
    _indexSearchSuggestion.switchMap { apiService.indexSearchSuggestions(it) }

  /**
   * 关注医生
   */
  private val _followDoctor = MutableLiveData<Doctor>()
  val followDoctor = _followDoctor.switchMap {
    followDoctorLiveData(it)
  }

  /**
   * 喜欢或者删除喜欢医生
   */
  private val _likeIndexDiseaseDoctors = MutableLiveData<IndexDiseaseDoctors>()
  val likeIndexDiseaseDoctors = _likeIndexDiseaseDoctors.switchMap {
    likeIndexDiseaseDoctorsLiveData(it)
  }

  /**
   * 更新医生职位信息
   */
  private val _updateDoctorsJobInfo = MutableLiveData<List<Doctor>>()
  val updateDoctorsJobInfo = _updateDoctorsJobInfo.switchMap {
    updateDoctorsJobInfoLiveData(it)
  }

  /**
   * 定位数据
   */
  val currentLocation: LiveData<AMapLocation> = liveData {
    emit((suspendCurrentLocation()))
  }
  /**
   * One client serves every location request; each suspendCurrentLocation call overwrites its
   * options and listener.
   */
  internal val mapLocationClient by lazy(mapLocationClientFactory(application))

  /**
   * 城镇信息
   */
  private val _currentCity = MutableLiveData<City.Level>()
  val currentCity = _currentCity.switchMap { currentLocationLiveData(it) }

  /**
   * 获取指定地区的中心点位置
   */
  private val _centerLocation = MutableLiveData<String>()
  val centerLocation = _centerLocation.switchMap { centerLocationLiveData(it) }

  /**
   * 同病种用户
   */
  private val _diseaseLikeUsers = MutableLiveData<Pair<Long, String>>()
  /**
   * Only a value left unchanged for 300 ms passes on. For example, (5, "he") followed 100 ms later
   * by (5, "hea") reaches the helper once, as (5, "hea"), after 300 ms of quiet. asLiveData turns
   * the flow back into LiveData so switchMap can still drop a stale search.
   */
  val diseaseLikeUsers = _diseaseLikeUsers.asFlow()
    .debounce(300)
    .asLiveData().switchMap {
      diseaseLikeUsersLiveData(it)
    }

  /**
   * 关注用户
   */
  private val _followUser = MutableLiveData<UserFans>()
  val followUser = _followUser.switchMap {
    followUserLiveData(it)
  }

  /**
   * 用户有需求的时候，存储起来
   */
  private val _userSpecialNeed = MutableLiveData<Pair<String, String>>()
  val userSpecialNeed = _userSpecialNeed.switchMap {
    userSpecialNeedLiveData(
      it.first,
      it.second
    )
  }

  /**
   * 待发货处方单获取
   */
  private val _waitDeliverCount = MutableLiveData<Unit>()
  val waitDeliverCount = _waitDeliverCount.switchMap {
    waitDeliverCountLiveData()
  }

  /**
   * Assigning value calls setValue, which must run on the main thread. The setters from
   * activityPopups onward go through the post extension instead.
   */
  fun indexBanner() {
    _indexBanner.value = Unit
  }

  /**
   * 推荐医生
   */
  fun indexRecommendDoctors(
    longitude: String? = null,
    latitude: String? = null
  ) {
    // With no arguments this stores (null, null), which still counts as a new trigger and
    // refetches.
    _indexRecommendDoctors.value = longitude to latitude
  }

  /**
   * 获取主页推荐群组
   */
  fun indexRecommendGroups() {
    _indexRecommendGroups.value = Unit
  }

  /**
   * 构建首页推荐活动栏
   */
  fun indexActivities() {
    _indexActivities.value = Unit
  }

  /**
   * 搜索全部医生
   */
  fun doctors(doctorsQuery: DoctorsQuery) {
    _doctors.value = doctorsQuery
  }

  /**
   * 请求最新版本
   */
  fun lastAppVersion() {
    _lastAppVersion.value = Unit
  }

  fun activityPopups(place: Int) {
    _activityPopups.post(place)
  }

  /**
   * 获取未读消息
   */
  fun unreadMessages() {
    _unreadMessages.post(Unit)
  }

  /**
   * 获取首页群消息
   */
  fun indexGroupChat() {
    _indexGroupChat.post(Unit)
  }

  /**
   * 查询搜索历史
   */
  fun indexSearchHistory() {
    _indexSearchHistory.post(Unit)
  }

  /**
   * 清除搜索历史
   */
  fun clearIndexSearchHistory() {
    _clearIndexSearchHistory.post(Unit)
  }

  /**
   * 添加历史搜索关键词
   */
  fun putIndexSearchHistory(keyword: String) {
    _putIndexSearchHistory.post(keyword)
  }

  /**
   * 查询搜索首页推荐的大家关注
   */
  fun indexSearchRecommendDoctors(agencyCode: String) {
    _indexSearchRecommendDoctors.post(agencyCode)
  }

  /**
   * 根据关键词获取对应医生
   */
  fun indexDoctors(keyword: String, agencyCode: String) {
    _indexDoctors.post(keyword to agencyCode)
  }

  /**
   * 获取疾病建议数据
   */
  fun indexSearchSuggestion(keyword: String) {
    _indexSearchSuggestion.post(keyword)
  }

  /**
   * 关注医生
   */
  fun followDoctor(doctor: Doctor) {
    _followDoctor.post(doctor)
  }

  /**
   * 喜欢或者删除喜欢医生
   */
  fun likeIndexDiseaseDoctors(indexDiseaseDoctors: IndexDiseaseDoctors) {
    _likeIndexDiseaseDoctors.post(indexDiseaseDoctors)
  }

  /**
   * 更新医生职位信息
   */
  fun updateDoctorsJobInfo(doctors: List<Doctor>) {
    _updateDoctorsJobInfo.post(doctors)
  }

  /**
   * 获取位置信息
   */
  internal suspend fun suspendCurrentLocation() = suspendCancellableCoroutine<AMapLocation> {
    Timber.d("定位开始：${System.currentTimeMillis()}")
    // The options request a single fix (isOnceLocation), with isOnceLocationLatest set, plus an
    // address, a 30_000 ms (30 second) HTTP timeout and mock locations disabled.
    mapLocationClient.setLocationOption(AMapLocationClientOption().apply {
      locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
      isNeedAddress = true
      isGpsFirst = true
      httpTimeOut = 30_000L
      isOnceLocation = true
      isOnceLocationLatest = true
      isWifiScan = true
      isLocationCacheEnable = true
      isMockEnable = false
      geoLanguage =
        AMapLocationClientOption.GeoLanguage.DEFAULT
    })
    // Options and listener are set before startLocation so the first callback uses this call's
    // settings and resumes this call's continuation rather than a previous one.
    mapLocationClient.setLocationListener(suspendCurrentLocationListener(it, this))
    mapLocationClient.startLocation()
  }

  /**
   * 更新城镇信息
   *
   * @param level [标准信息等级]{@link Cities} [区域信息等级]{@link Districts} [街道信息等级]{@link Streets}
   */
  fun currentCity(level: City.Level = City.Level.Cities) {
    // Defaults to the Cities level when the caller names none; each call replaces the previous
    // lookup through switchMap.
    _currentCity.post(level)
  }

  /**
   * 获取指定地区的中心点位置
   *
   * @param agencyCode 区域信息
   */
  fun centerLocation(agencyCode: String) {
    _centerLocation.post(agencyCode)
  }

  /**
   * 获取指定地区的中心点位置
   */
  internal suspend fun suspendCenterLocation(agencyCode: String) =
    suspendCancellableCoroutine<LatLng> {
      // 根据城镇ID获得城镇中心位置信息
      val districtSearchParam = DistrictSearchParam(agencyCode)
      // A new TencentSearch is created per call. The district listener gets the continuation, so
      // the coroutine resumes only when that listener completes it with a LatLng.
      TencentSearch(getApplication()).getDistrictSearch(
        districtSearchParam,
        districtSearchListener(it)
      )
    }

  /**
   * 同病种用户
   */
  fun diseaseLikeUsers(diseaseId: Long, keyword: String) {
    // The disease id and keyword travel together as one pair, so the 300 ms debounce above judges
    // both at once.
    _diseaseLikeUsers.post(diseaseId to keyword)
  }

  /**
   * 关注用户
   */
  fun followUser(user: UserFans) {
    _followUser.post(user)
  }

  /**
   * 存储用户需求
   */
  fun userSpecialNeed(diseaseId: String, region: String) {
    // The pair is split again in the switchMap above and passed to the helper as two separate
    // strings.
    _userSpecialNeed.post(diseaseId to region)
  }

  fun waitDeliverCount() {
    _waitDeliverCount.post(Unit)
  }
}
