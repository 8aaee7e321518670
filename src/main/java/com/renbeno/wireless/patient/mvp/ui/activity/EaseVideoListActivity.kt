/*
 * Lists the device's videos from the external media store in a two-column grid and returns the
 * tapped one to the caller. initView creates the adapter first, then initData fills it through
 * loadVideoList and attaches the click listener. loadVideoList reads every row of one media store
 * query into VideoEntity objects. The inner adapter shows each video's duration, its formatted
 * size and a thumbnail loaded from the file path. A tap puts the path and duration into the
 * launching intent and finishes with RESULT_OK.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.util.DateUtils
import com.hyphenate.util.TextFormater
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.entity.VideoEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import kotlinx.android.synthetic.main.activity_ease_video_list.*

class EaseVideoListActivity : BaseActivity(), View.OnClickListener {

    // Created in initView, which must run before initData uses it.
    private lateinit var mVideoListAdapter: EaseVideoListAdapter


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        iv_toolbar_back.setOnClickListener(this)
        tv_toolbar_title.text = "视频列表"

        // Two items per row.
        recycler_view_video.layoutManager = GridLayoutManager(this, 2)
        recycler_view_video.addItemDecoration(
                CommonItemDecoration(
                        20,
                        20,
                        38962
                )
        )
        mVideoListAdapter = EaseVideoListAdapter()
        recycler_view_video.adapter = mVideoListAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadVideoList()

        // The launching intent is reused as the result, so the caller also gets back whatever
        // extras it sent.
        mVideoListAdapter.setOnItemClickListener { _, _, position ->
            val videoEntity = mVideoListAdapter.data[position]
            intent.putExtra("path", videoEntity.filePath)
            intent.putExtra("dur", videoEntity.duration)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    private fun loadVideoList() {
        val videoList = ArrayList<VideoEntity>()

        // A null projection returns all columns, and there is no filter; rows come sorted by
        // display name. A null cursor or an empty result leaves the list empty.
        val cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null,
                MediaStore.Video.Media.DISPLAY_NAME
        )

        // 获取所有视频
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Column indices are looked up again on every row, though they are the same each
                // time.
                val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
                val pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)

                val id = cursor.getInt(idIndex)
                val title = cursor.getString(titleIndex)
                val path = cursor.getString(pathIndex)
                // Duration is read as an int and size as a long, matching the VideoEntity
                // constructor arguments.
                val duration = cursor.getInt(durationIndex)
                val size = cursor.getLong(sizeIndex)

                videoList.add(
                        VideoEntity(
                                id,
                                title,
                                path,
                                size,
                                duration
                        )
                )
            } while (cursor.moveToNext())
        }
        // The cursor is closed after the loop, and the new list replaces any earlier adapter data.
        cursor?.close()
        mVideoListAdapter.setNewData(videoList)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_ease_video_list
    }


    // Binds each VideoEntity to an item_ease_video row.
    inner class EaseVideoListAdapter :
            BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.item_ease_video) {
        override fun convert(helper: BaseViewHolder, item: VideoEntity) {
            // The media store duration is formatted as text by the hyphenate DateUtils helper.
            helper.setText(
                    R.id.tv_video_duration,
                    DateUtils.toTime(item.duration)
            )
            // Byte size is formatted by the hyphenate TextFormater helper.
            helper.setText(
                    R.id.tv_video_size,
                    TextFormater.getDataSize(item.size)
            )
            // The thumbnail is loaded from the video file path itself.
            ImageLoaderUtil.loadImg(
                    mContext,
                    helper.getView(R.id.iv_video_thumb),
                    item.filePath
            )
        }

    }
}
