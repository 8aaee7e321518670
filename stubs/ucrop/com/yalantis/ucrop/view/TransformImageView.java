// Stand-in for uCrop (com.yalantis:ucrop): the served 2.2.0 is built on the pre-AndroidX support library, so only the members this app calls are written here.
package com.yalantis.ucrop.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** An ImageView that shows a bitmap decoded from a Uri through a matrix that can be scaled, rotated and moved. */
public class TransformImageView extends ImageView {
    protected final Matrix mCurrentImageMatrix = new Matrix();
    private final float[] mValues = new float[9];
    protected Bitmap mBitmap;
    protected Uri mImageInputUri;
    protected Uri mImageOutputUri;
    protected TransformImageListener mTransformImageListener;
    private int mMaxBitmapSize;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    /** Largest side of the decoded bitmap; 0 or less means 2048. */
    public void setMaxBitmapSize(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    public int getMaxBitmapSize() {
        // The fixed 2048 is this stub's own fallback; uCrop instead works out a default limit from
        // the device when none has been set.
        return mMaxBitmapSize > 0 ? mMaxBitmapSize : 2048;
    }

    /** Decodes the input image (down-sampled to getMaxBitmapSize()) and remembers where the crop goes. */
    public void setImageUri(Uri imageUri, Uri outputUri) {
        mImageInputUri = imageUri;
        mImageOutputUri = outputUri;
        // Decoding here runs synchronously on the calling thread, and listener callbacks fire
        // before setImageUri returns. EXIF orientation is not applied, so a photo stored sideways
        // shows sideways. uCrop decodes in a background task and rotates the bitmap by its EXIF
        // orientation before showing it.
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream in = open(imageUri)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + imageUri);
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > getMaxBitmapSize()) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = open(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, o);
            }
            if (bitmap == null) throw new IOException("cannot decode " + imageUri);
            mBitmap = bitmap;
            setImageBitmap(bitmap);
            onImageLaidOut();
            if (mTransformImageListener != null) mTransformImageListener.onLoadComplete();
        } catch (IOException | RuntimeException e) {
            if (mTransformImageListener != null) mTransformImageListener.onLoadFailure(e);
        }
    }

    private InputStream open(Uri uri) throws FileNotFoundException {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        return getContext().getContentResolver().openInputStream(uri);
    }

    /** Called when a bitmap is set or the view is laid out; places the image. */
    protected void onImageLaidOut() {
    }

    public float getCurrentScale() {
        mCurrentImageMatrix.getValues(mValues);
        return (float) Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X] + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        mCurrentImageMatrix.getValues(mValues);
        return (float) -(Math.atan2(mValues[Matrix.MSKEW_X], mValues[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale == 0) return;
        mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
        applyMatrix();
        if (mTransformImageListener != null) mTransformImageListener.onScale(getCurrentScale());
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle == 0) return;
        mCurrentImageMatrix.postRotate(deltaAngle, px, py);
        applyMatrix();
        if (mTransformImageListener != null) mTransformImageListener.onRotate(getCurrentAngle());
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX == 0 && deltaY == 0) return;
        mCurrentImageMatrix.postTranslate(deltaX, deltaY);
        applyMatrix();
    }

    protected void applyMatrix() {
        setImageMatrix(new Matrix(mCurrentImageMatrix));
    }
}
