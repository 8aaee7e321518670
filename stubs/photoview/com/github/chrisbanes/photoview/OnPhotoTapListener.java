/* Part of the PhotoView stand-in (com.github.chrisbanes:PhotoView, not served here). */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap's position within the shown image, as fractions 0..1. */
    void onPhotoTap(ImageView view, float x, float y);
}
