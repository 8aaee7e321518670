/*
 * Keeps the media grid of a new post as a ListAdapter whose list is the picked files plus a
 * trailing add cell. Every change goes through setFiles, which appends the add cell only while
 * fewer than maxSize files remain. The cell therefore disappears at the cap and returns after a
 * delete. submitList is overridden to merge into the current files instead of replacing them.
 * Because of this, callers and the delete buttons work on fileList and never handle the add cell
 * themselves. Items are Parcelable so a picked list can travel in bundles.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R

/**
 * The pictures and videos picked for a post, with an "add" cell at the end while fewer than
 * [maxSize] are picked (a tap on it calls [addPictureCallback]). [submitList] adds the given items
 * to those already picked (up to [maxSize], at most [maxVideoSize] videos); the delete button of a
 * cell removes it.
 */
class PublishAdapter(
    private val maxSize: Int = 9,
    private val maxVideoSize: Int = 1,
    private val addPictureCallback: () -> Unit = {}
) : ListAdapter<PublishAdapter.Item, PublishAdapter.ViewHolder>(Item.Diff) {

    constructor(onChoiceImages: () -> Unit) : this(addPictureCallback = onChoiceImages)

    /** A picked file (a local path or a url) and its mime type. */
    data class Item(val path: String, val mimeType: String? = null, internal val isAdd: Boolean = false) : Parcelable {
        // Only mime types starting with video count as videos. Any other type, including null,
        // makes a file an image.
        val isVideo: Boolean get() = !isAdd && mimeType?.startsWith("video") == true
        val isImage: Boolean get() = !isAdd && !isVideo

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(path)
            parcel.writeString(mimeType)
            parcel.writeInt(if (isAdd) 1 else 0)
        }

        override fun describeContents() = 0

        object Diff : DiffUtil.ItemCallback<Item>() {
            /**
             * Identity is the path plus the add flag, so the add cell is never taken for a file.
             * Contents compare every field of the data class.
             */
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.path == newItem.path && oldItem.isAdd == newItem.isAdd
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        }

        companion object {
            internal val ADD = Item("", isAdd = true)

            /** An item for an uploaded file, its mime type taken from the url's extension. */
            @JvmStatic
            fun new(url: String) = Item(url, MimeTypeMap.getFileExtensionFromUrl(url)?.let {
                // For a url ending in .MP4, the extension is lowercased before the lookup. When
                // the lookup finds no type, a case-insensitive .mp4 suffix gives video/mp4 and
                // anything else gives image/jpeg.
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase())
            } ?: if (url.endsWith(".mp4", true)) "video/mp4" else "image/jpeg")

            @JvmStatic
            fun new_(url: String) = new(url)

            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                // Reads the fields in the order writeToParcel wrote them; a null path is read back
                // as empty text.
                override fun createFromParcel(parcel: Parcel) =
                    Item(parcel.readString().orEmpty(), parcel.readString(), parcel.readInt() == 1)

                override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            }
        }
    }

    /** The picked files, without the "add" cell. */
    val fileList: List<Item> get() = currentList.filterNot { it.isAdd }
    val imageList: List<Item> get() = fileList.filter { it.isImage }
    val videoList: List<Item> get() = fileList.filter { it.isVideo }

    init {
        // Calls the base method, so the first list is only the add cell and skips the merge in the
        // override.
        super.submitList(listOf(Item.ADD))
    }

    // Merges instead of replacing. Files already picked keep their places, input add cells and
    // already-picked paths are dropped, and the rest are appended in order while the caps allow.
    // Null input adds nothing. Example with caps 9 and 1 and one video picked: an incoming video
    // is skipped, and an incoming image is added while fewer than 9 files exist.
    override fun submitList(list: List<Item>?) {
        val files = fileList.toMutableList()
        list.orEmpty().filterNot { it.isAdd || files.any { f -> f.path == it.path } }.forEach {
            if (files.size < maxSize && (!it.isVideo || files.count { f -> f.isVideo } < maxVideoSize)) files.add(it)
        }
        setFiles(files)
    }

    /** Removes every picked file. */
    fun clear() = setFiles(emptyList())

    private fun setFiles(files: List<Item>) {
        // At exactly maxSize files the add cell is left off. With maxSize 9, eight files show nine
        // cells and nine files also show nine cells.
        super.submitList(if (files.size < maxSize) files + Item.ADD else files)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_data, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val photo = itemView.findViewById<ImageView>(R.id.iv_moments_photo)
        private val delete = itemView.findViewById<View>(R.id.iv_del_photo)
        private val play = itemView.findViewById<View>(R.id.video_play_button)

        fun bind(item: Item) {
            delete.visibility = if (item.isAdd) View.GONE else View.VISIBLE
            play.visibility = if (item.isVideo) View.VISIBLE else View.GONE
            if (item.isAdd) {
                photo.setImageResource(R.drawable.icon_upload_thumb)
                // Only the add cell takes taps. File cells clear the listener because holders are
                // reused between cells.
                itemView.setOnClickListener { addPictureCallback() }
            } else {
                photo.load(item.path, radius = 8)
                itemView.setOnClickListener(null)
            }
            // Deletes by path from the current files rather than by position, so the listener
            // stays correct after the list shifts. The listener is also set on the add cell, whose
            // delete button is hidden.
            delete.setOnClickListener { setFiles(fileList.filter { it.path != item.path }) }
        }
    }
}
