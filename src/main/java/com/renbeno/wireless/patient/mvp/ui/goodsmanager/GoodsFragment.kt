/*
 * Shows a paged list of goods the user can add, loading pages through a view model and letting
 * each row's add button send an add request. onViewCreated first registers observers, then wires
 * the list with its load-more and child-click listeners, and finally requests the first page. Each
 * successful page is appended, the list is cleared when the view model reports page 1, and
 * load-more ends once the current page reaches the last page. Add results are shown only as a
 * toast.
 */
package com.renbeno.wireless.patient.mvp.ui.goodsmanager

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.createViewModelLazy
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.toast
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.getMessage
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment

class GoodsFragment : BaseFragment(R.layout.fragment_minepage_goods), RefreshFragment {
    companion object {

        private const val EXTRA_TYPE = "extra#type"
        /**
         * Stores type as a string argument, which onViewCreated reads back to scope every list and
         * add request.
         */
        fun create(type: Int): GoodsFragment {
            return GoodsFragment().apply {
                arguments = bundleOf(EXTRA_TYPE to type.toString())
            }
        }
    }

    private val viewModel by createViewModelLazy(
        GoodsManagerViewModel::class, { viewModelStore },
        factoryProducer = null,
        { requireActivity() })

    /**
     * Binds each row's image, title, list price, commission as earnings and seller nickname, and
     * drives the add button's selected state and label from the item's checked flag.
     */
    private val mGoodAdapter by lazy {
        baseAdapter<AddGoodsManagerItemBean>(
            layoutResId = R.layout.item_goods_add,
            block = { helper, itemData ->
                helper.getView<ImageView>(R.id.ivHead).load(itemData.image.toString())
                helper.setText(com.renbeno.wireless.doctor.R.id.textName, itemData.title)
                helper.setText(R.id.tvValue, "定价  ¥" + itemData.price)
                helper.setText(R.id.tvEarn, "¥" + itemData.commission)
                helper.setText(R.id.tvShop, "商家 " + itemData.user.nickname)
                helper.addOnClickListener(R.id.textAdd)
                val textAdd=helper.getView<TextView>(R.id.textAdd)
                
                textAdd.isSelected=itemData.checked

                if (itemData.checked){
                    // Both branches set the label, so a recycled row never keeps a stale label
                    // from its previous item.
                    textAdd.text="已添加"
                }else{
                    textAdd.text="添加"

                }


            }
        )
    }

    private var type: String? = null

    /**
     * Position of the row whose add button was last tapped; -1 until the first tap.
     */
    private var mAddGoodsPos = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadData()

        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mGoodAdapter

        // A missing argument leaves type null, and type.toString() then sends the text "null" in
        // every request.
        type = arguments?.getString(EXTRA_TYPE)
        // Load-more calls spreadGoods with the same type; which page comes back is up to the view
        // model, whose page value the observer checks.
        mGoodAdapter.setOnLoadMoreListener(
            {
                viewModel.spreadGoods(type.toString())
            },
            requireView().findViewById<RecyclerView>(R.id.recyclerView)
        )


        mGoodAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (view.id==R.id.textAdd){
                    mAddGoodsPos=position
                    // Sends the tapped item's id and the list type as strings; if no item is found
                    // at the position, the id sent is "null".
                    viewModel.spreadAdd(mGoodAdapter.getItem(position)?.id.toString(),type.toString())

                }
            }
        })


        viewModel.spreadGoods(type.toString())
    }


    private fun loadData() {
        viewModel.spreadGoods.observe(this.viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success<AddGoodsManagerListBean> -> {

                    if (it.data != null) {

                        val data = it.data
                        // On page 1 the old rows are dropped and load-more is re-enabled, so a
                        // reload after loadMoreEnd can page again.
                        if (viewModel.page == 1) {
                            mGoodAdapter.setEnableLoadMore(true)
                            mGoodAdapter.data.clear()
                        }
                        mGoodAdapter.addData(data.list)
                        mGoodAdapter.loadMoreComplete()
                        // For example, currentPage 3 with lastPage 3, or lastPage 2, ends paging,
                        // so no further load-more request fires.
                        if (data.page.lastPage == data.page.currentPage || data.page.lastPage < data.page.currentPage)
                            mGoodAdapter.loadMoreEnd()
                    }
                }
            }
        })

        viewModel.spreadAdd.observe(this.viewLifecycleOwner, Observer {

            // Every add result, success or failure, is reported only as a toast; the items'
            // checked state is not updated here.
            toast (getMessage(it ))

        })


    }

    /**
     * Refresh requests from the host do nothing in this fragment.
     */
    override fun onRefresh() {
    }

}
