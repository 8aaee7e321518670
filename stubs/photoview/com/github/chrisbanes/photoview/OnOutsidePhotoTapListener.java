/* Part of the PhotoView stand-in (com.github.chrisbanes:PhotoView, not served here). */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
