/*
 * Models one favorited article as nested ArticleDetail and Favorite records, plus a DiffUtil
 * callback that a RecyclerView adapter can use to compare list items; every field is nullable and
 * defaults to null.
 */
package com.renbeno.wireless.patient.mvp.model.user

import androidx.recyclerview.widget.DiffUtil
import com.renbeno.wireless.patient.utils.ImageUrl

data class FavoriteArticle(
    val articleDetail: ArticleDetail? = null,
    val favorite: Favorite? = null,
    val favoriteType: String? = null
) {
    data class ArticleDetail(
        val coverBig: ImageUrl? = null,
        val coverSmall: ImageUrl? = null,
        val createTime: Long? = null,
        val id: Int? = null,
        val status: Int? = null,
        val title: String? = null,
        val viewCount: Int? = null
    )

    data class Favorite(
        val articleId: Int? = null,
        val createTime: Long? = null,
        val id: Int? = null,
        val userId: Int? = null
    )
    object Diff : DiffUtil.ItemCallback<FavoriteArticle>() {
        override fun areContentsTheSame(
            oldItem: FavoriteArticle,
            newItem: FavoriteArticle
        ): Boolean {
            return oldItem == newItem
        }


        override fun areItemsTheSame(
            oldItem: FavoriteArticle,
            newItem: FavoriteArticle
        ): Boolean {
            // Identity here uses full data-class equality, so any changed field makes DiffUtil
            // treat the row as removed and re-added rather than updated in place.
            return oldItem == newItem
        }

    }

}
