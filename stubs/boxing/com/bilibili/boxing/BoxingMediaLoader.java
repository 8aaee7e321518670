// Stand-in for Boxing 1.0.x (com.bilibili:boxing, boxing-impl), which no registry here serves: only the members this app calls.
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

public final class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();
    private IBoxingMediaLoader mLoader;

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        mLoader = loader;
    }

    public IBoxingMediaLoader getLoader() {
        return mLoader;
    }

    public void displayThumbnail(ImageView img, String path, int width, int height) {
        if (mLoader != null) mLoader.displayThumbnail(img, path, width, height);
    }
}
