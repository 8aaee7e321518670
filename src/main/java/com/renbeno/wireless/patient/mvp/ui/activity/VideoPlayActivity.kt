/*
 * A full-screen activity that plays one video, whose URL arrives as an intent extra set by
 * actionVideoPlay. onCreate makes the status bar translucent and keeps the screen on. It then
 * calls initView, which attaches a shared receiver group, registers both event listeners, builds
 * the data source and starts playback. Cover events reach onVideoViewEventHandler, which can stop
 * playback, go back or flip orientation. Player events reach onPlayerEvent, which loops the video.
 * The lifecycle methods pause, resume and finally stop playback.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.jaeger.library.StatusBarUtil
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import com.kk.taurus.playerbase.render.AspectRatio
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.play.ReceiverGroupManager
import kotlinx.android.synthetic.main.activity_video_play.*

class VideoPlayActivity : AppCompatActivity(), OnPlayerEventListener {
    // Assigned in initView during onCreate, so it must not be read before that.
    private lateinit var mReceiverGroup: ReceiverGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucent(this)
        setContentView(R.layout.activity_video_play)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initView()
    }

    private fun initView() {
        mReceiverGroup = ReceiverGroupManager.get().getReceiverGroup(this)
        // Set before the group is attached to the view below.
        mReceiverGroup.groupValue.putBoolean("controller_top_enable", true)

        mVideoView.setReceiverGroup(mReceiverGroup)

        mVideoView.setOnPlayerEventListener(this)
        mVideoView.setEventHandler(onVideoViewEventHandler)

        mVideoView.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
        // The extra is required; if it is missing, the !! throws and the activity crashes.
        val videoUrl = intent?.getStringExtra(KEY_VIDEO_URL)!!
        // Any value starting with "http", including https, is used as is. Anything else is treated
        // as a relative path and appended to the fixed attachment host, e.g. "a/b.mp4" becomes the
        // host followed by "a/b.mp4".
        val url = if (videoUrl.startsWith("http")) videoUrl else ("http://attachment.example/" + videoUrl)
        mVideoView.setDataSource(DataSource(url))
        mVideoView.start()
    }

    // A property initializer runs during construction, so the handler already exists when initView
    // registers it.
    private var onVideoViewEventHandler = object : OnVideoViewEventHandler() {
        override fun onAssistHandle(assist: BaseVideoView, eventCode: Int, bundle: Bundle?) {
            // The superclass call keeps the default assist handling before the extra codes below.
            super.onAssistHandle(assist, eventCode, bundle)
            // Event codes sent by the player's receiver covers
            when (eventCode) {
                -111 -> mVideoView.stop()
                -100 -> onBackPressed()
                -104 -> requestedOrientation =
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        // Portrait becomes landscape; any other current request becomes portrait.
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
            }
        }
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            // playback finished: start again from the beginning
            -99016 -> {
                mVideoView?.apply {
                    // Seeks back to position 0 and plays again, so the video loops.
                    rePlay(0)
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the player before the activity is torn down.
        mVideoView?.stopPlayback()
        super.onDestroy();
    }

    override fun onPause() {
        // Pauses playback before the activity loses the foreground.
        mVideoView?.pause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // 6: playback complete
        if (mVideoView?.state != 6) {
            // Resumes only when the view reports a playback state, so a finished or idle player is
            // left alone.
            if (mVideoView != null && mVideoView!!.isInPlaybackState) {
                mVideoView?.resume()
            }
        }
    }

    companion object {
        private const val KEY_VIDEO_URL = "key_video_url"

        /**
         * The entry point that stores the URL under the key initView reads.
         */
        fun actionVideoPlay(activity: Activity, videoUrl: String) {
            val intent = Intent(activity, VideoPlayActivity::class.java)
            intent.putExtra(KEY_VIDEO_URL, videoUrl)
            activity.startActivity(intent)
        }
    }
}
