/*
 * Shows a centered popup for an IndexActivity only after its picture has downloaded. show() starts
 * a background Glide load with this popup as the listener. onResourceReady stores the drawable and
 * calls the base show, after which onShow sizes the image, binds the clicks and reveals the close
 * button. The stored drawable is the only state passed from the load callback to onShow, so onShow
 * does nothing if no load has succeeded.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.main.IndexActivity
import com.renbeno.wireless.patient.mvp.ui.activity.CommonWebActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MainActivityPopup(context: Context,private val activity: IndexActivity) : CenterPopupView(context),
    RequestListener<Drawable>,CoroutineScope by MainScope(){

    /**
     * Set only by onResourceReady and stays null until a load succeeds.
     */
    private var resource: Drawable? = null

    override fun onShow() {
        // The local copy lets the compiler smart-cast the mutable field to non-null below.
        val resource =this.resource

        if (resource!=null){


            val imageView : ImageView? = findViewById(com.renbeno.R.id.image)

            imageView?.let { view->
                // Scale the image height so the drawable keeps its aspect ratio at the view's width
                val scale = view.measuredWidth / resource.intrinsicWidth.toFloat()
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams

                // For example, a view 1080 pixels wide showing a 540x300 drawable gives a scale of
                // 2.0 and a height of 600.
                layoutParams.height = (resource.intrinsicHeight * scale).toInt()
                view.layoutParams = layoutParams
                view.setImageDrawable(this.resource)


                // Tapping the picture opens the activity's link in the web screen, then closes the
                // popup.
                view.setOnClickListener {
                    CommonWebActivity.actionWeb(view.context,activity.linkUrl)

                    dismiss()
                }
            }



            // The close button is made visible only once a picture is ready.
            val buttonClose: ImageView? = findViewById(com.renbeno.wireless.doctor.R.id.buttonClose)
            buttonClose?.let { view->
                view.visibility = View.VISIBLE
                view.setOnClickListener {
                    dismiss()
                }
            }
        }

    }
    // Loads the picture first; the popup is actually shown from onResourceReady
    override fun show(): BasePopupView {
       // The blocking get() must not run on the main thread, so the load runs on the IO dispatcher
       // inside the popup's MainScope.
       launch(Dispatchers.IO) {
           try {
               Glide.with(context)
                   .asDrawable()
                   .load(activity.picture.toString())
                   .listener(this@MainActivityPopup)
                   .submit()
                   .get()
           } catch (e: Exception) {
               // The load failure has already gone to onLoadFailed; the popup simply stays hidden.
           }
       }
        return  this
    }

    override fun getImplLayoutId(): Int =R.layout.popup_main_activity

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Returning false leaves failure handling to Glide, and the popup is never shown.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        this.resource = resource
        super.show()
        // Returning false lets Glide go on delivering the resource to its target as usual.
        return false
    }


}
