/*
 * Reads the source path and maximum length from the launching intent, loads thumbnail frames off
 * the main thread, and turns the strip's idle scroll position into startMs. seekAndPlay and the
 * stopAtEnd runnable loop the preview over startMs to startMs + maxDuration. submit runs trim on
 * an IO thread and returns the new file's path. videoDuration is written by loadFrames on the IO
 * thread and read by the scroll listener, so until loading finishes startMs stays 0. onDestroy
 * removes the pending loop callback and recycles the frames.
 */
package com.renbeno.wireless.patient.mvp.ui.videoeditor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.toast
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.nio.ByteBuffer

/**
 * Cuts a video down to at most "duration" ms (extra "videoPath"): the user scrolls the strip of
 * frames to choose where the kept part starts, the preview plays that part, and "完成" writes it to
 * a new file whose path is returned in the result's "videoPath".
 */
class TrimVideoActivity : BaseActivity() {

    /**
     * Empty when the extra is missing, which onCreate treats the same as a missing file.
     */
    private val videoPath by lazy { intent.getStringExtra("videoPath").orEmpty() }
    /**
     * Defaults to 15 000 ms; it is also the preview loop length and the seconds shown in the tip.
     */
    private val maxDuration by lazy { intent.getLongExtra("duration", 15_000L) }
    private var videoDuration = 0L
    /**
     * Start of the kept part in ms, set only from the scroll position; the kept part runs from
     * startMs to startMs + maxDuration.
     */
    private var startMs = 0L
    /**
     * The adapter reads this list directly; the activity owns the bitmaps and recycles them in
     * onDestroy.
     */
    private val frames = ArrayList<Bitmap>()
    private lateinit var videoView: VideoView

