/*
 * Binds one review form per bought goods: goods info, a comment box, a rating bar and a sortable
 * grid of up to nine photos. Typing, rating, deleting and reordering write straight into the bound
 * GoodsCommentEditBean, so the item list itself holds the form state. Adding or previewing photos
 * is handed to the GoodsCommentEdit activity, which is first told the row through nowChoosePos.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_comment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsCommentEditBean

/**
 * One review form per bought goods: the goods, a rating, the text and up to 9 photos. What the
 * user enters is written straight into the item; photo picking goes through [activity].
 */
internal class GoodsCommentEditMAdapter(private val activity: GoodsCommentEdit) :
    BaseQuickAdapter<GoodsCommentEditBean, BaseViewHolder>(R.layout.item_add_comment) {

    override fun convert(helper: BaseViewHolder, item: GoodsCommentEditBean) {
        helper.setText(R.id.textName, item.goodTitle)
        helper.setText(R.id.textPrice, "¥ ${item.price}")
        helper.setText(R.id.textSpecification, item.specSpecification)
        helper.getView<ImageView>(R.id.ivGoods).load(item.goodsImage, radius = 8)

        // A recycled EditText still carries the watcher of its previous item, kept in its tag;
        // that watcher is removed before setText, otherwise setting this item's text would
        // overwrite the old item's content.
        val edit = helper.getView<EditText>(R.id.editComment)
        (edit.tag as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        edit.setText(item.content)
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                item.content = s?.toString().orEmpty()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        edit.addTextChangedListener(watcher)
        // Storing the watcher in the tag lets the next bind of this view find and remove it.
        edit.tag = watcher

        helper.getView<RatingBar>(R.id.ratingBar).apply {
            // Clearing the listener first keeps the rating set below from being written into the
            // previously bound item; a null rating shows as 0.
            setOnRatingBarChangeListener(null)
            rating = item.rating ?: 0f
            setOnRatingBarChangeListener { _, rating, _ -> item.rating = rating }
        }

        // Captured at bind time and handed to the activity as nowChoosePos when photos are added
        // or previewed.
        val position = helper.adapterPosition
        helper.getView<BGASortableNinePhotoLayout>(R.id.snplAddPhotos).apply {
            setData(item.images)
            setDelegate(object : BGASortableNinePhotoLayout.Delegate {
                override fun onClickAddNinePhotoItem(layout: BGASortableNinePhotoLayout, view: View, photoPosition: Int, models: ArrayList<String>) {
                    activity.nowChoosePos = position
                    // The picker receives a copy of the current photo list together with the limit
                    // of nine.
                    activity.choicePhotoWrapper(MAX_PHOTOS, ArrayList(item.images))
                }

                override fun onClickDeleteNinePhotoItem(layout: BGASortableNinePhotoLayout, view: View, photoPosition: Int, model: String, models: ArrayList<String>) {
                    // The photo is dropped from both the grid and the item; remove drops the first
                    // path equal to model.
                    layout.removeItem(photoPosition)
                    item.images.remove(model)
                }

                override fun onClickNinePhotoItem(layout: BGASortableNinePhotoLayout, view: View, photoPosition: Int, model: String, models: ArrayList<String>) {
                    activity.nowChoosePos = position
                    // Opens the preview on the tapped photo with every photo shown and selected;
                    // the result comes back to the activity under RC_PHOTO_PREVIEW.
                    val intent = BGAPhotoPickerPreviewActivity.IntentBuilder(activity)
                        .previewPhotos(models)
                        .selectedPhotos(models)
                        .maxChooseCount(MAX_PHOTOS)
                        .currentPosition(photoPosition)
                        .isFromTakePhoto(false)
                        .build()
                    activity.startActivityForResult(intent, activity.RC_PHOTO_PREVIEW)
                }

                override fun onNinePhotoItemExchanged(layout: BGASortableNinePhotoLayout, from: Int, to: Int, models: ArrayList<String>) {
                    item.images.clear()
                    item.images.addAll(models)
                }
            })
        }
    }

    private companion object {
        const val MAX_PHOTOS = 9
    }
}
