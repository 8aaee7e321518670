// Stand-in for Boxing 1.0.x (com.bilibili:boxing, boxing-impl), which no registry here serves: only the members this app calls.
package com.bilibili.boxing.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;

/**
 * Crops the picked image. onStartCrop starts a crop screen through fragment.startActivityForResult(intent,
 * requestCode); its result comes back to onCropFinish, which returns the cropped file's Uri (null when
 * cancelled). If onStartCrop starts nothing, the picker crops by itself (centre crop to the aspect ratio).
 */
public interface IBoxingCrop {
    void onStartCrop(Context context, Fragment fragment, BoxingCropOption cropConfig, String path, int requestCode);

    Uri onCropFinish(int resultCode, Intent data);
}
