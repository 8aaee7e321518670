package com.renbeno.wireless.patient.mvp.ui.main.index

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.load
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.setNewData
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.model.main.IndexBanner
import com.renbeno.wireless.patient.mvp.ui.activity.RenbenoNewsActivity
import com.renbeno.wireless.patient.utils.showCenterToast
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener

// The listeners, observers and adapters IndexFragment builds its screen with.

/** Opens the search screen. */
internal fun buttonIndexSearchClickListener() = View.OnClickListener {
    it.context.startActivity(Intent(it.context, IndexSearchNewActivity::class.java))
}

/** Shows the banners in the fragment's banner list and ends the pull-to-refresh once they are in. */
internal fun indexBannerObserver(fragment: IndexFragment) = Observer<Result<*>> { result ->
    val view = fragment.view ?: return@Observer
    if (result !is Result.Loading) view.findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    if (result is Result.Success<*>) {
        val banners = (result.data as? List<*>)?.filterIsInstance<IndexBanner>() ?: return@Observer
        (view.findViewById<RecyclerView>(R.id.indexBanner).adapter as? BaseAdapter)
            ?.setNewData(R.layout.item_index_banner, banners)
    }
}

/** One page per banner: its picture, opening the article it shows. */
internal fun createIndexBannerAdapter(): BaseAdapter = BaseAdapter().apply {
    addItemType<IndexBanner>(R.layout.item_index_banner) { banner ->
        getView<ImageView>(R.id.iv_index_banner).load(banner.articlePicture?.toString())
        itemView.setOnClickListener {
            RenbenoNewsActivity.actionNews(it.context,
                "/home/consultation/details?id=${banner.id}&imgUrl=${banner.articlePicture?.path.orEmpty()}")
        }
    }
}

internal fun createIndexGroupAdapter() = GroupsAdapter(GroupsAdapter.AdapterType.IndexRecommend)

/** Follows the paged list of the current recommended-groups listing. */
internal fun groupsSwitchMapper(): (Listing<Group>) -> LiveData<PagedList<Group>> = { it.pagedList }

internal fun groupsObserver(fragment: IndexFragment) = Observer<PagedList<Group>> { groups ->
    val list = fragment.view?.findViewById<RecyclerView>(R.id.indexRecommendGroups) ?: return@Observer
    (list.adapter as? GroupsAdapter)?.submitList(groups)
}

/** Permission errors of the QR scan request: the user is told why the scan can't start. */
internal fun qrScanErrorListener() = ResponseErrorListener { _, e ->
    showCenterToast(e?.message ?: "请先允许打开相机权限~")
}
