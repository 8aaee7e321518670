/*
 * Binds each medical history record into a list row showing the doctor's avatar and name, a
 * disease and treatment line, the modified time, situation and suggestion text, a star rating, a
 * grid of attachment thumbnails and an overflow menu that only the record's owner sees. Each bind
 * reads only the row's item and Token.userId, so rows keep no state between binds. The nested
 * AttachMentAdapter shows at most six thumbnails but receives the full count, so its sixth tile
 * can show how many are hidden. Edit, delete and share are not handled here; the menu passes the
 * record to the three constructor callbacks.
 */
package com.renbeno.wireless.patient.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MedicalHistoryEntity
import com.renbeno.wireless.patient.mvp.ui.activity.ViewBigImageActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Each callback receives the row's record when the matching entry in the overflow popup is chosen.
 */
class MedicalRecordAdapter(private val editRecord: (MedicalHistoryEntity) -> Unit,
                           private val deleteRecord: (MedicalHistoryEntity) -> Unit,
                           private val shareRecord: (MedicalHistoryEntity) -> Unit) : BaseQuickAdapter<MedicalHistoryEntity, BaseViewHolder>(R.layout.item_medical_record) {

    override fun convert(helper: BaseViewHolder, item: MedicalHistoryEntity) {
        val avatarView: CircleImageView = helper.getView(R.id.iv_avatar)
        ImageLoaderUtil.loadImg(mContext, avatarView, item.avatar)
        val nameTextView = helper.getView<TextView>(R.id.tv_doctor_name)
        // Falls back to nickname whenever name is null or empty.
        nameTextView.text = if (item.name.isNullOrEmpty()) item.nickname else item.name
        // The certification icon appears only for a positive score; a score of 0 or less passes 0
        // for that slot.
        nameTextView.setCompoundDrawables(0, 0, if (item.score > 0) R.drawable.icon_certification else 0, 0)
        val diseaseTextView = helper.getView<TextView>(R.id.tv_doctor_disease)
        diseaseTextView.text = listOfNotEmpty(item.disease, item.treatment).joinToString(" & ")
        // Collapses the line when neither part produced text, so an empty value leaves no gap in
        // the row.
        diseaseTextView.visibility = if (diseaseTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
        helper.setText(R.id.tv_time_and_location, TimeUtils.millis2String(item.gmtModified))
        helper.setText(R.id.tv_patient_situation, item.situation)
        helper.setText(R.id.tv_patient_suggestion, item.suggestion)

        // Only the part of the score above 7 is shown as stars
        val ratingBar = helper.getView<AppCompatRatingBar>(R.id.rb_doctor_rating)
        val score = item.score - 7
        // For example, a score of 10 gives 3, so numStars and rating are both 3 and the bar is
        // fully filled; a score of 7 or less hides the rank block.
        if (score > 0) {
            helper.setGone(R.id.ll_doctor_rank, true)
            ratingBar.numStars = score
            ratingBar.setRating(score.toFloat())
        } else {
            helper.setGone(R.id.ll_doctor_rank, false)
        }
        // isEmpty treats null and "" alike, so either one hides the attachment block and its
        // separator.
        if (!TextUtils.isEmpty(item.attachments)) {
            helper.setGone(R.id.tv_two_vertial_line, true)
            helper.setGone(R.id.ll_attachments, true)
            val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view_attachments)
            // A new layout manager and adapter are set on every bind, so a recycled row does not
            // keep the previous record's images.
            recyclerView.layoutManager = GridLayoutManager(mContext, 3)
            recyclerView.isNestedScrollingEnabled = false
            // imgList keeps every URL for the full-screen viewer, while only the first six go to
            // the grid; with 9 URLs the grid shows 6 and the sixth tile reads +3.
            val imgList = item.attachments.split(",").toList()
            val attachAdapter = AttachMentAdapter(imgList.size)
            attachAdapter.setNewData(imgList.take(6))
            recyclerView.adapter = attachAdapter
            // Grid positions 0 to 5 match the same indices in imgList, so the viewer opens on the
            // tapped image.
            attachAdapter.setOnItemClickListener { _, _, position ->
                ViewBigImageActivity.actionImgActivity(mContext, position, ArrayList(imgList))
            }
        } else {
            helper.setGone(R.id.tv_two_vertial_line, false)
            helper.setGone(R.id.ll_attachments, false)

        }
        val imageButtonMore = helper.getView<View>(R.id.buttonMore)
        // The menu button shows only on the current user's own records.
        imageButtonMore.visibility = if (item.userId != Token.userId) View.GONE else View.VISIBLE
        imageButtonMore.setOnClickListener {
            // Built on each click; the popup reports only a position, so the entries must stay in
            // this order for index to reach the right action.
            val actionList = arrayListOf<ItemDataEntity>()
            actionList.add(ItemDataEntity(R.drawable.ic_group_edit, "编辑") { editRecord(item) })
            actionList.add(ItemDataEntity(R.drawable.icon_delete, "删除") { deleteRecord(item) })
            actionList.add(ItemDataEntity(R.drawable.ic_share, "分享") { shareRecord(item) })
            XPopup.Builder(it.context)
                    .asCustom(CommonPopup(it.context, actionList) { index ->
                        actionList[index].action.invoke()
                    }).show()
        }

    }

    /**
     * size is the total attachment count, not the number of bound items, which is at most six.
     */
    inner class AttachMentAdapter(private val size: Int) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_attachment) {

        override fun convert(helper: BaseViewHolder, item: String) {
            val imageView: ImageView = helper.getView(R.id.iv_attachment)
            ImageLoaderUtil.loadImg(mContext, imageView, item)
            // Position 5 is the sixth and last visible tile; it shows the hidden count only when
            // there are more than six attachments.
            if (helper.bindingAdapterPosition == 5 && size > 6) {
                helper.setText(R.id.text, "+${size - 6}")
                        .setVisible(R.id.text, true)
            } else {
                helper.setVisible(R.id.text, false)
            }
        }
    }
}
