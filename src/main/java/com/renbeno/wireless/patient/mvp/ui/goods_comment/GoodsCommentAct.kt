/*
 * Shows a paged list of comments for one goods item, with two filters: a label row and a
 * horizontal row of type tabs. The goods id comes from the intent and goes into every
 * viewModel.commentIndex call. The observed result sets the title and fills the filter rows once,
 * then replaces or extends the list. The active filter is kept in lastLabelId and
 * lastCommentTypePos, and the load-more handler reads them so the next page uses the same filter.
 * Tapping a comment image opens a photo preview screen.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.Filter
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsCommentBean
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsCommentsBean
import com.renbeno.wireless.patient.mvp.ui.goods.Label
import com.renbeno.wireless.patient.mvp.ui.goods.Tab
import kotlinx.android.synthetic.main.activity_comment_list.*
import java.util.ArrayList

class GoodsCommentAct : BaseActivity(), BGANinePhotoLayout.Delegate {

    private val RC_PHOTO_PREVIEW = 2

    private val viewModel: CommentsViewModel by viewModels()
    /**
     * Id of the selected label, or null when no label is selected. While it is non-null, load-more
     * requests use this label and ignore any type tab.
     */
    var lastLabelId: String? = null
    /**
     * Adapter position of the selected type tab, or -1 when none is selected. Selecting a label
     * resets it to -1, and clicking a tab clears lastLabelId, so only one filter drives the
     * requests.
     */
    var lastCommentTypePos = -1
    private val mCommentTypeAdapter by lazy {
        baseAdapter<Tab>(R.layout.item_comment_tab) { helper: BaseViewHolder, item: Tab ->
            val tv = helper.getView<TextView>(R.id.textTab)
            // Name and count are joined with no separator: a tab named "Good" with count 12 shows
            // "Good12".
            tv.text = "${item.name}${item.count}"
            tv.isSelected = item.isSelect

        }
    }

    private var goods_id: String? = null

    companion object {
        /**
         * The id is stored under the "goods_id" key, which initLoadData reads back.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, GoodsCommentAct::class.java)
            intent.putExtra("goods_id", id)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapter()
        initClickListeren()
        initLoadData()
    }

    private fun initAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mCommentAdapter
        recyclerView.isNestedScrollingEnabled = false
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerViewCommmentLable.layoutManager = linearLayoutManager
        recyclerViewCommmentLable.adapter = mCommentTypeAdapter
        //禁止滑动冲突
        recyclerViewCommmentLable.isNestedScrollingEnabled = false
    }

    private fun initClickListeren() {
        labels.setOnLabelSelectChangeListener(object : LabelsView.OnLabelSelectChangeListener {
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {

                // Paging is reset before the request so the new label filter starts from its first
                // page instead of continuing the old filter's sequence.
                viewModel.setPage(0)
                //重置评价类型
                if (lastCommentTypePos != -1) {
                    mCommentTypeAdapter.getItem(lastCommentTypePos)?.apply {
                        this.isSelect = false
                    }
                    mCommentTypeAdapter.notifyItemChanged(lastCommentTypePos)
                    lastCommentTypePos = -1
                }
                if (isSelect) {
                    // Only the first entry of the selected label list is read.
                    lastLabelId = labels.getSelectLabelDatas<Label?>()[0]?.label_id.toString()
                    viewModel.commentIndex(labelId = lastLabelId.toString(), goods_id = goods_id.toString())
                } else {
                    lastLabelId = null
                    lastCommentTypePos = -1
                    // Deselecting a label falls back to the unfiltered comment list.
                    viewModel.commentIndex(goods_id = goods_id.toString())
                }

            }
        })
        //加载更多
        mCommentAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            // Repeats the active filter for the next page. A label comes first, then a type tab,
            // and otherwise no filter is sent.
            override fun onLoadMoreRequested() {
                if (lastLabelId != null) {
                    viewModel.commentIndex(labelId = lastLabelId.toString(), goods_id = goods_id.toString())

                } else {
                    if (lastCommentTypePos != -1) {
                        viewModel.commentIndex(
                            type = mCommentTypeAdapter.getItem(lastCommentTypePos)?.type.toString(),
                            goods_id = goods_id.toString()
                        )
                    } else {
                        viewModel.commentIndex(goods_id = goods_id.toString())
                    }

                }

            }

        }, recyclerView)

        //标签
        mCommentTypeAdapter.setOnItemClickListener { adapter, view, position ->
            labels.clearAllSelect()
            if (lastCommentTypePos == position) {
                return@setOnItemClickListener
            }
            lastLabelId = null
            //重置加载更多
            mCommentAdapter.loadMoreEnd(true)

            mCommentTypeAdapter.getItem(position)?.apply {
                this.isSelect = true
            }
            mCommentTypeAdapter.notifyItemChanged(position)
            //重置上一个
            if (lastCommentTypePos != -1) {
                mCommentTypeAdapter.getItem(lastCommentTypePos)?.apply {
                    this.isSelect = false
                }
                mCommentTypeAdapter.notifyItemChanged(lastCommentTypePos)
            }
            // The new position is recorded only after the old tab has been unhighlighted, because
            // that step needs the previous value.
            lastCommentTypePos = position
            viewModel.setPage(0)
            viewModel.commentIndex(
                type = mCommentTypeAdapter.getItem(position)?.type.toString(),
                goods_id = goods_id.toString()
            )

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_toolbar_title.text = "评价"
        iv_toolbar_back.setOnClickListener { finish() }
    }

    private val mCommentAdapter by lazy {
        baseAdapter<GoodsCommentBean>(R.layout.item_goods_comment_detail) { helper: BaseViewHolder, item: GoodsCommentBean ->
            helper.apply {
                setText(R.id.textName, item.user.nickname)
                setText(R.id.textTime, item.create_time)
                setText(R.id.textComment, item.content)
                setText(R.id.textReply, "商家回复：${item.reply_content}")
                setVisible(R.id.textReply, !item.reply_content.isNullOrEmpty())
                if (item.order_goods_list_count > 0) {
                    setText(R.id.textBuyCount, "本商品已购买${(item.order_goods_list_count)}次")
                } else {
                    setText(R.id.textBuyCount, "")
                }
                // The avatar is loaded as a circle.
                helper.getView<ImageView>(R.id.imageAvatar).load(item.user.avatar.toString(), isCircle = true)
                // The member price badge shows only when is_vip is exactly 1.
                setVisible(R.id.tvMemberPrice,item.is_vip==1)
                // The photo grid is hidden for comments with no images.
                setVisible(R.id.npl_item_moment_photos, !item.images.isNullOrEmpty())
                helper.getView<BGANinePhotoLayout>(R.id.npl_item_moment_photos).apply {
                    // The activity is the delegate, so taps on a photo reach onClickNinePhotoItem.
                    setDelegate(this@GoodsCommentAct)
                    setData(item.images as ArrayList<String>?)
                }
            }
        }
    }

    private fun initLoadData() {
        goods_id = intent.getStringExtra("goods_id")
        viewModel.commentIndex.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    if (result.data != null) {
                        val goodsCommentsBean = result.data
                        //有用评价
                        if (textTitle.text.isEmpty()) {
                            if (goodsCommentsBean.page.total > 0) {
                                textTitle.text = "优质评价（${(goodsCommentsBean.page.total)}）"
                            } else {
                                textTitle.text = "暂无评价"
                            }
                        }
                        goodsCommentsBean.filter?.apply {
                            // The filter rows are built only while the tab adapter is empty. This
                            // keeps later pages and filtered results from adding the tabs again.
                            if (mCommentTypeAdapter.data.size == 0) {

                                setTopData(goodsCommentsBean.filter!!, goodsCommentsBean.page.total)
                            }
                        }
                        setListData(goodsCommentsBean)
                    }
                }
                is Result.Error -> {
                    // The failed page is asked for again when the load-more row is tapped.
                    viewModel.setPage(viewModel.page - 1)
                    mCommentAdapter.loadMoreFail()
                }
            }
        })
        // A recreated screen gets the kept view model: paging starts again from the first page.
        viewModel.setPage(0)
        // The first request passes "1" as its first argument and no label or type, so it loads the
        // unfiltered list.
        viewModel.commentIndex("1", goods_id = goods_id.toString())
    }

    /**
     * 设置顶部标签筛选和评价类型筛选数据
     */
    private fun setTopData(filter: Filter, total: Int) {
        if (filter.labels != null) {
            // Load-more is ended while the label row is being filled. The next page-1 result turns
            // it back on in setListData.
            mCommentAdapter.loadMoreEnd(true)
            labels.setLabels(
                filter.labels, object : LabelsView.LabelTextProvider<Label> {
                    override fun getLabelText(textview: TextView?, position: Int, data: Label?): CharSequence? {
                        // Each label shows its name and count, for example "Fast(4)". A null name
                        // or count appears as "null".
                        return "${data?.name.toString()}(${data?.count.toString()})"
                    }
                })
        }
        if (filter.tabs != null && filter.tabs.isNotEmpty()) {
            // Tabs are appended, so this relies on the empty check in initLoadData to avoid
            // duplicates.
            mCommentTypeAdapter.addData(filter.tabs)
        }
    }


    private fun setListData(goodsCommentsBean: GoodsCommentsBean) {
        // Page 1 replaces the list and turns load-more back on. Any other page is appended to the
        // comments already shown.
        if (goodsCommentsBean.page.currentPage == 1) {
            mCommentAdapter.setEnableLoadMore(true)
            mCommentAdapter.data.clear()
            mCommentAdapter.notifyDataSetChanged()
        }
        mCommentAdapter.addData(goodsCommentsBean.list)
        mCommentAdapter.loadMoreComplete()
        // Paging stops when a page comes back empty or when the current page equals the last page.
        // For example, currentPage 3 with lastPage 3 ends load-more after the rows are added.
        if (goodsCommentsBean.list.isEmpty() || goodsCommentsBean.page.currentPage == goodsCommentsBean.page.lastPage) {
            mCommentAdapter.loadMoreEnd()
        }
    }

    /**
     * Opens the preview on all images of the tapped comment, starting at the tapped position. The
     * same list is passed as the selected photos.
     */
    override fun onClickNinePhotoItem(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?,
    ) {
        startActivityForResult(
            BGAPhotoPickerPreviewActivity.IntentBuilder(this).previewPhotos(models as ArrayList<String>?)
                .selectedPhotos(models).currentPosition(position).isFromTakePhoto(false).build(),
            RC_PHOTO_PREVIEW
        )

    }

    override fun onClickExpand(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?,
    ) {

    }
}
