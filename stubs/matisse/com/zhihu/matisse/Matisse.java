// Stand-in for Matisse 0.5.x (com.zhihu.android:matisse), which no registry here serves: only the members this app calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;

/** Entry point: Matisse.from(activity|fragment).choose(types)...forResult(code); results through obtain*. */
public final class Matisse {
    private final WeakReference<Activity> mActivity;
    private final WeakReference<Fragment> mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The picked items, in the order they were picked; empty when there is no result. */
    public static ArrayList<Item> obtainList(Intent data) {
        ArrayList<Item> items = data == null ? null : data.<Item>getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_ITEMS);
        return items == null ? new ArrayList<Item>() : items;
    }

    /** The file paths of the picked items, in the order they were picked. */
    public static ArrayList<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : obtainList(data)) {
            paths.add(item.path != null ? item.path : PathUtils.getPath(null, item.uri));
        }
        return paths;
    }

    void start(int requestCode) {
        Activity activity = mActivity.get();
        if (activity == null) return;
        Intent intent = new Intent(activity, MatisseActivity.class);
        Fragment fragment = mFragment.get();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
