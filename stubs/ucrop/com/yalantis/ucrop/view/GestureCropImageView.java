// Stand-in for uCrop (com.yalantis:ucrop): the served 2.2.0 is built on the pre-AndroidX support library, so only the members this app calls are written here.
package com.yalantis.ucrop.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The image under the crop frame: the frame is the largest rect of the target aspect ratio (0: the image's
 * own) inside the view less 16dp; the image is fitted to cover it, can be dragged and pinch-zoomed, and
 * springs back to cover it. cropAndSaveImage writes what lies inside the frame to the output Uri.
 */
public class GestureCropImageView extends TransformImageView {
    private final RectF mCropRect = new RectF();
    private float mTargetAspectRatio;
    private float mMaxScaleMultiplier = 10f;
    private long mWrapAnimDuration = 500;
    private int mMaxResultImageSizeX;
    private int mMaxResultImageSizeY;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    OverlayView mOverlayView;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(getMinScale(), Math.min(getMaxScale(), getCurrentScale() * detector.getScaleFactor()));
                postScale(target / getCurrentScale(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        updateCropRect();
    }

    public float getTargetAspectRatio() {
        return mTargetAspectRatio > 0 ? mTargetAspectRatio
                : mBitmap != null ? mBitmap.getWidth() / (float) mBitmap.getHeight() : 1f;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        mMaxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        mWrapAnimDuration = duration;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        mMaxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        mMaxResultImageSizeY = maxResultImageSizeY;
    }

    /** The smallest scale at which the image covers the crop frame. */
    public float getMinScale() {
        if (mBitmap == null || mCropRect.isEmpty()) return 1f;
        return Math.max(mCropRect.width() / mBitmap.getWidth(), mCropRect.height() / mBitmap.getHeight());
    }

    public float getMaxScale() {
        return getMinScale() * mMaxScaleMultiplier;
    }

    /** Zooms to the given scale (about the frame's centre) when it is not above the maximum. */
    public void zoomInImage(float scale) {
        if (scale <= getMaxScale()) postScale(scale / getCurrentScale(), mCropRect.centerX(), mCropRect.centerY());
    }

    /** Rotates about the frame's centre. */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
    }

    /** Scales up and moves the image so that it covers the crop frame (no animation here). */
    public void setImageToWrapCropBounds(boolean animate) {
        if (mBitmap == null || mCropRect.isEmpty()) return;
        float min = getMinScale();
        if (getCurrentScale() < min) postScale(min / getCurrentScale(), mCropRect.centerX(), mCropRect.centerY());
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mCurrentImageMatrix.mapRect(image);
        float dx = 0, dy = 0;
        if (image.left > mCropRect.left) dx = mCropRect.left - image.left;
        else if (image.right < mCropRect.right) dx = mCropRect.right - image.right;
        if (image.top > mCropRect.top) dy = mCropRect.top - image.top;
        else if (image.bottom < mCropRect.bottom) dy = mCropRect.bottom - image.bottom;
        postTranslate(dx, dy);
    }

    public void cancelAllAnimations() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) updateCropRect();
    }

    @Override
    protected void onImageLaidOut() {
        if (mBitmap == null || mCropRect.isEmpty()) return;
        float scale = getMinScale();
        mCurrentImageMatrix.reset();
        mCurrentImageMatrix.postScale(scale, scale);
        mCurrentImageMatrix.postTranslate(mCropRect.centerX() - mBitmap.getWidth() * scale / 2,
                mCropRect.centerY() - mBitmap.getHeight() * scale / 2);
        applyMatrix();
    }

    private void updateCropRect() {
        float pad = 16 * getResources().getDisplayMetrics().density;
        float w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        if (w <= 0 || h <= 0) {
            mCropRect.setEmpty();
        } else {
            float ratio = getTargetAspectRatio();
            float cw = Math.min(w, h * ratio), ch = cw / ratio;
            mCropRect.set((getWidth() - cw) / 2, (getHeight() - ch) / 2, (getWidth() + cw) / 2, (getHeight() + ch) / 2);
        }
        if (mOverlayView != null) mOverlayView.setCropRect(mCropRect);
        onImageLaidOut();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) return false;
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) setImageToWrapCropBounds(true);
        return true;
    }

    /**
     * Writes the part of the image inside the crop frame (in the decoded bitmap's pixels, shrunk to the max
     * result size if one is set) to the output Uri, then reports it. Without a laid-out frame the centre
     * of the image at the target aspect ratio is cropped.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality, BitmapCropCallback callback) {
        if (mBitmap == null || mImageOutputUri == null) {
            callback.onCropFailure(new IllegalStateException("no image to crop"));
            return;
        }
        Matrix matrix = new Matrix(mCurrentImageMatrix);
        RectF crop = new RectF(mCropRect);
        if (crop.isEmpty()) {
            matrix.reset();
            float bw = mBitmap.getWidth(), bh = mBitmap.getHeight(), ratio = getTargetAspectRatio();
            float cw = Math.min(bw, bh * ratio), ch = cw / ratio;
            crop.set((bw - cw) / 2, (bh - ch) / 2, (bw + cw) / 2, (bh + ch) / 2);
        }
        float[] v = new float[9];
        matrix.getValues(v);
        float scale = (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
        float w = crop.width() / scale, h = crop.height() / scale;
        if (mMaxResultImageSizeX > 0 && mMaxResultImageSizeY > 0 && (w > mMaxResultImageSizeX || h > mMaxResultImageSizeY)) {
            float f = Math.min(mMaxResultImageSizeX / w, mMaxResultImageSizeY / h);
            w *= f;
            h *= f;
        }
        int outW = Math.max(1, Math.round(w)), outH = Math.max(1, Math.round(h));
        matrix.postTranslate(-crop.left, -crop.top);
        matrix.postScale(outW / crop.width(), outH / crop.height());
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(mBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        try (OutputStream os = mImageOutputUri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(mImageOutputUri.getScheme())
                ? new FileOutputStream(mImageOutputUri.getPath())
                : getContext().getContentResolver().openOutputStream(mImageOutputUri)) {
            if (os == null) throw new IOException("cannot write " + mImageOutputUri);
            out.compress(compressFormat, compressQuality, os);
        } catch (IOException | RuntimeException e) {
            callback.onCropFailure(e);
            return;
        } finally {
            out.recycle();
        }
        callback.onBitmapCropped(mImageOutputUri, outW, outH);
    }
}
