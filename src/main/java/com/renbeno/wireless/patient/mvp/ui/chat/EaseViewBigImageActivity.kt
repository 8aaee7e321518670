/*
 * Shows the image attachments of a list of chat messages full screen, one per page, in a
 * RecyclerView that settles page by page and has a "current/total" counter. Each page loads its
 * message's local image file with Glide. If that file is missing, the page first downloads the
 * attachment through the chat SDK and then loads it. A long press, or the more button, opens a
 * bottom popup whose save action stores the image and scans it into the media library. All view
 * work and loading-spinner changes run as coroutines in the activity's MainScope, which both the
 * view holders and the save path share.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.blankj.utilcode.util.UriUtils
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.utils.insert
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import java.io.File
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_big_image.*
import kotlinx.android.synthetic.main.viewpager_very_image.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EaseViewBigImageActivity : BaseActivity(), CoroutineScope by MainScope() {

    /**
     * Messages come from the "allImageMessages" extra. When the extra is absent the list is empty,
     * so the pager has no pages and the counter reads "1/0".
     */
    val imageList: ArrayList<EMMessage> by lazy {
        intent.getParcelableArrayListExtra("allImageMessages") ?: arrayListOf()
    }

    /**
     * Starting page from the "position" extra, 0 when absent. For example, position 2 with five
     * images scrolls to the third page and shows "3/5".
     */
    private val position: Int by lazy {
        intent.getIntExtra("position", 0)
    }

    /**
     * Created lazily on first access in onCreate. The callback drops the page index and forwards
     * only the local path to the popup.
     */
    private val adapter: ImageAdapter by lazy {
        ImageAdapter(
            imageList,
            showSaveImagePopup = { _, src ->
                showSavedImagePopup(src)
            })
    }

    /**
     * Declared inner so holders can reach the activity's finish, launch, windowManager and Glide
     * context.
     */
    inner class ImageAdapter(
        private val imageList: List<EMMessage> = emptyList(),
        private val showSaveImagePopup: (Int, String) -> Unit
    ) :
        RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.viewpager_very_image, parent, false)
            return ImageViewHolder(view)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.bind(imageList[position])
        }

        override fun getItemCount(): Int {
            return imageList.size
        }

        inner class ImageViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {

            /**
             * The cast means every message in the list must carry an EMImageMessageBody, or bind
             * throws ClassCastException.
             */
            fun bind(message: EMMessage) {
                containerView.loading.visibility = View.VISIBLE
                val localUrl = (message.body as EMImageMessageBody).localUrl
                val file = File(localUrl)
                if (file.exists()) {
                    loadImageFile(file)
                } else {
                    containerView.loading.visibility = View.VISIBLE
                    // The callback is set on the message itself, so it replaces any callback set
                    // earlier on the same message.
                    message.setMessageStatusCallback(object : EMCallBack {
                        override fun onSuccess() {
                            // The finished download is renamed from its tmp_ name, for example
                            // tmp_a.jpg becomes a.jpg in the same folder, so the path held in
                            // localUrl now exists.
                            File(file.parent, "tmp_" + file.name).renameTo(file)
                            launch(Dispatchers.Main) {
                                // Holders are recycled while downloads run, so the image is loaded
                                // only if this holder is still bound to the same message instance.
                                if (adapterPosition != RecyclerView.NO_POSITION && imageList[adapterPosition] === message) {
                                    loadImageFile(file)
                                }
                            }
                        }

                        override fun onError(code: Int, error: String?) {
                            launch(Dispatchers.Main) {
                                // On failure the spinner is hidden and the page stays empty.
                                // Nothing retries until the page is bound again.
                                containerView.loading.visibility = View.GONE
                            }
                        }

                        override fun onProgress(progress: Int, status: String?) {}
                    })
                    EMClient.getInstance().chatManager().downloadAttachment(message)
                }

                // A tap on the photo or outside it closes the whole viewer.
                containerView.zoom_image_view.setOnPhotoTapListener(object : OnPhotoTapListener {
                    override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
                        finish()
                    }
                })

                containerView.zoom_image_view.setOnOutsidePhotoTapListener(object :
                    OnOutsidePhotoTapListener {
                    override fun onOutsidePhotoTap(imageView: ImageView?) {
                        finish()
                    }
                })

                containerView.zoom_image_view.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        // Returning true consumes the long press, so it does not also count as a
                        // tap that would close the activity.
                        showSaveImagePopup(adapterPosition, localUrl)
                        return true
                    }
                })
            }

            /**
             * Returns the launched Job. Running on Main keeps the spinner and Glide calls on the
             * UI thread whatever thread calls this.
             */
            fun loadImageFile(file: File) = launch(Dispatchers.Main) {
                containerView.loading.visibility = View.VISIBLE
                Glide.with(this@EaseViewBigImageActivity)
                    .load(file)
                    .transition(DrawableTransitionOptions.withCrossFade(700))
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFristResource: Boolean
                        ): Boolean {
                            containerView.loading.visibility = View.GONE
                            // Images shorter than the display are fitted whole. Taller ones, for
                            // example 3000 px on a 2000 px display, use CENTER_CROP, which fills
                            // the view and crops the overflow. Returning false lets Glide put the
                            // drawable into the view itself.
                            if (resource.intrinsicHeight < windowManager.defaultDisplay.height) {
                                containerView.zoom_image_view.scaleType = ImageView.ScaleType.FIT_CENTER
                            } else {
                                containerView.zoom_image_view.scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves the failure to Glide's normal target
                            // handling. The listener only hides the spinner.
                            containerView.loading.visibility = View.GONE
                            return false
                        }
                    })
                    .into(containerView.zoom_image_view)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar fully transparent and offsets the toolbar below it.
        StatusBarUtil.setTranslucentForImageView(this, 0, toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        list.adapter = adapter
        val pagerSnapHelper = PagerSnapHelper()
        // Makes each fling settle on exactly one page.
        pagerSnapHelper.attachToRecyclerView(list)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The counter follows the snap target worked out from the scroll delta, so it
                // shows the page being settled toward. The +1 makes it 1-based.
                val position = pagerSnapHelper.findTargetSnapPosition(recyclerView.layoutManager, dx, dy)
                very_image_viewpager_text.text = "${position + 1}/${imageList.size}"
            }
        })
        list.scrollToPosition(position)
        // Set directly so the counter is correct before any scroll event fires.
        very_image_viewpager_text.text = "${position + 1}/${imageList.size}"
        buttonMore.setOnClickListener {
            val layoutManager = (list.layoutManager as LinearLayoutManager)
            // After snapping only one page is fully on screen, so the first visible item is taken
            // as the current page.
            val lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val localUrl = (imageList[lastVisibleItemPosition].body as EMImageMessageBody).localUrl
            showSavedImagePopup(localUrl)
        }
    }

    internal fun showSavedImagePopup(src: String) {
        val list = ArrayList<ItemDataEntity>()
        // The save entry carries the save action. The popup's click callback runs whichever
        // entry's action matches the chosen index.
        list.add(ItemDataEntity(0, content = "保存", action = {
            saveImage(src)
        }))
        list.add(ItemDataEntity(0, content = "取消"))
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮罩
            .asCustom(
                CommonPopup(
                    this, list
                ) { index ->
                    list[index].action.invoke()
                }
            )
            .show()
    }

    override fun getLayoutId(): Int = R.layout.activity_big_image

    override fun useTranslucent(): Boolean = true

    override fun useLightMode(): Boolean {
        return false
    }


    /**
     * Runs on IO because Glide's submit().get() blocks until the bitmap is decoded. A decode error
     * hides the spinner, shows a toast and ends the job early.
     */
    private fun saveImage(src: String) = launch(Dispatchers.IO) {
        loadingToggle(true)
        val bitmap = try {
            Glide.with(this@EaseViewBigImageActivity).asBitmap().load(src).submit().get()
        } catch (e: Exception) {
            loadingToggle(false)
            toast("保存失败")
            return@launch
        }
        val uri =
            bitmap.insert(this@EaseViewBigImageActivity, "", "", Bitmap.CompressFormat.JPEG)

        // A null uri means insert stored nothing, so the same failure path runs.
        if (uri == null) {
            loadingToggle(false)
            toast("保存失败")
        } else {
            val file = UriUtils.uri2File(uri)
            // Scanning makes the new file visible to gallery apps. The spinner and the success
            // toast wait for the scan callback, so the message appears only after indexing.
            MediaScannerConnection.scanFile(
                applicationContext,
                arrayOf(file.toString()),
                arrayOf("image/*")
            ) { _, _ ->
                loadingToggle(false)
                toast("图片已保存至${file.parent}文件夹中")
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            }
        }
    }

    /**
     * Called from IO and scan-callback threads, so the spinner change is posted to Main.
     */
    internal fun loadingToggle(toggle: Boolean) = launch(Dispatchers.Main) {
        loading.toggle(toggle)
    }

}
