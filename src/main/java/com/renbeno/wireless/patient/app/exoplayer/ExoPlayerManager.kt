/*
 * Wraps one shared ExoPlayer that plays progressive media from lists of URLs, reading through an
 * on-disk cache in the app's cache directory. Callers get the single instance from
 * getSharedPlayerManager, hand it URLs with setMediaSources, then call prepare and play; the
 * player starts muted. Data flows from the HTTP factory through the cache factory and the default
 * data source factory into the progressive media source factory, each built lazily on first use.
 * switchTargetView moves rendering between PlayerViews and keeps only a weak hold on the current
 * one.
 */
package com.renbeno.wireless.patient.app.exoplayer

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.EventLogger
import java.io.File
import java.lang.ref.WeakReference

/**
 * ExoPlayer管理器
 */
class ExoPlayerManager private constructor(private val context: Context) {

  /**
   * Holds the non-empty URLs last given to the player; getMediaSources returns this same mutable
   * list, so edits made through it change what the next comparison sees.
   */
  private val mediaSourceList = mutableListOf<String>()
  private val player = SimpleExoPlayer.Builder(context).build()

  private val httpDataSourceFactory by lazy { DefaultHttpDataSourceFactory() }
  /**
   * NoOpCacheEvictor never removes entries, so the "videos" folder grows with every distinct URL
   * cached.
   */
  private val cache: SimpleCache by lazy {
    SimpleCache(
        File(context.cacheDir, "videos"),
        NoOpCacheEvictor(),
        ExoDatabaseProvider(context)
    )
  }

  private val cacheDataSourceFactory by lazy {
    // On a cache error, reads go straight to the network, and requests of unset length skip the
    // cache.
    CacheDataSource.Factory().setCache(cache)
        .setUpstreamDataSourceFactory(httpDataSourceFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR or CacheDataSource.FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS)
  }
  private val mediaSourceFactory by lazy {
    ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, cacheDataSourceFactory))
  }

  /**
   * Held weakly so that this manager, kept in a static field, does not keep a discarded view
   * alive.
   */
  private var playerViewReference: WeakReference<PlayerView>? = null

  init {
    // Playback is silent until a caller raises the volume.
    player.volume = 0f
    val analyticsListener = EventLogger(null)
    player.addAnalyticsListener(analyticsListener)
  }

  fun getMediaSources() = mediaSourceList

  /**
   * 添加播放事件监听
   */
  fun addPlayerEventListener(listener: Player.EventListener) {
    player.addListener(listener)
  }

  /**
   * 移除播放事件监听
   */
  fun removePlayerEventListener(listener: Player.EventListener) {
    player.removeListener(listener)
  }

  /**
   * 设置需要播放地址
   */
  fun setMediaSources(mediaSources: List<String?>): Boolean {

    // 如果入参的地址和之前传入的地址相同则不做处理
    if (isListEqual(mediaSourceList, mediaSources)) {
      return false
    }
    // 清空之前的地址
    mediaSourceList.clear()
    // 只填入有效地址
    mediaSourceList.addAll(mediaSources.filter { !it.isNullOrEmpty() }.map { it!! })
    // 提供给播放器播放
    player.setMediaSources(mediaSourceList.map { mediaSourceFactory.createMediaSource(MediaItem.fromUri(it)) })
    return true
  }

  fun setMediaSource(mediaSource: String): Boolean {
    return setMediaSources(listOf(mediaSource))
  }

  /**
   * 设置是否循环播放
   *
   * @param repeatMode 循环模式
   */
  fun repeatMode(repeatMode: Int = Player.REPEAT_MODE_OFF) {
    player.repeatMode = repeatMode
  }

  /**
   * 加载数据(prepare)
   */
  fun prepare() {
    player.prepare()
  }

  /**
   * 开始播放
   */
  fun play() {
    player.play()
  }

  /**
   * 暂停播放
   */
  fun pause() {
    player.pause()
  }

  fun stop() {
    player.stop()
  }

  /**
   * 设置播放视图
   *
   * @param newPlayerView 新播放视图
   */
  fun switchTargetView(newPlayerView: PlayerView?) {
    // The old view may already have been collected, in which case get yields null; a null new view
    // only detaches the player from the old one.
    val oldPlayerView = playerViewReference?.get()
    PlayerView.switchTargetView(player, oldPlayerView, newPlayerView)
    playerViewReference = WeakReference<PlayerView>(newPlayerView)
  }

  /**
   * 播放状态
   */
  val playbackState: Int
    get() = player.playbackState

  /**
   * 是否正在播放
   */
  val isPlaying: Boolean
    get() = player.isPlaying

  /**
   * 是否正在加载
   */
  val isLoading: Boolean
    get() = player.isLoading

  /**
   * 准备就绪后是否播放
   */
  val playWhenReady: Boolean
    get() = player.playWhenReady

  /**
   * 设置音量(0-1)
   */
  @get:JvmName("volumeValue") @set:JvmName("volumeValue")
  var volume: Float
    get() = player.volume
    set(value) {
      player.volume = value
    }

  /** The callers' call forms of [volume]. */
  fun getVolume(): Float = volume
  /**
   * The property's accessors are renamed to volumeValue on the JVM so that these methods can keep
   * the getVolume and setVolume signatures without clashing.
   */
  fun setVolume(volume: Float) { this.volume = volume }

  /**
   * 校验两个List集合的元素是否完全一样
   */
  private fun isListEqual(first: List<Any?>?, second: List<Any?>?): Boolean {

    if (first === second) {
      return true
    }

    if (first == null && second == null) {
      return true
    }

    if (first != null && second != null) {
      if (first.size != second.size) {
        return false
      }

      // Sizes plus mutual containsAll compare contents loosely, so [a,a,b] and [a,b,b] count as
      // equal.
      return first.containsAll(second) && second.containsAll(first)
    }

    return false
  }

  companion object {
    @Volatile
    private var sharedPlayerManager: ExoPlayerManager? = null

    private fun createPlayerManager(context: Context): ExoPlayerManager {
      val exoPlayerManager = ExoPlayerManager(context)
      sharedPlayerManager = exoPlayerManager
      return exoPlayerManager
    }

    fun getSharedPlayerManager(context: Context): ExoPlayerManager {

      // The volatile read serves the fast path; the check inside the lock ensures that only one
      // manager, and so one SimpleCache over the folder, is created.
      return sharedPlayerManager ?: synchronized(this) {
        if (sharedPlayerManager != null) {
          sharedPlayerManager!!
        } else {
          createPlayerManager(context)
        }
      }
    }
  }
}
