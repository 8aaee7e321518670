// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.integration;

import android.content.Context;

import me.jessyan.art.di.module.GlobalConfigModule;

/**
 * The app's configuration. BaseApplication instantiates every class that the manifest names as
 * <meta-data android:name="the.ConfigModule.Class" android:value="ConfigModule"/> (public no-arg
 * constructor) and lets it fill the builder.
 */
public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
