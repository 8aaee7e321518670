/*
 * Runs a paid promotion order form: a row of followed users to pick from, a strip of picked users,
 * a six-slot amount grid and a set of duration radio buttons, with an optional image-material
 * mode. loadData fills the lists and the duration labels and starts the data request; every tap
 * that changes a pick or an amount reruns sunMoney, which rewrites the total and the order-count
 * range. The next-step button either submits the order directly or first uploads the cover and
 * detail images and submits from the upload observer. A successful submit returns an order string
 * that onPayDataAnt hands to Alipay on a worker thread, and mHandler gets the result back on the
 * thread the fragment was built on.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.heytap.mcssdk.utils.LogUtil
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.alipay.PayResult
import com.renbeno.wireless.patient.mvp.ui.marketing.PromoteGoodsViewModel
import com.renbeno.wireless.patient.mvp.ui.marketing.Time
import com.renbeno.wireless.patient.mvp.ui.marketing.UserFollow
import com.renbeno.wireless.patient.mvp.ui.qiniu.QiniuViewModel
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.JsonUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.utils.PathUtils
import java.io.File
import kotlinx.android.synthetic.main.fragment_precise_customer.*
import org.json.JSONArray
import org.json.JSONException

class FragmentPreciseCustomer : BaseFragment(R.layout.fragment_precise_customer) {
    /**
     * Set only by the promote-goods observer; the next-step handler reads indexes 0 to 4, so it
     * needs at least five entries.
     */
    internal lateinit var timeList: List<Time>
    /**
     * Built on the first next-step tap and reused after that; each validation failure, submit
     * result and upload error dismisses it.
     */
    internal var loadingPopup: LoadingPopupView? = null
    internal lateinit var userFollowList: List<UserFollow>
    /**
     * The init calls run in this order because initAdapter seeds the picked-user strip that the
     * next-step handler and sunMoney read, and loadData registers its observers before it starts
     * the request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initInfo()
        initAdapter()
        initClickListeren()
        loadData()
    }

    private fun initInfo() {
        tvNextStep.setOnClickListener {
            // Until the first promote-goods result arrives, taps do nothing, because building the
            // order needs the duration ids.
            if (!::timeList.isInitialized) {
                return@setOnClickListener
            }
            // Joins the user_id of each picked-strip entry whose isSelect is set, for example
            // "12,34"; only the direct-submit branch sends it.
            val stingValue: String = mDoctorSelctAdapter.data.filter { it.isSelect }.map { it.user_id }.joinToString(",")

            // The popup comes up before validation, so each early return below dismisses it again.
            if (loadingPopup == null) {
                loadingPopup = XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .asLoading("加载中").show() as LoadingPopupView
            } else {
                loadingPopup!!.show()
            }
            // Material mode sends no order here: it uploads the images, and the upload observer in
            // loadData builds and submits the order.
            if (radioMaterial.isChecked) {

                // ivCoverImage is set only by a Matisse result and cleared by the delete button,
                // so null means no cover is chosen.
                if (ivCoverImage == null) {
                    loadingPopup?.dismiss()
                    toast("请添加封面图片")
                    return@setOnClickListener
                }
                val data = snplAddPhotos.data
                if (data.isEmpty()) {
                    loadingPopup?.dismiss()
                    toast("请添加详情页图片")
                    return@setOnClickListener
                }
                // The cover goes first and the detail photos follow in display order.
                val pics: MutableList<File> = arrayListOf(File(ivCoverImage!!))
                pics.addAll(snplAddPhotos.data.map { File(it) })

                qiniuViewModel.momentUpload(pics)
            } else {

                // Falls back to the first duration when the checked id matches none of the five
                // buttons.
                var time_id = timeList[0].id
                when (radio_group.checkedRadioButtonId) {
                    R.id.radioBtn -> time_id = timeList[0].id
                    R.id.radioBtn1 -> time_id = timeList[1].id
                    R.id.radioBtn2 -> time_id = timeList[2].id
                    R.id.radioBtn3 -> time_id = timeList[3].id
                    R.id.radioBtn4 -> time_id = timeList[4].id
                }
                // The radioFan choice sends recommend_type 2; every other choice sends 1.
                val recommend_type = if (radioRecommend.checkedRadioButtonId == R.id.radioFan) {
                    2
                } else {
                    1
                }

                val requestParams = hashMapOf<String,String>()
                requestParams["time_id"] = time_id.toString()
                requestParams["recommend_type"] = recommend_type.toString()
                requestParams["type"] = "2"
                requestParams["material_type"] = "1"
                // Drops the leading "￥" that sunMoney writes, so "￥580" is sent as "580".
                requestParams["money"] = textMoney.text.subSequence(1, textMoney.text.length).toString()
                requestParams["doctor_ids"] =stingValue
                requestParams["driver"] = "payment.alipay.app"
                viewModel.spreadSubmit(requestParams)
            }
        }

    }

    /**
     * Local file path of the chosen cover image, or null when none is chosen.
     */
    private var ivCoverImage: String? = null

    private fun initClickListeren() {
        // Hides the cover preview and its delete button, shows the picker link again and clears
        // the path, so the next material submit fails the cover check.
        ivDelete.setOnClickListener {
            iv.visibility = View.GONE
            ivDelete.visibility = View.GONE
            textChoose.visibility = View.VISIBLE
            ivCoverImage = null
        }
        // Opens Matisse for exactly one image, with the camera allowed; the pick comes back in
        // onActivityResult under COVER_PHOTO_PREVIEW.
        textChoose.setOnClickListener {
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .showPreview(true)
                .countable(true)
                .maxOriginalSize(300)

                .autoHideToolbarOnSingleTap(true)
                .capture(true)
                .captureStrategy(
                    CaptureStrategy(true, "${activity?.packageName}.file.provider", null)
                )
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(CustomGlideEngine())
                .forResult(COVER_PHOTO_PREVIEW)
        }
        snplAddPhotos.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                models: ArrayList<String>?
            ) {
                // Asks only for the slots still free, for example 6 photos when the layout allows
                // 9 and holds 3.
                choicePhotoWrapper(snplAddPhotos.maxItemCount - snplAddPhotos.itemCount)
            }

            override fun onClickDeleteNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                // Removing from the layout also removes the photo from snplAddPhotos.data, which
                // the next-step check and upload read.
                snplAddPhotos.removeItem(position)
            }

            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                // The preview can change the selection, so its result replaces the whole photo
                // list in onActivityResult.
                startActivityForResult(
                    BGAPhotoPickerPreviewActivity.IntentBuilder(context)
                        .previewPhotos(models) // 当前预览的图片路径集合
                        .selectedPhotos(models) // 当前已选中的图片路径集合
                        .maxChooseCount(snplAddPhotos.maxItemCount) // 图片选择张数的最大值
                        .currentPosition(position) // 当前预览图片的索引
                        .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                        .build(),
                    RC_PHOTO_PREVIEW
                )
            }

            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                fromPosition: Int,
                toPosition: Int,
                models: ArrayList<String>?
            ) {

            }
        })
    }

    /**
     * Wires three lists: the followed-user list that feeds the horizontal picked strip, and the
     * amount grid; each pick or amount change reruns sunMoney.
     */
    private fun initAdapter() {
        recyclerViewTalent.apply {
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
            adapter = mDoctorSelctAdapter
        }.also {
            // Position 0 of the picked strip is a placeholder "添加" entry; it also keeps the list
            // non-empty, which the reduce in sunMoney depends on.
            mDoctorSelctAdapter.addData(UserFollow())
        }
        mDoctorSelctAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.textDelete) {
                // The entry is the same object that sits in the followed-user list, so clearing
                // isSelect here also resets that row's toggle state.
                mDoctorSelctAdapter.getItem(position)?.isSelect = false
                mDoctorSelctAdapter.data.remove(mDoctorSelctAdapter.getItem(position))
                mDoctorSelctAdapter.notifyItemRemoved(position)
                sunMoney()
            }
        }
        recyclerViewUser.apply {
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
            adapter = mDoctorAdapter
        }
        mDoctorAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.textAdd) {
                // Flips the row's selected state from the item flag and mirrors it back into the
                // item, so a second tap undoes the first.
                view.isSelected = mDoctorAdapter.getItem(position)?.isSelect != true
                mDoctorAdapter.getItem(position)?.isSelect = view.isSelected
                if (view.isSelected) {
                    // New picks go in at index 1, right after the placeholder, so the newest pick
                    // shows first.
                    mDoctorSelctAdapter.addData(1, mDoctorAdapter.getItem(position)!!)
                } else {
                    // indexOf matches by equals; a pick that is no longer in the strip (for
                    // example one already removed by its delete control) is skipped.
                    val index = mDoctorSelctAdapter.data.indexOf(mDoctorAdapter.getItem(position))
                    if (index >= 0) {
                        mDoctorSelctAdapter.remove(index)
                    }
                }
                sunMoney()
            }
        }
        recyclerViewMoney.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mMoneyAdapter
        }
        mMoneyAdapter.setOnItemChildClickListener { adapter, view, pos ->
            if (lastPos != pos) {
                mMoneyAdapter.getItem(pos)?.isSelct = true
                mMoneyAdapter.notifyItemChanged(pos)
                if (lastPos != -1) {
                    mMoneyAdapter.getItem(lastPos)?.isSelct = false
                    mMoneyAdapter.notifyItemChanged(lastPos)
                }
                lastPos = pos
            }
            sunMoney()
            // Slot 5 is the custom entry, so tapping it always opens the amount dialog, even after
            // a value has been entered.
            if (pos == 5) {
                mPopEdit.show()
            }
        }
        mMoneyAdapter.addData(MoneyItem("200", false))
        mMoneyAdapter.addData(MoneyItem("500", false))
        mMoneyAdapter.addData(MoneyItem("1000", false))
        mMoneyAdapter.addData(MoneyItem("2000", false))
        mMoneyAdapter.addData(MoneyItem("5000", false))
        // Must stay the sixth item, because the click handler and the dialog refer to it as
        // position 5.
        mMoneyAdapter.addData(MoneyItem("自定义", false))
    }

    /**
     * Amount grid adapter: a selected slot gets the highlighted background and other slots a white
     * one.
     */
    internal val mMoneyAdapter by lazy {
        object : BaseQuickAdapter<MoneyItem, BaseViewHolder>(R.layout.item_money) {
            override fun convert(holder: BaseViewHolder, item: MoneyItem) {
                if (item.isSelct) {
                    holder.setBackgroundResource(R.id.constraintLayout, R.drawable.shape_ffe7d1)
                } else {
                    holder.setBackgroundColor(R.id.constraintLayout, Color.parseColor("#ffffffff"))
                }
                // Fixed amounts get the "￥" prefix; so does the custom slot once the dialog
                // replaces its label with a number, for example "￥300".
                if (item.value != "自定义") {
                    holder.setText(R.id.tvMoney, "￥" + item.value)
                } else {
                    holder.setText(R.id.tvMoney, item.value)
                }
                holder.addOnClickListener(R.id.constraintLayout)
            }

        }
    }
    /**
     * Index of the selected amount slot, or -1 before the first pick.
     */
    private var lastPos = -1
    /**
     * Picked-user strip adapter; it draws rows by adapter position first and then by the item's
     * isSelect flag, so the flag settings override the position-based ones.
     */
    internal val mDoctorSelctAdapter by lazy {
        object : BaseQuickAdapter<UserFollow, BaseViewHolder>(R.layout.doctor_select_item) {
            override fun convert(holder: BaseViewHolder, item: UserFollow) {
                val drawable: Drawable = holder.itemView.context.resources.getDrawable(R.mipmap.delete)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);

                // Row 0 is the "添加" placeholder; the last row shows the delete drawable with empty
                // text; other rows load the portrait and name.
                when (holder.adapterPosition) {
                    0 -> holder.setGone(R.id.textDelete, false)
                        .setText(R.id.textAdd, "+").setText(R.id.textName, "添加")
                        .setCompoundDrawables(R.id.textName, null, null, null).addOnClickListener(R.id.textName)
                    data.size - 1 -> {
                        holder.setGone(R.id.textDelete, false).setText(R.id.textAdd, "").setText(R.id.textName, "")
                            .setCompoundDrawables(
                                R.id.textName, drawable, null, null
                            ).addOnClickListener(R.id.textName)
                    }
                    else -> {
                        Glide.with(holder.contentView!!).load(item.portrait)
                            .apply(
                                RequestOptions().transform(RoundedCorners(8))
                                    .override(80.dp, 80.dp)
                            ).into(holder.getView(R.id.textAdd))
                        holder.setText(R.id.textName, item.username)
                        holder.setGone(R.id.textDelete, false)
                        holder.setCompoundDrawables(R.id.textName, null, null, null)

                    }
                }
                // Selected entries always end up showing name, portrait and the textDelete
                // control, whose click the strip listener turns into a removal.
                if (item.isSelect) {
                    holder.setGone(R.id.textDelete, true)
                        .setText(R.id.textName, item.username).setText(R.id.textAdd, "")
                        .setCompoundDrawables(R.id.textName, null, null, null)
                        .addOnClickListener(R.id.textDelete)

                    Glide.with(holder.contentView!!).load(item.portrait)
                        .apply(
                            RequestOptions().transform(RoundedCorners(8))
                                .override(80.dp, 80.dp)
                        ).into(holder.getView(R.id.textAdd))
                }
                // This setGone runs only when the strip holds more than ten entries.
                if (data.size > 10) {
                    holder.setGone(R.id.textName, true)
                }

            }
        }
    }
    /**
     * Followed-user list adapter: name, rounded portrait and tags, with textAdd as the pick toggle
     * handled in initAdapter.
     */
    internal val mDoctorAdapter by lazy {
        object : BaseQuickAdapter<UserFollow, BaseViewHolder>(R.layout.doctor_precise_item) {
            override fun convert(holder: BaseViewHolder, item: UserFollow) {
                holder.setText(R.id.textName, item.username)
                Glide.with(holder.contentView!!).load(item.portrait)
                    .apply(
                        RequestOptions().transform(RoundedCorners(8))
                            .override(78.dp, 78.dp)
                    ).into(holder.getView(R.id.ivHead))
                // Parses the field as a JSON array, joins it and strips quotes, so ["a","b"] shows
                // as a,b; text that is not a JSON array makes the JSONArray constructor throw.
                holder.setText(
                    R.id.textTalentLabel,
                    JSONArray(item.field).join(",").replace("\"".toRegex(), "")
                )
                holder.addOnClickListener(R.id.textAdd)
            }
        }
    }

    private fun loadData() {
        viewModel.promoteGoodsUiData.observe(this, Observer {
            // Only the first five followed users are listed, and each later result adds rows
            // without clearing the earlier ones.
            if (it is Result.Success) it.data?.let {
                userFollowList = it.userFollowList
                if (it.userFollowList.size > 5) {
                    mDoctorAdapter.addData(it.userFollowList.subList(0, 5))
                } else {
                    mDoctorAdapter.addData(it.userFollowList)
                }
                // The five duration buttons take their labels from the first five time entries, in
                // order.
                timeList = it.other.time
                radioBtn.text = it.other.time[0].title
                radioBtn1.text = it.other.time[1].title
                radioBtn2.text = it.other.time[2].title
                radioBtn3.text = it.other.time[3].title
                radioBtn4.text = it.other.time[4].title
            }
        })
        viewModel.spreadSubmit.observe(this, Observer {
            if (it is Result.Success) {
                // The order string from a successful submit goes straight to Alipay; the popup is
                // dismissed on both success and error.
                onPayDataAnt(it.data!!.orderStr)
                loadingPopup?.dismiss()
            } else if (it is Result.Error) {
                ToastUtils.show(it.exception.message)
                loadingPopup?.dismiss()
            }
        })
        // Completes the material-mode submit: once the images are uploaded, it builds the same
        // order fields as the direct path, adding the uploaded file names.
        qiniuViewModel.upload.observe(this, Observer {
            if (it is Result.Success) {
                // Nothing is submitted when the upload reports no file names.
                it.data.second.keyPairs.map { k -> k.uploadFileName }.let { picsUrl ->
                    if (picsUrl.isNotEmpty()) {
                        var time_id = timeList[0].id
                        when (radio_group.checkedRadioButtonId) {
                            R.id.radioBtn -> time_id = timeList[0].id
                            R.id.radioBtn1 -> time_id = timeList[1].id
                            R.id.radioBtn2 -> time_id = timeList[2].id
                            R.id.radioBtn3 -> time_id = timeList[3].id
                            R.id.radioBtn4 -> time_id = timeList[4].id
                        }
                        val recommend_type = if (radioRecommend.checkedRadioButtonId == R.id.radioFan) {
                            2
                        } else {
                            1
                        }
                        val requestParams = hashMapOf<String,String>()
                        requestParams["time_id"] = time_id.toString()
                        requestParams["recommend_type"] = recommend_type.toString()
                        requestParams["type"] = "2"
                        requestParams["material_type"] = "1"
                        requestParams["money"] = textMoney.text.subSequence(1, textMoney.text.length).toString()
                        // This path sends an empty doctor_ids instead of the picked-user list.
                        requestParams["doctor_ids"] = ""
                        // The cover, uploaded first, is the banner; content lists every uploaded image.
                        requestParams["banner_image"] = picsUrl[0]
                        requestParams["content"] = picsUrl.joinToString(",")
                        requestParams["driver"] = "payment.alipay.app"
                        viewModel.spreadSubmit(requestParams)
                    }
                }
            } else if (it is Result.Error) {
                // An upload error only closes the popup, with no message.
                loadingPopup?.dismiss()
            }
        })
        // The request starts only after all three observers are registered.
        viewModel.promoteGoodsUiData()
    }

    internal val viewModel: PromoteGoodsViewModel by viewModels()
    private val qiniuViewModel: QiniuViewModel by viewModels()
    /**
     * Rebuilds the total shown in textMoney and the order-number range in textOrderNumber from the
     * picked users and the chosen amount slot.
     */
    internal fun sunMoney() {
        var money = 0;
        // reduce throws on an empty list; the placeholder entry keeps the strip non-empty.
        val intValue = mDoctorSelctAdapter.data.map { it.count }.reduce { acc, c -> acc + c }
        mDoctorSelctAdapter.data.forEach {
            money += it.count * it.money
        }
        // The slot amount is added only when the selected slot holds a number, not while the
        // custom slot still reads "自定义".
        if (mMoneyAdapter.data.any { it.isSelct } && mMoneyAdapter.data.firstOrNull { it.isSelct }?.value != "自定义") {
            money += mMoneyAdapter.data.firstOrNull { it.isSelct }?.value.let { Integer.parseInt(it!!) }
        }
        // For example, one pick with count 40 and money 2 plus the 500 slot gives "￥580".
        textMoney.text = "￥$money"
        // Uses integer division: a count total of 40 gives "1-2", and 30 gives 30/20 = 1, which
        // shows "1".
        if (intValue/20 > 1) {
            textOrderNumber.text  = "1-${intValue/ 20}"
        }else{
            textOrderNumber.text  ="1"
        }

    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment; that lets the payment thread hand its result back there.
     */
    private var mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Alipay result posted by onPayDataAnt
                257 -> {
                    LogUtil.e("resultStatus------" + JsonUtils.objectToJson(msg.obj))
                    val payResult: PayResult = PayResult(msg.obj as Map<String?, String?>)
                    // Only resultStatus "9000" counts as paid: the host activity gets RESULT_OK
                    // and closes; any other status shows a retry toast.
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    } else {
                        ToastUtils.show("支付失败，请重试")
                    }
                }
            }
        }
    }
    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread, and its result map
     * goes back through mHandler as message 257.
     */
    internal fun onPayDataAnt(json: String) {
        try {
            LogUtil.e("json---" + json)
            val payRunnable = Runnable {
                val pay = PayTask(activity)
                val result: Map<String, String> = pay.payV2(json, true)
                val msg = Message()
                msg.what = 257
                msg.obj = result
                mHandler.sendMessage(msg)
            }
            val payThread = Thread(payRunnable)
            payThread.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Request codes that onActivityResult uses to tell the detail-photo picker, the photo preview
     * and the cover picker apart.
     */
    val RC_CHOOSE_PHOTO = 1
    val RC_PHOTO_PREVIEW = 2
    val COVER_PHOTO_PREVIEW = 3
    /**
     * The custom-amount dialog is built once, on its first use from slot 5.
     */
    private val mPopEdit: BasePopupView by lazy {
        val builder = TextInputDialogBuilder(this.requireContext())
            .setTitle("自定义临时金额")
            .setPlaceholder("输入金额数值（大于0）")
            .setInputType(InputType.TYPE_CLASS_NUMBER)
            .setPositiveButton("确定", TextInputDialogAction.ActionListener { dialog, which ->

                if (dialog.getEditText().text.isEmpty()) {
                    ToastUtils.show("请输入数值")
                } else {
                    // The typed digits replace the "自定义" label, so sunMoney can parse the value
                    // and the grid shows it with "￥".
                    mMoneyAdapter.getItem(5)!!.value = dialog.getEditText().text.toString()
                    // When opened from slot 5, lastPos is already 5, so this line clears the flag
                    // that the next line sets again.
                    mMoneyAdapter.getItem(lastPos)?.isSelct = false
                    mMoneyAdapter.getItem(5)?.isSelct = true
                    dialog.dismiss()
                    mMoneyAdapter.notifyDataSetChanged()
                    sunMoney()
                }
            })
        val create = builder.create()
        create

    }

    /**
     * Photos taken with the camera are saved under "renbeno" in external storage; results come
     * back under RC_CHOOSE_PHOTO.
     */
    private fun choicePhotoWrapper(maxCount: Int) {
        // 拍照后照片的存放目录
        val takePhotoDir = File(Environment.getExternalStorageDirectory(), "renbeno")
        startActivityForResult(
            BGAPhotoPickerActivity.IntentBuilder(context)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(maxCount) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), RC_CHOOSE_PHOTO
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results match no branch and leave everything unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            val photos: ArrayList<String> = BGAPhotoPickerActivity.getSelectedPhotos(data)
            // New picks are added after the photos already in the layout.
            snplAddPhotos.addMoreData(photos)
        } else if (resultCode == Activity.RESULT_OK && requestCode == RC_PHOTO_PREVIEW) {
            val photos: ArrayList<String> = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)
            snplAddPhotos.data = photos
        } else if (resultCode == Activity.RESULT_OK && requestCode == COVER_PHOTO_PREVIEW) {
            // The cover preview is shown before the selection is checked, so an empty Matisse
            // result leaves an empty image view with ivCoverImage unchanged.
            ivDelete.visibility = View.VISIBLE
            iv.visibility = View.VISIBLE
            textChoose.visibility = View.GONE
            val mSelected: List<Item> = Matisse.obtainList(data) ?: emptyList()
            if (mSelected.size > 0) {
                Glide.with(iv)
                    .load(PathUtils.getPath(context, mSelected[0].contentUri)).centerCrop()
                    .into(iv)
                // Stores the file path rather than the content URI, because the next-step handler
                // builds a File from it for upload.
                ivCoverImage = PathUtils.getPath(context, mSelected[0].contentUri)
            }

        }
    }
}
