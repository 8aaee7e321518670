package com.renbeno.wireless.patient.mvp.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.heytap.mcssdk.utils.LogUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mmkv.MMKV
import com.renbeno.push.unionPush
import com.renbeno.service.api.ApiService
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import timber.log.Timber

internal class LoginViewModel {

    val apiService = ApiService.defaultSingleton

    val loginType = MutableLiveData<LoginType>()

    /**
     * Read once when the view model is built and sent only on the two register paths.
     */
    val fromUserId = currentUser.fromUserIdOrNull
    /**
     * Each new loginType value starts a fresh request, and observers only follow the latest one.
     */
    val loginResult: LiveData<Result<UserInfoEntity>> = Transformations.switchMap(loginType){ type->  liveData<Result<UserInfoEntity>> {
        try {
            emit(Result.loading())
            val response = when(type){
                is LoginType.Password -> {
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
                    // Only ERR_OK calls the backend; denial and cancel share one message, and any
                    // other code gets a generic failure.
                    when (authResp.errCode) {
                        BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL -> failure("取消授权")
                        BaseResp.ErrCode.ERR_OK -> {
                            val response = apiService.loginWithWeChat(
                                weChatCode = authResp.code,
                                vendorId = 1,
                                pushType = unionPush.pushConfig.pushType,
                                pushToken = unionPush.pushConfig.pushToken
                            )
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
            // Tokens are saved whenever data is present, before the success check, so the
            // member-menu request below runs after the new token is stored.
            response.data?.run {
                CurrentUser.newToken(accessToken, refreshToken)
                apiService.isShowMemberMenu().data?.run {
                    // The flag is true only when the server returns 1; if it returns no data, the
                    // stored value is left unchanged.
                    MMKV.defaultMMKV().putBoolean("isShowMemberMenu",this==1)
                }

            }
            // On failure, return early so neither success nor complete is emitted.
            if(!response.succeeded){
                emit(Result.failure(response.message,response.code))
                return@liveData
            }

            // Success is emitted only when data is present, but complete always follows.
            response.data?.run {
                emit(Result.success(this, response.message))
            }
            emit(Result.complete(response.message))
        }catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
    }

}
