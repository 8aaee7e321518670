/*
 * Lets the user rate and comment on each goods item of one order, then submits those comments.
 * onCreate reads the order id, wires the toolbar, anonymous toggle and submit button, and attaches
 * the list adapter. It then registers observers on the view models and requests the order detail,
 * whose response fills one row per goods. On submit, each row is checked against its own content
 * and rating and against the shop and logistics rating bars, which all rows share. Rows without
 * images go straight to commentAdd, and rows with images are first passed to
 * qiniuViewModel.momentUpload, whose result GoodsCommentEditLoadDataObserver handles.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.renbeno.core.extensions.isEmpty
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.getMessage
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsCommentEditBean
import com.renbeno.wireless.patient.mvp.ui.qiniu.QiniuViewModel
import com.renbeno.wireless.patient.utils.showCenterToast
import kotlinx.android.synthetic.main.act_comment_edit.*
import java.io.File

class GoodsCommentEdit : BaseActivity() {

    var goodsCommentBean: GoodsCommentEditBean? = null
    private var order_id: String? = null

    private val qiniuViewModel by viewModels<QiniuViewModel>()

    /**
     * Index of the row whose images the photo picker or preview is editing, with -1 as the
     * starting value. onActivityResult writes the returned photos into this row, so it has to
     * point at the right row before a picker or preview is launched.
     */
    var nowChoosePos = -1

    internal val viewModel by viewModels<GoodsCommentEditViewModle>()

    internal val mAdapter: BaseQuickAdapter<GoodsCommentEditBean, BaseViewHolder> by lazy {
        GoodsCommentEditMAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        order_id = intent.getStringExtra("order_id")
        initClickListeren()
        initAdapter()
        loadData()
    }

    private fun initAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    private fun loadData() {

        // Every result's message is toasted, failures included. A success with non-null data
        // returns RESULT_OK to the caller and closes the screen.
        viewModel.commentAdd.observe(this, Observer { result ->

            ToastUtils.show(getMessage(result))
            if (result is Result.Success && result.data != null) {
                setResult(Activity.RESULT_OK)
                finish()
            }

        })

        qiniuViewModel.upload.observe(this, GoodsCommentEditLoadDataObserver(this))

        // Each ordered goods becomes one row, and its position is its index in order_goods_list,
        // so the third goods gets position 2.
        viewModel.orderDetail.observe(this, Observer { result ->

            if (result is Result.Success && result.data != null) {

                val orderGoodsList = result.data.order_goods_list

                orderGoodsList.forEachIndexed { index, orderGoodsBean ->

                    mAdapter.addData(
                        GoodsCommentEditBean(
                            orderGoodsBean.goods_id.toString(),
                            orderGoodsBean.order_id.toString(),
                            orderGoodsBean.title,
                            orderGoodsBean.image,
                            orderGoodsBean.price,
                            orderGoodsBean.spec_name,
                            position = index
                        )
                    )
                }

            }

        })

        viewModel.orderDetail(order_id.toString())

    }

    private fun initClickListeren() {

        iv_toolbar_back.setOnClickListener {
            finish()
        }

        tvAnonymous.setOnClickListener {
            tvAnonymous.isSelected = !tvAnonymous.isSelected
        }

        tvSubmitCommit.setOnClickListener {
            val data = mAdapter.getData()

            // Each row is validated and submitted on its own. A row that fails a check shows its
            // prompt and returns from commitComment, and the loop still goes on to the next row.
            data.forEach {
                goodsCommentBean = it
                commitComment(goodsCommentBean!!)
            }

        }
    }

    /**
     * Checks run in a fixed order: content, goods rating, shop rating, then logistics rating. Only
     * the first check that fails shows a prompt. A rating of 0 counts as not rated.
     */
    private fun commitComment(goodsCommentBean: GoodsCommentEditBean) {
        val etUserContentString = goodsCommentBean.content
        val mSelectedImages = goodsCommentBean.images

        if (etUserContentString.isEmpty()) {
            showCenterToast("请输入您的意见")
            return
        }

        if (goodsCommentBean.rating == 0f) {
            showCenterToast("请您为商品打分")
            return
        }

        if (ratingBarShop.rating == 0f) {
            showCenterToast("请您为店铺打分")
            return
        }

        if (ratingBarLogic.rating == 0f) {
            showCenterToast("请您为物流打分")
            return
        }

        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }

        if (mSelectedImages.isNullOrEmpty()) {

            // Anonymous flag sent to commentAdd: 1 when tvAnonymous is selected, 2 otherwise.
            var isAnonymous = 2
            if (tvAnonymous.isSelected) {
                isAnonymous = 1
            }

            // The image argument is empty because this row has no images. Ratings are sent as
            // float strings, so a rating of 4 becomes "4.0".
            viewModel.commentAdd(
                etUserContentString.toString(),
                "",
                (goodsCommentBean.rating ?: 0f).toString(),
                ratingBarLogic.rating.toString(),
                ratingBarShop.rating.toString(),
                isAnonymous.toString(),
                goodsCommentBean.orderId.toString(),
                goodsCommentBean.goodId.toString()
            )
        } else {
            // The loading indicator is shown only for the row whose goodId matches the first row's
            // goodId.
            if (goodsCommentBean.goodId == mAdapter.data.get(0).goodId) {
                loading.show()
            }
            // The selected image paths are turned into File objects for the upload.
            val files = ArrayList<File>()
            files.addAll(mSelectedImages.map { path -> File(path) })
            qiniuViewModel.momentUpload(files)
        }
    }

    override fun getLayoutId() = R.layout.act_comment_edit


    private var chooseType: Int = -1


    /**
     * Request code for the picker launched by choicePhotoWrapper, checked again in
     * onActivityResult.
     */
    private val RC_CHOOSE_PHOTO = 1

    private val PRC_PHOTO_PICKER = 51

    /**
     * Request code whose result onActivityResult reads as a preview selection.
     */
    val RC_PHOTO_PREVIEW = 2


    /**
     * models are preselected in the picker. Camera shots are saved under "renbeno" in external
     * storage.
     */
    internal fun choicePhotoWrapper(maxCount: Int, models: ArrayList<String>) {
        val file =
            File(Environment.getExternalStorageDirectory(), "renbeno")
        val photoPickerIntent = BGAPhotoPickerActivity.IntentBuilder(this)
            .cameraFileDir(file) // 保存图片的目录，相机拍照后保存图片的目录，如果不传递该参数的话就没有拍照功能
            .maxChooseCount(maxCount) // 图片选择张数的最大值
            .selectedPhotos(models) // 当前已选中的图片路径集合
            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
            .build()
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK answers to the two request codes change anything; a cancelled picker
        // leaves the row's images as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // The row's image list is cleared before the returned photos are added, so it ends up
            // holding exactly the picker's selection, including any preselected paths passed in as
            // models.
            mAdapter.getItem(nowChoosePos)?.images?.clear()

            mAdapter.getItem(nowChoosePos)?.images?.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data))
            // Only the edited row is rebound, so its image display reflects the new list.
            mAdapter.notifyItemChanged(nowChoosePos)

        } else if (resultCode == Activity.RESULT_OK && requestCode == RC_PHOTO_PREVIEW) {
            mAdapter.getItem(nowChoosePos)?.images?.clear()
            mAdapter.getItem(nowChoosePos)?.images?.addAll(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data))
            mAdapter.notifyItemChanged(nowChoosePos)
        }
    }


}
