/*
 * Declares the app's HTTP API as a Retrofit interface and adds the glue that turns its calls into
 * the shapes the screens consume. Most routes appear twice: an RxJava form returning
 * Observable<BaseResponse<T>> that usually takes a field or query map, and a suspend form
 * returning ApiResponse<T?> with one named parameter per field. Interface default methods combine
 * those endpoints into Result values, LiveData<Result> streams, paged Listings or multi-request
 * saves such as saveMember. The top-level result and liveData helpers map one ApiResponse to a
 * Result, pagedListing feeds pages into PageKeyedListing, and callers obtain the shared instance
 * through apiService(context).
 */
package com.renbeno.wireless.patient.mvp.model.api.service

import com.renbeno.service.api.ApiResponse
import com.google.gson.JsonObject
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.push.unionPush
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.user.UserIntroduction
import kotlinx.coroutines.runBlocking
import android.content.Context
import androidx.lifecycle.LiveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber
import com.renbeno.wireless.patient.mvp.model.TeamMemberListEntity
import com.renbeno.wireless.patient.mvp.model.cloud.QiniuToken
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorJobInfo
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMemberDetail
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorOutpatient
import com.renbeno.wireless.patient.mvp.model.doctor.Hospital
import com.renbeno.wireless.patient.mvp.model.entity.AccountBalanceEntity
import com.renbeno.wireless.patient.mvp.model.entity.AllocateDoctorTeamEntity
import com.renbeno.wireless.patient.mvp.model.entity.BannerData
import com.renbeno.wireless.patient.mvp.model.entity.BaseData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.BenefitTimeEntity
import com.renbeno.wireless.patient.mvp.model.entity.ComplaintEntity
import com.renbeno.wireless.patient.mvp.model.entity.ConcernedMomentsEntity
import com.renbeno.wireless.patient.mvp.model.entity.CountryEntity
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.DoctorMemberDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.DoctorRankEntity
import com.renbeno.wireless.patient.mvp.model.entity.DoctorStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.DoctorSuggestDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.DoctorTeamEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMUserInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.EventRemindDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.FansEntity
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountEntity
import com.renbeno.wireless.patient.mvp.model.entity.IndexDoctorDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.IndexMessageData
import com.renbeno.wireless.patient.mvp.model.entity.IndexMsgCategoryEntity
import com.renbeno.wireless.patient.mvp.model.entity.LastestReviserEntity
import com.renbeno.wireless.patient.mvp.model.entity.LatLngEntity
import com.renbeno.wireless.patient.mvp.model.entity.MedicalHistoryDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberMsgStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberShipsEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberTypeEntity
import com.renbeno.wireless.patient.mvp.model.entity.MessageDetailDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineDoctorDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineMemberDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity
import com.renbeno.wireless.patient.mvp.model.entity.NewMemberDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.OrderDetailEntity
import com.renbeno.wireless.patient.mvp.model.entity.OrderEntity
import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import com.renbeno.wireless.patient.mvp.model.entity.PatientInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.PatientStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.PatientSymptomsEntity
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.RecommendPatientsEntity
import com.renbeno.wireless.patient.mvp.model.entity.ReplayDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.SearchListBean
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.SpecialDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.TeamMemberBenefitEntity
import com.renbeno.wireless.patient.mvp.model.entity.TemplateEntity
import com.renbeno.wireless.patient.mvp.model.entity.UnreadMomentsEntity
import com.renbeno.wireless.patient.mvp.model.entity.UpdateAppVersionEntity
import com.renbeno.wireless.patient.mvp.model.entity.UserFriendsEntity
import com.renbeno.wireless.patient.mvp.model.entity.UserHasAvailableOutPatientOrders
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.UserMemberships
import com.renbeno.wireless.patient.mvp.model.entity.UserProhibitedEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteEvaluationEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteReplayDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.model.groups.GroupApplicable
import com.renbeno.wireless.patient.mvp.model.groups.GroupApplyUser
import com.renbeno.wireless.patient.mvp.model.groups.GroupCategory
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import com.renbeno.wireless.patient.mvp.model.groups.GroupThin
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser
import com.renbeno.wireless.patient.mvp.model.main.IndexActivity
import com.renbeno.wireless.patient.mvp.model.main.IndexBanner
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors
import com.renbeno.wireless.patient.mvp.model.main.IndexRecommendNews
import com.renbeno.wireless.patient.mvp.model.main.IndexSearchHistory
import com.renbeno.wireless.patient.mvp.model.main.IndexSearchSuggestionListBean
import com.renbeno.wireless.patient.mvp.model.map.MapType
import com.renbeno.wireless.patient.mvp.model.messages.EMessageUserInfo
import com.renbeno.wireless.patient.mvp.model.messages.EventRemindMessage
import com.renbeno.wireless.patient.mvp.model.messages.IndexMessageCategory
import com.renbeno.wireless.patient.mvp.model.messages.NewMemberMessage
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.MomentComment
import com.renbeno.wireless.patient.mvp.model.moments.MomentRating
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import com.renbeno.wireless.patient.mvp.model.moments.MomentsUnread
import com.renbeno.wireless.patient.mvp.model.moments.RecommendPatient
import com.renbeno.wireless.patient.mvp.model.moments.ReportReason
import com.renbeno.wireless.patient.mvp.model.outpatient.Outpatient
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup
import com.renbeno.wireless.patient.mvp.model.specials.SpecialKnowledge
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import com.renbeno.wireless.patient.mvp.model.user.AssistantChatMember
import com.renbeno.wireless.patient.mvp.model.user.DoctorInfoCard
import com.renbeno.wireless.patient.mvp.model.user.FavoriteArticle
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.model.user.UserDetails
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import com.renbeno.wireless.patient.mvp.model.user.UserIdCard
import com.renbeno.wireless.patient.mvp.model.user.UserLikeDetails
import com.renbeno.wireless.patient.mvp.model.user.WXUser
import com.renbeno.wireless.patient.mvp.model.user.WaitDeliverCountBean
import com.renbeno.wireless.patient.mvp.ui.addlabel.UserRemark
import com.renbeno.wireless.patient.mvp.ui.address.AddressListBean
import com.renbeno.wireless.patient.mvp.ui.aftersales.RefundPageBean
import com.renbeno.wireless.patient.mvp.ui.buy_member.VipListBean
import com.renbeno.wireless.patient.mvp.ui.chat.ChantBannerBean
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsCommentsBean
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsDetailBean
import com.renbeno.wireless.patient.mvp.ui.goods.viewmodel.GoodsIndexListBean
import com.renbeno.wireless.patient.mvp.ui.goods_order.GoodsOrderDetailBean
import com.renbeno.wireless.patient.mvp.ui.goods_order.OrderListBean
import com.renbeno.wireless.patient.mvp.ui.goods_order.OrderUiDataBean
import com.renbeno.wireless.patient.mvp.ui.goods_order.PayBean
import com.renbeno.wireless.patient.mvp.ui.goodsmanager.AddGoodsManagerListBean
import com.renbeno.wireless.patient.mvp.ui.goodsmanager.GoodsAddListBean
import com.renbeno.wireless.patient.mvp.ui.goodsmanager.GoodsManagerListBean
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import com.renbeno.wireless.patient.mvp.ui.marketing.PromoteUiBean
import com.renbeno.wireless.patient.mvp.ui.marketing.SpreadBean
import com.renbeno.wireless.patient.mvp.ui.marketing.SpreadListBean
import com.renbeno.wireless.patient.mvp.ui.marketing.SpreadOrderBean
import com.renbeno.wireless.patient.mvp.ui.mineorder.MineGoodsListBean
import com.renbeno.wireless.patient.mvp.ui.mineorder.VipBean
import com.renbeno.wireless.patient.mvp.ui.publishmarketing.SpreadSubmitBean
import com.renbeno.wireless.patient.mvp.ui.shopping_car.CartIndexsBean
import com.renbeno.wireless.patient.utils.Token

import io.reactivex.Observable

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit turns each abstract member into a request from its annotations. A path with a leading
 * slash resolves against the host root of the base URL, one without it resolves against the base
 * URL's own path, and a full URL in an annotation replaces the base URL for that call. The default
 * methods further down send nothing themselves: they call the abstract members and reshape their
 * answers.
 */
interface CommonService {
    @GET("http://192.168.0.135:8080/sys/WXCompanyPay")
    fun testWx(@Query("code") code: String): Observable<String>

    /**
     * The absolute URL sends this one call to the public map geocoder instead of the app backend.
     * Every map entry becomes a query parameter, and the body is parsed straight into LatLngEntity
     * with no BaseResponse wrapper.
     */
    @GET("http://api.map.baidu.com/geocoder")
    fun getBaiduCityLatlng(@QueryMap params: HashMap<String, String>): Observable<LatLngEntity>

    /**
     * RxJava form: nothing is sent until the Observable is subscribed, and each new subscription
     * sends the request again. The payload arrives inside BaseResponse.
     */
    @GET("/sys/regions/tree")
    fun loadRegions(): Observable<BaseResponse<CountryEntity>>
    /**
     * Suspend twin of loadRegions on the same route. The nullable payload lets a success carry no
     * data, which result() and liveData() report as complete rather than success. As with every
     * suspend member here, a non-2xx HTTP status throws instead of returning a response.
     */
    @GET("/sys/regions/tree")
    suspend fun regions(): ApiResponse<CountryEntity?>

    /**
     * Takes no parameters. The payload is a bare Long inside BaseResponse and is handed on with no
     * adjustment.
     */
    @GET("/common/systemTime")
    fun getSystemTime(): Observable<BaseResponse<Long>>

    /**
     * Kotlin fills the default before the proxy sees the call, so loadHotAdcodes() sends
     * topCount=5. Passing null drops the parameter entirely, because Retrofit leaves out null
     * query values.
     */
    @GET("/statistics/top/adcodes")
    fun loadHotAdcodes(@Query("topCount") topCount: Int? = 5): Observable<BaseResponse<List<String>>>
    /**
     * Same route as loadHotAdcodes, but the list elements are declared Int rather than String. The
     * converter parses the same array into each form's own element type.
     */
    @GET("/statistics/top/adcodes")
    suspend fun hotRegions(@Query("topCount") topCount: Int? = 5): ApiResponse<List<Int>?>

    // 用户接口
    @FormUrlEncoded
    @POST("/common/smsVerifyCode/send")
    fun sendVerifyCode(@FieldMap params: HashMap<String, String>): Observable<BaseResponse<String>>

    /**
     * Takes no parameters. A success may still carry no string, which is why the payload type is
     * nullable.
     */
    @GET("/common/ticket")
    suspend fun ticket(): ApiResponse<String?>
    /**
     * Form-encoded, so mobile and typeCode travel in the request body rather than the URL. The
     * sendVerifyCode(mobile, typeCode) default method below wraps this call into a Result.
     */
    @FormUrlEncoded
    @POST("/common/smsVerifyCode/send")
    suspend fun suspendSendVerifyCode(@Field("mobile") mobile: String,
                                      @Field("typeCode") typeCode: Int): ApiResponse<Any?>

    /**
     * Posts the code together with the mobile and typeCode it belongs to. verifyCode(mobile,
     * typeCode, code) below wraps this call into a Result.
     */
    @FormUrlEncoded
    @POST("/common/smsVerifyCode/verify")
    suspend fun suspendVerifyCode(@Field("mobile") mobile: String,
                                  @Field("typeCode") typeCode: Int,
                                  @Field("code") code: String): ApiResponse<Any?>

    /**
     * Map form of the same check: each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("/common/smsVerifyCode/verify")
    fun verifyCode(@FieldMap params: HashMap<String, String>): Observable<BaseResponse<String>>

    /**
     * lastAppVersion() below fills type with Token.userType.
     */
    @GET("/common/apk/latestVersion")
    fun checkAppVersion(@Query("type") type: Int): Observable<BaseResponse<UpdateAppVersionEntity>>
    /**
     * Suspend twin of checkAppVersion; lastAppVersion() below wraps it in LiveData.
     */
    @GET("/common/apk/latestVersion")
    suspend fun latestVersion(@Query("type") type: Int): ApiResponse<UpdateAppVersionEntity?>

