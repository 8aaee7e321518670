/* Part of the GuideView stand-in (com.binioter:guideview, not served here): a view placed next to the target. */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int FIT_START = 32;
    int FIT_END = 48;
    int FIT_CENTER = 16;

    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;
    int ANCHOR_OVER = 5;

    int ROUNDRECT = 0;
    int CIRCLE = 1;

    View getView(LayoutInflater inflater);

    /** Which side of the target the view goes to (ANCHOR_*). */
    int getAnchor();

    /** How the view lines up with the target along that side (FIT_*). */
    int getFitPosition();

    /** Offset in dp. */
    int getXOffset();

    /** Offset in dp. */
    int getYOffset();
}
