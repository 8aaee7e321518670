/*
 * Full-screen camera screen that returns the captured photo or recorded video path to the caller.
 * onPostCreate posts a runnable that applies immersive system UI flags to the container, and
 * onCreate configures the camera view by binding it to this activity's lifecycle and registering
 * listeners. Either success callback returns RESULT_OK with the file's absolute path in the "path"
 * extra and finishes. An error logs the cause, shows a toast and finishes with RESULT_CANCELED.
 */
package com.renbeno.wireless.patient.mvp.ui.videoeditor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.hbzhou.open.flowcamera.FlowCameraView
import com.hbzhou.open.flowcamera.listener.ClickListener
import com.hbzhou.open.flowcamera.listener.FlowCameraListener
import com.renbeno.core.extensions.toast
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R

import java.io.File

import kotlinx.android.synthetic.main.activity_video_record.*

import timber.log.Timber

class VideoRecordActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_video_record

    /**
     * Created with no explicit looper, so it posts to the thread that builds the activity.
     */
    private val mHideHandler = Handler()
    /**
     * Hides the status and navigation bars; sticky immersive mode lets swiped-in bars hide again
     * on their own.
     */
    private val mHidePart2Runnable = Runnable {
        container.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Switch to immersive fullscreen once the activity has been created.
        mHideHandler.post(mHidePart2Runnable)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseActivity>.onCreate(savedInstanceState)
        // The safe call skips all camera setup if the layout has no flowCamera view.
        flowCamera?.apply {
            setBindToLifecycle(this@VideoRecordActivity)
            setCaptureMode(259)
            // Recording length is capped at 15 in the library's own unit.
            setRecordVideoMaxTime(15)
            setFlowCameraListener(object : FlowCameraListener {
                override fun captureSuccess(file: File) {
                    Timber.d("==================${file.absolutePath}")
                    // Callers read the file location from the "path" extra.
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("path", file.absolutePath)
                    )
                    finish()
                }

                override fun recordSuccess(file: File) {
                    Timber.d("==================${file.absolutePath}")
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("path", file.absolutePath)
                    )
                    finish()
                }

                // The error code is ignored; only the message and cause are logged.
                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    Timber.e(cause, message)
                    toast("拍摄失败，请稍后再试")
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            })
            // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
            setLeftClickListener(object : ClickListener {
                override fun onClick() {
                    finish()
                }
            })
        }
    }

    override fun useLightMode(): Boolean {
        return false
    }

    override fun useTranslucent(): Boolean {
        return true
    }
}
