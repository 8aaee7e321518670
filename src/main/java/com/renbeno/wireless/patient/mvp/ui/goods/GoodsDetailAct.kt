/*
 * Shows the detail screen for one goods item. It reads the goods id from the launching intent,
 * asks GoodsViewModel for the details and, on each successful result, fills a media banner, price
 * texts, a detail list and a two-column list of other goods. Every action feeds back through
 * observed view-model results: adding to the cart or returning from the membership screen starts
 * another detail load, and each load replaces the lists and the cart badge. One specs popup serves
 * both add-to-cart and direct purchase, told apart by goodDealType, which is set just before the
 * popup is shown. Sharing sends an IM message carrying goods fields, and pausing the screen pauses
 * the banner's video players.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tendcloud.tenddata.TCAgent
import com.renbeno.core.extensions.XPopupCallback
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.GoodDetailVideoHolder
import com.renbeno.wireless.patient.adapter.GoodsAdapter
import com.renbeno.wireless.patient.adapter.GoodsImageOrVideoAdapter
import com.renbeno.wireless.patient.app.exoplayer.ExoCustomPlayerView
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.ui.activity.ViewBigImageActivity
import com.renbeno.wireless.patient.mvp.ui.buy_member.BuyMemberAct
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerActivity
import com.renbeno.wireless.patient.mvp.ui.chat.MessageType
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.goods_order.GoodsOrderActivity
import com.renbeno.wireless.patient.mvp.ui.share.showSharedFriendsPopup
import com.renbeno.wireless.patient.mvp.ui.shopping_car.ShoppingCarAct
import com.renbeno.wireless.patient.mvp.ui.specials.SpecialActivity
import com.renbeno.wireless.patient.pop.PopGoodsGuarantee
import com.renbeno.wireless.patient.pop.PopGoodsSpecs
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnPageChangeListener

class GoodsDetailAct : BaseActivity() {
    /**
     * Rebuilt by setData on every successful detail load, so it stays null until the first load;
     * onPause and the banner page listener read its view holders.
     */
    private var adapterBanner: GoodsImageOrVideoAdapter? = null
    /**
     * Taken from the "id" extra in initInfo; every request passes goodsId.toString(), so a missing
     * extra is sent as the text "null".
     */
    var goodsId: String? = null
    /**
     * Replaced on each successful load; the share extras and setData's cart badge read the current
     * value, while the lazy popups keep the object they were built with.
     */
    var mGoodsDetailBean: Goods? = null
    var is_vip = 0//0普通用户，1vip用户
    /**
     * Set only by the specialDetail observer, so every read must first check isInitialized.
     */
    private lateinit var mSpecialDetail: SpecialDetails
    /**
     * Stays 0 until a load returns a specialty; it is also passed to ChatActivity as a Long.
     */
    var specialtyId = 0
    /**
     * It is -1 before any choice; the cart button sets 1 and member buy sets 2, and onConfirmGoods
     * treats any value other than 1 as a purchase.
     */
    var goodDealType = -1
    companion object {
        /**
         * Passes the goods id under the "id" key, which initInfo reads back.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, GoodsDetailAct::class.java).apply {
                putExtra("id", id)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Built once, on the first tap of tvExplain, with the guarantee list present at that moment;
     * later detail loads do not rebuild it.
     */
    private val mPopGoodsGuarantee: BasePopupView by lazy {
        XPopup.Builder(this@GoodsDetailAct)
            .hasShadowBg(false) // 去掉半透明背景
            .moveUpToKeyboard(false) //是否移动到软键盘上面
            .autoOpenSoftInput(false) //是否弹窗显示的时候自动打开软键盘
            .dismissOnBackPressed(true) //按返回键是否关闭弹窗
            .hasShadowBg(true)
            .setPopupCallback( XPopupCallback { })
            .asCustom(
                PopGoodsGuarantee(
                    this@GoodsDetailAct, mGoodsDetailBean?.guarantee_list
                )
            )
    }
    /**
     * Built once on first show, receiving the Goods object held at that time; a later reload
     * assigns a new object to mGoodsDetailBean, but this popup keeps the first one.
     */
    private val popGoodsSpecs: BasePopupView by lazy {
        XPopup.Builder(this@GoodsDetailAct)
            .hasShadowBg(false) // 去掉半透明背景
            .moveUpToKeyboard(false) //是否移动到软键盘上面
            .autoOpenSoftInput(false) //是否弹窗显示的时候自动打开软键盘
            .dismissOnBackPressed(true) //按返回键是否关闭弹窗
            .hasShadowBg(true)
            .setPopupCallback( XPopupCallback { })
            .asCustom(
                PopGoodsSpecs(
                    this@GoodsDetailAct, mGoodsDetailBean,
                    object : PopGoodsSpecs.PopGoodsSpecsClickListeren {
                        // goodDealType is read when the user confirms, not when the popup is
                        // created, so the button pressed last decides between adding to the cart
                        // and opening the order screen.
                        override fun onConfirmGoods(specId: String, count: Int) {
                            if (goodDealType == 1) {
                                viewModel.cartAdd(
                                    goodsId.toString(), specId, count.toString()
                                )
                            } else {
                                GoodsOrderActivity.startBuyAct(
                                    this@GoodsDetailAct,
                                    mGoodsDetailBean?.id.toString(),
                                    specId, count.toString()
                                )
                            }
                        }
                    })
            )
    }
    val viewModel by viewModels<GoodsViewModel>()
    private val mGoodsDetailAdapter: GoodsAdapter by lazy {
        GoodsAdapter(this)
    }
    val mOtherGoodAdapter by lazy {
        // Binds each guessed item, and tapping one opens another instance of this screen for that
        // item's id.
        baseAdapter<Guess>(R.layout.item_other_goods) { itemData ->
            val priceStr = SpannableString("¥ " + "${itemData.price}")
            // The span covers index 0 to 1, only the "¥" sign: for "¥ 39" the sign is drawn at
            // 14dp and the rest keeps the layout size.
            priceStr.setSpan(
                AbsoluteSizeSpan(14, true), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(R.id.tvPrice, priceStr)
            setText(R.id.tvTitle, itemData.title)
            setText(R.id.tvMemberPrice, "¥ " + "${itemData.vip_price}")
            getView<ImageView>(R.id.iv).load(itemData.image.toString(), topRadius = 10, bottomRadius = 10)
            itemView.setOnClickListener {
                start(this@GoodsDetailAct, itemData.id.toString())
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_goods_detail

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0x11 is the request code used when opening BuyMemberAct, so returning from it reloads
        // the details whatever the result code, which refreshes is_vip and the member-buy text.
        if (requestCode == 0x11) {
            viewModel.goodsDetail(goodsId.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapters are attached first, then initInfo registers the observers and starts the
        // first load, then the buttons get their listeners.
        initAdapter()
        initInfo()
        initListeren()
    }

    private fun initListeren() {
        findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            // Both callbacks send the same goods fields as message extras; only the target list
            // differs.
            showSharedFriendsPopup(
                "分享商品",
                imcallback = { data ->
                    viewModel.imMessage(
                        toUserIds = data.joinToString(separator = ",") {
                            "${it.id}"
                        },
                        toImGroupIds = "",
                        imText = "分享商品", type = MessageType.Gooods,
                        extra = mapOf(
                            "title" to "${mGoodsDetailBean?.title}",
                            "price" to "${mGoodsDetailBean?.price}",
                            "vip_price" to "${mGoodsDetailBean?.vip_price}",
                            "sale" to "${mGoodsDetailBean?.sale}",
                            "goodId" to "${mGoodsDetailBean?.id}",
                        )
                    )
                },
                imGroupIdcallback = { data ->
                    viewModel.imMessage(
                        toUserIds = "",
                        toImGroupIds = data.joinToString(separator = ",") {
                            // Group shares join conversation ids instead and add an "image" extra
                            // taken from the first entry of images.
                            it.conversationId()
                        },
                        imText = "分享商品", type = MessageType.Gooods,
                        extra = mapOf(
                            "title" to "${mGoodsDetailBean?.title}",
                            "price" to "${mGoodsDetailBean?.price}",
                            "vip_price" to "${mGoodsDetailBean?.vip_price}",
                            "sale" to "${mGoodsDetailBean?.sale}",
                            "goodId" to "${mGoodsDetailBean?.id}",
                            "image" to "${mGoodsDetailBean?.images?.get(0)}"
                        )
                    )
                })
        }
        findViewById<TextView>(R.id.textAddShoppCar).setOnClickListener {
            // Mark the choice before showing the popup so that onConfirmGoods calls cartAdd.
            goodDealType = 1
            popGoodsSpecs.show()
        }
        findViewById<TextView>(R.id.textMemberBuy).setOnClickListener {
            // Only VIP users (is_vip 1, copied from the last load) get the popup; others are sent
            // to the membership screen, and the result comes back through onActivityResult.
            if (is_vip == 1) {
                goodDealType = 2
                popGoodsSpecs.show()
            } else {
                val intent = Intent(this@GoodsDetailAct, BuyMemberAct::class.java)
                startActivityForResult(intent, 0x11)
            }
        }
        findViewById<AppCompatTextView>(R.id.textSpecial).setOnClickListener {
            SpecialActivity.start(this, specialtyId)
        }
        val customerServiceText =
            findViewById<AppCompatTextView>(R.id.customerServiceText)
        customerServiceText.setOnClickListener {
            // mSpecialDetail is assigned only after specialDetail succeeds, which is requested
            // only when the goods has a specialty id; until then 0 is sent as the user id.
            viewModel.oneToOneChat(
                if (::mSpecialDetail.isInitialized) mSpecialDetail.userInfo?.id?.toLong() ?: 0L else 0L
            )
        }
        findViewById<AppCompatTextView>(R.id.textShoppCar).setOnClickListener {
            ShoppingCarAct.start(this)
        }
    }

    private fun initInfo() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(
            R.color.color_03
        )
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            this.finish()
        }
        goodsId = intent.getStringExtra("id")
        // The spinner is shown by hand for the first load; the goodsDetail observer clears it on
        // any result.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            viewModel.goodsDetail(goodsId.toString())
        }
        viewModel.specialDetail.observe(this@GoodsDetailAct) {
            // Failed or empty results leave mSpecialDetail unassigned, so the chat button keeps
            // sending 0.
            if (it is Result.Success && it.data != null) {
                mSpecialDetail = it.data
            }
        }
        viewModel.oneToOneChat.observe(this@GoodsDetailAct, { result ->
            result.loading {
                loading.toggle(it)
            }
            result.success {
                // Logs a "聊天" event with the group id before opening the chat screen.
                TCAgent.onEvent(applicationContext, "聊天", it.imGroupId.toString())
                ChatActivity.startChat(this@GoodsDetailAct, it, specialtyId.toLong())
            }
            result.failed {
                toast(it.message)
            }
        })

        viewModel.cartAdd.observe(this@GoodsDetailAct, { result ->
            result.success {
                ToastUtils.show("添加成功，在购物车等你")
                // Reloading after a successful add refreshes cart_number, which setData shows as
                // the tvCarNum badge.
                viewModel.goodsDetail(goodsId.toString())
            }
        })
        viewModel.goodsDetail.observe(this@GoodsDetailAct, { result ->
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            result.success { bean ->
                findViewById<ConstraintLayout>(R.id.contentLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llBottom).visibility = View.VISIBLE
                mGoodsDetailBean = bean.goods
                // specialtyId only changes when a specialty is present; without one the specialty
                // entry is hidden instead.
                if (bean.specialty != null) {
                    specialtyId = bean.specialty?.id ?: 0
                } else {
                    findViewById<AppCompatTextView>(R.id.textSpecial).visibility = View.GONE
                }
                // Loads the specialty details that the customer-service button needs.
                bean.specialty?.id?.toLong()?.let { viewModel.specialDetail(it) }
                setData(bean.goods, bean.specialty)
                // The guessed list is emptied and redrawn before the new items are added, so
                // repeated loads do not pile up duplicates.
                mOtherGoodAdapter.data.clear()
                mOtherGoodAdapter.notifyDataSetChanged()
                mOtherGoodAdapter.addData(bean.guess_list)
                is_vip = bean.is_vip
                // VIP users see "立即购买"; others see two lines with the member price, e.g.
                // "开通会员后\n¥29".
                findViewById<TextView>(R.id.textMemberBuy).text = if (bean.is_vip == 1) "立即购买" else {
                    val priceStr = SpannableString("开通会员后\n¥" + "${bean.goods.vip_price}")
                    priceStr

                }
            }
            result.failed {
                // A failed detail load shows the message and closes the screen.
                toast(it.message)
                finish()
            }
        })
        viewModel.indexGroupChat.observe(this@GoodsDetailAct, { result ->
            result.loading {
                loading?.toggle(it)
            }
            result.success {
                CustomerActivity.start(
                    this@GoodsDetailAct, it.imGroupId, it.groupName
                        ?: "专人服务"
                )
            }
            result.failed {
                toast(it.message)
            }
        })
        viewModel.imMessage.observe(this) {
            it.completed {
                toast("分享成功")
            }
            it.failed {
                toast(it.message)
            }
        }
        // The first detail request; later loads come from pull-to-refresh, a cart add and
        // returning from the membership screen.
        viewModel.goodsDetail(goodsId.toString())
    }

    /**
     * Called after mGoodsDetailBean has been set to data, so both refer to the same goods.
     */
    fun setData(data: Goods, specialty: Specialty?) {
        // The adapter reports, through this lambda, whether the banner should keep auto-looping.
        adapterBanner = GoodsImageOrVideoAdapter(this, data.urls){
            findViewById<Banner<Urls, GoodsImageOrVideoAdapter>>(R.id.banner).isAutoLoop(it)
        }
        findViewById<Banner<Urls, GoodsImageOrVideoAdapter>>(R.id.banner)
            .addBannerLifecycleObserver(this)
            .setAdapter(adapterBanner, false) // 轮播图片
            .setIndicator(NumIndicator(this))
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .setOnBannerListener({ data, position ->
                if (adapterBanner?.mDatas?.get(position)?.type == "image") {
                    // For items [video, A, B, C] and a tap at position 2 (B): images is [A, B, C],
                    // before counts A as 1, the index is 3-1-1=1, and the reversed list [C, B, A]
                    // holds B at index 1.
                    val images = adapterBanner?.mDatas?.filter { it?.type == "image" }!!
                    val before = adapterBanner?.mDatas?.take(position)!!.count { it?.type == "image" }
                    ViewBigImageActivity.actionImgActivity(
                        this@GoodsDetailAct, images.size - 1 - before,
                        images.map { it?.url.toString() }.reversed()
                    )
                }
            })
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Position -1 does not refer to any item, so looping is turned back on and
                    // nothing else runs.
                    if (position == -1) {
                       findViewById<Banner<Urls, GoodsImageOrVideoAdapter>>(R.id.banner).isAutoLoop(true)
                        return
                    }
                    when (adapterBanner?.getData(position)?.type) {
                        "video" -> {
                            // Assumes the adapter has registered a video holder for this position;
                            // it starts playback and stops auto-looping while the player view
                            // reports that it is playing.
                            val vh = adapterBanner?.vhMap?.get(position) as GoodDetailVideoHolder
                            vh.exoPlayer.play()
                           findViewById<Banner<Urls, GoodsImageOrVideoAdapter>>(R.id.banner)
                                .isAutoLoop(!vh.itemView
                                    .findViewById<ExoCustomPlayerView>(R.id.exoPlayer)
                                    .isPlay())
                        }
                        else -> {
                            // Image pages always let the banner loop again.
                            findViewById<Banner<Urls, GoodsImageOrVideoAdapter>>(R.id.banner).isAutoLoop(true)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })


        // The span covers index 0 to 4, the "会员价¥" label, drawn at 11dp ahead of the price.
        val priceStr = SpannableString("会员价¥ " + "${data.vip_price}")
        priceStr.setSpan(
            AbsoluteSizeSpan(11, true), 0, 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.tvMemberPrice).text = priceStr
        findViewById<TextView>(R.id.tvTitle).text = data.title
        findViewById<TextView>(R.id.tvSaler).text = "已售：" + data.sale
        // cart_number must be non-null here because of the !!; a count of 0 or less hides the
        // badge.
        val integer = mGoodsDetailBean?.cart_number!!
        if (integer > 0) {
            findViewById<TextView>(R.id.tvCarNum).text = "$integer"
            findViewById<TextView>(R.id.tvCarNum).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvCarNum).visibility = View.GONE
        }
        val retailPriceStr = SpannableString("¥" + "${data.price}")
        retailPriceStr.setSpan(
            AbsoluteSizeSpan(14, true), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvPrice).text = retailPriceStr
        // The detail list is emptied and redrawn before list rebuilds it from the goods and its
        // specialty.
        mGoodsDetailAdapter.data.clear()
        mGoodsDetailAdapter.notifyDataSetChanged()
        mGoodsDetailAdapter.list(data, specialty)
    }

    private fun initAdapter() {
        // Nested scrolling is turned off on both lists so the enclosing layout does the scrolling.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mGoodsDetailAdapter
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        mGoodsDetailAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.buttonConcerned -> {
                    // The buttonConcerned item's data is expected to be a Specialty; its id opens
                    // the specialty screen.
                    val data = mGoodsDetailAdapter.data[position].data
                    SpecialActivity.start(this@GoodsDetailAct, (data as Specialty).id)
                }
                R.id.tvExplain -> {
                    mPopGoodsGuarantee?.show()
                }
            }
        }
        // The guessed goods use two staggered columns, laid out vertically.
        val layoutmanager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.recyclerViewOtherGoods).run {
            layoutManager = layoutmanager
            adapter = mOtherGoodAdapter
            isNestedScrollingEnabled = false

        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the last visible holder first, then every stored video holder, so no video keeps
        // playing in the background.
        adapterBanner?.lastVisibleViewHolder?.pause()
        adapterBanner?.vhMap?.apply {

            // Walks the stored holders by index and pauses only those whose item type is "video".
            for (i in (0 until size())) {
                val key = keyAt(i)
                valueAt(i)
                when (adapterBanner?.getData(key)?.type) {
                    "video" -> {
                        (adapterBanner?.vhMap?.get(key) as GoodDetailVideoHolder).exoPlayer.pause()
                    }
                }
            }
        }
    }
}
