/*
 * Plays the bundled upvote sound through one SoundPool shared by all instances. init must load the
 * sample before play. release frees that shared pool for every caller.
 */
package com.renbeno.wireless.patient.utils

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import com.renbeno.wireless.patient.R

class SoundPoolUtil {
    companion object {
        private val mSoundPool: SoundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder().build()
        } else {
            SoundPool(4, AudioManager.STREAM_MUSIC, 0)
        }
        val INSTANCE: SoundPoolUtil by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SoundPoolUtil()
        }
    }

    fun init(context: Context) {
        mSoundPool.load(context, R.raw.upvote, 1)
    }

    //加载完之后播放
    fun play() {
        // Sound id 1 matches the first sample this pool loaded, which is the one init loads.
        mSoundPool.play(1, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 释放资源
     */
    fun release() {
        mSoundPool.release()
    }

}
