/*
 * Runs a product search screen. Typed text, after a 300 ms pause, and searches submitted from the
 * keyboard both ask SearchListViewModel.goodIndex for results, and one LiveData observer fills a
 * two-column grid with them. The screen switches between a recent-keywords panel (llSearch,
 * listSearchRecent) and the result list. Results replace the panel only when they are non-empty,
 * and clearing or blank input brings the panel back. Recent keywords are kept in MMKV under
 * "goods_keywords" as one comma-joined string, read once in initAdapter and rewritten on each new
 * submitted keyword or on clear.
 */
package com.renbeno.wireless.patient.mvp.ui.searchlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.tencent.mmkv.MMKV
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.onEditorAction
import com.renbeno.core.extensions.textChanges
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsDetailAct
import com.renbeno.wireless.patient.mvp.ui.goods.viewmodel.GoodsIndexBean
import com.renbeno.wireless.patient.mvp.ui.goods.viewmodel.GoodsIndexListBean

import kotlinx.android.synthetic.main.activity_goods_search_list.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter

/**
 * MainScope gives coroutines launched here the main dispatcher, so the collector in initInfo can
 * update views directly; they stop only when onDestroy calls cancel.
 */
class GoodsSearchActivity : BaseActivity(), CoroutineScope by MainScope() {

    private val viewModel: SearchListViewModel by viewModels()

    /**
     * Last searched text, set by typing or submitting and reused by onRefresh and
     * swipe-to-refresh; it stays null until the first search.
     */
    private var keyword: String? = null

