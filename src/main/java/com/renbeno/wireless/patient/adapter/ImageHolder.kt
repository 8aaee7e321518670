package com.renbeno.wireless.patient.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Banner page holding one picture: the root of R.layout.banner_image is the ImageView itself. */
class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view as ImageView
}
