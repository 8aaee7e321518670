package com.renbeno.wireless.patient.app

import android.content.Context
import com.renbeno.wireless.patient.app.constant.URLConstant
import com.renbeno.wireless.patient.app.http.ApiRequestInterceptor
import com.renbeno.wireless.patient.utils.ImageUrl
import com.google.gson.reflect.TypeToken
import me.jessyan.art.di.module.GlobalConfigModule
import me.jessyan.art.integration.ConfigModule
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * The app's MVPArt configuration, named in the manifest as
 * `<meta-data android:name="com.renbeno.wireless.patient.app.GlobalConfiguration" android:value="ConfigModule"/>`.
 *
 * Base URLs come from the system properties `renbeno.api.url` and `renbeno.shop.url` when set (the
 * shop one defaults to the api one), else from [URLConstant]. With a property set, requests to the
 * code's own hosts for that API (also the fixed hosts that [ApiRequestInterceptor] switches to by
 * the `urlname` header) are sent to the configured URL instead.
 */
class GlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
        val apiUrl = setting(API_URL_PROPERTY)
        val shopUrl = setting(SHOP_URL_PROPERTY) ?: apiUrl
        val requestInterceptor = ApiRequestInterceptor()
        builder.baseurl(apiUrl ?: URLConstant.BASE_URL)
            .gsonConfiguration { _, gson ->
                gson.enableComplexMapKeySerialization()
                    .registerTypeAdapter(ImageUrl::class.java, ImageUrl.Adapter())
                    .registerTypeAdapter(TypeToken.getParameterized(List::class.java, ImageUrl::class.java).type, ImageUrl.ListAdapter())
            }
            .okhttpConfiguration { _, okhttp ->
                okhttp.connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(requestInterceptor)
                    .authenticator(requestInterceptor)
                val targets = HashMap<String, HttpUrl>()
                apiUrl?.let { url -> MAIN_HOSTS.forEach { targets[it] = HttpUrl.get(url) } }
                shopUrl?.let { url -> SHOP_HOSTS.forEach { targets[it] = HttpUrl.get(url) } }
                // After ApiRequestInterceptor, so it sees the host that the urlname header chose.
                if (targets.isNotEmpty()) okhttp.addInterceptor(HostRewrite(targets))
            }
            .responseErrorListener(ResponseErrorListenerImpl())
    }

    /** Sends requests for the code's hosts to the configured scheme, host and port. */
    private class HostRewrite(private val targets: Map<String, HttpUrl>) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val target = targets[request.url().host()] ?: return chain.proceed(request)
            val url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }

    companion object {
        const val API_URL_PROPERTY = "renbeno.api.url"
        const val SHOP_URL_PROPERTY = "renbeno.shop.url"

        private fun setting(name: String): String? = System.getProperty(name)?.trim()?.takeIf { it.isNotEmpty() }

        private val MAIN_HOSTS = listOf(
            HttpUrl.get(URLConstant.BASE_URL).host(),
            "api.example",            // ApiRequestInterceptor, old_php_base_url_header
            "test.api-host.example",  // CommonService personPay
            "192.168.0.135"           // CommonService testWx
        )
        private val SHOP_HOSTS = listOf(
            HttpUrl.get(URLConstant.NEW_BASE_URL).host(),
            "shop-api.example"        // ApiRequestInterceptor, common_base_url_header
        )
    }
}
