// Stand-in for Boxing 1.0.x (com.bilibili:boxing, boxing-impl), which no registry here serves: only the members this app calls.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {
    public enum Mode {SINGLE_IMG, MULTI_IMG, VIDEO}

    private final Mode mMode;
    private BoxingCropOption mCropOption;
    private int mCameraRes;
    private int mMediaPlaceHolderRes;
    private boolean mNeedGif;
    private int mMaxCount = 9;

    public BoxingConfig(Mode mode) {
        mMode = mode;
    }

    public BoxingConfig withCropOption(BoxingCropOption option) {
        mCropOption = option;
        return this;
    }

    public BoxingConfig needCamera(int cameraRes) {
        mCameraRes = cameraRes;
        return this;
    }

    public BoxingConfig withMediaPlaceHolderRes(int res) {
        mMediaPlaceHolderRes = res;
        return this;
    }

    public BoxingConfig needGif() {
        mNeedGif = true;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        if (count > 0) mMaxCount = count;
        return this;
    }

    public Mode getMode() {
        return mMode;
    }

    public BoxingCropOption getCropOption() {
        return mCropOption;
    }

    public int getCameraRes() {
        return mCameraRes;
    }

    public int getMediaPlaceHolderRes() {
        return mMediaPlaceHolderRes;
    }

    public boolean isNeedGif() {
        return mNeedGif;
    }

    /** 1 for the single modes; the crop applies to single image picks only. */
    public int getMaxCount() {
        return mMode == Mode.MULTI_IMG ? mMaxCount : 1;
    }
}