    private val adapter: BaseQuickAdapter<GoodsIndexBean, BaseViewHolder> by lazy {
        baseAdapter<GoodsIndexBean>(R.layout.item_other_goods,
            convert = { itemData ->
                val string = SpannableString("¥ ${itemData.price}").apply {
                    // Shrinks only the first character, the currency sign, to 14 dp; for a price
                    // of 25 the text is "¥ 25" and the span covers index 0 to 1.
                    this.setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                setText(R.id.tvPrice, string)
                setText(R.id.tvTitle, itemData.title)
                setText(R.id.tvMemberPrice, "¥ ${itemData.vip_price}")
                getView<AppCompatImageView>(R.id.iv).load(itemData.image.toString(), 0, 0, false, 0, 10, 10)
            })
    }

    /**
     * Recent-keyword chips; tapping one puts that keyword in the search box and selects it.
     */
    private val adapterSearchRecent: BaseQuickAdapter<String, BaseViewHolder> by lazy {
        baseAdapter<String>(R.layout.item_main_index_search_history, convert = { recent ->
            setText(R.id.text, recent)
            itemView.setOnClickListener {
                editSearch.setText(recent)
                editSearch.selectAll()
                viewModel.goodIndex(keyword.toString())
            }
        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GoodsSearchActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_goods_search_list

    override fun useTranslucent(): Boolean = true

    /**
     * Cancelling before super stops the text collector, so it no longer touches the views of the
     * destroyed activity.
     */
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    /**
     * dataResultListener attaches the observer before making its first request, so that response
     * is delivered; because the adapters are lazy, the listeners set in initInfo can use them
     * before initAdapter attaches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfo()
        dataResultListener()
        initAdapter()


    }

    private fun initInfo() {
        toolbar.setNavigationOnClickListener { finish() }
        // Clears the results and returns to the recent-keywords panel without touching the stored
        // history.
        buttonClear.setOnClickListener {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            llSearch.visibility = View.VISIBLE
            listSearchRecent.visibility = View.VISIBLE
            list.visibility = View.GONE
        }

        // Writing an empty string makes initAdapter treat the history as absent on the next
        // launch.
        buttonClearHistory.setOnClickListener {
            textSearchRecentHint.visibility = View.VISIBLE
            adapterSearchRecent.data.clear()
            adapterSearchRecent.notifyDataSetChanged()
            MMKV.defaultMMKV().putString("goods_keywords", "")
        }

        // Search as the user types, once the input has settled for 300 ms
        launch {
            // Only a value followed by 300 ms without a newer one passes, and blank values are
            // dropped here, so emptying the box does not start a search.
            editSearch.textChanges().asFlow().debounce(300)
                .filter { !it.isBlank() }
                .collect {
                    if (editSearch.text?.isBlank() == false) {
                        keyword = editSearch.text.toString()
                        viewModel.goodIndex(keyword.toString())
                    } else {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                        llSearch.visibility = View.VISIBLE
                        listSearchRecent.visibility = View.VISIBLE
                        list.visibility = View.GONE
                    }
                }
        }

        // Both branches return true, consuming the search key action: non-blank text is searched
        // and recorded, and blank text resets the screen to the history panel.
        editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH) {
            if (editSearch.text?.isBlank() == false) {
                keyword = editSearch.text.toString()

                // An exact-match check keeps duplicates out, and new keywords are appended, so the
                // history stays in submission order.
                var findKey = adapterSearchRecent.data.find {
                    it == keyword
                }

                if (findKey == null) {
                    textSearchRecentHint.visibility = View.GONE
                    adapterSearchRecent.addData(keyword.toString())

                    // The whole list is rewritten each time, so ["milk", "tea"] is stored as
                    // "milk,tea".
                    MMKV.defaultMMKV().putString("goods_keywords", adapterSearchRecent.data.joinToString(","))
                }

                onRefresh()
                return@onEditorAction true
            }

            adapter.data.clear()
            adapter.notifyDataSetChanged()
            llSearch.visibility = View.VISIBLE
            listSearchRecent.visibility = View.VISIBLE
            // The hint appears only when there is no history to show.
            if (adapterSearchRecent.data.size == 0) {
                textSearchRecentHint.visibility = View.VISIBLE
            }
            list.visibility = View.GONE
            return@onEditorAction true
        }

        swipeRefresh.setColorSchemeResources(R.color.color_03)
        swipeRefresh.setOnRefreshListener { onRefresh() }

        editSearch.postDelayed({
            editSearch.requestFocus()
            KeyboardUtils.showSoftInput(this)
        }, 200)
    }

    /**
     * Shows the spinner until the observer receives the next result, which hides it whatever its
     * type.
     */
    private fun onRefresh() {
        swipeRefresh.isRefreshing = true
        viewModel.goodIndex(keyword.toString())
    }

    private fun initAdapter() {
        // Two-column vertical grid whose cells may differ in height.
        val manager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

        list.layoutManager = manager
        list.adapter = adapter
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as GoodsIndexBean
                // The item id is passed to the detail screen as a string.
                GoodsDetailAct.start(this, data.id.toString())
            }

        // Turns off nested scrolling for the chip list; FlexboxLayoutManager wraps the chips onto
        // new lines by their width.
        listSearchRecent.isNestedScrollingEnabled = false
        listSearchRecent.layoutManager = FlexboxLayoutManager(this)
        listSearchRecent.adapter = adapterSearchRecent

        // Splitting on commas turns each stored entry back into one chip; the empty default means
        // nothing has been stored.
        if (MMKV.defaultMMKV().getString("goods_keywords", "") != "") {
            textSearchRecentHint.visibility = View.GONE
            MMKV.defaultMMKV().getString("goods_keywords", "")?.split(",")
                ?.let {
                    adapterSearchRecent.addData(it)
                }
        } else {
            textSearchRecentHint.visibility = View.VISIBLE
        }
    }

    private fun dataResultListener() {
        viewModel.goodIndex.observe(this, Observer {
            // Every result, including a non-success one, stops the refresh spinner; only
            // Result.Success changes the list.
            swipeRefresh.isRefreshing = false
            when (it) {
                is Result.Success -> {
                    if (it.data != null) {
                        val beanList = it.data
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                        adapter.addData(beanList.list)
                        // An empty result leaves the list cleared and the panel visibility
                        // unchanged, so the previous view stays in place with no items.
                        if (beanList.list.size > 0) {
                            list.visibility = View.VISIBLE
                            llSearch.visibility = View.GONE
                            listSearchRecent.visibility = View.GONE
                            textSearchRecentHint.visibility = View.GONE
                        }
                    }

                }
            }
        })

        // First request, made as soon as the observer is attached and before any keyword has been
        // typed or submitted.
        viewModel.goodIndex(keyword.toString())
    }
}
