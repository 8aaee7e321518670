// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.integration.RepositoryManager;
import me.jessyan.art.integration.cache.Cache;
import me.jessyan.art.integration.cache.CacheType;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app-wide objects, built by BaseApplication from the GlobalConfigModule. The OkHttp client
 * and Retrofit are built on first use.
 */
public final class AppComponent {
    private static final int CACHE_SIZE = 100;

    private final Application application;
    private final GlobalConfigModule config;
    private final Gson gson;
    private final RxErrorHandler rxErrorHandler;
    private final IRepositoryManager repositoryManager;
    private final Cache.Factory cacheFactory;
    private Retrofit retrofit;

    public AppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.config = config;
        GsonBuilder gsonBuilder = new GsonBuilder();
        config.configGson(application, gsonBuilder);
        this.gson = gsonBuilder.create();
        this.rxErrorHandler = RxErrorHandler.builder().with(application)
                .responseErrorListener(config.responseErrorListener()).build();
        this.repositoryManager = new RepositoryManager(this::retrofit);
        // Every CacheType gets an LRU cache of 100 entries, whereas the library sizes each cache
        // by its CacheType.
        this.cacheFactory = new Cache.Factory() {
            @Override
            public Cache build(CacheType type) {
                return new Cache.Lru<String, Object>(CACHE_SIZE);
            }
        };
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public Cache.Factory cacheFactory() {
        return cacheFactory;
    }

    public Gson gson() {
        return gson;
    }

    private synchronized Retrofit retrofit() {
        if (retrofit == null) {
            if (config.baseUrl() == null) {
                throw new IllegalStateException("No base URL: no ConfigModule in the manifest meta-data called baseurl()");
            }
            OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
            config.configOkhttp(application, okhttp);
            retrofit = new Retrofit.Builder()
                    .baseUrl(config.baseUrl())
                    .client(okhttp.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
