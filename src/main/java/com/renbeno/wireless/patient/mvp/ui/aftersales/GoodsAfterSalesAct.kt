/*
 * Lets a patient request a refund for a goods order and attach photos to the request. The order id
 * comes from the launching intent and is used to load the refund page: reasons, goods statuses,
 * amount paid and ordered goods. The reason and status are picked from bottom-sheet lists and
 * photos are managed in a sortable grid. On commit, the request is submitted at once if there are
 * no photos; otherwise the photos are uploaded first, and the upload observer submits with the
 * returned file names. A successful submit sets RESULT_OK and finishes, so the launching screen
 * can react.
 */
package com.renbeno.wireless.patient.mvp.ui.aftersales

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.message
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods_order.OrderGoods
import com.renbeno.wireless.patient.mvp.ui.qiniu.QiniuViewModel
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.utils.showCenterToast
import kotlinx.android.synthetic.main.act_after_saler.*
import java.io.File

class GoodsAfterSalesAct : BaseActivity() {

    override fun getLayoutId() = R.layout.act_after_saler
    /**
     * Assigned in loadData after the observers are registered and before the page request is sent;
     * every request sends it through toString().
     */
    private var order_id: String? = null
    /**
     * Both lists start empty and are filled by the refund-page observer, so a picker opened before
     * that response arrives shows no entries.
     */
    private var reasonList = arrayListOf<String>()
    private var goodsStatusList = arrayListOf<String>()

    companion object {
        // Launches with request code 20; the caller receives RESULT_OK only after a successful
        // submit, because that is the only place this activity calls setResult.
        fun start(act: Activity, orderId: String) {
            val intent = Intent(act, GoodsAfterSalesAct::class.java)
            intent.putExtra("order_id", orderId)
            act.startActivityForResult(intent, 20)
        }
    }