    /**
     * Every field is non-null, so all six always go into the form, and an empty string is sent as
     * an empty value. loginWithVerifyCode below signs in through this route with type 1.
     */
    @FormUrlEncoded
    @POST("/users")
    suspend fun suspendRegister(@Field("mobile") mobile: String,
                           @Field("verifyCode") verifyCode: String,
                           @Field("type") userType: Int,
                           @Field("platform") platform: String,
                           @Field("registrationId") registrationId: String,
                           @Field("fromUserId") fromUserId: String): ApiResponse<UserInfoEntity?>
    /**
     * Map form of registration. Any values are turned into text with toString, so the number 1 is
     * sent as the character 1.
     */
    @FormUrlEncoded
    @POST("/users")
    fun register(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<UserInfoEntity>>

    /**
     * Registration that also carries the WeChat access token and openId. The five-parameter
     * registerWithWeChat below fills type 1 and the push fields, and the different parameter count
     * keeps that wrapper from calling itself.
     */
    @FormUrlEncoded
    @POST("/users/registerWithWechat")
    suspend fun registerWithWeChat(@Field("mobile") mobile: String,
                                   @Field("verifyCode") verifyCode: String,
                                   @Field("type") userType: Int,
                                   @Field("wxAccessToken") wxAccessToken: String,
                                   @Field("openId") openId: String,
                                   @Field("platform") platform: String,
                                   @Field("registrationId") registrationId: String,
                                   @Field("fromUserId") fromUserId: String): ApiResponse<UserInfoEntity?>

    /**
     * Map form of the password reset; each entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("/users/findPassword")
    fun findPassword(@FieldMap params: HashMap<String, String>): Observable<BaseResponse<String>>
    /**
     * The password argument is sent under the form name newPassword. resetPassword below wraps
     * this call.
     */
    @FormUrlEncoded
    @POST("/users/findPassword")
    suspend fun suspendResetPassword(@Field("mobile") mobile: String,
                                     @Field("verifyCode") verifyCode: String,
                                     @Field("newPassword") password: String): ApiResponse<Any?>

    /**
     * Map form of password sign-in, on the same route as suspendLogin.
     */
    @FormUrlEncoded
    @POST("/auth/login")
    fun login(@FieldMap params: HashMap<String, String>): Observable<BaseResponse<UserInfoEntity>>

    /**
     * loginWithWeChat(code, fromUserId) below calls this four-argument form. The two share a name,
     * and only their argument counts decide which one a call reaches.
     */
    @FormUrlEncoded
    @POST("/auth/loginWithWechat")
    suspend fun loginWithWeChat(@Field("code") code: String,
                                @Field("userType") userType: Int,
                                @Field("platform") platform: String,
                                @Field("registrationId") registrationId: String): ApiResponse<UserInfoEntity?>

    /**
     * Wrapped by loginWithCredential below, which fills userType 1 and the push channel fields.
     */
    @FormUrlEncoded
    @POST("/auth/loginWithoutCredential")
    suspend fun loginWithoutCredential(@Field("token") token: String,
                                       @Field("userType") userType: Int,
                                       @Field("platform") platform: String,
                                       @Field("registrationId") registrationId: String,
                                       @Field("fromUserId") fromUserId: String): ApiResponse<UserInfoEntity?>

    /**
     * Returns a Call rather than suspending, so it can be run with execute() on a thread that has
     * no coroutine. The retry count travels as a request header, not as a form field.
     */
    @FormUrlEncoded
    @POST("/auth/token")
    fun refreshToken(@Field("refreshToken") refreshToken: String,
                     @Header("X-Authenticate-Count") retryCount: Int): Call<ApiResponse<String?>>

    /**
     * Suspend form of the same token refresh. refreshToken(refreshToken) below turns its answer
     * into Result<String>.
     */
    @FormUrlEncoded
    @POST("/auth/token")
    suspend fun suspendRefreshToken(@Field("refreshToken") refreshToken: String): ApiResponse<String?>

    /**
     * Positional callers depend on this order. loginWithPassword passes 0 for loginType and 1 for
     * userType, so swapping these two parameters here would silently swap the values sent.
     */
    @FormUrlEncoded
    @POST("/auth/login")
    suspend fun suspendLogin(@Field("mobile") mobile: String,
                             @Field("password") password: String,
                             @Field("loginType") loginType: Int,
                             @Field("userType") userType: Int,
                             @Field("platform") platform: String,
                             @Field("registrationId") registrationId: String): ApiResponse<UserInfoEntity?>

    @GET("/auth/logout")
    fun loginOut(): Observable<BaseResponse<String>>

    /**
     * Form-encoded POST of the push channel and its registration id. These are the same two values
     * the sign-in wrappers read from pushPlatform and pushRegistrationId.
     */
    @POST("/users/pushAccount")
    @FormUrlEncoded
    suspend fun pushToken(@Field("platform") platform: String,
                          @Field("registrationId") registrationId: String): ApiResponse<Any>

    /**
     * A third declaration of the token refresh route, this one as an Observable for RxJava
     * callers.
     */
    @FormUrlEncoded
    @POST("/auth/token")
    fun authToken(@Field("refreshToken") refreshToken: String): Observable<BaseResponse<String>>

    /**
     * The user id goes into the path. wxAccounts() below supplies Token.userId so screens need not
     * pass it.
     */
    @GET("/users/wxAccounts/{userId}")
    suspend fun wxAccounts(@Path("userId") userId: Int): ApiResponse<WXUser?>

    /**
     * DELETE with only a path id. unbindWXAccounts() below fills in the signed-in user's id.
     */
    @DELETE("/users/wxAccounts/{userId}")
    suspend fun unbindWXAccounts(@Path("userId") userId: Int): ApiResponse<Any?>

    /**
     * regionId, page and pageSize are nullable and are dropped from the query when null.
     * searchHospitalByName below passes no region, page 1 and pageSize 100.
     */
    @GET("/bms/hospitals")
    suspend fun searchHospitals(@Query("name") name: String,
                        @Query("regionId") regionId: Int?,
                        @Query("page") page: Int?,
                        @Query("pageSize") pageSize: Int?): ApiResponse<Pageable<Hospital>?>

    /**
     * RxJava form without the version query that allSpecialties sends.
     */
    @GET("/bms/specialties/all")
    fun getAllSpecialties(): Observable<BaseResponse<List<SpecialDataEntity>>>
    /**
     * Same route with a version query. The list is nullable, so a success can arrive without one.
     */
    @GET("/bms/specialties/all")
    suspend fun allSpecialties(@Query("version") version: String): ApiResponse<List<SpecialDataEntity>?>

    /**
     * keyword is non-null, so an empty search still sends keyword with an empty value.
     */
    @GET("/bms/diseases")
    fun searchDisease(@Query("keyword") keyword: String): Observable<BaseResponse<List<DiseaseEntity>>>

    /**
     * PUT with a form body. All six fields are non-null and always sent, and the user id goes into
     * the path as a Long.
     */
    @FormUrlEncoded
    @PUT("/users/{userId}/idCertification")
    suspend fun idCertification(@Path("userId") userId: Long,
                        @Field("name") name: String,
                        @Field("idPicFront") idPicFront: String,
                        @Field("idPicBack") idPicBack: String,
                        @Field("cid") cid: String,
                        @Field("qualificationPic") qualificationPic: String,
                        @Field("licensePic") licensePic: String): ApiResponse<Any>

    /**
     * Map form of the same certification upload, keyed by an Int user id.
     */
    @FormUrlEncoded
    @PUT("/users/{userId}/idCertification")
    fun uploadCertification(@Path("userId") userId: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    /**
     * The payload is a bare Int inside BaseResponse.
     */
    @GET("/users/{userId}/certificated")
    fun loadUserCertificated(@Path("userId") userId: Int): Observable<BaseResponse<Int>>

    @GET("/users/{userId}/simpleInfo")
    fun loadUserSimpleInfo(@Path("userId") userId: Int): Observable<BaseResponse<SimpleInfoEntity>>
    /**
     * Same route as loadUserSimpleInfo. That Rx form takes an Int id and parses into
     * SimpleInfoEntity; this suspend form takes a Long id and parses into SimpleUserInfo.
     */
    @GET("/users/{userId}/simpleInfo")
    suspend fun simpleUserInfo(@Path("userId") userId: Long): ApiResponse<SimpleUserInfo?>

    @GET("/users/{userId}/details")
    fun loadUserDetails(@Path("userId") userId: Int): Observable<BaseResponse<DoctorInfoDataEntity>>
    /**
     * Suspend twin of loadUserDetails with a Long id. javaUserIntroduction below reads the doctor
     * or patient introduction out of its payload.
     */
    @GET("/users/{userId}/details")
    suspend fun userDetails(@Path("userId") userId: Long): ApiResponse<UserDetails?>

    /**
     * Partial update: only the fields placed in the map are sent, each value converted with
     * toString.
     */
    @FormUrlEncoded
    @PUT("/users/{id}")
    fun updateUserInfo(@Path("id") id: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    /**
     * Same PUT-with-map shape as updateUserInfo, but on the password sub-route.
     */
    @FormUrlEncoded
    @PUT("/users/{id}/password")
    fun changeUserPassword(@Path("id") id: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    /** 注销账号: the account is cancelled, and its mobile can no longer sign in. */
    @DELETE("/users/{id}")
    fun logoutAccount(@Path("id") id: Int): Observable<BaseResponse<String>>

    /**
     * Both fields are non-null and always sent.
     */
    @FormUrlEncoded
    @PUT("/users/{id}/fsAccount")
    fun bindFsAccount(@Path("id") id: Int, @Field("payChannel") payChannel: String, @Field("account") account: String): Observable<BaseResponse<String>>

    /**
     * Non-null defaults are always sent and null ones are dropped. doctors(1, 20) sends page=1,
     * pageSize=20, empty longitude and latitude, isDiscount=false and sortBy=noSort; it leaves out
     * adCode, diseaseId, outPatientDate, consultationType and both price bounds.
     */
    @GET("/doctors")
    suspend fun doctors(
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int,
            @Query("longitude") longitude: String = "",
            @Query("latitude") latitude: String = "",
            @Query("adCode") adCode: String? = null,
            @Query("diseaseId") diseaseId: Int? = null,
            @Query("outPatientDate") outPatientDate: String? = null,
            @Query("isDiscount") isDiscount: Boolean? = false,
            @Query("consultationType") consultationType: String? = null,
            @Query("lowerPrice") lowerPrice: Float? = null,
            @Query("higherPrice") higherPrice: Float? = null,
            @Query("sortBy") sortBy: String = "noSort"
    ): ApiResponse<Pageable<Doctor>?>
    /**
     * Recommendation list for one user, paged. Unlike doctors, every parameter here is required.
     */
    @GET("/users/doctors/recommendation")
    suspend fun recommendDoctors(@Query("userId") userId: Long,
                         @Query("page") page: Int,
                         @Query("pageSize") pageSize: Int): ApiResponse<Pageable<Doctor>?>
    /**
     * Both coordinates are nullable. Passing null drops them from the query rather than sending
     * empty values.
     */
    @GET("/doctors/recommendation")
    suspend fun indexRecommendDoctors(@Query("longitude") longitude: String?,
                              @Query("latitude") latitude: String?): ApiResponse<Pageable<Doctor>?>

    /**
     * Rx form of the same /doctors route as doctors(). The map replaces the named parameters, so
     * any key in it becomes a query parameter.
     */
    @GET("/doctors")
    fun loadIndexDoctors(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<IndexDoctorDataEntity>>
    /**
     * The mapType default is read from MapType.AMap.type at each call that leaves it out.
     */
    @GET("/home/v3/doctors")
    suspend fun indexDoctors(@Query("keyword") keyword: String,
                             @Query("agencyCode") agencyCode: String,
                             @Query("mapType") mapType: Int = MapType.AMap.type
    ): ApiResponse<List<IndexDiseaseDoctors>?>

    /**
     * Same mapType default as indexDoctors. agencyCode has no default and is always sent.
     */
    @GET("/home/v3/doctors/recommendation")
    suspend fun indexSearchRecommendDoctors(@Query("agencyCode") agencyCode: String,
                                    @Query("mapType") mapType: Int = MapType.AMap.type): ApiResponse<List<IndexDiseaseDoctors>?>

    @GET("/home/v3/groupChat")
    suspend fun indexGroupChat(): ApiResponse<EMChatOneToOneEntity?>

    /**
     * pageSize defaults to 1000, so one page holds up to that many matches. indexSearchSuggestions
     * below relies on this through a single call.
     */
    @GET("/home/v3/searchAll")
    suspend fun indexNewSearchSuggestion(@Query("keyword") keyword: String,
                                 @Query("page") page: Int = 1,
                                 @Query("pageSize") pageSize: Int = 1000): ApiResponse<IndexSearchSuggestionListBean?>

    /**
     * Shares its route with indexSearchEncyclopediaList, which declares a Pageable<Moment> payload
     * instead of this flat list. Each form parses the response into its own declared type.
     */
    @GET("/home/v3/search")
    suspend fun indexSearchList(@Query("type") type: String,
                        @Query("keyword") keyword: String,
                        @Query("page") page: Int = 1,
                        @Query("pageSize") pageSize: Int = 10): ApiResponse<List<SearchListBean>?>

    /**
     * pageSize is nullable here: the default sends 10, and passing null drops the parameter.
     */
    @GET("/home/v3/search")
    suspend fun indexSearchEncyclopediaList(@Query("type") type: String,
                                    @Query("keyword") keyword: String,
                                    @Query("page") page: Int = 1,
                                    @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<Moment>?>

    /**
     * count defaults to 8, the same default getIndexSearchHistory below uses.
     */
    @GET("/home/v3/searchHistory")
    suspend fun indexSearchHistory(@Query("count") count: Int = 8): ApiResponse<List<IndexSearchHistory>?>
    /**
     * type defaults to 2 and comes before keyword, so callers that rely on the default must pass
     * keyword by name.
     */
    @FormUrlEncoded
    @POST("/home/v3/searchHistory")
    suspend fun putIndexSearchHistory(@Field("type") type: Int = 2,
                              @Field("keyword") keyword: String): ApiResponse<Any?>
    @DELETE("/home/v3/searchHistory")
    suspend fun clearIndexSearchHistory(): ApiResponse<Any?>

    @GET("/articles/homePageTop")
    fun loadIndexBanner(): Observable<BaseResponse<List<BannerData>>>
    /**
     * The Rx and suspend forms of the banner route parse into different types, BannerData and
     * IndexBanner. indexBannerLiveData below wraps this one.
     */
    @GET("/articles/homePageTop")
    suspend fun indexBanner(): ApiResponse<List<IndexBanner>?>

    @GET("/home/activities")
    suspend fun indexActivities(): ApiResponse<List<IndexActivity>?>
    /**
     * place is required. This call and indexActivities share the IndexActivity payload type.
     */
    @GET("/home/activities/popups")
    suspend fun activityPopups(@Query("place") place: Int): ApiResponse<List<IndexActivity>?>

    /**
     * pageSize defaults to 3 while page has no default, so the caller always chooses the page.
     */
    @GET("/articles/recommendations")
    suspend fun indexRecommendNews(@Query("page") page: Int,
                           @Query("pageSize") pageSize: Int = 3): ApiResponse<Pageable<IndexRecommendNews>?>

    @GET("/messages/categories")
    fun loadIndexMessageCategories(): Observable<BaseResponse<List<IndexMsgCategoryEntity>>>
    /**
     * Suspend form that parses into IndexMessageCategory instead of IndexMsgCategoryEntity.
     */
    @GET("/messages/categories")
    suspend fun indexMessageCategories(): ApiResponse<List<IndexMessageCategory>?>

    @GET("/messages/statistics")
    fun loadMsgStatistics(): Observable<BaseResponse<MemberMsgStatisticEntity>>
    /**
     * Suspend twin of loadMsgStatistics with the same payload type.
     */
    @GET("/messages/statistics")
    suspend fun memberMessageStatistics(): ApiResponse<MemberMsgStatisticEntity?>

    /**
     * Paging and filters travel in the map. The payload is a BaseData wrapping the message list.
     */
    @GET("/messages")
    fun loadIndexMessageList(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<IndexMessageData>>>>

    @GET("/users/{userId}/basicInfo")
    fun loadPatientBasicInfoByUserId(@Path("userId") userId: Int): Observable<BaseResponse<PatientInfoDataEntity>>

    /**
     * Keyed by a membership patient id, where loadPatientBasicInfoByUserId uses a user id in the
     * path. Both answer PatientInfoDataEntity.
     */
    @GET("/membership/patients/{patientID}/basicInfo")
    fun loadPatientBasicInfo(@Path("patientID") patientID: Int): Observable<BaseResponse<PatientInfoDataEntity>>

    /**
     * maxCount defaults to 5; passing null drops it from the query.
     */
    @GET("/membership/patients/{patientID}/basicInfo/latestRevisers")
    fun loadLastestRevisers(@Path("patientID") patientID: Int, @Query("maxCount") maxCount: Int? = 5): Observable<BaseResponse<List<LastestReviserEntity>>>

    @GET("/users/{userId}/basicInfo/latestRevisers")
    fun loadLastestRevisersByUserId(@Path("userId") userId: Int, @Query("maxCount") maxCount: Int? = 5): Observable<BaseResponse<List<LastestReviserEntity>>>

    @FormUrlEncoded
    @PUT("/membership/patients/{patientID}/basicInfo")
    fun updatePatientInfoByDoctor(@Path("patientID") patientID: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @PUT("/users/{userId}/basicInfo")
    fun updatePatientInfoByDoctorByUserId(@Path("userId") userId: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    /**
     * updatePatientInfoByDoctor and this method build identical requests on the same route; only
     * their names differ.
     */
    @FormUrlEncoded
    @PUT("/membership/patients/{patientID}/basicInfo")
    fun updatePatientInfoByPatient(@Path("patientID") patientID: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    /**
     * Takes both a path user id and a query map. The map supplies any further query parameters.
     */
    @GET("/users/{userId}/diagnosticRecords")
    fun loadMedicalHistoryByUserId(@Path("userId") userId: Int, @QueryMap params: HashMap<String, Any>): Observable<BaseResponse<MedicalHistoryDataEntity>>

    @GET("/membership/patients/diagnosticRecords")
    fun loadMedicalHistory(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<MedicalHistoryDataEntity>>

    @FormUrlEncoded
    @POST("/users/{userId}/diagnosticRecords")
    fun addDiagnosticRecordByUserId(@Path("userId") userId: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("/membership/patients/diagnosticRecords")
    fun addDiagnosticRecord(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    /**
     * id is typed Any, so whatever is passed is turned into text with toString and then
     * URL-encoded into the path; a Long 42 becomes 42.
     */
    @FormUrlEncoded
    @PUT("/membership/patients/diagnosticRecords/{id}")
    fun editDiagnosticRecord(@Path("id") id: Any, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    @DELETE("/membership/patients/diagnosticRecords/{recordId}")
    fun deleteMedicalRecord(@Path("recordId") recordId: Int): Observable<BaseResponse<String>>

    /**
     * Map form of order creation. The answer carries the payment data in OrderPayDataEntity.
     */
    @FormUrlEncoded
    @POST("/orders/create")
    fun createOrders(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<OrderPayDataEntity>>

    /**
     * The last three fields default to null and are then left out of the form. ticket, commodityId
     * and both type strings are always sent.
     */
    @FormUrlEncoded
    @POST("/orders/create")
    suspend fun createOrder(@Field("ticket") ticket: String,
                    @Field("commodityId") commodityId: Int,
                    @Field("orderTypeString") orderTypeString: String,
                    @Field("payChannelString") payChannelString: String,
                    @Field("priceId") priceId: Int? = null,
                    @Field("orderNumber") orderNumber: Long? = null,
                    @Field("usersBenefitId") usersBenefitId: Int? = null): ApiResponse<OrderPayDataEntity>

    @GET("http://test.api-host.example:8888/sys/personPay")
    fun wechatPay(@Query("orderNumber") orderNumber: Long): Observable<BaseResponse<OrderPayDataEntity>>

    @FormUrlEncoded
    @POST("/common/pay/callback/mockCallback")
    fun paySuccessCallback(@Field("orderNumber") orderNumber: String): Observable<BaseResponse<String>>

    @GET("/users/withdrawals")
    fun loadUserWithDrawHistory(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<FsAccountEntity>>

    @GET("/users/fsAccountLogs")
    fun fsAccountLogs(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<FsAccountEntity>>

    @FormUrlEncoded
    @POST("/users/withdrawals")
    fun withDraws(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    @GET("/users/fsAccount")
    fun loadAccountBalance(): Observable<BaseResponse<AccountBalanceEntity>>

    /**
     * Rx outpatient-order list. orderOutpatients below is the suspend form, with strStatus, page
     * and pageSize as named parameters.
     */
    @GET("/orders/outPatients")
    fun loadOutPatientList(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<OutPatientDataEntity>>

    /**
     * This Rx form takes the order number as a Long, while the suspend overload below takes it as
     * a String. Kotlin picks between them by argument type alone.
     */
    @GET("/orders/{orderNumber}")
    fun loadOrderDetail(@Path("orderNumber") orderNumber: Long): Observable<BaseResponse<OrderDetailEntity>>

    /**
     * The text order number is URL-encoded into the path exactly as given.
     */
    @GET("/orders/{orderNumber}")
    suspend fun loadOrderDetail(@Path("orderNumber") orderNumber: String): ApiResponse<OrderDetailEntity?>

    /**
     * PUT with no parameters beyond the path, so Retrofit sends an empty request body.
     */
    @PUT("/orders/{orderNumber}/cancel")
    fun cancelOrder(@Path("orderNumber") orderNumber: Long): Observable<BaseResponse<String>>

    @DELETE("/orders/{orderNumber}")
    fun deleteOrder(@Path("orderNumber") orderNumber: Long): Observable<BaseResponse<String>>
    @DELETE("/orders/{orderNumber} ")
    suspend fun suspendDeleteOrder(@Path("orderNumber") orderNumber: Long): ApiResponse<Any?>

    /**
     * duration defaults to 0, which is sent. Passing null leaves the field out, and the form body
     * is then empty.
     */
    @FormUrlEncoded
    @PUT("/orders/{orderNumber}/used")
    fun endOutPatientUsed(@Path("orderNumber") orderNumber: Long, @Field("duration") duration: Int? = 0): Observable<BaseResponse<String>>

    /**
     * comment defaults to an empty string, so the field is always sent even when the user wrote
     * nothing.
     */
    @FormUrlEncoded
    @PUT("/orders/{orderNumber}/refund")
    fun refundOrder(@Path("orderNumber") orderNumber: Long, @Field("comment") comment: String = ""): Observable<BaseResponse<String>>

    /**
     * PUT with nothing but the path, sent with an empty body.
     */
    @PUT("/orders/{orderNumber}/refundForOutPatient")
    fun refundByDoctor(@Path("orderNumber") orderNumber: Long): Observable<BaseResponse<String>>

    @GET("/moments/users/follow")
    fun loadFollowData(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<FansEntity>>

    @GET("/moments/users/fans")
    fun loadFansData(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<FansEntity>>

    /**
     * Another user's fans, by path id, with paging in the map. loadOtherFollows has the same shape
     * for follows.
     */
    @GET("/moments/users/{userID}/fans")
    fun loadOtherFans(@Path("userID") userID: Int, @QueryMap params: HashMap<String, Any>): Observable<BaseResponse<FansEntity>>

    @GET("/moments/users/{userID}/follow")
    fun loadOtherFollows(@Path("userID") userID: Int, @QueryMap params: HashMap<String, Any>): Observable<BaseResponse<FansEntity>>

    @GET("/messages/newMember")
    fun loadNewMemberList(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<NewMemberDataEntity>>
    /**
     * Suspend form with explicit page and pageSize instead of a map.
     */
    @GET("/messages/newMember")
    suspend fun newMemberMessages(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<Pageable<NewMemberMessage>?>

    @GET("/moments/messages/unreadCount")
    fun loadMomentUnreadCount(): Observable<BaseResponse<MomentsUnread>>
    /**
     * Suspend twin of loadMomentUnreadCount. momentsMessage() below unwraps this call's data.
     */
    @GET("/moments/messages/unreadCount")
    suspend fun momentsUnread(): ApiResponse<MomentsUnread?>
    /**
     * pageSize is nullable and defaults to 10; unread and page have no defaults.
     */
    @GET("/moments/messages")
    suspend fun momentsMessages(@Query("unread") unread: Boolean,
                        @Query("page") page: Int,
                        @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<UnreadMomentsEntity>?>
    /**
     * A PUT and a DELETE on the same route, neither taking parameters. momentsMessageRead and
     * momentsMessageClear further down send these same two requests.
     */
    @PUT("/moments/messages")
    suspend fun readMomentsMessage(): ApiResponse<Any?>
    @DELETE("/moments/messages")
    suspend fun clearMomentsMessage(): ApiResponse<Any?>

    @GET("/moments/{id}")
    fun loadMomentsDetail(@Path("id") id: Int): Observable<BaseResponse<Moment>>
    /**
     * Suspend form with a Long id, where loadMomentsDetail takes an Int.
     */
    @GET("/moments/{momentId}")
    suspend fun momentDetail(@Path("momentId") momentId: Long): ApiResponse<Moment?>
    /**
     * like is sent as the text true or false. The Boolean payload is nullable.
     */
    @FormUrlEncoded
    @POST("/moments/{momentId}/like")
    suspend fun likeMoment(@Path("momentId") momentId: Long,
                           @Field("like") like: Boolean): ApiResponse<Boolean?>

    @GET("/moments/{momentId}/rating")
    suspend fun momentRating(@Path("momentId") momentId: Long): ApiResponse<MomentRating?>

    /**
     * itemValue is the only form field. A MomentRating comes back in the answer.
     */
    @FormUrlEncoded
    @POST("/moments/{momentId}/rating")
    suspend fun ratingMoment(@Path("momentId") momentId: Long, @Field("itemValue") itemValue: Int): ApiResponse<MomentRating?>

    @GET("/moments/availableSystemVote")
    suspend fun availableSystemVote(): ApiResponse<MomentVoteDetail?>

    /**
     * Sends both voteId and voteItemId. voteMoment further down posts to the same route with
     * voteItemId alone.
     */
    @FormUrlEncoded
    @POST("/moments/{momentId}/votes")
    suspend fun momentVote(@Path("momentId") momentId: Long,
                   @Field("voteId") voteId: Long,
                   @Field("voteItemId") voteItemId: Long): ApiResponse<MomentVoteDetail?>

    /**
     * voteId is nullable, but Retrofit refuses a null path value and throws
     * IllegalArgumentException before sending. Callers must pass a real id.
     */
    @GET("/moments/{momentId}/votes/{voteId}")
    suspend fun momentVoteDetail(@Path("momentId") momentId: Long, @Path("voteId") voteId: Long?): ApiResponse<MomentVoteDetail?>

    /**
     * All five values are required, keyword included; an empty keyword is sent as an empty value.
     */
    @GET("/moments/{momentId}/votes/{voteId}/voters")
    suspend fun momentVoters(@Path("momentId") momentId: Long,
                     @Path("voteId") voteId: Long,
                     @Query("page") page: Int,
                     @Query("pageSize") pageSize: Int,
                     @Query("keyword") keyword: String): ApiResponse<Pageable<MomentVoteDetail.Voter>?>

    /**
     * POST with an empty body; the moment id in the path is the only input.
     */
    @POST("/moments/{momentId}/invisible")
    suspend fun blockMoment(@Path("momentId") momentId: Long): ApiResponse<Any>

    /**
     * reason and content are both non-null and always go into the form.
     */
    @FormUrlEncoded
    @POST("/moments/{momentId}/complaints")
    suspend fun reportMoment(@Path("momentId") momentId: Long,
                     @Field("reason") reason: String,
                     @Field("content") content: String): ApiResponse<Any>

    @GET("/moments/comments")
    fun loadMomentComments(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<MomentCommentEntity>>
    /**
     * Suspend comment page, with an explicit moment id and paging instead of a map.
     */
    @GET("/moments/comments")
    suspend fun momentComments(@Query("momentId") momentId: Long, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<Pageable<MomentComment>?>
    /**
     * PUT with an empty body that answers an Int. viewTrackMoment further down sends the same
     * request.
     */
    @PUT("/moments/{momentId}/viewCount")
    suspend fun momentViewCount(@Path("momentId") momentId: Long): ApiResponse<Int?>

    @GET("/moments/replies")
    fun loadReplies(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<ReplayDataEntity>>
    /**
     * momentCommentReplies below calls this with page 1 and pageSize 100.
     */
    @GET("/moments/replies")
    suspend fun commentReplies(@Query("commentId") commentId: Long, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<Pageable<MomentComment.Reply>?>

    /**
     * adcode and diseaseId are both required query values, next to the doctor id in the path.
     */
    @GET("/doctors/{doctorUid}/ratings/rank")
    fun loadDoctorRatingRank(@Path("doctorUid") doctorUid: Int, @Query("adcode") adcode: String, @Query("diseaseId") diseaseId: Int): Observable<BaseResponse<DoctorRankEntity>>

    @GET("/doctors/{userId}/ratings/preference")
    fun loadPreferenceRatings(@Path("userId") userId: Int): Observable<BaseResponse<RatingDataEntity>>
    /**
     * Long-id suspend twin of loadPreferenceRatings.
     */
    @GET("/doctors/{userId}/ratings/preference")
    suspend fun preferenceRatings(@Path("userId") userId: Long): ApiResponse<RatingDataEntity?>

    @GET("/doctors/{userId}/ratings/all")
    fun loadDoctorAllRating(@Path("userId") userId: Int): Observable<BaseResponse<List<RatingDataEntity>>>

    @GET("/orders/patient/memberships")
    fun loadMineDoctors(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<MineDoctorDataEntity>>

    /**
     * Doctor-side membership list. loadMineDoctors is the patient-side route with the same map
     * shape.
     */
    @GET("/orders/doctor/memberships")
    fun loadMineMembers(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<MineMemberDataEntity>>

    @GET("/orders/patient/memberships/{orderNumber}")
    fun loadMemberDetail(@Path("orderNumber") orderNumber: Long): Observable<BaseResponse<MemberDetailDataEntity>>
    /**
     * doctorMemberDetailByOrderNumber further down sends the identical request.
     */
    @GET("/orders/patient/memberships/{orderNumber}")
    suspend fun memberDetailByOrderNumber(@Path("orderNumber") orderNumber: Long): ApiResponse<DoctorMemberDetail?>

    @GET("/orders/doctor/memberships/{orderNumber}")
    suspend fun patientMemberDetailByOrderNumber(@Path("orderNumber") orderNumber: Long): ApiResponse<DoctorMemberDetail?>
    /**
     * Same route as patientMemberDetailByOrderNumber, which is the suspend form of this call.
     */
    @GET("/orders/doctor/memberships/{orderNumber}")
    fun loadMemberDetailForDoctor(@Path("orderNumber") orderNumber: Long): Observable<BaseResponse<MemberDetailDataEntity>>

    @GET("/orders/sales")
    fun loadDoctorOrders(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<OrderEntity>>>>

    /**
     * Customer-side orders. loadDoctorOrders is the seller-side route with the same BaseData
     * payload.
     */
    @GET("/orders/customer")
    fun loadPatientOrders(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<OrderEntity>>>>
    /**
     * Suspend form of loadOutPatientList. strStatus is required and non-null.
     */
    @GET("/orders/outPatients")
    suspend fun orderOutpatients(@Query("strStatus") strStatus: String,
                         @Query("page") page: Int,
                         @Query("pageSize") pageSize: Int): ApiResponse<Pageable<Outpatient>?>

    @GET("/orders/reviews/doctors/{doctorUid}/statistics")
    fun loadDoctorStatistics(@Path("doctorUid") doctorUid: Int): Observable<BaseResponse<DoctorStatisticEntity>>

    /**
     * Both ids are query parameters. checkSuggestByDoctor reads the doctor-side route with the
     * patient id alone.
     */
    @GET("/membership/patients/suggestion/viewByPatient")
    fun loadDoctorSuggest(@Query("patientId") patientId: Int, @Query("doctorUid") doctorUid: Int): Observable<BaseResponse<DoctorSuggestDataEntity>>

    @FormUrlEncoded
    @POST("/membership/patients/suggestion")
    fun saveDoctorSuggest(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    @GET("/doctor/memberships/teamMembers/all")
    fun loadAllTeamMembers(): Observable<BaseResponse<DoctorMemberDataEntity>>

    @FormUrlEncoded
    @POST("/orders/reviews/doctors")
    fun reviewsOrders(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    @GET("/orders/votes/patients/{patientUid}/statistics")
    fun loadPatientsVoteStatistics(@Path("patientUid") patientUid: Int): Observable<BaseResponse<PatientStatisticEntity>>

    @GET("/complaintTypes")
    fun loadComplaintTypes(): Observable<BaseResponse<List<ComplaintEntity>>>

    @FormUrlEncoded
    @POST("/complaints")
    fun createComplaint(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("/sys/feedback")
    fun feedbackSys(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    /**
     * updateUserAvatar and updateUserPictureWall both PUT to the user route, and each sends only
     * its own single field.
     */
    @FormUrlEncoded
    @PUT("/users/{userId}")
    suspend fun updateUserAvatar(@Path("userId") userId: Long, @Field("avatar") avatar: String): ApiResponse<Any?>
    @FormUrlEncoded
    @PUT("/users/{userId}")
    suspend fun updateUserPictureWall(@Path("userId") userId: Long, @Field("bgPic") bgPic: String): ApiResponse<Any?>
    /**
     * POST with no body fields: diseaseId and region go in the query string, and Retrofit sends an
     * empty request body.
     */
    @POST("/users/need")
    suspend fun userSpecialNeed(@Query("diseaseId") diseaseId: String, @Query("region") region: String): ApiResponse<Any?>
    @GET("/sns/associations/{groupId}")
    suspend fun groupDetail(@Path("groupId") groupId: Long): ApiResponse<GroupDetail?>
    /**
     * Both paging values have defaults, so myGroups() asks for page 1 with 10 items. A null
     * pageSize drops it from the query.
     */
    @GET("/sns/associations")
    suspend fun myGroups(@Query("page") page: Int = 1,
                         @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<Group>?>
    /**
     * pageSize defaults to 1000, so one page returns up to that many users.
     */
    @GET("/home/v3/diseases/{diseaseId}/like")
    suspend fun diseaseLikeUsers(@Path("diseaseId") diseaseId: Long,
                         @Query("keyword") keyword: String,
                         @Query("page") page: Int = 1,
                         @Query("pageSize") pageSize: Int = 1000): ApiResponse<List<Doctor>?>
    @POST("/home/v3/diseases/{diseaseId}/like")
    suspend fun likeIndexSearchDiseases(@Path("diseaseId") diseaseId: Long): ApiResponse<Any?>
    /**
     * Likes are added with POST and removed with DELETE on the same route; neither sends a body.
     */
    @DELETE("/home/v3/diseases/{diseaseId}/like")
    suspend fun unlikeIndexSearchDiseases(@Path("diseaseId") diseaseId: Long): ApiResponse<Any?>

    /**
     * momentsConcerned, concernedMoments, moments and momentFollowList all request this route.
     * They differ only in call style and payload type.
     */
    @GET("/moments/concerned")
    suspend fun momentsConcerned(@Query("page") page: Int,
                         @Query("pageSize") pageSize: Int): ApiResponse<Pageable<Moment>?>
    @GET("/moments/concerned")
    fun concernedMoments(@Query("page") page: Int,
                         @Query("pageSize") pageSize: Int): Observable<BaseResponse<ConcernedMomentsEntity>>
    @GET("/moments/concerned")
    suspend fun moments(@Query("page") page: Int,
                         @Query("pageSize") pageSize: Int): ApiResponse<Pageable<Moment>?>
    /**
     * Rx like with an Int id. likeMoment is the suspend form and takes a Long id.
     */
    @FormUrlEncoded
    @POST("/moments/{id}/like")
    fun momentsLike(@Path("id") id: Int, @Field("like") like: Boolean): Observable<BaseResponse<Boolean>>

    @GET("/moments/mine")
    fun loadMineMoments(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<ConcernedMomentsEntity>>
    /**
     * The user id goes in the query, not the path. momentMine further down sends no user id.
     */
    @GET("/moments/mine")
    suspend fun userMoments(@Query("userId") userId: Long, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<Pageable<Moment>?>

    @GET("/moments/recommendedPatients")
    fun recommendPatients(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<RecommendPatientsEntity>>
    @GET("/moments/recommendedPatients")
    suspend fun recommendPatient(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<Pageable<RecommendPatient>?>

    /**
     * No leading slash, so the path resolves under the base URL's own path. channel defaults to 0
     * and is always sent.
     */
    @FormUrlEncoded
    @POST("moments/users/follow")
    fun follow(@Field("followUserId") followUserId: Int, @Field("channel") channel: Int = 0): Observable<BaseResponse<String>>
    /**
     * Suspend form with a Long id. followRecommendPatient and focusDoctor further down send the
     * identical request.
     */
    @FormUrlEncoded
    @POST("moments/users/follow")
    suspend fun followUser(@Field("followUserId") followUserId: Long, @Field("channel") channel: Int = 0): ApiResponse<Any?>

    /**
     * The ids travel as one form field, so callers must first join several ids into a single
     * string.
     */
    @FormUrlEncoded
    @POST("/moments/users/follows")
    suspend fun followUsers(@Field("followUserIds") followUserIds: String): ApiResponse<Any?>

    // DELETE carries a form body here, so the request must be declared with a body
    @HTTP(method = "DELETE", path = "/moments/users/follow", hasBody = true)
    @FormUrlEncoded
    suspend fun deletFollowUsers(@Field("followUserId") followUserIds: String): ApiResponse<Any?>

    /**
     * DELETE with the id as a query parameter. Like follow, the path resolves relative to the base
     * URL's path.
     */
    @DELETE("moments/users/follow")
    fun unFollow(@Query("followUserId") followUserId: Int): Observable<BaseResponse<String>>
    /**
     * unFocusDoctor further down sends the identical request.
     */
    @DELETE("moments/users/follow")
    suspend fun unFollowUser(@Query("followUserId") followUserId: Long): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("/moments/comments")
    fun comment(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>
    /**
     * Overloads of comment: Kotlin picks the map form or this two-field form by argument types.
     */
    @FormUrlEncoded
    @POST("/moments/comments")
    suspend fun comment(@Field("momentId") momentId: Long,
                @Field("content") content: String): ApiResponse<Any?>

    @DELETE("/moments/comments/{id}")
    fun delComments(@Path("id") id: Int): Observable<BaseResponse<String>>
    /**
     * deleteMomentComment further down hits the same route.
     */
    @DELETE("/moments/comments/{commentId}")
    suspend fun deleteComment(@Path("commentId") commentId: Long): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("/moments")
    fun publishMoments(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>
    /**
     * A null groupId, flag or voteId is left out of the form; every other field is sent even when
     * empty. The payload is a non-null Long.
     */
    @FormUrlEncoded
    @POST("/moments")
    suspend fun publishMoments(
            @Field("content") content: String,
            @Field("location") location: String,
            @Field("associationIds") groupId: Long?,
            @Field("flag") flag: Int?,
            @Field("voteId") voteId: Long?,
            @Field("imgUrls") imgUrls: String,
            @Field("videoUrl") videoUrl: String,
            @Field("type") type: Int,
            @Field("linkUrls") linkUrls: String
    ): ApiResponse<Long>

    @DELETE("/moments/{id}")
    fun deleteMoments(@Path("id") id: Int): Observable<BaseResponse<String>>
    @DELETE("/moments/{momentId}")
    suspend fun deleteMoment(@Path("momentId") momentId: Long): ApiResponse<Any>
    @DELETE("/messages")
    fun deleteMessage(@Query("msgIds") msgIds: String): Observable<BaseResponse<String>>
    /**
     * msgIds is one query value, so several ids must already be joined into one string.
     */
    @DELETE("/messages")
    suspend fun deleteMessages(@Query("msgIds") msgIds: String): ApiResponse<Any?>

    @DELETE("/moments/replies/{id}")
    fun delReplies(@Path("id") id: Int): Observable<BaseResponse<String>>
    @DELETE("/moments/replies/{replyId}")
    suspend fun deleteReply(@Path("replyId") replyId: Long): ApiResponse<Any?>


    @FormUrlEncoded
    @POST("/moments/comments/{id}/like")
    fun commentslike(@Path("id") id: Int, @Field("like") like: Boolean): Observable<BaseResponse<Boolean>>
    /**
     * likeMomentComment further down posts to the same route, with like defaulting to true.
     */
    @FormUrlEncoded
    @POST("/moments/comments/{commentId}/like")
    suspend fun likeComment(@Path("commentId") commentId: Long,
                    @Field("like") like: Boolean): ApiResponse<Boolean?>

    @GET("/cloud/qiniu/batchUploadTokens")
    fun batchUploadTokens(@QueryMap params: HashMap<String, String>): Observable<BaseResponse<QiniuTokenEntity>>

    /**
     * Overload that takes the module code and file name as separate query values instead of a map,
     * and answers a QiniuToken.
     */
    @GET("/cloud/qiniu/batchUploadTokens")
    suspend fun batchUploadTokens(@Query("moduleCode") moduleCode: Int,
                          @Query("fileName") fileName: String): ApiResponse<QiniuToken?>

    @FormUrlEncoded
    @POST("/moments/replies")
    fun replay(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>
    /**
     * Overloads of replay: either the map form or these three named fields.
     */
    @FormUrlEncoded
    @POST("/moments/replies")
    suspend fun replay(@Field("commentId") commentId: Long,
                @Field("toUserId") toUserId: Long,
                @Field("content") content: String): ApiResponse<Any?>

    /**
     * PUT with an empty body; taskId is a string placed, URL-encoded, into the path.
     */
    @PUT("/common/pushLogReadCount/{taskId}")
    suspend fun pushCount(@Path("taskId") taskId: String): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("/im/doctorSuggestions")
    fun createImDoctorSuggest(@Field("title") title: String, @Field("content") content: String): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @PUT("/im/doctorSuggestions/{ID}")
    fun updateImDoctorSuggest(@Path("ID") id: Int, @Field("title") title: String, @Field("content") content: String): Observable<BaseResponse<String>>

    /**
     * pageSize is nullable and defaults to 10. The list comes back mutable inside BaseData.
     */
    @GET("/im/doctorSuggestions")
    fun loadImDoctorSuggest(@Query("page") page: Int, @Query("pageSize") pageSize: Int? = 10): Observable<BaseResponse<BaseData<MutableList<TemplateEntity>>>>

    /**
     * action is a query value on a PUT with an empty body; operateJoinedMineTeam follows the same
     * pattern.
     */
    @PUT("/doctor/memberships/teamMembers/{ID}")
    fun opreateTeam(@Path("ID") id: Long, @Query("action") action: String): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("/doctor/memberships/teamMembers")
    suspend fun suspendInviteTeamMembers(@Field("inviteeUid") inviteeUid: Long): ApiResponse<Any?>

    /**
     * Int-id Rx twin of suspendInviteTeamMembers.
     */
    @FormUrlEncoded
    @POST("/doctor/memberships/teamMembers")
    fun inviteTeamMembers(@Field("inviteeUid") inviteeUid: Int): Observable<BaseResponse<String>>

    @GET("/doctor/{doctorUid}/doctorTeams")
    fun loadDoctorTeams(@Path("doctorUid") doctorUid: Int): Observable<BaseResponse<DoctorTeamEntity>>

    @FormUrlEncoded
    @POST("/doctor/memberships/doctorTeams")
    suspend fun suspendRequestTeamMembers(@Field("teamLeaderUid") teamLeaderUid: Long): ApiResponse<Any?>

    /**
     * Int-id Rx twin of suspendRequestTeamMembers.
     */
    @FormUrlEncoded
    @POST("/doctor/memberships/doctorTeams")
    fun requestTeamMembers(@Field("teamLeaderUid") teamLeaderUid: Int): Observable<BaseResponse<String>>

    @GET("/doctor/memberships/teamMembers/accepted")
    fun loadTeamMembers(@Query("userId") userId: Int): Observable<BaseResponse<TeamMemberListEntity>>

    /**
     * This method and loadTeamMembersByPatient read the /mscommon route, while loadTeamMembers
     * reads the /doctor route. Each declares a different payload type.
     */
    @GET("/mscommon/memberships/teamMembers/accepted")
    suspend fun teamMembers(@Query("userId") userId: Long): ApiResponse<List<SimpleUserInfo>?>
    @GET("/mscommon/memberships/teamMembers/accepted")
    fun loadTeamMembersByPatient(@Query("userId") userId: Int): Observable<BaseResponse<List<MemberDetailDataEntity.TeamMembersBean>>>

    @PUT("/doctor/memberships/doctorTeams/{applicationFormId}")
    fun operateJoinedMineTeam(@Path("applicationFormId") applicationFormId: Long,
                              @Query("action") action: String): Observable<BaseResponse<String>>

    @GET("/doctor/memberships/history")
    fun getMemberShipsHistory(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<MemberShipsEntity>>
    /**
     * The memberType argument is sent under the query name type. doctorMemberShipsHistory below
     * converts a DoctorMember.Type into it.
     */
    @GET("/doctor/memberships/history")
    suspend fun memberShipsHistory(@Query("type") memberType: Int,
                           @Query("page") page: Int,
                           @Query("pageSize") pageSize: Int): ApiResponse<Pageable<DoctorMember>?>

    /**
     * Both the chat record id and the user id are path segments.
     */
    @GET("/im/{chatRecordId}/prohibitedUsers/{userId}")
    fun queryUserProhibited(@Path("chatRecordId") chatRecordId: Int, @Path("userId") userId: Int): Observable<BaseResponse<UserProhibitedEntity>>

    @FormUrlEncoded
    @POST("/im/{chatRecordId}/prohibitedUsers")
    fun prohibitedUsers(@Path("chatRecordId") chatRecordId: Int, @Field("userIds") userIds: String): Observable<BaseResponse<Boolean>>

    /**
     * Muting posts userIds as a form field. Unmuting sends the same string as a query value,
     * because this DELETE has no body.
     */
    @DELETE("/im/{chatRecordId}/prohibitedUsers")
    fun unProhibitedUsers(@Path("chatRecordId") chatRecordId: Int, @Query("userIds") userIds: String): Observable<BaseResponse<Boolean>>

    @FormUrlEncoded
    @PUT("/im/{chatRecordId}/time")
    fun updateOutPatientTime(@Path("chatRecordId") chatRecordId: Int, @Field("type") type: String): Observable<BaseResponse<String>>

    @GET("/im/imGroups/{imGroupId}")
    fun loadImRecordsByImGroupId(@Path("imGroupId") imGroupId: String): Observable<BaseResponse<EMChatOneToOneEntity>>
    /**
     * Suspend twin of loadImRecordsByImGroupId, with a non-null payload type.
     */
    @GET("/im/imGroups/{imGroupId}")
    suspend fun imGroupDetail(@Path("imGroupId") imGroupId: String): ApiResponse<EMChatOneToOneEntity>

    @GET("/im/imGroups/users")
    fun loadUserInfoByImIds(@Query("imGroupIds") imGroupIds: String): Observable<BaseResponse<List<EMUserInfoEntity>>>
    @GET("/im/imGroups/users")
    suspend fun emUserInfoByImIds(@Query("imGroupIds") imGroupIds: String): ApiResponse<List<EMessageUserInfo>?>
    /**
     * Looks users up by their ids on /users, where emUserInfoByImIds looks them up by chat group
     * ids. Both answer EMessageUserInfo lists.
     */
    @GET("/users")
    suspend fun emUserInfoByIds(@Query("ids") ids: String): ApiResponse<List<EMessageUserInfo>?>

    @GET("/membership/patients/suggestion/viewByDoctor")
    fun checkSuggestByDoctor(@Query("patientId") patientId: Int): Observable<BaseResponse<DoctorSuggestDataEntity>>

    @GET("/users/{userId}/showGuidePage")
    suspend fun showGuidePage(@Path("userId") userId: Long): ApiResponse<Boolean?>

    /**
     * side and imgUrl both travel in the query. The payload type is non-null UserIdCard.
     */
    @GET("/users/IdCardInfo")
    suspend fun idCardInfo(
            @Query("side") side: String,
            @Query("imgUrl") imgUrl: String
    ): ApiResponse<UserIdCard>

    @FormUrlEncoded
    @POST("/users/{userId}/share")
    fun shareDoctorCard(@Path("userId") userId: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>
    /**
     * toUserIds and chatGroupIds may be null and are then left out. remark defaults to null and is
     * likewise omitted unless a caller gives one.
     */
    @FormUrlEncoded
    @POST("/users/{userId}/share")
    suspend fun shareUserCard(@Path("userId") userId: Int, @Field("toUserIds") toUserIds: String?,
                      @Field("chatGroupIds") chatGroupIds: String?, @Field("remark") remark: String? = null): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("/moments/{id}/forward")
    fun forwardMoments(@Path("id") id: Int, @FieldMap params: HashMap<String, String>): Observable<BaseResponse<String>>
    /**
     * Suspend overload of forwardMoments. The same null-field rule as publishMoments applies, and
     * it also answers a Long.
     */
    @FormUrlEncoded
    @POST("/moments/{momentId}/forward")
    suspend fun forwardMoments(
            @Path("momentId") momentId: Long,
            @Field("content") content: String,
            @Field("location") location: String,
            @Field("associationIds") groupId: Long?,
            @Field("flag") flag: Int?,
            @Field("voteId") voteId: Long?,
            @Field("type") type: Int,
            @Field("linkUrls") linkUrls: String
    ): ApiResponse<Long>

    /**
     * The default user id is read from Token.userId at each call that leaves it out. A null value
     * would make Retrofit reject the path before sending.
     */
    @GET("/users/{userId}/payments/authToken")
    fun getAlipayAuthToken(@Path("userId") userId: Int? = Token.userId): Observable<BaseResponse<String>>

    @GET("/orders/patient/isShow")
    suspend fun isShowMemberMenu(): ApiResponse<Int?>

    @FormUrlEncoded
    @POST("/im/usersSymptoms")
    fun createOrUpdateSysmptoms(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<PatientSymptomsEntity>>

    @GET("/im/usersSymptoms")
    fun loadUserSymptoms(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<PatientSymptomsEntity>>

    /**
     * The payload is a map from keys to outpatient lists rather than a single list.
     */
    @GET("/outpatients")
    fun getOutPatients(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<HashMap<String, List<OutPatientEntity>>>>
    /**
     * doctorOutpatients and getDoctorOutpatients build identical requests on this route.
     * getDoctorOutpatientsByDate leaves out strEndDate.
     */
    @GET("/outpatients")
    suspend fun doctorOutpatients(@Query("doctorUid") doctorUid: Long,
                          @Query("strStartDate") strStartDate: String,
                          @Query("strEndDate") strEndDate: String,
                          @Query("status") status: String): ApiResponse<HashMap<String, List<DoctorOutpatient>>?>

    @FormUrlEncoded
    @POST("/outpatients")
    fun createOutPatient(@FieldMap params: HashMap<String, String>): Observable<BaseResponse<String>>
    /**
     * status and available default to 1 and are sent. The two BigDecimal prices go as their
     * toString text, so a price of 12.50 is sent as 12.50 with its scale kept.
     */
    @FormUrlEncoded
    @POST("/outpatients")
    suspend fun suspendCreateOutPatient(@Field("title") title: String,
                                @Field("assignType") assignType: Int,
                                @Field("consultationType") consultationType: Int,
                                @Field("strFromDateTime") strFromDateTime: String,
                                @Field("strToDateTime") strToDateTime: String,
                                @Field("totalAmount") totalAmount: Int,
                                @Field("price") price: BigDecimal,
                                @Field("actualPrice") actualPrice: BigDecimal,
                                @Field("hospitalId") hospitalId: Long,
                                @Field("repeatType") repeatType: Int,
                                @Field("status") status: Int = 1,
                                @Field("available") available: Int = 1): ApiResponse<Any?>

    @PUT("/outpatients")
    fun batchOutPatients(@QueryMap params: HashMap<String, String>): Observable<BaseResponse<String>>
    /**
     * A PUT whose ids and status travel in the query, so the body stays empty. ids is one string
     * holding every id.
     */
    @PUT("/outpatients")
    suspend fun suspendBatchOutPatients(@Query("ids") ids: String, @Query("status") status: Int): ApiResponse<Any?>

    /**
     * No leading slash here, unlike operateOutpatient's /outpatients/{id}, so this path resolves
     * under the base URL's own path.
     */
    @PUT("outpatients/{id}")
    fun singleOutPatientOperation(@Path("id") id: String, @Query("status") status: String): Observable<BaseResponse<String>>
    @PUT("/outpatients/{id}")
    suspend fun operateOutpatient(@Path("id") id: Long, @Query("status") status: Int): ApiResponse<Any?>

    @DELETE("/outpatients/{id}")
    fun delSingleOutPatient(@Path("id") id: String): Observable<BaseResponse<String>>
    @DELETE("/outpatients/{id}")
    suspend fun deleteOutpatient(@Path("id") id: Long): ApiResponse<Any?>

    @DELETE("/outpatients")
    fun resetAllOutPatient(): Observable<BaseResponse<String>>
    @DELETE("/outpatients")
    suspend fun suspendResetAllOutPatient(): ApiResponse<Any?>

    /**
     * Relative path, like singleOutPatientOperation; the PUT carries an empty body.
     */
    @PUT("outpatients/all")
    fun stopAllPatient(): Observable<BaseResponse<String>>

    @GET("/outpatients/basicInfo/{doctorUid}")
    fun loadOutPatientBasicInfo(@Path("doctorUid") doctorUid: Int): Observable<BaseResponse<OutPatientBasicInfoEntity>>

    /**
     * Relative path; the whole form comes from the map.
     */
    @FormUrlEncoded
    @POST("outpatients/basicInfo")
    fun saveOutPatientBaseInfo(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    /**
     * action is a query value on the same route as putOrOutMember further down, which sends onSale
     * or offShelves.
     */
    @PUT("/doctor/memberships/{membershipID}")
    fun saveOrShelvesMemberShip(@Path("membershipID") membershipID: Int, @Query("action") action: String): Observable<BaseResponse<String>>

    /**
     * Three overloads post the same five form fields to /im/messages. They differ only in
     * parameter order and names, and the order is what lets Kotlin tell them apart. Fields whose
     * default is an empty string are still sent, as empty values.
     */
    @FormUrlEncoded
    @POST("/im/messages")
    suspend fun imMessage(@Field("recipientUserIds") recipientUserIds: String = "",
                  @Field("recipientChatGroupIds") recipientChatGroupIds: String = "",
                  @Field("title") title: String = "",
                  @Field("customerParameterMapJson") customParameters: String,
                  @Field("customType") customType: Int): ApiResponse<Any?>
    /** The same message under the share popups' argument names (users or conversations, text, JSON, type). */
    @FormUrlEncoded
    @POST("/im/messages")
    suspend fun imMessage(@Field("recipientUserIds") userIds: String = "",
                  @Field("recipientChatGroupIds") conversationIds: String = "",
                  @Field("title") message: String = "",
                  @Field("customType") custom_type: Int,
                  @Field("customerParameterMapJson") custom_parameters: String): ApiResponse<Any?>
    /** The same message under the goods share's argument names. */
    @FormUrlEncoded
    @POST("/im/messages")
    suspend fun imMessage(@Field("customType") customType: Int,
                  @Field("recipientUserIds") userIds: String = "",
                  @Field("recipientChatGroupIds") recipientChatGroupIds: String = "",
                  @Field("title") message: String = "",
                  @Field("customerParameterMapJson") customParameters: String): ApiResponse<Any?>

    /**
     * Reads the mark by a Long patient id, while the writes below take an Int.
     */
    @GET("/membership/patients/mark")
    suspend fun suspendPatientMark(@Query("patientId") patientId: Long): ApiResponse<DoctorMemberDetail.PatientRemark?>

    /**
     * The parameter names differ from the form names: sypMap is sent as diseaseNames and diagnoMap
     * as diseaseIds.
     */
    @FormUrlEncoded
    @POST("/membership/patients/mark")
    suspend fun suspendUpdatePatientMark(@Field("patientId") patientId: Int,
                               @Field("levelOfConcern") concernLevel: Int,
                               @Field("remark") remark: String,
                               @Field("diseaseNames") sypMap: String,
                               @Field("diseaseIds") diagnoMap: String): ApiResponse<String?>
    @FormUrlEncoded
    @POST("/membership/patients/mark")
    fun updatePatientMark(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    @POST("/orders/votes/patients")
    @FormUrlEncoded
    fun doctorVoteToPatient(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    /**
     * pageSize defaults to 10, and page has no default.
     */
    @GET("/orders/votes/patients/{patientUid}")
    fun loadVoteList(@Path("patientUid") patientUid: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int = 10): Observable<BaseResponse<VoteEvaluationEntity>>

    @GET("/orders/votes/{voteId}/replies")
    fun loadVoteReplies(@Path("voteId") voteId: Int, @QueryMap params: HashMap<String, Any>): Observable<BaseResponse<VoteReplayDataEntity>>

    @FormUrlEncoded
    @POST("/orders/votes/{voteId}/replies")
    fun replayVotes(@Path("voteId") voteId: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    @GET("/doctor/memberships/{membershipID}")
    fun checkMemberDetail(@Path("membershipID") membershipID: Int, @Query("action") action: String): Observable<BaseResponse<MemberEquityEntity>>
    /**
     * Suspend read of one membership. saveMember below calls it with action readonly before and
     * after its writes.
     */
    @GET("/doctor/memberships/{membershipID}")
    suspend fun memberDetail(@Path("membershipID") membershipID: Int,
                     @Query("action") action: String): ApiResponse<DoctorMember?>

    /**
     * Relative path, as in suspendSaveMemberPrice; the price fields come from the map.
     */
    @POST("doctor/memberships/{membershipID}/prices")
    @FormUrlEncoded
    fun saveMemberPrice(@Path("membershipID") membershipID: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>
    /**
     * saveMember below posts here each price whose id is zero or less, with price, actualPrice,
     * expireMonth and recommended in the map.
     */
    @POST("doctor/memberships/{membershipID}/prices")
    @FormUrlEncoded
    suspend fun suspendSaveMemberPrice(@Path("membershipID") membershipID: Int,
                               @FieldMap params: HashMap<String, Any>): ApiResponse<Any?>

    @PUT("/doctor/memberships/{membershipID}/prices/{priceID}")
    @FormUrlEncoded
    fun updateMemberPrice(@Path("membershipID") membershipID: Int, @Path("priceID") priceID: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>
    /**
     * saveMember below sends here each price with a positive id, keyed by that id in the path.
     */
    @PUT("/doctor/memberships/{membershipID}/prices/{priceID}")
    @FormUrlEncoded
    suspend fun suspendUpdateMemberPrice(@Path("membershipID") membershipID: Int,
                               @Path("priceID") priceID: Int,
                               @FieldMap params: HashMap<String, Any>): ApiResponse<Any?>

    @DELETE("/doctor/memberships/{membershipID}/prices/{priceID}")
    fun delMemberPrice(@Path("membershipID") membershipID: Int, @Path("priceID") priceID: Int): Observable<BaseResponse<String>>
    /**
     * saveMember below uses this call to remove stored prices that are missing from the edit.
     * deleteMemberPrice sends the identical request but declares a String payload.
     */
    @DELETE("/doctor/memberships/{membershipID}/prices/{priceID}")
    suspend fun suspendDeleteMemberPrice(@Path("membershipID") membershipID: Int, @Path("priceID") priceID: Int): ApiResponse<Any?>
    @DELETE("/doctor/memberships/{membershipID}/prices/{priceID}")
    suspend fun deleteMemberPrice(@Path("membershipID") memberId: Int, @Path("priceID") priceId: Int): ApiResponse<String?>

    @GET("/mscommon/memberships/doctors/{doctorUid}")
    suspend fun doctorMembers(@Path("doctorUid") doctorUid: Long): ApiResponse<List<DoctorMember>?>
    /**
     * Rx twin keyed by an Int doctor id; it parses into MemberTypeEntity.
     */
    @GET("/mscommon/memberships/doctors/{doctorUid}")
    fun loadBuyMemberShips(@Path("doctorUid") doctorUid: Int): Observable<BaseResponse<List<MemberTypeEntity>>>

    @FormUrlEncoded
    @POST("/mscommon/membershipSettingNotification")
    suspend fun membershipSettingNotification(@Field("doctorUid") doctorUid: Long): ApiResponse<Any?>

    @PUT("/doctor/memberships/{membershipID}/benefits")
    fun bindMemberBenefits(@Path("membershipID") membershipID: Int, @Query("binefitIds") binefitIds: String): Observable<BaseResponse<String>>
    /**
     * The benefit ids travel as one comma-joined query value. saveMember below builds it with
     * joinToString, so ids 3 and 8 become 3,8, and an empty list sends an empty value.
     */
    @PUT("/doctor/memberships/{membershipID}/benefits")
    suspend fun suspendBindMemberRights(@Path("membershipID") membershipID: Int,
                                @Query("binefitIds") binefitIds: String): ApiResponse<Any?>

    @GET("/doctor/memberships/{membershipID}/benefits/premium")
    fun getMemberBenefits(@Path("membershipID") membershipID: Int): Observable<BaseResponse<List<MemberEquityEntity.PremiumBenefitListBean>>>

    @FormUrlEncoded
    @PUT("/doctor/memberships/{membershipID}/benefits/{benefitID}")
    fun updateBenefits(@Path("membershipID") membershipID: Int, @Path("benefitID") benefitID: Int, @FieldMap params: HashMap<String, String>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @PUT("/doctor/{userId}/doctorTeams")
    fun updateDoctorTeamInfo(@Path("userId") userId: Int, @FieldMap params: HashMap<String, Any>): Observable<BaseResponse<String>>

    @GET("/membership/patients/benefits")
    fun loadPatientBenefitTimes(@Query("doctorUid") doctorUid: Int): Observable<BaseResponse<List<BenefitTimeEntity>>>

    @GET("/doctorTeamUsageRecords/{usageRecordId}")
    fun loadPatientDoctorTeamInfo(@Path("usageRecordId") usageRecordId: Int): Observable<BaseResponse<AllocateDoctorTeamEntity>>
    @FormUrlEncoded
    @POST("/doctorTeamUsageRecords")
    fun doctorTeamUsageRecords(@FieldMap params: HashMap<String, Any>): Observable<BaseResponse<EMChatOneToOneEntity>>

    /**
     * amount is a Double form field; both fields are always sent.
     */
    @FormUrlEncoded
    @PUT("/doctorTeamUsageRecords/{usageRecordId}")
    fun allocateDoctorTeamUsage(@Path("usageRecordId") usageRecordId: Int,
                                @Field("amount") amount: Double,
                                @Field("doctorUid") doctorUid: Int): Observable<BaseResponse<AllocateDoctorTeamEntity>>

    /**
     * accept, startWorking, cancel and reject are PUTs with empty bodies that differ only in the
     * last path segment.
     */
    @PUT("/doctorTeamUsageRecords/serviceMembers/{serviceMemberId}/accept")
    fun acceptTeamUsageRecord(@Path("serviceMemberId") serviceMemberId: Int): Observable<BaseResponse<String>>

    @PUT("/doctorTeamUsageRecords/serviceMembers/{serviceMemberId}/startWorking")
    fun updateStartWorking(@Path("serviceMemberId") serviceMemberId: Int): Observable<BaseResponse<String>>

    @PUT("/doctorTeamUsageRecords/serviceMembers/{serviceMemberId}/cancel")
    fun cancelTeamMembers(@Path("serviceMemberId") serviceMemberId: Int): Observable<BaseResponse<String>>

    @PUT("/doctorTeamUsageRecords/serviceMembers/{serviceMemberId}/reject")
    fun rejectTeamUsageRecord(@Path("serviceMemberId") serviceMemberId: Int): Observable<BaseResponse<String>>

    /**
     * forceUseBenefit is always sent as true or false.
     */
    @FormUrlEncoded
    @PUT("/doctorTeamUsageRecords/{usageRecordId}/finishWorking")
    fun updateFinishWorking(
            @Path("usageRecordId") usageRecordId: Int,
            @Field("forceUseBenefit") forceUseBenefit: Boolean
    ): Observable<BaseResponse<String>>

    /**
     * POST with an empty body; the record id is the only input.
     */
    @POST("/doctorTeamUsageRecords/{usageRecordId}/return")
    fun returnTeamRecords(@Path("usageRecordId") usageRecordId: Int): Observable<BaseResponse<String>>

    /**
     * In the specialty routes, page defaults to 1 and pageSize to 10. Passing null for pageSize
     * drops it from the query.
     */
    @GET("/bms/v4/specialty/moments/{specialId}")
    suspend fun specialMoments(@Path("specialId") specialId: Long,
                       @Query("page") page: Int = 1,
                       @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<Moment>?>
    @GET("/bms/v4/specialty/{specialId}")
    suspend fun specialDetail(@Path("specialId") specialId: Long): ApiResponse<SpecialDetails?>
    /**
     * name defaults to an empty string, which is sent as an empty value rather than dropped.
     */
    @GET("/bms/v4/specialty/experts/{specialId}")
    suspend fun specialExpertMembers(@Path("specialId") specialId: Long,
                             @Query("name") name: String = "",
                             @Query("page") page: Int = 1,
                             @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<SpecialMember>?>
    @GET("/bms/v4/specialty/{specialId}/follow")
    suspend fun specialFollowers(@Path("specialId") specialId: Long,
                         @Query("name") name: String = "",
                         @Query("page") page: Int = 1,
                         @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<SpecialMember>?>
    @POST("/bms/v4/specialty/{specialId}/follow")
    suspend fun followSpecial(@Path("specialId") specialId: Long): ApiResponse<Any?>
    /**
     * The argument order is userId, keyword, page, pageSize. userFollowingSpecialsPaging below
     * passes its values in that order.
     */
    @GET("/users/follow/specialties")
    suspend fun followSpecials(@Query("userId") userId: Int,
                       @Query("keyword") keyword: String = "",
                       @Query("page") page: Int = 1,
                       @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<SpecialDetails.Simple>?>

    /**
     * Any of the three fields that is null is left out of the form; when all three are null, the
     * form body is empty.
     */
    @FormUrlEncoded
    @POST("/bms/v4/specialty/{specialId}/group")
    suspend fun specialGroup(@Path("specialId") specialId: Long,
                     @Field("groupId") userId: Long?,
                     @Field("groupName") groupName: String?,
                     @Field("userIds") userIds: String?): ApiResponse<Any?>
    /**
     * groupIds fills one URL-encoded path segment, so several ids must be joined beforehand.
     * allSpecialGroupMembers further down is the same request with pageSize 1000.
     */
    @GET("/bms/v4/specialty/{specialId}/members/{groupIds}")
    suspend fun specialGroupMembers(@Path("specialId") specialId: Long,
                            @Path("groupIds") groupIds: String,
                            @Query("name") name: String = "",
                            @Query("page") page: Int = 1,
                            @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<SpecialMember>?>
    @GET("/bms/v4/specialty/{specialId}/members")
    suspend fun specialGroups(@Path("specialId") specialId: Long,
                      @Query("name") name: String = ""): ApiResponse<List<SpecialGroup>?>
    @DELETE("/bms/v4/specialty/{specialId}/group/{groupId}")
    suspend fun deleteSpecialGroup(@Path("specialId") specialId: Long, @Path("groupId") userId: Long): ApiResponse<Any?>
    @GET("/bms/v4/specialty/{specialId}/apply")
    suspend fun specialApplyMembers(@Path("specialId") specialId: Long,
                            @Query("name") name: String = "",
                            @Query("page") page: Int = 1,
                            @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<SpecialMember>?>
    @GET("/bms/v4/specialty/knowledges/{specialId}")
    suspend fun specialKnowledges(@Path("specialId") specialId: Long,
                          @Query("page") page: Int = 1,
                          @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<SpecialKnowledge>?>
    /**
     * status is a query value on a PUT with an empty body.
     */
    @PUT("/bms/v4/specialty/{specialId}/check/{userId}")
    suspend fun applySpecialMemberRequest(@Path("specialId") specialId: Long,
                                  @Path("userId") userId: Long,
                                  @Query("status") status: Int): ApiResponse<Any?>
    /**
     * removeSpecialMember is overloaded across two routes: this two-argument form sends a DELETE
     * to quit, and the three-argument form sends a POST to member/update. quitSpecial further down
     * duplicates this DELETE.
     */
    @DELETE("/bms/v4/specialty/{specialId}/quit/{userId}")
    suspend fun removeSpecialMember(@Path("specialId") specialId: Long, @Path("userId") userId: Long): ApiResponse<Any?>
    @POST("/bms/v4/specialty/{specialId}/member")
    suspend fun inviteSpecialMember(@Path("specialId") specialId: Long, @Query("userId") userId: Long): ApiResponse<Any?>
    @POST("/bms/v4/specialty/{specialId}/member/update")
    suspend fun removeSpecialMember(@Path("specialId") specialId: Long,
                            @Query("groupId") groupId: Long,
                            @Query("userId") userId: Long): ApiResponse<Any?>
    @POST("/bms/v4/specialty/{specialId}/apply")
    suspend fun joinSpecial(@Path("specialId") specialId: Long): ApiResponse<Any?>
    /**
     * All three picture values are nullable query values. uploadSpecialCover below passes the same
     * URL for all three.
     */
    @PUT("/bms/v4/specialty/{specialId}/picture")
    suspend fun updateSpecialCover(@Path("specialId") specialId: Long,
                           @Query("pictureWallSquare") pictureWallSquare: String?,
                           @Query("pictureWallThumbnail") pictureWallThumbnail: String?,
                           @Query("pictureWall") pictureWall: String?): ApiResponse<Any?>
    /**
     * A null avatar is left out of the query.
     */
    @PUT("/bms/v4/specialty/{specialId}/avatar")
    suspend fun updateSpecialAvatar(@Path("specialId") specialId: Long, @Query("avatar") avatar: String?): ApiResponse<Any?>

    @GET("/users/hasAvailableOutPatientOrders")
    fun userHasAvailableOutPatientOrders(
            @Query("buyerUid") buyerUid: Int,
            @Query("sellerUid") sellerUid: Int
    ): Observable<BaseResponse<UserHasAvailableOutPatientOrders>>

    /**
     * Both ids are required query values, as in userHasAvailableOutPatientOrders.
     */
    @GET("/mscommon/memberships")
    fun userMemberShips(
            @Query("buyerUid") buyerUid: Int,
            @Query("sellerUid") sellerUid: Int
    ): Observable<BaseResponse<UserMemberships>>

    @PUT("/orders/{orderNumber}/accept")
    fun acceptOrder(@Path("orderNumber") orderNumber: String): Observable<BaseResponse<String>>

    /**
     * acceptOrder and rejectOrder are empty-body PUTs that differ only in the final segment, and
     * both take the order number as text.
     */
    @PUT("/orders/{orderNumber}/reject")
    fun rejectOrder(@Path("orderNumber") orderNumber: String): Observable<BaseResponse<String>>

    @GET("/doctors/{userId}/businessCard")
    suspend fun doctorInfoCard(@Path("userId") userId: Long): ApiResponse<DoctorInfoCard?>

    @GET("/home/v2/doctors/{userId}")
    suspend fun doctorJobInfo(@Path("userId") userId: Long): ApiResponse<DoctorJobInfo?>

    /**
     * doctorImStatus is overloaded: this GET reads the status, and the two-argument form PUTs
     * newStatus. Both answer an Int.
     */
    @GET("/doctors/{doctorUid}/imStatus")
    suspend fun doctorImStatus(@Path("doctorUid") doctorUid: Long): ApiResponse<Int?>

    @FormUrlEncoded
    @PUT("/doctors/{doctorUid}/imStatus")
    suspend fun doctorImStatus(@Path("doctorUid") doctorUid: Long, @Field("newStatus") newStatus: Int): ApiResponse<Int?>

    @GET("/im/assistantChat/{orderNumber}/members")
    suspend fun assistantChatMembers(@Path("orderNumber") orderNumber: Long,
                             @Query("page") page: Int,
                             @Query("pageSize") pageSize: Int): ApiResponse<Pageable<AssistantChatMember>?>
    @GET("/im/assistantChatGroup")
    fun assistantChatGroup(@Query("orderNumber") orderNumber: Long): Observable<BaseResponse<EMChatOneToOneEntity>>

    /**
     * Suspend twin of assistantChatGroup, with a nullable payload.
     */
    @GET("/im/assistantChatGroup")
    suspend fun assistantChat(@Query("orderNumber") orderNumber: Long): ApiResponse<EMChatOneToOneEntity?>

    @GET("/moments/all/complainReasons")
    suspend fun reportReasons(): ApiResponse<List<ReportReason>?>

    @GET("/messages/event")
    fun loadEventRemind(@Query("page") page: Int, @Query("pageSize") pageSize: Int? = 10): Observable<BaseResponse<EventRemindDataEntity>>
    /**
     * Here pageSize has no default, unlike loadEventRemind.
     */
    @GET("/messages/event")
    suspend fun eventRemindMessages(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<Pageable<EventRemindMessage>?>

    @GET("/messages/{id}")
    fun loadMessageDetail(@Path("id") id: Int): Observable<BaseResponse<MessageDetailDataEntity>>

    /**
     * The idRead argument is sent under the form name isRead.
     */
    @FormUrlEncoded
    @PUT("/messages/readStatus")
    fun setMessageReadStatus(@Field("msgIds") msgIds: String, @Field("isRead") idRead: Boolean): Observable<BaseResponse<String>>

    /**
     * putMember and outMember below call this with onSale and offShelves.
     */
    @PUT("/doctor/memberships/{membershipID}")
    suspend fun putOrOutMember(@Path("membershipID") memberID: Int, @Query("action") action: String): ApiResponse<String?>

    /**
     * saveMember below calls this first when the member has a title, converting its Int id to
     * Long.
     */
    @FormUrlEncoded
    @PUT("/doctor/memberships/{memId}/title")
    suspend fun updateMemberTitle(@Path("memId") memberId: Long,
                          @Field("title") title: String): ApiResponse<Any?>

    // 发起IM聊天
    @GET("/im/imGroups/oneToOneChat")
    suspend fun oneToOneChat(@Query("targetUserId") targetUserId: Long,
                     @Query("orderNumber") orderNumber: Long? = 0L): ApiResponse<EMChatOneToOneEntity>
    // 发起IM聊天
    @GET("/im/imGroups/oneToOneChat")
    fun createOneToOneChat(@Query("targetUserId") targetUserId: Int, @Query("orderNumber") orderNumber: Long? = 0L): Observable<BaseResponse<EMChatOneToOneEntity>>

    // 获取群聊
    @GET("/im/msteam/{teamLeaderUid}/groupChat")
    fun createGroupChat(@Path("teamLeaderUid") teamLeaderUid: Long): Observable<BaseResponse<EMChatOneToOneEntity>>

    /**
     * Suspend create that takes an Int type; createMemberShips sends the same field as a String.
     */
    @FormUrlEncoded
    @POST("/doctor/memberships")
    suspend fun createMember(@Field("membershipType") memberType: Int): ApiResponse<DoctorMember?>
    @FormUrlEncoded
    @POST("/doctor/memberships")
    fun createMemberShips(@Field("membershipType") membershipType: String): Observable<BaseResponse<MemberEquityEntity>>
    /**
     * ids is one query value, so several ids must be joined into one string first.
     */
    @DELETE("/doctor/memberships")
    suspend fun deleteMember(@Query("ids") ids: String): ApiResponse<String?>
    @DELETE("/doctor/memberships")
    fun deleteMemberShips(@Query("ids") ids: String): Observable<BaseResponse<String>>

    /**
     * showAll is always sent as true or false.
     */
    @GET("/orders/{orderNumber}/benefits/doctorTeam")
    fun viewDoctorTeamBenefit(
            @Path("orderNumber") orderNumber: Long,
            @Query("showAll") showAll: Boolean
    ): Observable<BaseResponse<TeamMemberBenefitEntity>>

    /**
     * Both ids go in the path, and action is the single form field.
     */
    @PUT("/orders/{orderNumber}/usersBenefits/{rightsId}")
    @FormUrlEncoded
    suspend fun usersRights(@Path("orderNumber") orderNumber: Long,
                    @Path("rightsId") rightsId: Long,
                    @Field("action") action: Int): ApiResponse<Any?>

    @Headers("urlname:common_base_url_header")
    @POST("spread/index")
    suspend fun spreadIndex(@Query("page") page:Int=1): ApiResponse<SpreadBean?>

    /**
     * spreadId is sent under the query name spread_id.
     */
    @Headers("urlname:common_base_url_header")
    @POST("banner/users")
    suspend fun spreadList(@Query("spread_id") spreadId:String): ApiResponse<ArrayList<SpreadListBean>?>
    @Headers("urlname:common_base_url_header")
    @POST("spread/data")
    suspend fun promoteGoodsUiData(): ApiResponse<PromoteUiBean?>

    /**
     * List<*> leaves the element type unspecified, so nothing typed can be read from the elements.
     */
    @Headers("urlname:common_base_url_header")
    @POST("spread/add")
    suspend fun spreadAdd(@Query("type")type:String,@Query("goods_id") goodsId:String): ApiResponse<List<*>?>

    @Headers("urlname:common_base_url_header")
    @POST("spread/order")
    suspend fun spreadOrder(@Query("spread_id") spreadId:String): ApiResponse<ArrayList<SpreadOrderBean>?>

    @Headers("urlname:common_base_url_header")
    @POST("spread/submit")
    suspend fun spreadSubmit(@Body it: Map<String, String?>): ApiResponse<SpreadSubmitBean?>

    @Headers("urlname:common_base_url_header")
    @POST("spread/choose")
    suspend fun spreadPromoteGoods(@Query("page")page:Int): ApiResponse<GoodsAddListBean?>

    /**
     * type has no default and follows page, so callers that use page's default must pass type by
     * name.
     */
    @Headers("urlname:common_base_url_header")
    @POST("spread/goods")
    suspend fun spreadGoods(@Query("page")page:Int=1,@Query("type")type:String): ApiResponse<AddGoodsManagerListBean?>

    /**
     * The query names are op and id, even though the first parameter is called type.
     */
    @Headers("urlname:common_base_url_header")
    @POST("spread/op")
    suspend fun spreadOp(@Query("op")type: String, @Query("id")id:String): ApiResponse<SpreadBean?>

    @Headers("urlname:common_base_url_header")
    @POST("spread/click")
    suspend fun spreadClick(@Query("spread_id")spread_id:String): ApiResponse<List<String>?>

    @Headers("urlname:common_base_url_header")
    @POST("spread/op2")
    suspend fun spreadOp2(@Body it: Map<String, String?>): ApiResponse<List<String>?>

    @Headers("urlname:common_base_url_header")
    @POST("spread/goods2")
    suspend fun spreadGoodsManagerIndex(@Query("page")page:Int=1): ApiResponse<GoodsManagerListBean?>

    @Headers("urlname:common_base_url_header")
    @POST("banner/index2")
    suspend fun bannerIndex(): ApiResponse<ChantBannerBean?>

    /**
     * keyword defaults to an empty string, which is still sent.
     */
    @Headers("urlname:common_base_url_header")
    @POST("goods/index")
    suspend fun goodIndex(@Query("keyword")keyword:String=""): ApiResponse<GoodsIndexListBean?>

    @Headers("urlname:common_base_url_header")
    @POST("goods/detail")
    suspend fun goodsDetail(@Query("id")id:String): ApiResponse<GoodsDetailBean?>

    /**
     * The cart line goes as a body serialized from the map.
     */
    @Headers("urlname:common_base_url_header")
    @POST("cart/add")
    suspend fun cartAdd(@Body haspMap: Map<String, String?>): ApiResponse<Any?>

    @Headers("urlname:common_base_url_header")
    @POST("order/waitDeliverCount")
    suspend fun waitDeliverCount(): ApiResponse<WaitDeliverCountBean?>

    @Headers("urlname:common_base_url_header")
    @POST("cart/index")
    suspend fun cartIndex(): ApiResponse<CartIndexsBean?>

    /**
     * buy_number is text, so the count must be converted to a string before the call.
     */
    @Headers("urlname:common_base_url_header")
    @POST("cart/number")
    suspend fun cartNumber(@Query("id")id:String,@Query("buy_number")buy_number:String): ApiResponse<Any?>

    @Headers("urlname:common_base_url_header")
    @POST("cart/delete")
    suspend fun cartDelete(@Query("id")id:String): ApiResponse<Any?>

    /**
     * order/create, pay/pay and vip/recharge all answer PayBean.
     */
    @Headers("urlname:common_base_url_header")
    @POST("order/create")
    suspend fun orderCreate(@Body haspMap: Map<String, String?>):ApiResponse<PayBean?>

    @Headers("urlname:common_base_url_header")
    @POST("pay/pay")
    suspend fun pay(@Body it: Map<String, String?>):ApiResponse<PayBean?>

    @Headers("urlname:common_base_url_header")
    @POST("order/my")
    suspend fun orderMy(@Body it: Map<String, String?>):ApiResponse<OrderListBean?>

    @Headers("urlname:common_base_url_header")
    @POST("order/comment/page")
    suspend fun commentPage(@Body it: Map<String, String?>):ApiResponse<OrderListBean?>

    @Headers("urlname:common_base_url_header")
    @POST("summary/index")
    suspend fun summaryIndex(@Body it: Map<String, String?>):ApiResponse<MineGoodsListBean?>

    @Headers("urlname:common_base_url_header")
    @POST("order/complete")
    suspend fun orderComplete(@Query("id")id:String):ApiResponse<Any?>

    @Headers("urlname:common_base_url_header")
    @POST("order/refund/page")
    suspend fun orderRefundPage(@Query("id")id: String):ApiResponse<RefundPageBean?>

    @Headers("urlname:common_base_url_header")
    @POST("order/refund/submit")
    suspend fun orderRefundSubmit(@Body it: Map<String, String?>):ApiResponse<Any?>

    @Headers("urlname:common_base_url_header")
    @POST("order/detail")
    suspend fun orderDetail(@Query("id")id: String):ApiResponse<GoodsOrderDetailBean?>

    @Headers("urlname:common_base_url_header")
    @POST("order/delete")
    suspend fun orderDelete(@Query("id")id: String):ApiResponse<Any?>

    @Headers("urlname:common_base_url_header")
    @POST("order/cancel")
    suspend fun orderCancel(@Query("id")id:String):ApiResponse<Any?>

    /**
     * id is nullable; a null drops it, and the POST then carries no parameters.
     */
    @Headers("urlname:common_base_url_header")
    @POST("order/cart")
    suspend fun orderAddCart(@Query("id")id:String?):ApiResponse<Any?>

    @Headers("urlname:common_base_url_header")
    @POST("comment/index")
    suspend fun commentIndex(@Body haspMap: Map<String, String?>):ApiResponse<GoodsCommentsBean?>

    @Headers("urlname:common_base_url_header")
    @POST("comment/add")
    suspend fun commentAdd(@Body it: Map<String, String?>):ApiResponse<Any?>

    /**
     * The address list comes back as a mutable list.
     */
    @Headers("urlname:common_base_url_header")
    @POST("address/index")
    suspend fun addressIndex():ApiResponse<MutableList<AddressListBean>?>

    @Headers("urlname:common_base_url_header")
    @POST("address/add")
    suspend fun addressAdd(@Body haspMap: Map<String, String?>):ApiResponse<Any?>

    @Headers("urlname:common_base_url_header")
    @POST("banner/submit")
    suspend fun bannerSubmit(@Body it: Map<String, String?>):ApiResponse<List<String>?>

    @Headers("urlname:common_base_url_header")
    @POST("user/vip")
    suspend fun userVip():ApiResponse<VipBean?>

    @Headers("urlname:common_base_url_header")
    @POST("vip/interest")
    suspend fun vipDetail():ApiResponse<VipListBean?>

    @Headers("urlname:common_base_url_header")
    @POST("vip/recharge")
    suspend fun vipPay(@Body it: Map<String, String?>):ApiResponse<PayBean?>

    @Headers("urlname:common_base_url_header")
    @POST("address/edit")
    suspend fun addressEditIndex(@Body haspMap: Map<String, String?>):ApiResponse<Any?>

    @Headers("urlname:common_base_url_header")
    @POST("address/delete")
    suspend fun addressDelete(@Query("id")id:String):ApiResponse<Any?>

    @Headers("urlname:common_base_url_header")
    @POST("order/address/update")
    suspend fun goodsAddressUpdate(@Body it: Map<String, String?>):ApiResponse<MutableList<String>?>


    /**
     * Unlike its neighbours, this takes a non-null HashMap of String values and declares a
     * non-null payload.
     */
    @Headers("urlname:common_base_url_header")
    @POST("order/sure")
    suspend fun orderSure(@Body haspMap:HashMap<String,String>): ApiResponse<OrderUiDataBean>

    /**
     * PUT with an empty body; the order number is the only input.
     */
    @PUT("/orders/{orderNumber}/paymentInProgress")
    suspend fun suspendPaymentInProgress(@Path("orderNumber") orderNumber: Long): ApiResponse<Any?>

    @GET("/articles/favorite")
    suspend fun favoriteArticles(@Query("page") page: Int, @Query("pageSize") pageSize: Int):ApiResponse<Pageable<FavoriteArticle>?>

    /**
     * Adding and removing a favorite use POST and DELETE on the same route, and neither sends a
     * body.
     */
    @POST("/articles/{articleId}/favorite")
    suspend fun favoriteArticle(@Path("articleId") articleId: Long):ApiResponse<Any?>
    @DELETE("/articles/{articleId}/favorite")
    suspend fun unFavoriteArticle(@Path("articleId") articleId: Long):ApiResponse<Any?>

    @GET("/moments/favorite")
    suspend fun favoriteMoments(@Query("page") page: Int, @Query("pageSize") pageSize: Int):ApiResponse<Pageable<Moment>?>

    /**
     * The second argument is sent under the form name associationId.
     */
    @FormUrlEncoded
    @POST("/moments/{momentId}/favorite")
    suspend fun favoriteMoment(@Path("momentId") momentId: Long, @Field("associationId") voteId: Long):ApiResponse<Any?>
    @DELETE("/moments/{momentId}/favorite")
    suspend fun unFavoriteMoment(@Path("momentId") momentId: Long):ApiResponse<Any?>

    /**
     * The join request, its cancellation in cancelJoinGroup and the applicant list in
     * groupApplyUsers share this route, as POST, DELETE and GET.
     */
    @POST("/sns/associations/{groupId}/applications")
    suspend fun requestJoinGroup(@Path("groupId") groupId: Long):ApiResponse<Any?>
    @GET("/sns/associations/{groupId}/applications")
    suspend fun groupApplyUsers(@Path("groupId") groupId: Long,
                        @Query("page") page: Int = 1,
                        @Query("pageSize") pageSize: Int? = 10):ApiResponse<List<GroupApplyUser>?>
    @GET("/sns/associations/{groupId}/members")
    suspend fun groupMembers(@Path("groupId") groupId: Long,
                     @Query("page") page: Int = 1,
                     @Query("pageSize") pageSize: Int? = 10):ApiResponse<List<GroupUser>?>
    /**
     * userId is a query value on a POST with an empty body.
     */
    @POST("/sns/associations/{groupId}/members")
    suspend fun inviteUser(@Path("groupId") groupId: Long,
                   @Query("userId") userId: Long):ApiResponse<Any?>
    @DELETE("/sns/associations/{groupId}/applications")
    suspend fun cancelJoinGroup(@Path("groupId") groupId: Long):ApiResponse<Any?>

    /**
     * approved is always sent as true or false.
     */
    @FormUrlEncoded
    @PUT("/sns/associations/{groupId}/applications/{applicationID}")
    suspend fun approvedJoinedToGroup(@Path("groupId") groupId: Long,
                              @Path("applicationID") applicationId: Long,
                              @Field("approved") approved: Boolean):ApiResponse<Any?>

    @DELETE("/sns/associations/{groupId}/members/{userId}")
    suspend fun cancelGroup(@Path("groupId") groupId: Long,
                    @Path("userId") userId: Long):ApiResponse<Any?>

    @DELETE("/sns/associations/{groupId}")
    suspend fun disbandGroup(@Path("groupId") groupId: Long):ApiResponse<Any?>

    /**
     * Null optional fields are left out of the form, while privacy is always sent. The payload is
     * a non-null Long.
     */
    @FormUrlEncoded
    @POST("/sns/associations")
    suspend fun createGroup(
            @Field("name") name: String?,
            @Field("introduction") introduction: String?,
            @Field("pictureWall") pictureWall: String?,
            @Field("pictureWallThumbnail") pictureWallThumbnail: String?,
            @Field("pictureWallSquare") pictureWallSquare: String?,
            @Field("privacy") privacy: Int,
            @Field("applicableId") applicableId: Long?,
            @Field("categoryId") categoryId: Long?,
            @Field("memberIds") memberIds: String?):ApiResponse<Long>
    /**
     * updateContent is always sent, alongside the same optional fields that createGroup takes.
     */
    @FormUrlEncoded
    @PUT("/sns/associations/{groupId}")
    suspend fun updateGroup(@Path("groupId") groupId: Long,
                    @Field("updateContent") updateContent: String,
                    @Field("name") name: String?,
                    @Field("introduction") introduction: String?,
                    @Field("pictureWall") pictureWall: String?,
                    @Field("pictureWallThumbnail") pictureWallThumbnail: String?,
                    @Field("pictureWallSquare") pictureWallSquare: String?,
                    @Field("privacy") privacy: Int,
                    @Field("applicableId") applicableId: Long?,
                    @Field("categoryId") categoryId: Long?,
                    @Field("memberIds") memberIds: String?):ApiResponse<Any?>


    /**
     * Takes only pageSize, defaulting to 15. recommendation further down adds an associationId on
     * the same route.
     */
    @GET("/sns/associations/recommended")
    suspend fun recommendGroups(@Query("pageSize") pageSize: Int? = 15): ApiResponse<List<Group>?>

    @GET("/sns/associations/more/joined")
    suspend fun joinedGroups(@Query("page") page: Int = 1,
                     @Query("pageSize") pageSize: Int? = 10): ApiResponse<List<Group>?>

    @GET("/sns/associations/more/owned")
    suspend fun ownedGroups(@Query("page") page: Int = 1,
                    @Query("pageSize") pageSize: Int? = 10): ApiResponse<List<Group>?>

    @GET("/sns/associations/all")
    suspend fun myAllGroups(): ApiResponse<List<GroupThin>?>

    /**
     * keywords is sent under the query name keyword, even when empty.
     */
    @GET("/sns/associations/recommended/more")
    suspend fun moreRecommendGroups(@Query("page") page: Int = 1,
                            @Query("pageSize") pageSize: Int? = 10,
                            @Query("keyword") keywords: String = ""): ApiResponse<List<Group>?>

    @GET("/sns/associations/{groupId}/members/inviteList")
    suspend fun groupInviteUsers(@Path("groupId") groupId: Long,
                         @Query("page") page: Int = 1,
                         @Query("pageSize") pageSize: Int? = 10,
                         @Query("keyword") keywords: String = ""): ApiResponse<List<GroupUser>?>

    /**
     * groupMoments is overloaded: with a group id it reads one group's moments, and without one it
     * reads the shared moments route.
     */
    @GET("/sns/associations/{groupId}/moments")
    suspend fun groupMoments(@Path("groupId") groupId: Long,
                     @Query("page") page: Int = 1,
                     @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<Moment>?>
    @GET("/sns/associations/moments")
    suspend fun groupMoments(@Query("page") page: Int = 1,
                     @Query("pageSize") pageSize: Int? = 10): ApiResponse<Pageable<Moment>?>

    @GET("/sns/associations/all/categories")
    suspend fun groupCategories(): ApiResponse<List<GroupCategory>?>

    @GET("/sns/associations/all/applicables")
    suspend fun groupApplicables(): ApiResponse<List<GroupApplicable>?>
    // 转发
    @FormUrlEncoded
    @POST("/moments/{momentId}/share")
    suspend fun shareMoment(@Path("momentId") momentId: Long, @Field("toUserIds") toUserIds: String, @Field("chatGroupIds") chatGroupIds: String): ApiResponse<Any?>

    /**
     * userId is required and comes after two parameters with defaults, so callers pass it by name.
     */
    @GET("/sns/associations/userCreated")
    suspend fun userCreatedGroups(@Query("page") page: Int = 1, @Query("pageSize") pageSize: Int = 15, @Query("userId") userId: Long): ApiResponse<Pageable<Group>?>
    /**
     * Likes are added with POST and removed with DELETE on the same route, and both answer an Int.
     */
    @POST("/users/like/{userId}")
    suspend fun addUserLike(@Path("userId") userId: Long): ApiResponse<Int?>
    // 取消喜欢的用户
    @DELETE("/users/like/{userId}")
    suspend fun removeUserLike(@Path("userId") userId: Long): ApiResponse<Int?>

    @GET("/users/like/{userId}/details")
    suspend fun userLikeDetails(@Path("userId") userId: Long): ApiResponse<UserLikeDetails?>

    @FormUrlEncoded
    @POST("/users/wxAccounts")
    suspend fun bindWXAccounts(@Field("code") code: String): ApiResponse<Any?>

    /**
     * All six values are non-null query strings on a POST with an empty body, so empty fields are
     * sent as empty values.
     */
    @POST("/users/remark")
    suspend fun usersRemark(@Query("remarkUserId") remarkUserId: String, @Query("remarkName") remarkName: String, @Query("description") description: String, @Query("diseaseTag") diseaseTag: String, @Query("tag") tag: String, @Query("phone") phone: String): ApiResponse<Any?>
    /**
     * deleteRemarkTag and remarkTag use DELETE and POST on the tag route, and neither takes
     * parameters.
     */
    @DELETE("/users/remark/tag")
    suspend fun deleteRemarkTag(): ApiResponse<Any?>
    @GET("/users/remark")
    suspend fun getUsersRemark(@Query("remarkUserId") remarkUserId: String): ApiResponse<UserRemark?>
    @POST("/users/remark/tag")
    suspend fun remarkTag(): ApiResponse<Any?>
    /**
     * exclusiveUserType defaults to null and is then left out of the query.
     */
    @GET("/users/{userId}/fansAndFollows")
    suspend fun userFriends(@Path("userId") userId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("keyword") keyword: String, @Query("exclusiveUserType") exclusiveUserType: Int? = null): ApiResponse<Pageable<SimpleUserInfo>?>
    @GET("/users/{userId}/fansAndFollows")
    fun loadUserFriends(@Path("userId") userId: Int, @QueryMap params: HashMap<String, Any>): Observable<BaseResponse<UserFriendsEntity>>

    // 查关注列表
    @GET("/moments/users/follow")
    suspend fun userFollows(@Query("page") page: Int = 1, @Query("pageSize") pageSize: Int? = 10, @Query("keyword") keywords: String = ""): ApiResponse<Pageable<UserFans>?>
    // 查粉丝列表
    @GET("/moments/users/{userId}/fans")
    suspend fun userFans(@Path("userId") userId: Int, @Query("page") page: Int = 1, @Query("pageSize") pageSize: Int? = 10, @Query("keyword") keyword: String? = null): ApiResponse<Pageable<UserFans>?>
    /**
     * userFansAndFollowers below chooses this route when byFollowers is true, and userFans
     * otherwise.
     */
    @GET("/moments/users/{userId}/follow")
    suspend fun userFollowers(@Path("userId") userId: Int, @Query("page") page: Int = 1, @Query("pageSize") pageSize: Int? = 10, @Query("keyword") keyword: String? = null): ApiResponse<Pageable<UserFans>?>

    @GET("/users/doctors")
    fun searchIndex(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<SimpleInfoEntity>>>>

    /**
     * specialtyIds defaults to an empty string, which is still sent; diseaseIds has no default.
     */
    @FormUrlEncoded
    @POST("/users/{userId}/diseases")
    suspend fun postUserDiseases(@Path("userId") userId: Long,
                         @Field("specialtyIds") specialtyIds: String = "",
                         @Field("diseaseIds") diseaseIds: String): ApiResponse<Any?>

    // Members the screens call that had no declaration; routes from the matching declared
    // method, the older presenter path or URLConstant (the ones marked "inferred" have none).

    // 首页
    @GET("/moments")
    suspend fun momentFeed(@Query("page") page: Int, @Query("pageSize") pageSize: Int = 10): ApiResponse<Pageable<Moment>?>
    /**
     * Same request as momentsConcerned, with pageSize defaulting to 10.
     */
    @GET("/moments/concerned")
    suspend fun momentFollowList(@Query("page") page: Int, @Query("pageSize") pageSize: Int = 10): ApiResponse<Pageable<Moment>?>
    /** Inferred route. */
    @GET("/moments/fans")
    suspend fun momentFangList(@Query("page") page: Int, @Query("pageSize") pageSize: Int = 10): ApiResponse<Pageable<Moment>?>
    /** Inferred route. */
    @GET("/moments/friends")
    suspend fun momentFriends(@Query("page") page: Int, @Query("pageSize") pageSize: Int = 10): ApiResponse<Pageable<Moment>?>
    /** Inferred route. */
    @GET("/moments/admins")
    suspend fun momentAdmins(@Query("page") page: Int, @Query("pageSize") pageSize: Int = 10): ApiResponse<Pageable<Moment>?>
    /**
     * Unlike userMoments, no userId is sent.
     */
    @GET("/moments/mine")
    suspend fun momentMine(@Query("page") page: Int, @Query("pageSize") pageSize: Int = 10): ApiResponse<Pageable<Moment>?>

    // 动态：JSON bodies built by the moments screens
    @POST("/moments")
    suspend fun publishMoment(@Body body: JsonObject): ApiResponse<Moment?>
    /**
     * The JsonObject is serialized as the body exactly as given; the moment id is the only other
     * input.
     */
    @POST("/moments/{momentId}/forward")
    suspend fun forwardMoment(@Path("momentId") momentId: Long, @Body body: JsonObject): ApiResponse<Moment?>
    /** type 0: body has chatUserIds; 1: chatRoomIds. */
    @POST("/moments/{momentId}/share")
    suspend fun shareMomentToUser(@Path("momentId") momentId: Long, @Query("type") type: Int, @Body body: JsonObject): ApiResponse<Any?>
    /**
     * Sends the same request as momentViewCount.
     */
    @PUT("/moments/{momentId}/viewCount")
    suspend fun viewTrackMoment(@Path("momentId") momentId: Long): ApiResponse<Int?>
    /**
     * Sends voteItemId alone, where momentVote also sends voteId.
     */
    @FormUrlEncoded
    @POST("/moments/{momentId}/votes")
    suspend fun voteMoment(@Path("momentId") momentId: Long, @Field("voteItemId") voteItemId: Long): ApiResponse<MomentVoteDetail?>
    /** The body holds content. */
    @POST("/moments/comments")
    suspend fun momentComment(@Query("momentId") momentId: Long, @Body body: JsonObject): ApiResponse<Any?>
    /** The body holds toUserId and content. */
    @POST("/moments/replies")
    suspend fun momentCommentReply(@Query("commentId") commentId: Long, @Body body: JsonObject): ApiResponse<Any?>
    /** Comments and replies alike. */
    @DELETE("/moments/comments/{commentId}")
    suspend fun deleteMomentComment(@Path("commentId") commentId: Long): ApiResponse<Any?>
    /**
     * like defaults to true, so likeMomentComment(id) sends a like.
     */
    @FormUrlEncoded
    @POST("/moments/comments/{commentId}/like")
    suspend fun likeMomentComment(@Path("commentId") commentId: Long, @Field("like") like: Boolean = true): ApiResponse<Boolean?>
    /**
     * The same request as followUser and focusDoctor.
     */
    @FormUrlEncoded
    @POST("moments/users/follow")
    suspend fun followRecommendPatient(@Field("followUserId") followUserId: Long, @Field("channel") channel: Int = 0): ApiResponse<Any?>
    @PUT("/moments/messages")
    suspend fun momentsMessageRead(): ApiResponse<Any?>
    @DELETE("/moments/messages")
    suspend fun momentsMessageClear(): ApiResponse<Any?>
    /** Inferred route: the title of a web page, for a link card. */
    @GET("/moments/webLinks/title")
    suspend fun webLinkTitle(@Query("url") url: String): ApiResponse<String?>

    // 医生会员
    @GET("/doctor/memberships/{membershipID}")
    suspend fun doctorMemberDetail(@Path("membershipID") membershipID: Int,
                                   @Query("action") action: String = "readonly"): ApiResponse<DoctorMember?>
    @GET("/orders/patient/memberships/{orderNumber}")
    suspend fun doctorMemberDetailByOrderNumber(@Path("orderNumber") orderNumber: Long): ApiResponse<DoctorMemberDetail?>
    @FormUrlEncoded
    @POST("moments/users/follow")
    suspend fun focusDoctor(@Field("followUserId") followUserId: Long, @Field("channel") channel: Int = 0): ApiResponse<Any?>
    @DELETE("moments/users/follow")
    suspend fun unFocusDoctor(@Query("followUserId") followUserId: Long): ApiResponse<Any?>

    // 会话：医生团队
    @GET("/doctorTeamUsageRecords/{usageRecordId}")
    fun getParentMemberNumber(@Path("usageRecordId") usageRecordId: Int): Observable<BaseResponse<AllocateDoctorTeamEntity>>
    /** Inferred route: the patient joins the team that serves the usage record. */
    @FormUrlEncoded
    @PUT("/doctorTeamUsageRecords/{usageRecordId}/join")
    fun joinDoctorTeamInfo(@Field("teamId") teamId: Int,
                           @Path("usageRecordId") usageRecordId: Int,
                           @Field("applyUid") applyUid: Int,
                           @Field("userType") userType: Int): Observable<BaseResponse<String?>>
    /** Inferred route: leaves the doctor team of the order and returns to the assistant. */
    @FormUrlEncoded
    @PUT("/orders/{orderNumber}/removeTeam")
    fun removeTeam(@Path("orderNumber") orderNumber: Long,
                   @Field("userType") userType: Int,
                   @Field("type") type: Int): Observable<BaseResponse<String>>

    // 科室
    @GET("/bms/v4/specialty/{specialId}/members/{groupIds}")
    suspend fun allSpecialGroupMembers(@Path("specialId") specialId: Long,
                                       @Path("groupIds") groupIds: String,
                                       @Query("name") name: String = "",
                                       @Query("page") page: Int = 1,
                                       @Query("pageSize") pageSize: Int? = 1000): ApiResponse<Pageable<SpecialMember>?>
    @DELETE("/bms/v4/specialty/{specialId}/quit/{userId}")
    suspend fun quitSpecial(@Path("specialId") specialId: Long, @Path("userId") userId: Long): ApiResponse<Any?>
    /** Inferred route: follows (followed = false) or unfollows a specialty member; answers the member. */
    @POST("/bms/v4/specialty/members/{userId}/follow")
    suspend fun followMember(@Path("userId") userId: Long, @Query("followed") followed: Boolean): ApiResponse<SpecialMember?>

    // 社群
    @GET("/sns/associations/recommended")
    suspend fun recommendation(@Query("associationId") groupId: Long?,
                               @Query("pageSize") pageSize: Int? = 15): ApiResponse<List<Group>?>

    // 门诊
    @GET("/outpatients")
    suspend fun getDoctorOutpatients(@Query("doctorUid") doctorUid: Long,
                                     @Query("strStartDate") strStartDate: String,
                                     @Query("strEndDate") strEndDate: String,
                                     @Query("status") status: String): ApiResponse<HashMap<String, List<DoctorOutpatient>>?>
    /**
     * Like getDoctorOutpatients, but without strEndDate.
     */
    @GET("/outpatients")
    suspend fun getDoctorOutpatientsByDate(@Query("doctorUid") doctorUid: Long,
                                           @Query("strStartDate") strStartDate: String,
                                           @Query("status") status: String): ApiResponse<HashMap<String, List<DoctorOutpatient>>?>

    // Calls the screens make in forms Retrofit cannot answer by itself (a Result, a LiveData, a
    // Listing, plain data or several requests). They have bodies built on the endpoints above;
    // Retrofit runs such interface default methods as they are (see pushPlatform below).

    /** [liveData] under the name OutpatientViewModel uses. */
    fun <R : Any> lifecycleService(block: suspend CommonService.() -> ApiResponse<out R?>): LiveData<Result<R>> =
        liveData(block)

    // 登录 (userType 1, as the older login path sends it)
    suspend fun loginWithPassword(mobile: String, password: String, fromUserId: String = ""): Result<UserInfoEntity> =
        result { suspendLogin(mobile, password, 0, 1, pushPlatform, pushRegistrationId) }

    /**
     * Sign-in with an SMS code goes through suspendRegister on the registration route with type 1,
     * passing fromUserId along. result() turns its answer into a Result.
     */
    suspend fun loginWithVerifyCode(mobile: String, verifyCode: String, fromUserId: String = ""): Result<UserInfoEntity> =
        result { suspendRegister(mobile, verifyCode, 1, pushPlatform, pushRegistrationId, fromUserId) }

    /** With the WeChat sign-in code; an unbound WeChat account answers only openId and accessToken. */
    suspend fun loginWithWeChat(code: String, fromUserId: String): Result<UserInfoEntity> =
        result { loginWithWeChat(code, 1, pushPlatform, pushRegistrationId) }

    /**
     * Forwards to the eight-argument endpoint above in its declared order, inserting type 1 and
     * the push fields. The different argument count keeps it from calling itself.
     */
    suspend fun registerWithWeChat(mobile: String, verifyCode: String, wxAccessToken: String,
                                   wxOpenId: String, fromUserId: String): Result<UserInfoEntity> =
        result { registerWithWeChat(mobile, verifyCode, 1, wxAccessToken, wxOpenId, pushPlatform, pushRegistrationId, fromUserId) }

    /** One-tap sign-in with the carrier's token. */
    suspend fun loginWithCredential(token: String, fromUserId: String = ""): Result<UserInfoEntity> =
        result { loginWithoutCredential(token, 1, pushPlatform, pushRegistrationId, fromUserId) }

    /**
     * The endpoint answers Any?, so a success with no payload comes back from result() as
     * Result.complete.
     */
    suspend fun resetPassword(mobile: String, verifyCode: String, newPassword: String): Result<Any> =
        result { suspendResetPassword(mobile, verifyCode, newPassword) }

    /** typeCode 2 sign-in or registration, 3 forgotten password. */
    suspend fun sendVerifyCode(mobile: String, typeCode: Int): Result<Any> =
        result { suspendSendVerifyCode(mobile, typeCode) }

    /**
     * Overload of verifyCode, told apart from the map form by its three plain arguments.
     */
    suspend fun verifyCode(mobile: String, typeCode: Int, code: String): Result<Any> =
        result { suspendVerifyCode(mobile, typeCode, code) }

    /** A new access token for the refresh token. */
    suspend fun refreshToken(refreshToken: String): Result<String> = result { suspendRefreshToken(refreshToken) }

    /** The signed-in user's WeChat binding. */
    suspend fun wxAccounts(): Result<WXUser> = result { wxAccounts(Token.userId) }

    /**
     * Reads Token.userId at call time, so it targets whoever is signed in when it runs.
     */
    suspend fun unbindWXAccounts(): Result<Any> = result { unbindWXAccounts(Token.userId) }

    // 首页
    fun indexBannerLiveData(): LiveData<Result<List<IndexBanner>>> = liveData { indexBanner() }

    /**
     * Nothing is requested until the LiveData gains an active observer, because the androidx
     * liveData builder starts its block only then.
     */
    fun getIndexSearchHistory(count: Int = 8): LiveData<Result<List<IndexSearchHistory>>> =
        liveData { indexSearchHistory(count) }

    /**
     * Asks for page 1 with up to 1000 suggestions, through indexNewSearchSuggestion's defaults.
     */
    fun indexSearchSuggestions(keyword: String): LiveData<Result<IndexSearchSuggestionListBean>> =
        liveData { indexNewSearchSuggestion(keyword) }

    /** The latest version for the signed-in user's type. */
    fun lastAppVersion(): LiveData<Result<UpdateAppVersionEntity>> = liveData { latestVersion(Token.userType) }

    // 医生会员
    suspend fun doctorMemberShipsHistory(type: DoctorMember.Type, page: Int = 1, pageSize: Int = 10): ApiResponse<Pageable<DoctorMember>?> =
        memberShipsHistory(type.value, page, pageSize)

    /** Puts the membership on sale. */
    suspend fun putMember(membershipId: Int): ApiResponse<String?> = putOrOutMember(membershipId, "onSale")

    /** Takes the membership off sale. */
    suspend fun outMember(membershipId: Int): ApiResponse<String?> = putOrOutMember(membershipId, "offShelves")

    /**
     * Saves an edited membership: its title, its prices (id -1 = new; stored ones missing from
     * [prices] are deleted) and its premium benefits, then answers the stored membership. The
     * first failed step is answered instead.
     */
    suspend fun saveMember(member: DoctorMember, prices: List<DoctorMember.Price>,
                           rights: List<DoctorMember.Rights>): ApiResponse<DoctorMember?> {
        // Every later call uses this Int membership id; only the title update converts it to Long.
        val id = member.id
        // The title update runs only when the edited member has a title; a null title skips this
        // step.
        member.title?.let { title ->
            val r = updateMemberTitle(id.toLong(), title)
            // failedAs re-types the failed response so this function can return it as
            // ApiResponse<DoctorMember?>.
            if (!r.succeeded) return failedAs(r)
        }
        // The stored prices must be read before any write, so the deletions below know which ids
        // the edit dropped.
        val stored = memberDetail(id, "readonly")
        // memberDetail already has this function's return type, so its failure is returned
        // unchanged.
        if (!stored.succeeded) return stored
        // keep holds every id in the edit, new ones included: edited ids 5 and -1 give a keep set
        // of 5 and -1.
        val keep = prices.map { it.id }.toSet()
        // With stored prices 5 and 7 and keep holding 5 and -1, only price 7 is deleted. A null
        // stored payload or price list deletes nothing.
        stored.data?.prices.orEmpty().filter { it.id !in keep }.forEach {
            val r = suspendDeleteMemberPrice(id, it.id)
            // Stopping at the first failure leaves earlier steps applied; nothing already sent is
            // undone.
            if (!r.succeeded) return failedAs(r)
        }
        prices.forEach {
            // The form values go through toString, and the same four fields are sent for new and
            // existing prices.
            val fields = hashMapOf<String, Any>("price" to it.price, "actualPrice" to it.actualPrice,
                "expireMonth" to it.expireMonth, "recommended" to it.recommended)
            // An id of zero or below is posted as a new price, and a positive id updates that
            // price in place: 5 goes to the update route and -1 to the create route.
            val r = if (it.id <= 0) suspendSaveMemberPrice(id, fields) else suspendUpdateMemberPrice(id, it.id, fields)
            if (!r.succeeded) return failedAs(r)
        }
        // The whole benefit list is sent every time as one comma-joined string; rights 3 and 8
        // give 3,8.
        val bound = suspendBindMemberRights(id, rights.joinToString(",") { it.id.toString() })
        if (!bound.succeeded) return failedAs(bound)
        // A fresh read answers with the membership as stored after all the writes, not with the
        // member object that was passed in.
        return memberDetail(id, "readonly")
    }

    // 科室
    suspend fun uploadSpecialCover(specialId: Long, cover: String): ApiResponse<Any?> =
        updateSpecialCover(specialId, cover, cover, cover)

    suspend fun uploadSpecialAvatar(specialId: Long, avatar: String): ApiResponse<Any?> =
        updateSpecialAvatar(specialId, avatar)

    // 门诊
    /** The hospitals whose name contains [name] (first 100). */
    suspend fun searchHospitalByName(name: String): ApiResponse<List<Hospital>?> =
        searchHospitals(name, null, 1, 100).let { ApiResponse(it.code, it.data?.list, it.message, it.status) }

    // 用户
    /** The doctor's or patient's introduction from the user's details. */
    fun javaUserIntroduction(userId: Long): LiveData<Result<UserIntroduction>> = liveData {
        // The doctor's introduction wins when present, and the patient's is used otherwise. Code,
        // message and status are carried over, so liveData still reports a failed call as a
        // failure.
        userDetails(userId).let { ApiResponse(it.code, it.data?.doctorIntroduction ?: it.data?.patientIntroduction, it.message, it.status) }
    }

    /** Pages through the user's fans, or through the users they follow when [byFollowers]. */
    fun userFansAndFollowers(userId: Int, keyword: String = "", byFollowers: Boolean): LiveData<Listing<UserFans>> =
        pagedListing { page, size ->
            if (byFollowers) userFollowers(userId, page, size, keyword) else userFans(userId, page, size, keyword)
        }

    /** Pages through the specialties the user follows. */
    fun userFollowingSpecialsPaging(userId: Int, keyword: String = ""): LiveData<Listing<SpecialDetails.Simple>> =
        pagedListing { page, size -> followSpecials(userId, keyword, page, size) }

    // 动态 (plain data; a failed response throws)
    suspend fun momentsMessage(): MomentsUnread? = momentsUnread().successOrThrow().data

    /** The replies of a comment (first 100). */
    suspend fun momentCommentReplies(commentId: Long): List<MomentComment.Reply>? =
        commentReplies(commentId, 1, 100).successOrThrow().data?.list

    /** The title of a web page, for a link card. */
    suspend fun configHttpWebLink(url: String): String? = webLinkTitle(url).successOrThrow().data
}

/**
 * Holds the single service instance that apiService builds; it is null until the first call.
 */
private var commonApiService: CommonService? = null

/**
 * Shorthand for ApiResponse.success; message defaults to an empty string.
 */
fun <R> success(data: R, message: String = ""): ApiResponse<R> =
    ApiResponse.success(data, message)

/**
 * Shorthand for ApiResponse.failure, with an empty default message.
 */
fun <R : Any> failure(error: String = ""): ApiResponse<R> =
    ApiResponse.failure(error)

/**
 * block must be crossinline because it is invoked inside the builder's own lambda, where a
 * non-local return would be illegal.
 */
inline fun <R : Any> CommonService.liveData(
    crossinline block: suspend CommonService.() -> ApiResponse<out R?>
): LiveData<Result<R>> {
    // Qualified: inside this extension a bare liveData {} would call itself.
    return androidx.lifecycle.liveData {
        // Any exception from the request lands in the catch below, including an HTTP error status
        // thrown by the suspend endpoints.
        try {
            // Observers see loading first, before the request is sent.
            emit(Result.loading())
            // block runs with this service as its receiver, so a lambda such as { indexBanner() }
            // calls the endpoint directly.
            val response = block()
            // succeeded is read from the response itself; the HTTP status was already a success,
            // or the call would have thrown.
            if (!response.succeeded) {
                // Unlike result(), this failure carries the response code as well as its message.
                emit(Result.failure(response.message, response.code))
            } else {
                // A null payload skips the success emission, so observers then see only loading
                // and complete.
                response.data?.apply {
                    emit(Result.success(this, response.message))
                }
                // complete follows a success as well: a list of three banners yields loading, then
                // success with the list, then complete.
                emit(Result.complete(response.message))
            }
        } catch (e: Exception) {
            // The exception is logged under the OkHttp tag before observers receive a failure
            // carrying it.
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}


/**
 * Suspend and inline, so block runs in the caller's coroutine with this service as its receiver;
 * the wrappers above pass endpoint calls in as block.
 */
suspend inline fun <R : Any> CommonService.result(
    block: suspend CommonService.() -> ApiResponse<out R?>
): Result<R> = try {
    // An HTTP error status or a parsing failure throws from here into the catch.
    val response = block()
    if (response.succeeded) {
        // The payload is checked for null before success is built, so a success without data never
        // reaches Result.success.
        if (response.data != null) {
            Result.success(response.data!!, response.message)
        } else {
            // A success without data, such as the Any? answers of resetPassword or sendVerifyCode,
            // becomes complete.
            Result.complete(response.message)
        }
    } else {
        // Unlike liveData, only the message is kept here, not the code.
        Result.failure(response.message)
    }
} catch (e: Exception) {
    Timber.tag("OkHttp").e(e)
    // An exception becomes a failure that carries it, instead of propagating to the caller.
    Result.failure(e)
}

/**
 * Returns the shared service and creates it on the first call from the app component's repository
 * manager; later calls ignore context.
 */
fun apiService(context: Context): CommonService {
    if (null == commonApiService) {
        // The repository manager builds the Retrofit proxy for this interface.
        commonApiService = ArtUtils.obtainAppComponentFromContext(context)
            .repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }
    // Non-null here, because the branch above assigned it whenever it was null.
    return commonApiService!!
}

// The push channel sent with sign-in; empty before the push service is set up.
// The default members of CommonService above must compile to JVM default methods
// (-Xjvm-default=all) so that Retrofit's proxy runs their bodies.
private val pushPlatform: String
    get() = try { unionPush.pushConfig.pushType } catch (e: Exception) { "" }
/**
 * Read afresh on every access. A failure while reading the push config yields an empty string,
 * which sign-in then sends as an empty registrationId.
 */
private val pushRegistrationId: String
    get() = try { unionPush.pushConfig.pushToken } catch (e: Exception) { "" }

/** A failed response as another response type. */
private fun <T> failedAs(response: ApiResponse<*>): ApiResponse<T?> =
    ApiResponse(response.code, null, response.message, response.status)

/** A Listing that loads pages 1, 2, ... on the paging thread; an empty or failed page ends it. */
private fun <T : Any> pagedListing(load: suspend (page: Int, pageSize: Int) -> ApiResponse<Pageable<T>?>): LiveData<Listing<T>> =
    PageKeyedListing<Int, T>(requestedLoadSize = 10, enablePlaceholders = false, initialLoadKey = 1) { params, callback ->
        val list = runBlocking {
            // runBlocking joins the suspend load to this callback-based loader, holding the thread
            // until the page answers.
            try {
                // A failed response, a null payload or a null list gives an empty list, exactly
                // like a page that really is empty.
                load(params.key, params.requestedLoadSize).takeIf { it.succeeded }?.data?.list.orEmpty()
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                // A thrown exception also yields an empty list, which ends paging below.
                emptyList()
            }
        }
        // The next key is this page plus one unless the list is empty. Pages 1 and 2 holding 10
        // and 4 items give next keys 2 and 3, and an empty page 3 gives null, which stops loading.
        callback.onResult(list, if (list.isEmpty()) null else params.key + 1)
    }
