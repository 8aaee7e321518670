// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.ActivityLifecycle;

public final class ArtUtils {
    private ArtUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        if (context == null) throw new NullPointerException("context is null (fragment not attached?)");
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException("The Application must extend me.jessyan.art.base.BaseApplication: " + app);
        }
        return ((App) app).getAppComponent();
    }

    /** Shows the text in a Snackbar on the current activity, or as a Toast when there is none. */
    public static void snackbarText(final String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    snackbarText(text);
                }
            });
            return;
        }
        Log.i("ArtUtils", "snackbarText: " + text);
        Activity activity = ActivityLifecycle.currentActivity();
        if (activity != null && !activity.isFinishing()) {
            View content = activity.findViewById(android.R.id.content);
            if (content != null) {
                try {
                    Snackbar.make(content, String.valueOf(text), Snackbar.LENGTH_SHORT).show();
                    return;
                } catch (RuntimeException e) {
                    Log.w("ArtUtils", "no Snackbar, showing a Toast", e);
                }
            }
        }
        Context context = activity != null ? activity : ActivityLifecycle.application();
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
