// Stand-in for uCrop (com.yalantis:ucrop): the served 2.2.0 is built on the pre-AndroidX support library, so only the members this app calls are written here.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
