// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.player;

/** Implemented by receivers that want the position once a second while playing (milliseconds). */
public interface OnTimerUpdateListener {
    void onTimerUpdate(int currentPosition, int bufferPercentage, int totalDuration);
}