    private val qiniuViewModel: QiniuViewModel by viewModels()
    private val viewModel: GoodsAfterSalesViewModlel by viewModels()
    private val afterSalesAdapter by lazy {
        baseAdapter<OrderGoods>(R.layout.item_after_sales) {
            getView<ImageView>(R.id.ivGoods).load(it.image.toString(), corners = 8.dp)
            setText(com.renbeno.wireless.doctor.R.id.textName, it.title)
            setText(com.renbeno.wireless.doctor.R.id.textPrice, "¥${it.price}")
            setText(R.id.textSpecification, it.spec_name.toString())
            // Quantities above one get a "共" prefix, so 3 shows "共3件" while 1 shows "1件".
            if (it.buy_number > 1) {
                setText(R.id.textBuyNumber, "共${it.buy_number}件")
            } else {
                setText(R.id.textBuyNumber, "${it.buy_number}件")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initAdapter wires the views before loadData registers observers and fires the page
        // request, so the response always finds the adapter attached.
        initInfo()
        initAdapter()
        loadData()
    }

    private fun initInfo() {
        iv_toolbar_back.setOnClickListener { finish() }
    }


    private var chooseType: Int = -1
    /**
     * These request codes let onActivityResult tell picker results apart from preview results.
     */
    private val RC_CHOOSE_PHOTO = 1
    private val PRC_PHOTO_PICKER = 51
    private val RC_PHOTO_PREVIEW = 2

    private fun initAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = afterSalesAdapter
        textReason.setOnClickListener {
            // The -1 index opens the list with nothing checked; the chosen text is written into
            // textReason, which the commit handler later reads back as the reason.
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asBottomList("退款原因", reasonList.toTypedArray(), null, -1
                ) { position, text ->
                    textReason.text = text
                }.show()
        }
        textStatus.setOnClickListener {
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asBottomList("货物状态", goodsStatusList.toTypedArray(), null, -1
                ) { position, text ->
                    textStatus.text = text
                }.show()
        }
        // Status is validated before reason, so when both are missing only the status toast is
        // shown; each failed check ends the click without submitting.
        textCommit.setOnClickListener {
            val status = textStatus.text
            if (status.isNullOrEmpty()) {
                showCenterToast("请选择货物状态")
                return@setOnClickListener
            }
            val reason = textReason.text
            if (reason.isNullOrEmpty()) {
                showCenterToast("请选择退款原因")
                return@setOnClickListener
            }
            if (snplAddPhotos.data.isEmpty()) {
                // With no photos, the submit goes straight out with an empty image string.
                viewModel.orderRefundSubmit(
                    order_id.toString(),
                    textReason.text.toString(),
                    textStatus.text.toString(),
                    editRemark.text.toString(),
                    ""
                )
            } else {
                // Photos are uploaded first; the refund is submitted once the upload result arrives
                loading.show()
                // Grid entries are local file paths, so each one is wrapped as a File for the
                // upload.
                qiniuViewModel.momentUpload(snplAddPhotos.data.map { File(it) })
            }
        }


        snplAddPhotos.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                fromPosition: Int,
                toPosition: Int,
                models: ArrayList<String>
            ) {
            }

            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                view: View,
                position: Int,
                models: ArrayList<String>
            ) {
                // Passes the full limit to the picker, since the current photos are preselected and
                // count against it; with a limit of 9 and 3 photos present, at most 6 more can be chosen.
                choicePhotoWrapper(snplAddPhotos.maxItemCount, models)
            }

            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                view: View,
                position: Int,
                model: String,
                models: ArrayList<String>
            ) {
                // The same list is passed as both preview and selection, so photos deselected in
                // the preview are dropped when its result replaces the grid data.
                val photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.IntentBuilder(this@GoodsAfterSalesAct)
                    .previewPhotos(models) // 当前预览的图片路径集合
                    .selectedPhotos(models) // 当前已选中的图片路径集合
                    .maxChooseCount(
                        snplAddPhotos.maxItemCount
                    ) // 图片选择张数的最大值
                    .currentPosition(position) // 当前预览图片的索引
                    .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                    .build()
                startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW)
            }

            override fun onClickDeleteNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                view: View,
                position: Int,
                model: String,
                models: ArrayList<String>
            ) {
                // Removal affects only the grid's local list; nothing has been uploaded yet at
                // this point.
                snplAddPhotos.removeItem(position)
            }
        })
    }

    private fun loadData() {
        // Upload results drive the photo submit path that begins when commit is tapped with photos
        // present.
        qiniuViewModel.upload.observe(this) {
            val result = loading(it) {}
            if (result is Result.Success && result.data != null) {
                // Each uploaded key pair becomes an ImageUrl, and the list is joined with commas;
                // two uploads produce one string such as "a,b" built from each ImageUrl's string
                // form.
                val images = result.data!!.second.keyPairs.map { keyPair ->
                    ImageUrl(keyPair.uploadFileName)
                }
                // The progress dialog is dismissed before the refund request starts; the submit
                // observer then reports the outcome.
                loading.dismiss()
                viewModel.orderRefundSubmit(
                    order_id.toString(),
                    textReason.text.toString(),
                    textStatus.text.toString(),
                    editRemark.text.toString(),
                    images.joinToString(",")
                )
            }
            // Failures are reported as a toast carrying the result's message.
            failed(result) { msg ->
                toast(msg.message)
            }
        }
        viewModel.getOrderRefundPage().observe(this) {
            if (it is Result.Success && it.data != null) {
                // addAll appends, so any later successful emission would add to the entries
                // already in the lists.
                reasonList.addAll(it.data!!.reason_list)
                goodsStatusList.addAll(it.data!!.goods_status)
                textPrice.text = "¥" + it.data!!.pay_money
                afterSalesAdapter.addData(it.data!!.order_goods_list)
            }
        }
        // The message is shown for every submit result; the screen closes only when the result is
        // a success carrying data.
        viewModel.getOrderRefundSubmit().observe(this) {
            toast(it.message)
            if (it is Result.Success && it.data != null) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // The intent extra is read here rather than in onCreate, so order_id is set just before
        // the page request uses it.
        order_id = intent.getStringExtra("order_id")

        viewModel.orderRefundPage(order_id.toString())
    }

    private fun choicePhotoWrapper(maxCount: Int, models: ArrayList<String>) {
        // Photos taken with the camera are saved in a "renbeno" folder at the root of external
        // storage; the current grid photos are preselected and count toward maxCount.
        val photoPickerIntent = BGAPhotoPickerActivity.IntentBuilder(this)
            .cameraFileDir(File(Environment.getExternalStorageDirectory(), "renbeno")) // 拍照后照片的存放目录
            .maxChooseCount(maxCount) // 图片选择张数的最大值
            .selectedPhotos(models) // 当前已选中的图片路径集合
            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
            .build()
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result replaces the grid data entirely; cancelled or unmatched results
        // leave the current photos unchanged.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplAddPhotos.data = BGAPhotoPickerActivity.getSelectedPhotos(data)
        } else if (resultCode == RESULT_OK && requestCode == RC_PHOTO_PREVIEW) {
            snplAddPhotos.data = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)
        }
    }

}
