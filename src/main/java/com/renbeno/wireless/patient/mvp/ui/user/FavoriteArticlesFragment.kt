/*
 * Shows the user's favorited articles in a paged, pull-to-refresh list. Each row can open its
 * article or reveal an action panel to share or remove the favorite. The fragment reads the view
 * model's favoriteArticles holder through switchMap, so the refresh spinner and the paged list
 * follow whichever holder is current. It handles unFavoriteArticle results by removing the
 * returned item from that holder's list. The adapter keeps one selectedPosition, and a row tap or
 * a list touch first closes an open panel before doing anything else.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.utils.TimeUtils
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.user.FavoriteArticle
import com.renbeno.wireless.patient.mvp.ui.activity.RenbenoNewsActivity
import com.renbeno.wireless.patient.mvp.ui.share.SharePopupView

import kotlin.properties.Delegates

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.fragment_favorite.*
import kotlinx.android.synthetic.main.item_favorite.*

class FavoriteArticlesFragment : BaseFragment(R.layout.fragment_favorite) {
    private val viewModel by viewModels<UserViewModel>()
    private val favoriteAdapter by lazy {
        FavoriteAdapter {
            // Deletion is only requested here; its outcome arrives through the unFavoriteArticle
            // observer set up in onViewCreated.
            viewModel.unFavoriteArticle(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefresh.setColorSchemeColors(Color.BLACK)
        swipeRefresh.setOnRefreshListener {
            // Refresh goes to the current holder; while the view model holds none, the swipe
            // triggers nothing.
            viewModel.favoriteArticles.value?.refresh()
        }

        list.adapter = favoriteAdapter
        // The listener returns clearSelection's result, so a touch while a panel is open is
        // consumed and only closes it. With nothing selected it returns false, and scrolling and
        // clicks proceed. performClick keeps the touch listener paired with a click event for
        // accessibility.
        list.setOnTouchListener { v, _ ->
            v.performClick()
            favoriteAdapter.clearSelection()
        }

        viewModel.favoriteArticles.switchMap { it.refreshState }
            .observe(this) { result ->
                swipeRefresh.isRefreshing = result.isLoading
            }
        viewModel.favoriteArticles.switchMap { it.pagedList }
            .observe(this) { pagedList ->
                favoriteAdapter.submitList(pagedList) {
                    // This runs in submitList's commit callback, after the diff is applied, so
                    // itemCount reflects the new list rather than the previous one.
                    emptyView.isVisible = favoriteAdapter.itemCount == 0
                }
            }
        viewModel.unFavoriteArticle.observe(this) { result ->
            if (result is Result.Success && result.data != null) {
                // Only a success carrying data removes an item, and the removal goes through the
                // holder's list rather than the adapter.
                viewModel.favoriteArticles.value?.list?.remove(result.data)
            }
            result.failed { toast(it.message) }
        }
    }

    private class FavoriteAdapter(val deleteFavorite: (FavoriteArticle) -> Unit) :
        PagedListAdapter<FavoriteArticle, FavoriteAdapter.ViewHolder>(FavoriteArticle.Diff) {
        /**
         * -1 means no row is selected. For example, changing from 2 to 5 redraws rows 2 and 5,
         * while setting 5 again redraws nothing.
         */
        var selectedPosition: Int by Delegates.observable(-1) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                if (oldValue != -1) {
                    notifyItemChanged(oldValue)
                }
                if (newValue != -1) {
                    notifyItemChanged(newValue)
                }
            }
        }

        /**
         * bindingAdapterPosition is NO_POSITION while a holder has no valid adapter position, so
         * getItem is never called with it.
         */
        private fun itemAt(position: Int): FavoriteArticle? =
            if (position == RecyclerView.NO_POSITION) null else getItem(position)

        /**
         * Returns true only when a panel was actually open, which lets callers treat the event as
         * consumed.
         */
        fun clearSelection(): Boolean {
            return if (selectedPosition != -1) {
                selectedPosition = -1
                true
            } else false
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent).apply {
                itemView.setOnClickListener {
                    // A tap while any panel is open only closes it; the article opens on the next
                    // tap.
                    if (!clearSelection()) {
                        val favoriteArticle = itemAt(bindingAdapterPosition)
                        if (favoriteArticle != null) {
                            // Opens the article screen with a path built from the article id and
                            // cover path.
                            RenbenoNewsActivity.actionNews(it.context,"/home/consultation/details?id=${favoriteArticle.articleDetail?.id}&imgUrl=${favoriteArticle.articleDetail?.coverBig?.path}")
                        }
                    }
                }
                itemView.setOnLongClickListener {
                    selectedPosition = bindingAdapterPosition
                    // Returning true consumes the long press, so no click fires after it.
                    true
                }
                buttonMore.setOnClickListener {
                    selectedPosition = bindingAdapterPosition
                }
                buttonContainer.setOnClickListener {
                    clearSelection()
                }
                buttonDelete.setOnClickListener {
                    val favoriteArticle = itemAt(bindingAdapterPosition)
                    if (favoriteArticle != null) {
                        deleteFavorite(favoriteArticle)
                    }
                    // The panel closes even when the row's item cannot be resolved.
                    clearSelection()
                }
                buttonShare.setOnClickListener {
                    val favoriteArticle = itemAt(bindingAdapterPosition)
                    if (favoriteArticle != null) {
                        XPopup.Builder(it.context).asCustom(
                            SharePopupView(
                                it.context,
                                favoriteArticle.articleDetail?.title ?: it.context.applicationInfo.loadLabel(it.context.packageManager).toString(),
                                null,
                                "http://api.share-host.example:8989/share_article?Aid=${favoriteArticle.articleDetail?.id}",
                                "/pages/index/index?Aid=${favoriteArticle.articleDetail?.id}",
                                favoriteArticle.articleDetail?.coverBig.toString()
                            )
                        ).show()
                        // Unlike delete, the panel is closed only when the item resolved.
                        clearSelection()
                    }
                }
                buttonCoverMore.setOnClickListener {
                    selectedPosition = bindingAdapterPosition
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each bind receives the current selectedPosition, so the redraws triggered by
            // notifyItemChanged show or hide the panel.
            holder.bind(getItem(position), selectedPosition)
        }

        class ViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(parent.inflate(R.layout.item_favorite)), LayoutContainer {
            override val containerView: View get() = itemView

            fun bind(
                item: FavoriteArticle?,
                selectedPosition: Int
            ): FavoriteArticle.ArticleDetail? {
                // Rows with no item or no article detail return null before any view is touched.
                val articleDetail = item?.articleDetail ?: return null
                // An empty title or cover string is treated as missing.
                val title = articleDetail.title?.ifEmpty { null }
                val imageUrl = articleDetail.coverBig?.toString()?.ifEmpty { null }
                imageCover.isVisible = imageUrl != null
                if (imageUrl != null) {
                    imageCover.load(imageUrl)
                }
                textTitle.isVisible = title != null
                textTitle.text = title.orEmpty()
                // The time and the menu button appear under the title only when a title exists.
                textTime.isVisible = textTitle.isVisible
                textTime.text = TimeUtils.getFriendlyTimeSpanByNow(articleDetail.createTime)
                buttonMore.isVisible = textTitle.isVisible
                // Without a title the time and menu button are shown over the cover image
                textCoverTime.isVisible = title == null && imageUrl != null
                textCoverTime.text = TimeUtils.getFriendlyTimeSpanByNow(articleDetail.createTime)
                buttonCoverMore.isVisible = textCoverTime.isVisible
                // isInvisible keeps the panel's layout space but hides it in every row except the
                // selected one; with -1, all rows hide it.
                buttonContainer.isInvisible = bindingAdapterPosition != selectedPosition
                return articleDetail
            }
        }
    }
}