    override fun getLayoutId(): Int = R.layout.activity_trim_video

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves videoView uninitialized, which onDestroy checks for.
        if (videoPath.isEmpty() || !File(videoPath).exists()) {
            toast("视频文件不存在")
            finish()
            return
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        videoView = findViewById(R.id.glsurfaceview)
        videoView.setVideoPath(videoPath)
        // Playback starts once the video is prepared; the completion listener restarts from
        // startMs if the file ends before the maxDuration timer fires.
        videoView.setOnPreparedListener { it.isLooping = false; seekAndPlay() }
        videoView.setOnCompletionListener { seekAndPlay() }
        // Integer division, so a maxDuration of 15 500 shows 15 seconds.
        findViewById<TextView>(R.id.video_shoot_tip).text = "拖动选择你要发送的${maxDuration / 1000}秒"

        val list = findViewById<RecyclerView>(R.id.video_thumb_listview)
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = FramesAdapter()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // range is how far the strip can scroll, and fraction 0..1 maps onto the possible
                // starts 0..videoDuration - maxDuration. For a 60 000 ms video, a 15 000 ms limit
                // and the strip scrolled halfway, startMs = 45 000 * 0.5 = 22 500. A video no
                // longer than maxDuration always starts at 0.
                val range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
                val fraction = if (range <= 0) 0f else recyclerView.computeHorizontalScrollOffset().toFloat() / range
                startMs = ((videoDuration - maxDuration).coerceAtLeast(0L) * fraction).toLong()
                seekAndPlay()
            }
        })
        findViewById<TextView>(R.id.buttonSubmit).setOnClickListener { submit() }

        // The loaded frames are added on the main thread, so the adapter's list changes only
        // there.
        lifecycleScope.launch {
            val loaded = withContext(Dispatchers.IO) { loadFrames() }
            frames.addAll(loaded)
            list.adapter?.notifyDataSetChanged()
        }
    }

    /** The video's length and one frame per second of the kept length (at most 30 frames). */
    private fun loadFrames(): List<Bitmap> {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            videoDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            // One frame per whole second, clamped to 1..30: a 12 400 ms video gives 12 frames, a
            // 500 ms one gives 1, a 90 s one gives 30. Frame i is taken at videoDuration * i /
            // count ms, passed in microseconds, and frames that can't be read are dropped.
            val count = (videoDuration / 1000).toInt().coerceIn(1, 30)
            (0 until count).mapNotNull { i ->
                retriever.getFrameAtTime(videoDuration * 1000 * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            }
        } catch (e: Exception) {
            // Any failure gives an empty strip; videoDuration keeps whatever was set before the
            // failure.
            Timber.e(e)
            emptyList()
        } finally {
            // Released on both the success and the failure path.
            retriever.release()
        }
    }

    /**
     * Each call restarts from startMs and replaces the pending stopAtEnd, so only one stop is
     * queued and the preview loops every maxDuration ms.
     */
    private fun seekAndPlay() {
        videoView.seekTo(startMs.toInt())
        videoView.start()
        videoView.removeCallbacks(stopAtEnd)
        videoView.postDelayed(stopAtEnd, maxDuration)
    }

    /**
     * Loops the preview; it is posted again by the very seekAndPlay call it makes.
     */
    private val stopAtEnd = Runnable { seekAndPlay() }

    private fun submit() {
        videoView.pause()
        lifecycleScope.launch {
            // The output goes to the cache directory under a millisecond-stamped name.
            val output = File(cacheDir, "trim_${System.currentTimeMillis()}.mp4")
            // trim stops at the end of the file if that comes before startMs + maxDuration.
            val ok = withContext(Dispatchers.IO) { trim(File(videoPath), output, startMs, startMs + maxDuration) }
            if (ok) {
                // The caller reads the new path from the same "videoPath" key it supplied.
                setResult(Activity.RESULT_OK, Intent().putExtra("videoPath", output.absolutePath))
                finish()
            } else {
                toast("视频处理失败")
            }
        }
    }

    /** Copies the samples of every track between [fromMs] and [toMs] into [output]. */
    private fun trim(input: File, output: File, fromMs: Long, toMs: Long): Boolean {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        return try {
            extractor.setDataSource(input.absolutePath)
            muxer = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val tracks = HashMap<Int, Int>()
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE among the selected
            // tracks, so one buffer can hold any sample.
            var bufferSize = 1 shl 20
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME).orEmpty()
                // Only audio and video tracks are selected and copied; any other track is neither
                // read nor added to the muxer.
                if (!mime.startsWith("video/") && !mime.startsWith("audio/")) continue
                extractor.selectTrack(i)
                // Maps the extractor's track index to the muxer's, which is looked up for each
                // sample written.
                tracks[i] = muxer.addTrack(format)
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = maxOf(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                }
            }
            // With no audio or video track the muxer is never started; finally still releases it.
            if (tracks.isEmpty()) return false
            muxer.start()
            // Seeks to the sync frame at or before fromMs so the first video frame can be decoded;
            // samples before fromMs get their time clamped to 0 below.
            extractor.seekTo(fromMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            val buffer = ByteBuffer.allocate(bufferSize)
            val info = MediaCodec.BufferInfo()
            while (true) {
                info.offset = 0
                info.size = extractor.readSampleData(buffer, 0)
                // Stops at end of stream (negative size) or at the first sample later than toMs,
                // compared in microseconds.
                if (info.size < 0 || extractor.sampleTime > toMs * 1000) break
                // Shifts times so the output starts at 0: with fromMs 22 500, a sample at 22 400
                // 000 µs becomes 0 and one at 23 000 000 µs becomes 500 000.
                info.presentationTimeUs = (extractor.sampleTime - fromMs * 1000).coerceAtLeast(0L)
                info.flags = extractor.sampleFlags
                // Samples whose track is not in the map are skipped rather than written.
                tracks[extractor.sampleTrackIndex]?.let { muxer.writeSampleData(it, buffer, info) }
                extractor.advance()
            }
            // stop finishes the MP4 file; true is returned only after it succeeds.
            muxer.stop()
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        } finally {
            // Wrapped on its own so a failure here is logged and the extractor is still released.
            try { muxer?.release() } catch (e: Exception) { Timber.w(e) }
            extractor.release()
        }
    }

    override fun onDestroy() {
        // The check covers the early finish in onCreate, where videoView is never set.
        if (::videoView.isInitialized) videoView.removeCallbacks(stopAtEnd)
        frames.forEach { it.recycle() }
        super.onDestroy()
    }

    private inner class FramesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = frames.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Square cells of 48 dp, converted to px with the display density.
            val size = (48 * parent.resources.displayMetrics.density).toInt()
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // Holders carry no fields; onBindViewHolder casts itemView back to ImageView.
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageBitmap(frames[position])
        }
    }
}
