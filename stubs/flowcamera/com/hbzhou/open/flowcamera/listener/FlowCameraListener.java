// Stand-in for FlowCamera (com.github.xionger0520:flowcamera), which no registry here serves: only the members this app calls. The camera is a device: this view shows a placeholder and never captures.
package com.hbzhou.open.flowcamera.listener;

import java.io.File;

public interface FlowCameraListener {
    void captureSuccess(File file);

    void recordSuccess(File file);

    void onError(int videoCaptureError, String message, Throwable cause);
}
