/*
 * A full-screen image viewer that pages horizontally through a list of image paths passed in as
 * intent extras, opening at a given index. A PagerSnapHelper on a RecyclerView settles one page at
 * a time, and a scroll listener keeps an "n/total" counter in step. A tap on or beside a photo
 * closes the screen. A long press or the more button opens a bottom popup whose save entry fetches
 * the bitmap with Glide on an IO coroutine, stores it, then runs a media scan. loadingToggle
 * always switches to the main dispatcher, so the background save can show and hide the spinner.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.toast
import com.renbeno.core.utils.insert
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_big_image.*
import kotlinx.android.synthetic.main.viewpager_very_image.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ViewBigImageActivity: BaseActivity(), CoroutineScope by MainScope() {

    companion object {
        private const val KEY_POSITION = "key_position"
        private const val KEY_IMGS = "key_imgs"

        /**
         * Copies the list into an ArrayList because putStringArrayListExtra only accepts that
         * type; position is the zero-based page to open first.
         */
        fun actionImgActivity(context: Context, position: Int, imgList: List<String>) {
            val intent = Intent(context, ViewBigImageActivity::class.java)
            intent.putExtra(KEY_POSITION, position)
            intent.putStringArrayListExtra(KEY_IMGS, ArrayList(imgList))
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the intent is read on first use; if the extra is missing, the list is empty and the
     * adapter has no pages.
     */
    private val imageList: ArrayList<String> by lazy {
        intent.getStringArrayListExtra(KEY_IMGS) ?: arrayListOf()
    }

    /**
     * Falls back to the first page when no position was passed.
     */
    private val position: Int by lazy {
        intent.getIntExtra(KEY_POSITION, 0)
    }

    /**
     * Builds a two-entry bottom menu. The popup reports the tapped index, and that entry's action
     * is invoked, so only the first entry is wired to saveImage here.
     */
    fun showSavedImagePopup(src: String) {
        val list = arrayListOf<ItemDataEntity>()
        list.add(ItemDataEntity(0, "保存") {
            saveImage(src)
        })
        list.add(ItemDataEntity(0, "取消"))
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(CommonPopup(this, list) {
                list[it].action.invoke()
            })
            .show()
    }

    /**
     * Runs on Dispatchers.IO because submit().get() blocks until Glide has the bitmap. Any load
     * exception hides the spinner, shows a failure toast and ends the coroutine early.
     */
    private fun saveImage(src: String) = launch(Dispatchers.IO) {
        loadingToggle(true)
        val bitmap = try {
            Glide.with(this@ViewBigImageActivity).asBitmap().load(src).submit().get()
        } catch (e: Exception) {
            loadingToggle(false)
            toast("保存失败")
            return@launch
        }
        // A null Uri from insert is handled the same way as a failed download.
        val uri: Uri? = bitmap.insert(this@ViewBigImageActivity, "", "", Bitmap.CompressFormat.JPEG)
        if (uri == null) {
            loadingToggle(false)
            toast("保存失败")
        } else {
            // The Uri is turned into a File so its path can be handed to the media scanner. The
            // spinner is hidden and the folder named only in the scan-completion callback.
            val file = UriUtils.uri2File(uri)
            MediaScannerConnection.scanFile(
                applicationContext,
                arrayOf(file.path),
                arrayOf("image/*")
            ) { _, _ ->
                loadingToggle(false)
                toast("图片已保存至${file.parent}文件夹中")
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            }
        }
    }

    /**
     * Returns the launched Job; the spinner view is only touched on the main dispatcher, whatever
     * thread the caller is on.
     */
    fun loadingToggle(toggle: Boolean) = launch(Dispatchers.Main) {
        loading.toggle(toggle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentForImageView(this, 0, toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        list.adapter = adapter
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(list)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The page the snap helper would settle on for this scroll delta drives the
                // one-based counter; for example, index 2 of 5 images shows "3/5".
                val position = pagerSnapHelper.findTargetSnapPosition(recyclerView.layoutManager, dx, dy)
                very_image_viewpager_text.text = "${position + 1}/${imageList.size}"
            }
        })
        // The counter is also set here, so it matches the starting page before any scroll has
        // happened.
        list.scrollToPosition(position)
        very_image_viewpager_text.text = "${position + 1}/${imageList.size}"
        buttonMore.setOnClickListener {
            // With paging snap one page fills the list, so the first visible item is the current
            // image. The cast throws if the list uses a layout manager that is not a
            // LinearLayoutManager.
            val position = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Passes the raw list entry, not the host-prefixed URL that the long-press path uses.
            showSavedImagePopup(imageList[position])
        }
    }

    private val adapter by lazy {
        // The index from the adapter is ignored; only the image source is needed to save.
        ImageAdapter(imageList) { _, src ->
            showSavedImagePopup(src)
        }
    }

    override fun getLayoutId() = R.layout.activity_big_image
    override fun useTranslucent(): Boolean = true
    override fun useLightMode(): Boolean = false

    inner class ImageAdapter(
        private val imageList: List<String> = listOf(),
        private val showSaveImagePopup: (Int, String) -> Unit
    ) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewpager_very_image, parent, false))
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.bind(imageList[position])
        }

        override fun getItemCount(): Int = imageList.size

        /**
         * Implements LayoutContainer so the synthetic view lookups on containerView are cached per
         * holder.
         */
        inner class ImageViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
            fun bind(src: String) {
                // The spinner stays visible until Glide reports the drawable ready.
                containerView.loading.visibility = View.VISIBLE
                var newUrl = src
                // Relative paths are resolved against the attachment host
                if (!newUrl.startsWith("http") && !newUrl.startsWith("file:") && !newUrl.startsWith("/storage")) {
                    newUrl = "http://attachment.example/" + newUrl
                }

                Glide.with(this@ViewBigImageActivity).load(newUrl)
                        .transition(DrawableTransitionOptions.withCrossFade(700))
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                containerView.loading.visibility = View.GONE
                                // Images shorter than the display are fitted whole, and taller
                                // ones are cropped to fill. For example, an 800 px tall image on a
                                // 1920 px display uses FIT_CENTER.
                                if (resource.intrinsicHeight < windowManager.defaultDisplay.height) {
                                    containerView.zoom_image_view.scaleType = ImageView.ScaleType.FIT_CENTER
                                } else {
                                    containerView.zoom_image_view.scaleType = ImageView.ScaleType.CENTER_CROP
                                }
                                // Returning false lets Glide go on to set the drawable into the
                                // view with the 700 ms cross-fade.
                                return false
                            }

                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                // Returning false leaves failure handling to Glide's default
                                // behaviour.
                                return false
                            }
                        }).into(containerView.zoom_image_view)
                // Any tap on the photo, or beside it, closes the viewer.
                containerView.zoom_image_view.setOnPhotoTapListener(object : OnPhotoTapListener {
                    override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
                        finish()
                    }
                })
                containerView.zoom_image_view.setOnOutsidePhotoTapListener(object : OnOutsidePhotoTapListener {
                    override fun onOutsidePhotoTap(imageView: ImageView?) {
                        finish()
                    }
                })
                // Hands the holder's adapter position and the resolved URL to the popup; returning
                // true consumes the long press.
                containerView.zoom_image_view.setOnLongClickListener {
                    showSaveImagePopup(adapterPosition, newUrl)
                    true
                }
            }
        }
    }
}
