/*
 * Adds common headers to outgoing OkHttp requests and answers authentication challenges by
 * refreshing the access token. In intercept, a request carrying a "urlname" header gets its
 * scheme, host and port replaced from a fixed table. Unless the request also has "NoToken", it
 * gets a full header set that depends on whether CurrentUser is a doctor. Any other request gets
 * only the basic headers. In authenticate, the server error code and a per-request attempt counter
 * decide whether to post EventLogout or to refresh the token through CommonService and retry. The
 * lazy fields are built on first use and shared by both paths.
 */
package com.renbeno.wireless.patient.app.http

import com.renbeno.core.utils.Installation
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.app.GlobApplication
import com.renbeno.wireless.patient.app.constant.HttpCode
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.ui.main.EventLogout
import me.jessyan.art.utils.ArtUtils
import okhttp3.Authenticator
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.internal.Version
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * request 拦截器
 */
class ApiRequestInterceptor : Interceptor, Authenticator {

    /**
     * Built once on first use, so every request reuses the same string from userAgent().
     */
    private val userAgent by lazy {
        userAgent()
    }

    private val installationId by lazy {
        Installation.id(GlobApplication.instance)
    }

    /**
     * The Retrofit service is resolved lazily, so the app component is only looked up when the
     * first refresh is needed.
     */
    private val apiService: CommonService by lazy {
        val repositoryManager = ArtUtils.obtainAppComponentFromContext(GlobApplication.instance).repositoryManager()
        repositoryManager.createRetrofitService(CommonService::class.java)
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val url = request.url()
        val builder = request.newBuilder()

        // 根据 urlname 头切换 base url
        val urlname = request.headers("urlname")
        // Only the first urlname value is used, and the header is stripped so it never reaches the
        // server.
        if (!urlname.isNullOrEmpty()) {
            builder.removeHeader("urlname")
            val newHttpUrl = when (urlname[0]) {
                "common_base_url_header" -> HttpUrl.parse("http://shop-api.example/")
                "old_php_base_url_header" -> HttpUrl.parse("https://api.example")
                else -> null
            }

            // Path and query are kept; only scheme, host and port change. An unrecognized urlname
            // leaves newHttpUrl null, and the request then fails with NullPointerException at
            // port().
            val newUrl = url.newBuilder()
                    .scheme(newHttpUrl?.scheme())
                    .host(newHttpUrl?.host())
                    .port(newHttpUrl?.port() ?: throw NullPointerException())
                    .build()

            // Requests marked with a NoToken header keep their own headers apart from the swapped
            // URL.
            if (request.header("NoToken") == null) {
                if (CurrentUser.userType.isDoctor) {
                    builder.header(HEADER_CONTENT_TYPE, "application/json")
                            .header("ShopType", "specialty")
                            .header("RelationId", "${CurrentUser.specialty}")
                            .header(HEADER_USER_AGENT, userAgent)
                            .header("Uid", "${CurrentUser.userId}")
                            .header("platform", "doctor")
                            .header(HEADER_RENBENO_DEV_UUID, installationId)
                            .header(HEADER_ACCESS_TOKEN, "Bearer ${CurrentUser.accessToken}")

                } else {
                    builder.header(HEADER_CONTENT_TYPE, "application/json")
                            .header("ShopType", "specialty")
                            .header("RelationId", "${CurrentUser.specialty}")
                            .header(HEADER_USER_AGENT, userAgent)
                            .header("Uid", "${CurrentUser.userId}")
                            .header("platform", "user  ")
                            .header(HEADER_RENBENO_DEV_UUID, installationId)
                            .header(HEADER_ACCESS_TOKEN, "Bearer ${CurrentUser.accessToken}")

                }
            }

            return chain.proceed(
                    builder
                            .url(newUrl)
                            .build()
            )
        } else {
            // Requests without urlname keep their URL and get the basic headers. These omit
            // ShopType, RelationId, Uid and platform.
            return chain.proceed(
                    chain.request().newBuilder()
                            .header(HEADER_CONTENT_TYPE, "application/json")
                            .header(HEADER_USER_AGENT, userAgent)
                            .header(HEADER_RENBENO_DEV_UUID, installationId)
                            .header(HEADER_ACCESS_TOKEN, "Bearer ${CurrentUser.accessToken}")
                            .build()
            )
        }

    }

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request()

        // Reads the error code, trying the exact header name first and then its lowercase form. A
        // missing header counts as SUCCESS_CODE, and a non-numeric value throws
        // NumberFormatException.
        val errorCode = (response.header(HEADER_RENBENO_ERROR_CODE)?.toInt()
                ?: response.header(HEADER_RENBENO_ERROR_CODE.toLowerCase(Locale.getDefault()))?.toInt()) ?: HttpCode.SUCCESS_CODE

        // The counter travels on the retried request itself. It starts at 0 when absent, and the
        // increment below makes the first challenge count as 1.
        var authenticateCount = request.header(HEADER_X_AUTHENTICATE_COUNT)?.toInt() ?: 0

        // The first challenge gives 1 and the second gives 2. The third gives 3 and stops, as do
        // the three listed error codes, which end the session at once.
        if (++authenticateCount >= 3 ||
                errorCode == HttpCode.VAILD_REFRESH_TOKEN ||
                errorCode == HttpCode.LOGIN_IN_OTHER ||
                errorCode == HttpCode.ACOUNT_LOCKED) {
            // 3次都失败，则取消
            EventBus.getDefault().post(EventLogout)
            // Returning null makes OkHttp give up and hand the failing response back to the
            // caller.
            return null
        }

        // The refresh runs synchronously on the calling thread. If it yields no data, the request
        // is retried with the updated counter header but the old token.
        return apiService.refreshToken(CurrentUser.refreshToken, authenticateCount)
                .execute().body()?.data?.let {
                    // 获取新的 token, 保存 令牌
                    CurrentUser.newToken(it)
                    // On success the retried request keeps any counter header it already carried.
                    return request.newBuilder()
                            .header(HEADER_ACCESS_TOKEN, "Bearer $it")
                            .build()
                } ?: request.newBuilder()
                .header(HEADER_X_AUTHENTICATE_COUNT, authenticateCount.toString())
                .build()
    }

    private fun userAgent(): String {
        return "RENBENO for Android Variant/${variant()} Code/20220529 Version/2.3.3 (${Version.userAgent()})"
    }

    /**
     * With buildType "release" this returns "doctorRelease".
     */
    private fun variant(): String {
        val buildType = "release"
        return "doctor" + buildType.substring(0, 1).toUpperCase() + buildType.substring(1)
    }

    companion object {

        private const val HEADER_CONTENT_TYPE = "Content-Type"

        private const val HEADER_USER_AGENT = "User-Agent"

        private const val HEADER_ACCESS_TOKEN = "Authorization"

        private const val HEADER_RENBENO_DEV_UUID = "Renbeno-Dev-UUID"

        private const val HEADER_RENBENO_ERROR_CODE = "Renbeno-Error-Code"

        private const val HEADER_X_AUTHENTICATE_COUNT = "X-Authenticate-Count"
    }


}
