package com.renbeno.wireless.patient.mvp.ui.play;

/** What the shared list player asks its host screen to do: go back, or switch between portrait and full screen. */
public interface OnHandleListener {
    void onBack();

    void onToggleScreen();
}
