/*
 * Fills one recommended-news row from an IndexRecommendNews item and makes the row open that
 * article when tapped. bind writes title, summary, author, avatar, cover and view count into the
 * row's views, sets the click target, and returns the same item it was given.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.main.IndexRecommendNews
import com.renbeno.wireless.patient.mvp.ui.activity.RenbenoNewsActivity
import kotlinx.android.extensions.LayoutContainer

class IndexNewsAdapter {
@SuppressLint("SetTextI18n")
class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: IndexRecommendNews): IndexRecommendNews {
        containerView.findViewById<TextView>(R.id.textNewsTitle).text = item.title
        // The title gets two lines when the summary is null or empty and one line otherwise, so a
        // row with no summary still fills its text space.
        containerView.findViewById<TextView>(R.id.textNewsTitle).maxLines = if(TextUtils.isEmpty(item.summary)) 2 else 1
        containerView.findViewById<TextView>(R.id.textNewsSummary).text = item.summary
        containerView.findViewById<TextView>(R.id.textAuthor).text = item.name
        containerView.findViewById<ImageView>(R.id.imageAvatar).load(item.avatar.toString(),
            isCircle = true)
        containerView.findViewById<ImageView>(R.id.imageCover).load(item.coverBig.toString(),
            radius = 8.dp)
        containerView.findViewById<TextView>(R.id.textViewCount).text = "${item.viewCount}阅读"
        // The listener is set again on every bind, so a recycled holder opens the item it
        // currently shows.
        itemView.setOnClickListener {
            // The article path carries the item id and the cover's path; if coverBig is null, the
            // string template writes "null" there.
            RenbenoNewsActivity.actionNews(it.context,
                "/home/consultation/details?id=${item.id}&imgUrl=${item.coverBig?.path}")
        }
        return item
    }
}
}
