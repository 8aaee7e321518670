/*
 * Plays one or more moment videos full screen and lets the user save the current video to the
 * public Movies folder. Playback goes through a player manager that is fetched again on every
 * call, so this screen registers itself as a listener in onCreate and removes itself in onDestroy.
 * onResume starts playback and onPause stops it, each saving or restoring the manager's volume.
 * Tapping the video area switches between showing the toolbar and controller and an immersive mode
 * with the system bars hidden. Both changes are run in two steps on one Handler, so a later tap
 * cancels an unfinished step.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.webkit.MimeTypeMap

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.android.exoplayer2.Player
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.extensions.toast
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerManager
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup

import java.io.File
import java.util.UUID

import kotlinx.android.synthetic.main.activity_moment_video_player.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The MainScope delegation gives the activity a coroutine scope, and Player.EventListener lets it
 * react to playback state changes.
 */
class VideoMomentPlayerActivity : BaseActivity(), Player.EventListener, CoroutineScope by MainScope() {

    override fun getLayoutId(): Int {
        return R.layout.activity_moment_video_player
    }

    override fun useTranslucent() = true
    override fun useLightMode() = false

    /**
     * This Handler runs the hide, show and auto-hide runnables, so removeCallbacks on it can
     * cancel whichever step is still pending.
     */
    private val mHideHandler = Handler()
    /**
     * This second step of hiding runs UI_ANIMATION_DELAY after the toolbar and controller are
     * gone. It sets immersive sticky flags so the status and navigation bars stay hidden until the
     * user swipes from an edge.
     */
    private val mHidePart2Runnable = Runnable {
        exoPlayerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private val mShowPart2Runnable = Runnable {
        toolbar.isVisible = true
        exoControllerView.show()
    }

    private val mHideRunnable = Runnable { hide() }
    /**
     * This is true while the toolbar and controller are meant to be visible, and toggle reads it.
     * onCreate sets it to true because both start out shown.
     */
    private var mVisible: Boolean = false
    /**
     * This holds the volume the manager had before onResume raised it to 1f, and onPause restores
     * it.
     */
    private var currentVolume: Float = 0f


    /**
     * The direct videoUrl string extra wins, and the Moment extra's videoUrl is only a fallback.
     * The result is null when neither is supplied.
     */
    private val videoUrl: String? by lazy {
        intent.getStringExtra("videoUrl") ?: intent.getParcelableExtra<Moment>("moment")?.videoUrl
    }

    /**
     * Without a mediaSources list, this becomes a one-item list holding videoUrl, which may be
     * null. onCreate filters out the nulls before handing the list to the player view.
     */
    private val mediaSources: List<String?> by lazy {
        intent.getStringArrayListExtra("mediaSources")
            ?: listOf(videoUrl)
    }

    /**
     * The menu gets a save entry only when videoUrl is non-null. The popup callback gets the
     * tapped row's index and runs that item's action, so row order must match menuItems.
     */
    private val morePopup: BasePopupView by lazy {
        val menuItems = mutableListOf<ItemDataEntity>()
        videoUrl?.let {
            menuItems.add(ItemDataEntity(0, "保存", { downloadVideo(it) }))
        }
        menuItems.add(ItemDataEntity(0, "取消"))
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(CommonPopup(this, menuItems, callBack = {
                menuItems[it].action()
            }))
    }

    private fun downloadVideo(url: String) {
        val extension =
            MimeTypeMap.getFileExtensionFromUrl(url).let { if (it.isNullOrEmpty()) "mp4" else it }
        // A random UUID name means that saving the same video twice makes two files and never
        // overwrites an earlier save.
        val filename = UUID.randomUUID().toString() + "." + extension
        val rootPath =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "MomentsApp")
        val rootFile = File(rootPath, filename)
        // Both http and https URLs go to the system DownloadManager. Any other value is read as a
        // local file path and copied.
        if (url.startsWith("http")) {
            val downloadManager: DownloadManager =
                getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUri = Uri.parse(url)
            DownloadManager.Request(downloadUri).run {
                setAllowedOverRoaming(false)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setTitle("健康助手")
                setDescription("视频下载中...")
                setVisibleInDownloadsUi(true)
                // The download is written straight to the Movies/MomentsApp target, and the
                // manager shows a notification when it finishes.
                setDestinationUri(Uri.fromFile(rootFile))
                allowScanningByMediaScanner()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setRequiresDeviceIdle(false)
                    setRequiresCharging(false)
                }
                downloadManager.enqueue(this)
            }
            toast("视频下载中...")
        } else {
            try {
                val originFile = File(url)
                // The second argument true overwrites an existing target. Any exception from the
                // copy or the scan call is caught below and shown as a failure toast.
                originFile.copyTo(rootFile, true)
                MediaScannerConnection.scanFile(
                    applicationContext, arrayOf(rootFile.path), arrayOf("*/*"),
                    object : MediaScannerConnection.OnScanCompletedListener {
                        // The success toast and the scan broadcast run only after the media
                        // scanner reports the new file.
                        override fun onScanCompleted(path: String?, uri: Uri?) {
                            toast("视频已保存至${rootPath}文件夹中")
                            this@VideoMomentPlayerActivity.sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(rootFile)
                                )
                            )
                        }
                    })

            } catch (e: Exception) {
                toast("视频保存失败")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setTranslucentForImageView(this, 0, toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        mVisible = true
        layoutVideoContainer.setOnClickListener { toggle() }
        buttonMore.setOnClickListener { morePopup.toggle() }

        exoPlayerView.setMediaSources(mediaSources.filterNotNull())
        val multiVideo = mediaSources.size > 1
        exoControllerView.setShowNextButton(multiVideo)
        exoControllerView.setShowPreviousButton(multiVideo)
        ExoPlayerManager.getSharedPlayerManager(this@VideoMomentPlayerActivity)
            .addPlayerEventListener(this@VideoMomentPlayerActivity)
    }

    override fun onResume() {
        super.onResume()
        // Playback starts UI_ANIMATION_DELAY after resume. The player view's player is only
        // attached to the controller at that point.
        layoutVideoContainer.postDelayed({
            // 记录当前音量并调至最大
            currentVolume = ExoPlayerManager.getSharedPlayerManager(this).getVolume()
            ExoPlayerManager.getSharedPlayerManager(this).setVolume(1f)
            exoPlayerView.play()
            exoControllerView.player = exoPlayerView.player
        }, UI_ANIMATION_DELAY)
    }

    override fun onPause() {
        // The volume is restored before super.onPause so the shared manager is back at its earlier
        // level when another screen takes over.
        exoPlayerView.pause()
        // 恢复音量
        ExoPlayerManager.getSharedPlayerManager(this).setVolume(currentVolume)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerManager.getSharedPlayerManager(this)
            .removePlayerEventListener(this@VideoMomentPlayerActivity)
    }


    /**
     * This only reacts while the manager reports that it is playing, so paused or ended playback
     * leaves the controls on screen.
     */
    override fun onPlaybackStateChanged(state: Int) {
        if (ExoPlayerManager.getSharedPlayerManager(this@VideoMomentPlayerActivity).isPlaying) {
            delayedHide(AUTO_HIDE_DELAY_MILLIS)
        }
    }

    private fun toggle() {
        if (mVisible) {
            hide()
        } else {
            show()
        }
    }

    /**
     * The toolbar and controller go at once, and the system bars follow after UI_ANIMATION_DELAY.
     * A pending show step is cancelled first so it cannot bring the controls back.
     */
    private fun hide() {
        // Hide UI first
        toolbar.isGone = true
        exoControllerView.hide()
        mVisible = false

        mHideHandler.removeCallbacks(mShowPart2Runnable)
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY)
    }

    /**
     * The layout flags bring the system bars back while the content keeps its full-screen layout.
     * The toolbar and controller reappear after UI_ANIMATION_DELAY.
     */
    private fun show() {
        // Show the system bar
        exoPlayerView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        mVisible = true

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable)
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY)
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Long) {
        // Removing any earlier post means each playing state change restarts the 3000 ms countdown
        // instead of adding a second hide.
        mHideHandler.removeCallbacks(mHideRunnable)
        mHideHandler.postDelayed(mHideRunnable, delayMillis)
    }

    companion object {
        private const val AUTO_HIDE = true

        /**
         * Milliseconds to wait while playing before hiding the controls.
         */
        private const val AUTO_HIDE_DELAY_MILLIS: Long = 3000

        /**
         * Delay between UI widget updates and the system UI change.
         */
        private const val UI_ANIMATION_DELAY: Long = 300
    }
}
