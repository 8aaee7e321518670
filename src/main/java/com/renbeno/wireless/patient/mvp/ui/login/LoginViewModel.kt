/*
 * Drives the login screen. Field setters and action methods fill small trigger LiveData objects,
 * and each trigger is `switchMap`ped into a `liveData` coroutine that calls `CommonService`, so a
 * request runs only while its result is observed. WeChat authorization answers come back through
 * the shared `WXApi` callback into `_wxResponse`. Two mediators split that stream by request
 * state, sending bind answers to `bindWXAccounts` and login answers to `loginSuccess`. Login and
 * reset actions read the current `_mobile` and `_password` values, so the setters must be called
 * first. Successful logins store tokens through `CurrentUser` and cache the member-menu flag in
 * MMKV.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.heytap.mcssdk.utils.LogUtil
import com.renbeno.core.extensions.combineLatest
import com.renbeno.core.extensions.post
import com.renbeno.push.unionPush
import com.renbeno.service.api.Result
import com.renbeno.service.api.safeIOApiCalling
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import com.renbeno.wireless.patient.mvp.model.user.WXUser
import com.renbeno.wireless.patient.wxapi.WXApi
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class LoginViewModel(application: Application
) : AndroidViewModel(application) {

    /**
     * Built lazily from the application component's repository manager on first use; every request
     * in this class goes through this one service instance.
     */
    internal val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication())
            .repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    // The shared instance: WXEntryActivity hands WeChat's answers to its handler
    private val sharedWXApi: WXApi by lazy { WXApi.getSharedWXApi(application) }

    private val _mobile = MutableLiveData<String?>("")
    fun mobile(mobile: String) {
        _mobile.value = mobile
    }

    /**
     * Holds the secret text plus a marker: 1 when set as a password, 2 when set as a verify code.
     * Only `first` is read in this class, so both login kinds and the reset share one slot.
     */
    private val _password = MutableLiveData<Pair<String, Int>>()
    fun password(password: String) {
        _password.value = Pair(password, 1)
    }

    fun verifyCode(verifyCode: String) {
        _password.value = Pair(verifyCode, 2)
    }


    /**
     * True only for exactly 11 characters. For example, "12345678901" enables the button, while a
     * 10-character entry or the initial "" does not.
     */
    val getVerifyCodeButtonEnabled =
        _mobile.map {
            !it.isNullOrEmpty() && it.length == 11
        }

    /**
     * `password` is null until `password` or `verifyCode` has been called once, so the button
     * stays disabled until both a mobile and a non-empty secret exist.
     */
    val loginButtonEnabled = combineLatest(_mobile, _password) { mobile, password ->
        !mobile.isNullOrEmpty() && !password?.first.isNullOrEmpty()
    }


    private val _wxResponse = MutableLiveData<BaseResp>()
    fun bindWXAccounts() {
        // The state string tags the request, so the single response stream can later be told apart
        // from a login answer with state "wechat_sdk_login".
        sharedWXApi.sendAuthRequest("wechat_sdk_bind") { _wxResponse.post(it) }
    }

    /**
     * Each matching answer replaces the previous one through `switchMap`, and its auth code is
     * sent to the bind endpoint. `safeIOApiCalling` wraps the call into a `Result`.
     */
    val bindWXAccounts: LiveData<Result<Any>> = MediatorLiveData<SendAuth.Resp>().apply {
        // Only answers to the bind request are passed on
        addSource(_wxResponse) {
            if (it is SendAuth.Resp && it.state == "wechat_sdk_bind") value = it
        }
    }.switchMap { resp ->
        liveData { emit(safeIOApiCalling { apiService.bindWXAccounts(resp.code) }) }
    }

    private val _sendVerifyCode = MutableLiveData<Pair<String, Int>>()
    // The mapper checks the mobile, sends the code and starts the countdown once the code is on its way.
    @Suppress("UNCHECKED_CAST")
    val sendVerifyCode: LiveData<Result<Any>> = _sendVerifyCode.switchMap {
        // `SendVerifyCodeMapper` receives this ViewModel. The cast widens its LiveData to
        // `Result<Any>`, which is why the unchecked warning is suppressed.
        SendVerifyCodeMapper(this).apply(it) as LiveData<Result<Any>>
    }

    private val _verifyCode = MutableLiveData<Triple<String, String, Int>>()
    /**
     * The type value travels with the request. `verifyCodeForgetPassword` supplies 3, the same
     * type `sendForgetPasswordVerifyCode` uses.
     */
    val verifyCode: LiveData<Result<Any>> = _verifyCode.switchMap { (mobile, code, type) ->
        liveData { emit(apiService.verifyCode(mobile, type, code)) }
    }
    fun verifyCodeForgetPassword(mobile: String, code: String) {
        _verifyCode.value = Triple(mobile, code, 3)
    }

    /**
     * Internal so that code outside this class can start the countdown. Each new `Unit` swaps in a
     * fresh source that restarts from 60.
     */
    internal val _sendVerifyCodeCounter = MutableLiveData<Unit>()
    // Counts down the seconds until a new verify code may be requested
    val sendVerifyCodeCounter: LiveData<Int> = _sendVerifyCodeCounter.switchMap {
        liveData {
            // Emits 61 values, from 60 down to 0, one per second.
            for (second in 60 downTo 0) {
                emit(second)
                delay(1000)
            }
        }
    }


    fun sendLoginVerifyCode() {
        // The login and register senders both use type 2, and the forget-password sender uses 3.
        // An empty mobile is sent as "" rather than null.
        _sendVerifyCode.value = Pair(_mobile.value.orEmpty(), 2)
    }

    fun sendRegisterVerifyCode() {
        _sendVerifyCode.value = Pair(_mobile.value.orEmpty(), 2)
    }

    fun sendForgetPasswordVerifyCode() {
        _sendVerifyCode.value = Pair(_mobile.value.orEmpty(), 3)
    }

    private val _refreshToken = MutableLiveData<String>()
    fun refreshToken(token: String) {
        _refreshToken.value = token
    }

    val refreshToken: LiveData<Result<String>> = _refreshToken.switchMap { token ->
        liveData { emit(apiService.refreshToken(token)) }
    }

    private val _wxAccounts = MutableLiveData<Unit>()
    fun wxAccounts() {
        _wxAccounts.value = Unit
    }

    val wxAccounts: LiveData<Result<WXUser>> = _wxAccounts.switchMap {
        liveData { emit(apiService.wxAccounts()) }
    }

    private val _unbindWXAccounts = MutableLiveData<Unit>()
    fun unbindWXAccounts() {
        _unbindWXAccounts.value = Unit
    }

    val unbindWXAccounts: LiveData<Result<Any>> = _unbindWXAccounts.switchMap {
        liveData { emit(apiService.unbindWXAccounts()) }
    }

    /**
     * The `when` blocks in `loginSuccess` and `loginResult` are exhaustive, so a new subclass
     * needs a branch in both.
     */
    sealed class LoginType {
        data class Password(val mobile: String, val password: String) : LoginType()
        data class Verify(val mobile: String, val verifyCode: String) : LoginType()
        data class WeChat(val authResp: SendAuth.Resp) : LoginType()
        data class WeChatRegister(val mobile: String, val verifyCode: String, val wxAccessToken: String, val wxOpenId: String) : LoginType()
    }

    private val _login = MutableLiveData<LoginType>()
    fun loginWithPassword() {
        // `Verify` and `WeChatRegister` also take their code from `_password.first`, whichever
        // setter filled it.
        _login.value = LoginType.Password(_mobile.value.orEmpty(), _password.value?.first.orEmpty())
    }
    fun loginWithVerify() {
        _login.value = LoginType.Verify(_mobile.value.orEmpty(), _password.value?.first.orEmpty())
    }
    fun loginWithWeChat() {
        // Sets no trigger directly; the login only starts when WeChat's answer reaches
        // `_wxResponse` and the mediator below turns it into `LoginType.WeChat`.
        sharedWXApi.sendAuthRequest("wechat_sdk_login") { _wxResponse.post(it) }
    }
    fun loginWithWeChat(wxAccessToken: String, wxOpenId: String) {
        _login.value = LoginType.WeChatRegister(_mobile.value.orEmpty(), _password.value?.first.orEmpty(), wxAccessToken, wxOpenId)
    }
    /**
     * Merges both sources: typed logins from `_login` and filtered WeChat answers. The latest one
     * wins through `switchMap`.
     */
    val loginSuccess: LiveData<Result<UserInfoEntity>> = MediatorLiveData<LoginType>().apply {
        // WeChat answers to the login request become a WeChat login
        addSource(_wxResponse) {
            if (it is SendAuth.Resp && it.state == "wechat_sdk_login") value = LoginType.WeChat(it)
        }
        addSource(_login) { value = it }
    }.switchMap { type ->
        liveData {
            val result = when (type) {
                is LoginType.Password -> apiService.loginWithPassword(type.mobile, type.password, fromUserId)
                is LoginType.Verify -> apiService.loginWithVerifyCode(type.mobile, type.verifyCode, fromUserId)
                is LoginType.WeChat -> apiService.loginWithWeChat(type.authResp.code, fromUserId)
                is LoginType.WeChatRegister -> apiService.registerWithWeChat(type.mobile, type.verifyCode, type.wxAccessToken, type.wxOpenId, fromUserId)
            }
            // As loginResult does: with the new token stored, the member-menu flag is asked for
            // before Main reads it (not for a WeChat account that must bind a mobile first).
            (result as? Result.Success)?.data?.takeIf { it.openId.isNullOrEmpty() }?.run {
                CurrentUser.newToken(accessToken, refreshToken)
                // `runCatching` keeps a failed flag request from losing the login result. The flag
                // is stored as true only when the server returns 1.
                runCatching { apiService.isShowMemberMenu() }.getOrNull()?.data?.run {
                    MMKV.defaultMMKV().putBoolean("isShowMemberMenu", this == 1)
                }
            }
            emit(result)
        }
    }

    private val _loginWithCredential = MutableLiveData<String>()
    fun loginWithCredential(token: String) {
        // `post` lets this be called off the main thread; the value is delivered on the main
        // thread later.
        _loginWithCredential.post(token)
    }

    val loginWithCredential: LiveData<Result<UserInfoEntity>> = _loginWithCredential.switchMap { token ->
        liveData { emit(apiService.loginWithCredential(token)) }
    }

    private val _resetPassword = MutableLiveData<Triple<String, String, String>>()
    fun resetPassword(newPassword: String) {
        _resetPassword.value = Triple(_mobile.value.orEmpty(), _password.value?.first.orEmpty(), newPassword)
    }
    val resetPassword: LiveData<Result<Any>> = _resetPassword.switchMap { (mobile, verifyCode, newPassword) ->
        liveData { emit(apiService.resetPassword(mobile, verifyCode, newPassword)) }
    }

    /**
     * Returns the stored referral id, or "" when the key is absent or empty. It is read fresh from
     * MMKV on every login call.
     */
    internal val fromUserId: String
    get() {
        val value = MMKV.defaultMMKV().getString("fromUserId", "")
        if (value.isNullOrEmpty()) {
            return ""
        }
        return value.orEmpty()
    }

    private val _isShowMemberMenu = MutableLiveData<Unit>()

    fun requestShowMemberMenu() {
        // Each post re-runs the request, even with the same `Unit` value.
        _isShowMemberMenu.post(Unit)
    }

    val isShowMemberMenu: LiveData<Result<Int>> = _isShowMemberMenu.switchMap {
        liveData { emit(safeIOApiCalling { apiService.isShowMemberMenu() }) }
    }

    /**
     * Unlike the other triggers, this one is public and mutable, so callers assign a `LoginType`
     * to it directly to start `loginResult`.
     */
    val loginType = MutableLiveData<LoginType>()

    /**
     * Emits a loading result first. It then emits either a failure, or a success followed by a
     * completion, and it turns any thrown exception into a failure.
     */
    val loginResult: LiveData<Result<UserInfoEntity>> = Transformations.switchMap(loginType){ type->  liveData<Result<UserInfoEntity>> {
        try {
            emit(Result.loading())
            val response = when(type){
                is LoginType.Password -> {
                    // The constant arguments and the current push type and token from `unionPush`
                    // are passed positionally, so their order must match `suspendLogin`'s
                    // parameters.
                    apiService.suspendLogin(
                        type.mobile,
                        type.password,
                        0,
                        1,
                        unionPush.pushConfig.pushType,
                        unionPush.pushConfig.pushToken
                    )
                }
                is LoginType.Verify -> {
                    // A verify-code login goes through `suspendRegister`, with `fromUserId`
                    // attached.
                    apiService.suspendRegister(
                        type.mobile,
                        type.verifyCode,
                        1,
                        unionPush.pushConfig.pushType,
                        unionPush.pushConfig.pushToken,
                        fromUserId
                    )
                }
                is LoginType.WeChat -> {
                    val authResp = type.authResp
                    // Denied or cancelled authorization yields a cancel message, and any other
                    // non-OK code yields a generic failure; only `ERR_OK` reaches the server.
                    when (authResp.errCode) {
                        BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL -> failure("取消授权")
                        BaseResp.ErrCode.ERR_OK -> {
                            // Positional: CommonService names these code, userType, platform, registrationId.
                            val response = apiService.loginWithWeChat(
                                authResp.code,
                                1,
                                unionPush.pushConfig.pushType,
                                unionPush.pushConfig.pushToken
                            )
                            // Repackaged with `success` or `failure` so this branch yields the
                            // same response type as the other branches.
                            if (response.succeeded) success(response.data) else failure(response.message)
                        }
                        else -> failure("授权失败")
                    }
                }
                is LoginType.WeChatRegister -> {
                    apiService.registerWithWeChat(
                        type.mobile,
                        type.verifyCode,
                        1,
                        type.wxAccessToken,
                        type.wxOpenId,
                        unionPush.pushConfig.pushType,
                        unionPush.pushConfig.pushToken,
                        fromUserId
                    )
                }
            }
            LogUtil.e("msg---"+response.message)
            // Tokens are stored whenever data is present, before the success check below. The menu
            // request here is not wrapped, so if it throws, the catch turns the whole login into a
            // failure.
            response.data?.run {
                CurrentUser.newToken(accessToken, refreshToken)
                apiService.isShowMemberMenu().data?.run {
                    MMKV.defaultMMKV().putBoolean("isShowMemberMenu",this==1)
                }

            }
            // The early return ends the block, so a failed response emits no completion.
            if(!response.succeeded){
                emit(Result.failure(response.message,response.code))
                return@liveData
            }

            // A success is emitted only when data is non-null, while the completion is emitted in
            // either case.
            response.data?.run {
                emit(Result.success(this, response.message))
            }
            emit(Result.complete(response.message))
        }catch (e: Exception) {
            // The exception is logged under the "OkHttp" tag before the block emits it as a
            // failure.
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
    }
}
