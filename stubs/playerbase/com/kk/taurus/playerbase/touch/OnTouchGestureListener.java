// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.touch;

import android.view.MotionEvent;

/** Implemented by receivers that want the touch gestures made on the video view. */
public interface OnTouchGestureListener {
    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY);

    void onLongPress(MotionEvent event);

    void onEndGesture();
}
