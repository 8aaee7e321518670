/*
 * Shows the user's favorited moments in a paged, pull-to-refresh list, where any row can open an
 * action bar for sharing the moment or removing it from favorites. The fragment observes a listing
 * from the view model and feeds its pagedList to the adapter and its refreshState to the refresh
 * spinner. The adapter sends delete requests back through a callback to
 * viewModel.unFavoriteMoment. A successful result then removes the moment from the current list.
 * Selection is one position held in the adapter, so at most one row shows its action bar at a
 * time.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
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
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.ui.moments.MomentDetailActivity
import com.renbeno.wireless.patient.mvp.ui.moments.MomentSharePopupView

import kotlinx.android.extensions.LayoutContainer

import kotlin.properties.Delegates

class FavoriteMomentsFragment : BaseFragment(R.layout.fragment_favorite) {
	private val viewModel: UserViewModel by viewModels()
	/**
	 * Delete only forwards to the view model; the row leaves the list later, when the
	 * unFavoriteMoment observer sees a success.
	 */
	private val favoriteAdapter: FavoriteAdapter by lazy { FavoriteAdapter {
		viewModel.unFavoriteMoment(it)
	} }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeColors(Color.BLACK)
		requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
			// If no listing has been emitted yet, the value is null and nothing is reloaded.
			viewModel.favoriteMoments.value?.refresh()
		}

		requireView().findViewById<RecyclerView>(R.id.list).adapter = favoriteAdapter
		// The listener returns clearSelection's result, so a touch counts as handled only when it
		// actually dismissed an open action bar.
		requireView().findViewById<RecyclerView>(R.id.list).setOnTouchListener { v, event ->
			v.performClick()
			favoriteAdapter.clearSelection()
		}
		// switchMap moves the observation to each new listing's refreshState, so state from a
		// replaced listing no longer drives the spinner.
		viewModel.favoriteMoments.switchMap { it.refreshState }.observe(viewLifecycleOwner) {
			requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = isLoading(it)
		}
		viewModel.favoriteMoments.switchMap { it.pagedList }.observe(viewLifecycleOwner) {
			// The empty check runs in the commit callback because itemCount reflects the new list
			// only after the diff has been applied.
			favoriteAdapter.submitList(it) {
				requireView().findViewById<ImageView>(R.id.emptyView).visibility = if (favoriteAdapter.itemCount == 0) VISIBLE else GONE
			}
		}
		viewModel.unFavoriteMoment.observe(viewLifecycleOwner) {
			// Loading results are ignored, and a success with null data changes nothing.
			if (it is Result.Success) {
				it.data?.let { moment ->
					viewModel.favoriteMoments.value?.list?.remove(moment)
				}
			}
			it.failed { toast(it?.message) }
		}
	}

	internal class FavoriteAdapter(
		val deleteFavorite: (Moment)->Unit
	): PagedListAdapter<Moment, FavoriteAdapter.ViewHolder>(Moment.Diff) {
		/**
		 * NO_POSITION means nothing is selected. Moving the selection from 2 to 5 rebinds rows 2
		 * and 5, so the old bar hides and the new one shows. Setting 5 again rebinds nothing.
		 */
		var selectedPosition: Int by Delegates.observable(RecyclerView.NO_POSITION) { _, old, new ->
			if (old != new) {
				if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
				if (new != RecyclerView.NO_POSITION) notifyItemChanged(new)
			}
		}

		/**
		 * bindingAdapterPosition can be NO_POSITION for a holder that is being removed, and
		 * getItem(-1) would be out of range.
		 */
		private fun itemAt(position: Int): Moment? =
			if (position == RecyclerView.NO_POSITION) null else getItem(position)

		/**
		 * Returns whether a selection was actually cleared, so callers can tell that a tap was
		 * used to dismiss the bar.
		 */
		fun clearSelection() = if (selectedPosition != RecyclerView.NO_POSITION) {
			selectedPosition = RecyclerView.NO_POSITION
			true
		} else false

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
			val holder = ViewHolder(parent)
			holder.itemView.setOnClickListener {
				// A tap first closes any open action bar. Only when none was open does it open the
				// moment's details.
				if (!clearSelection()) {
					itemAt(holder.bindingAdapterPosition)?.let { item ->
						MomentDetailActivity.start(holder.itemView.context, item.id)
					}
				}
			}
			holder.itemView.setOnLongClickListener {
				// Returning true consumes the long press, so the click listener does not also
				// fire.
				selectedPosition = holder.bindingAdapterPosition
				true
			}
			holder.containerView.findViewById<AppCompatImageView>(R.id.buttonMore).setOnClickListener {
				selectedPosition = holder.bindingAdapterPosition
			}
			holder.containerView.findViewById<LinearLayout>(R.id.buttonContainer).setOnClickListener {
				clearSelection()
			}
			holder.containerView.findViewById<FloatingActionButton>(R.id.buttonDelete).setOnClickListener {
				// The selection is cleared even when no item could be resolved.
				itemAt(holder.bindingAdapterPosition)?.let { item -> deleteFavorite(item) }
				clearSelection()
			}
			holder.containerView.findViewById<FloatingActionButton>(R.id.buttonShare).setOnClickListener {
				itemAt(holder.bindingAdapterPosition)?.let { item ->
					XPopup.Builder(holder.containerView.context)
						.dismissOnBackPressed(true)
						.asCustom(MomentSharePopupView(holder.containerView.context, item))
						.show()
					// Unlike delete, the selection stays if the position no longer resolves to an
					// item.
					clearSelection()
				}
			}
			// This button shows in the cover-only layout and selects the row in the same way as
			// buttonMore in the titled layout.
			holder.containerView.findViewById<AppCompatImageView>(R.id.buttonCoverMore).setOnClickListener {
				selectedPosition = holder.bindingAdapterPosition
			}
			return holder
		}

		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			// getItem returns null for placeholders, and bind then leaves the views untouched.
			holder.bind(getItem(position), selectedPosition)
		}

		class ViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(parent.inflate(R.layout.item_favorite)), LayoutContainer {
			override val containerView: View get() = itemView

			fun bind(item: Moment?, selectedPosition: Int) = item?.also {
				// An empty own text falls back to the forwarded text
				val title = item.content.myContent?.text?.ifEmpty { item.forwardContent?.text }
					?.takeIf { it.isNotEmpty() }
				containerView.findViewById<ImageView>(R.id.imageCover).visibility = if (!item.thumbUrls.isEmpty()) VISIBLE else GONE
				containerView.findViewById<ImageView>(R.id.imagePlayerIcon).visibility = if (item.videoUrl != null) VISIBLE else GONE
				item.thumbUrls.firstOrNull()?.let {
					containerView.findViewById<ImageView>(R.id.imageCover).load(it)
				}
				containerView.findViewById<TextView>(R.id.textTitle).also {
					it.visibility = if (title != null) VISIBLE else GONE
					it.text = title ?: ""
				}
				containerView.findViewById<TextView>(R.id.textTime).also {
					it.visibility = if (containerView.findViewById<TextView>(R.id.textTitle).visibility == VISIBLE) VISIBLE else GONE
					it.text = TimeUtils.getFriendlyTimeSpanByNow(item.createTime)
				}
				containerView.findViewById<AppCompatImageView>(R.id.buttonMore).also {
					it.visibility = if (containerView.findViewById<TextView>(R.id.textTitle).visibility == VISIBLE) VISIBLE else GONE
				}
				containerView.findViewById<TextView>(R.id.textCoverTime).also {
					// A moment with neither a title nor thumbnails shows no time and no more
					// button, so only a long press can select it.
					it.visibility = if (title == null && item.thumbUrls.isNotEmpty()) VISIBLE else GONE
					it.text = TimeUtils.getFriendlyTimeSpanByNow(item.createTime)
				}
				containerView.findViewById<AppCompatImageView>(R.id.buttonCoverMore).also {
					it.visibility = if (containerView.findViewById<TextView>(R.id.textCoverTime).visibility == VISIBLE) VISIBLE else GONE
				}
				containerView.findViewById<LinearLayout>(R.id.buttonContainer).also {
					// INVISIBLE rather than GONE keeps the row height the same whether or not the
					// bar is shown.
					it.visibility = if (bindingAdapterPosition != selectedPosition) INVISIBLE else VISIBLE
				}
			}
		}
	}
}
