// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import me.jessyan.art.base.delegate.IActivity;
import me.jessyan.art.base.delegate.IFragment;
import me.jessyan.art.mvp.IPresenter;

/**
 * Serves IActivity and IFragment screens: EventBus registration (when useEventBus() and the class
 * has @Subscribe methods), presenter set from obtainPresenter() on create and destroyed on destroy,
 * IFragment.initData once the fragment's view and activity exist. Tracks the current activity.
 */
public final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static Application application;
    private final Map<Object, IPresenter> presenters = new WeakHashMap<>();
    private final FragmentCallbacks fragmentCallbacks = new FragmentCallbacks();

    /**
     * Built by hand with the Application here, which it keeps in a static field; the library's
     * ActivityLifecycle is created through Dagger injection.
     */
    public ActivityLifecycle(Application app) {
        application = app;
    }

    /** The last created or resumed activity that is not yet destroyed, or null. */
    public static Activity currentActivity() {
        return current.get();
    }

    public static Application application() {
        return application;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
        boolean fragments = true;
        // Presenter and EventBus are handled inline here and provideCache is never read; the
        // library instead keeps a per-screen delegate in the screen's provideCache.
        if (activity instanceof IActivity) {
            IActivity screen = (IActivity) activity;
            if (screen.useEventBus()) register(activity);
            attach(activity, screen.obtainPresenter());
            fragments = screen.useFragment();
        }
        if (fragments && activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (current.get() == activity) current = new WeakReference<>(null);
        // The fragment callbacks stay: the activity's fragments are destroyed after this call.
        if (activity instanceof IActivity) detach(activity);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void attach(Object screen, IPresenter presenter) {
        if (screen instanceof IActivity) ((IActivity) screen).setPresenter(presenter);
        else ((IFragment) screen).setPresenter(presenter);
        if (presenter != null) presenters.put(screen, presenter);
    }

    private void detach(Object screen) {
        if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
        IPresenter presenter = presenters.remove(screen);
        if (presenter != null) presenter.onDestroy();
    }

    private static void register(Object screen) {
        // EventBus refuses classes without @Subscribe methods; such screens simply get no events.
        try {
            if (!EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().register(screen);
        } catch (RuntimeException ignored) {
        }
    }

    private final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        @SuppressWarnings("rawtypes")
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            if (!(f instanceof IFragment)) return;
            IFragment screen = (IFragment) f;
            if (screen.useEventBus()) register(f);
            attach(f, screen.obtainPresenter());
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            if (f instanceof IFragment) ((IFragment<?>) f).initData(savedInstanceState);
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f instanceof IFragment) detach(f);
        }
    }
}
