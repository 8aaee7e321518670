// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.integration.ActivityLifecycle;
import me.jessyan.art.integration.ConfigModule;

/**
 * Builds the AppComponent from the ConfigModules that the manifest names as meta-data with the
 * value "ConfigModule", and serves IActivity/IFragment screens through lifecycle callbacks.
 */
public class BaseApplication extends Application implements App {
    private AppComponent appComponent;
    private ActivityLifecycle lifecycle;

    @Override
    public void onCreate() {
        super.onCreate();
        getAppComponent();
        lifecycle = new ActivityLifecycle(this);
        registerActivityLifecycleCallbacks(lifecycle);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (lifecycle != null) unregisterActivityLifecycleCallbacks(lifecycle);
        lifecycle = null;
    }

    @Override
    public synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
            // Only applyOptions is called on each module; MVPArt's ConfigModules also inject app,
            // activity and fragment lifecycles, which this stub never runs.
            for (ConfigModule module : configModules()) module.applyOptions(this, builder);
            appComponent = new AppComponent(this, builder.build());
        }
        return appComponent;
    }

    private java.util.List<ConfigModule> configModules() {
        java.util.List<ConfigModule> modules = new java.util.ArrayList<>();
        Bundle metaData;
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (metaData == null) return modules;
        for (String key : metaData.keySet()) {
            if (!"ConfigModule".equals(String.valueOf(metaData.get(key)))) continue;
            try {
                Object module = Class.forName(key).getDeclaredConstructor().newInstance();
                modules.add((ConfigModule) module);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("Bad ConfigModule meta-data: " + key, e);
            }
        }
        return modules;
    }
}
