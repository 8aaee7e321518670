/*
 * Shows the goods of one category in a two-column staggered grid and loads them page by page. The
 * category id comes from the arguments set by create. The first request and each load-more request
 * go through viewModel.summaryIndex with that id. The observer set up in loadData replaces the
 * list on page 1, appends later pages and sets the adapter's load-more footer state.
 */
package com.renbeno.wireless.patient.mvp.ui.mineorder

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.heytap.mcssdk.utils.LogUtil
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsDetailAct
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment

class GoodsOrderFragment : BaseFragment(R.layout.fragment_minepage_goods), RefreshFragment {

    private val viewModel: MineOrderViewModel by viewModels()
    /**
     * Each cell shows the price with a smaller currency sign, the title, the member price and the
     * image, and a tap opens the goods detail screen with the item id.
     */
    private val mGoodAdapter: BaseQuickAdapter<MineGoodsBean, BaseViewHolder> by lazy {
        baseAdapter<MineGoodsBean>(
            R.layout.item_other_goods
        ) { itemData ->
            val ss = SpannableString("¥ " + itemData.price)
            // Only the first character, the currency sign, is set to 14dp; for price 99 the text
            // is "¥ 99" and only "¥" shrinks.
            ss.setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setText(com.renbeno.wireless.doctor.R.id.tvPrice, ss)
            setText(com.renbeno.wireless.doctor.R.id.tvTitle, itemData.title)
            setText(com.renbeno.wireless.doctor.R.id.tvMemberPrice, "¥ ${itemData.vip_price}")
            val iv = getView<AppCompatImageView>(com.renbeno.wireless.doctor.R.id.iv)
            // rounded top corners
            iv.load(itemData.image.toString(), topLeftRadius = 10, topRightRadius = 10)

            itemView.setOnClickListener {
                // activity is null once the fragment is detached, and then the click does nothing.
                activity?.let { ii ->
                    GoodsDetailAct.start(ii, itemData.id.toString())
                }
            }
        }
    }

    override fun onRefresh() {
    }

    private var first_category_id: String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the first request at the end of this method, so the
        // first result is handled.
        loadData()
        val layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mGoodAdapter
        // The id is read before the load-more listener and the first request use it; with no
        // arguments it stays null and its toString sends "null".
        arguments?.let {
            first_category_id = it.getString(EXTRA_TYPE)
        }
        mGoodAdapter.setOnLoadMoreListener({
            viewModel.summaryIndex(first_category_id.toString())
        }, requireView().findViewById<RecyclerView>(R.id.recyclerView))

        viewModel.summaryIndex(first_category_id.toString())

    }

    private fun loadData() {
        viewModel.summaryIndex.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        LogUtil.e("it----" + it.list.toString())
                        // Page 1 means a fresh list, so load-more is switched back on in case an
                        // earlier end turned it off, and the old items are dropped.
                        if (viewModel.page == 1) {
                            mGoodAdapter.setEnableLoadMore(true)
                            mGoodAdapter.data.clear()
                        }
                        mGoodAdapter.addData(it.list)
                        mGoodAdapter.loadMoreComplete()
                        // Once the current page reaches or passes the last one, for example
                        // lastPage 3 and currentPage 3, the footer shows the end and stops asking
                        // for more.
                        if (it.page.lastPage == it.page.currentPage || it.page.lastPage < it.page.currentPage) {
                            mGoodAdapter.loadMoreEnd()
                        }
                    }
                }
                is Result.Error -> {
                    // The failed page is asked for again when the load-more row is tapped.
                    viewModel.page -= 1
                    mGoodAdapter.loadMoreFail()
                }
            }
        })
    }

    companion object {

        private const val EXTRA_TYPE = "extra#type"

        /**
         * The member type is stored as a string under EXTRA_TYPE and is read back later as the
         * category id.
         */
        fun create(memberType: Int): GoodsOrderFragment {
            val fg = GoodsOrderFragment()
            fg.arguments = bundleOf(EXTRA_TYPE to memberType.toString())
            return fg
        }
    }
}
