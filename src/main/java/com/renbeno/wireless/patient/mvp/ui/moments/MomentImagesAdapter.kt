/*
 * Shows up to five thumbnails of a moment, choosing each cell's layout from how many cells are
 * shown, and opens the full image viewer on tap. The whole imageUrls list is kept: totalSize sizes
 * the "+N" badge, and the full list goes to ViewBigImageActivity, while only the first five URLs
 * are submitted. The image-count cases in getItemViewType match those in
 * MomentImagesLayoutManager's span lookup.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.ViewBigImageActivity

import kotlinx.android.extensions.LayoutContainer

class MomentImagesAdapter(private val imageUrls: List<String>) : ListAdapter<String, RecyclerView.ViewHolder>(Diff) {

    /**
     * totalSize counts every URL, not just the shown ones. For example, 8 URLs give 5 cells and a
     * "+3" badge.
     */
    private val totalSize = imageUrls.size

    // Only the first five images are shown
    init {
        submitList(imageUrls.take(5))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_moment_image_more -> {
                ViewHolderMore(parent, totalSize)
            }
            else -> ViewHolder(parent, viewType)
        }.apply {
            // bindingAdapterPosition is read at click time, so it indexes imageUrls directly.
            // Tapping the badge cell at position 4 opens the viewer at the fifth image.
            itemView.setOnClickListener {
                val context = it.context
                ViewBigImageActivity.actionImgActivity(context, bindingAdapterPosition, imageUrls)
            }
        }
    }

    /**
     * ViewHolderMore extends ViewHolder, so it matches here too and loads the fifth image under
     * its badge.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val imageUrl = getItem(position)
                holder.bind(imageUrl)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The switch uses the shown count, at most five. For example, four images give
        // item_moment_image_4_3 for position 0 and item_moment_image_1_1 for the rest.
        return when (itemCount) {
            1 -> R.layout.item_moment_image_4_3
            2 -> when (position) {
                0 -> R.layout.item_moment_image_4_3
                else -> R.layout.item_moment_image_2_1
            }
            3 -> R.layout.item_moment_image_4_3
            4 -> when (position) {
                0 -> R.layout.item_moment_image_4_3
                else -> R.layout.item_moment_image_1_1
            }
            5 -> when (position) {
                0, 1 -> R.layout.item_moment_image_2_3
                // The last cell shows the count of hidden images
                4 -> if (totalSize > 5) R.layout.item_moment_image_more else R.layout.item_moment_image_1_1
                else -> R.layout.item_moment_image_1_1
            }
            else -> R.layout.item_moment_image_4_3
        }
    }

    /**
     * open so that ViewHolderMore can inherit bind and containerView.
     */
    open class ViewHolder(parent: ViewGroup, itemLayout: Int) : RecyclerView.ViewHolder(parent.inflate(itemLayout)), LayoutContainer {
        fun bind(imageUrl: String) {
            containerView.findViewById<AppCompatImageView>(R.id.image).load(imageUrl, R.drawable.shape_empty_thumb)
        }

        override val containerView: View = itemView
    }

    private class ViewHolderMore(parent: ViewGroup, totalSize: Int) : ViewHolder(parent, R.layout.item_moment_image_more) {
        init {
            // The badge is set once at creation because totalSize is fixed for the adapter. With
            // totalSize 7 it reads "+2".
            containerView.findViewById<AppCompatTextView>(R.id.text).text = "+${totalSize - 5}"
        }
    }

    /**
     * A URL is both its own identity and its own content, so equal strings count as the same,
     * unchanged item.
     */
    object Diff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
