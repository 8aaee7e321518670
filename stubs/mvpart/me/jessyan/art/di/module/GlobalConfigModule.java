// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** What the ConfigModules set: base URL, Gson and OkHttp set-up, and the error listener. */
public final class GlobalConfigModule {
    private final HttpUrl baseUrl;
    private final List<GsonConfiguration> gsonConfigurations;
    private final List<OkhttpConfiguration> okhttpConfigurations;
    private final ResponseErrorListener responseErrorListener;

    private GlobalConfigModule(Builder b) {
        baseUrl = b.baseUrl;
        gsonConfigurations = new ArrayList<>(b.gson);
        okhttpConfigurations = new ArrayList<>(b.okhttp);
        responseErrorListener = b.listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** May be null when no ConfigModule set one; Retrofit services then fail to build. */
    public HttpUrl baseUrl() {
        return baseUrl;
    }

    public void configGson(Context context, GsonBuilder builder) {
        for (GsonConfiguration c : gsonConfigurations) c.configGson(context, builder);
    }

    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
        for (OkhttpConfiguration c : okhttpConfigurations) c.configOkhttp(context, builder);
    }

    public ResponseErrorListener responseErrorListener() {
        return responseErrorListener;
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public static final class Builder {
        private HttpUrl baseUrl;
        private final List<GsonConfiguration> gson = new ArrayList<>();
        private final List<OkhttpConfiguration> okhttp = new ArrayList<>();
        private ResponseErrorListener listener = ResponseErrorListener.EMPTY;

        private Builder() {
        }

        public Builder baseurl(String url) {
            this.baseUrl = HttpUrl.get(url);
            return this;
        }

        /**
         * Every configuration passed in is kept, and all of them run in the order given; the
         * library's builder keeps only the last one.
         */
        public Builder gsonConfiguration(GsonConfiguration configuration) {
            gson.add(configuration);
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            okhttp.add(configuration);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener == null ? ResponseErrorListener.EMPTY : listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
