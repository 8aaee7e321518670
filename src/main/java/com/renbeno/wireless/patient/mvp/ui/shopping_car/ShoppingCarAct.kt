/*
 * Runs the shopping cart screen: one list mixes group title rows (CartUser), item rows
 * (CartIndexBean) and a closing row per group, and a two-column grid shows suggested goods.
 * onCreate must call initAdapter before initLoad, because the cartIndex observer writes into
 * mAdapter and mOtherGoodAdapter. Each selection or quantity change flips the isSelect or
 * buy_number fields on the row objects and then rebuilds allPrice from every selected item row.
 * Quantity changes and deletions go to the view model, and the selected ids go to the order
 * screen. The reloadAfterDelete flag links the long-press delete prompt to the cartDelete
 * observer.
 */
package com.renbeno.wireless.patient.mvp.ui.shopping_car

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.completed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsDetailAct
import com.renbeno.wireless.patient.mvp.ui.goods.Guess
import com.renbeno.wireless.patient.mvp.ui.goods_order.GoodsOrderActivity
import com.renbeno.wireless.patient.mvp.ui.specials.SpecialActivity
import kotlinx.android.synthetic.main.activity_shopping_car.*
import java.text.DecimalFormat

class ShoppingCarAct : BaseActivity() {

    private val viewModel: ShoppingCarViewModel by viewModels()
    override fun getLayoutId(): Int {
        return R.layout.activity_shopping_car
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfo()
        initAdapter()
        initClick()
        initLoad()

    }

    private fun initInfo() {
        ivToolbarBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Each listener below resets allPrice to zero and sums buy_number * spec.price over the
     * selected item rows, rather than adjusting a running value. For example, 2 × 9.5 plus 1 × 3
     * gives 22.0, shown as "22".
     */
    private fun initClick() {
        // Select-all toggles its own selected state and copies it to every item row. When it turns
        // off, nothing is added, so the total shows "0".
        tvSelectNum.setOnClickListener {
            allPrice = 0f
            tvSelectNum.isSelected = !tvSelectNum.isSelected
            mAdapter.data.filter { it.itemViewType == R.layout.item_shopping_car }.forEachIndexed { index, multiItem ->
                val data = multiItem.data as CartIndexBean
                data.isSelect = tvSelectNum.isSelected
                if (data.isSelect) {
                    allPrice += (data.buy_number * data.spec.price)
                }
            }
            // "#.##" keeps at most two decimals and drops trailing zeros, so 13.50 shows as
            // "13.5".
            textAllPrice.text = priceFormat.format(allPrice).toString()
            mAdapter.notifyDataSetChanged()
        }
        // Collects the ids of the selected item rows in list order and passes them comma-joined,
        // such as "12,15". Title and closing rows are skipped by their view type.
        tvNextStep.setOnClickListener {
            var arrayList = ArrayList<Int>()
            mAdapter.data.forEach {
                if (it.itemViewType == R.layout.item_shopping_car) {
                    val data = it.data as CartIndexBean
                    if (data.isSelect) {
                        arrayList.add(data.id)
                    }
                }
            }
            // With nothing selected, the screen only shows a toast and stays where it is.
            if (arrayList.size == 0) {
                ToastUtils.show("您当前还没有选中商品")
            } else {
                GoodsOrderActivity.start(this, arrayList.joinToString(","))
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK reloads the whole cart from the server. Other result codes leave the list
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.cartIndex()
        }
    }

    private fun initLoad() {
        // A successful result with data replaces both lists completely and blanks the total. The
        // previous selection is not carried over into the total, so the user must select again.
        viewModel.cartIndex.observe(this) {
            if (it is Result.Success) {
                if (it.data != null) {
                    val dataOrNull = it.data
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    mCartList = dataOrNull.cart_list
                    mAdapter.addListData(dataOrNull.cart_list)
                    mOtherGoodAdapter.data.clear()
                    mOtherGoodAdapter.notifyDataSetChanged()
                    mOtherGoodAdapter.addData(dataOrNull.guess_list)
                    textAllPrice.text = ""

                }
            }
            // A failed load shows the message and closes the screen, because there is no cart to
            // display.
            it.failed {
                toast(it.message)
                finish()
            }
        }
        viewModel.cartDelete.observe(this) { it ->
            it.failed { ToastUtils.show(it.message) }
            // A row deleted from the long-press prompt is not removed locally: the cart reloads.
            it.completed { if (reloadAfterDelete) { reloadAfterDelete = false; viewModel.cartIndex() } }
        }
        // Only failures are reported. The local buy_number and the total keep the value the user
        // entered.
        viewModel.cartNumber.observe(this) { it ->
            it.failed { ToastUtils.show(it.message) }
        }
        viewModel.cartIndex()
    }

    /**
     * Shared by all selection, quantity and delete handlers. Each handler rewrites it from scratch
     * before displaying it.
     */
    var allPrice = 0.0f
    val priceFormat = DecimalFormat("#.##")
    private lateinit var mAdapter: ShoppingCarAdapter
    private lateinit var mCartList: MutableList<Cart>
    /**
     * Set only by the delete prompt's confirm action and cleared by the cartDelete observer. A
     * swipe delete leaves it false, so that delete changes only the local list.
     */
    private var reloadAfterDelete = false
    private fun initAdapter() {
        mAdapter = ShoppingCarAdapter(object : AllAmountListener {
            // position indexes mAdapter.data, so that row must be an item row. Its new amount is
            // stored before the total is recomputed, so the sum already includes it.
            override fun onAmountListener(position: Int, amount: Int) {
                val multiItem = mAdapter.data[position] as BaseAdapter.MultiItem
                val data = multiItem.data as CartIndexBean
                data.buy_number = amount
                allPrice = 0.0f
                mAdapter.data.filter { it.itemViewType == R.layout.item_shopping_car }.filter {
                    val cartItem = it.data as CartIndexBean
                    cartItem.isSelect
                }.forEachIndexed { index, multiItem ->
                    val data = multiItem.data as CartIndexBean
                    allPrice += (data.buy_number * data.spec.price)
                }
                textAllPrice.text = priceFormat.format(allPrice).toString()
                // Sends the new count to the server after the total has been updated locally.
                viewModel.cartNumber(data.id.toString(), data.buy_number.toString())
            }
        })
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        mAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                view.isSelected = !view.isSelected
                when (view.id) {
                    R.id.iv_select_goods -> {
                        val multiItem = mAdapter.data[position] as BaseAdapter.MultiItem
                        val data = multiItem.data as CartIndexBean
                        // Sets the tapped item's flag from the flipped view state, then totals
                        // every selected item across all groups.
                        data.isSelect = view.isSelected
                        allPrice = 0.0f
                        mAdapter.data.filter { it.itemViewType == R.layout.item_shopping_car }
                            .filter {
                                val cartItem = it.data as CartIndexBean
                                cartItem.isSelect
                            }.forEachIndexed { index, multiItem ->
                                val data = multiItem.data as CartIndexBean
                                allPrice += (data.buy_number * data.spec.price)
                            }
                        textAllPrice.text = priceFormat.format(allPrice).toString()
                        mAdapter.notifyItemChanged(position)
                    }
                    // Selecting a group title sets every item row whose userid equals that
                    // CartUser's id. Items in other groups keep their flags, and they still count
                    // toward the total if they are selected.
                    R.id.iv_title_goods -> {
                        val multiItem = mAdapter.data[position] as BaseAdapter.MultiItem
                        val data = multiItem.data as CartUser
                        data.isSelect = view.isSelected
                        allPrice = 0.0f
                        mAdapter.data.filter { it.itemViewType == R.layout.item_shopping_car }
                            .forEachIndexed { index, it ->
                                val cartItem = it.data as CartIndexBean
                                if (cartItem.userid == data.id) {
                                    cartItem.isSelect = view.isSelected
                                }
                                if (cartItem.isSelect) {
                                    allPrice += (cartItem.buy_number * cartItem.spec.price)
                                }
                            }
                        // A full refresh is needed because the changed item rows may lie anywhere
                        // below the title.
                        mAdapter.notifyDataSetChanged()
                        textAllPrice.text = priceFormat.format(allPrice).toString()
                    }
                    R.id.textSpecification -> {
                        val multiItem = mAdapter.data[position] as BaseAdapter.MultiItem
                        val data = multiItem.data as CartIndexBean
                        GoodsDetailAct.start(this, data.goods_id.toString())
                    }
                    R.id.tv_delete -> {
                        val multiItem = mAdapter.data[position] as BaseAdapter.MultiItem
                        // The total is computed before removal, skipping the deleted row by
                        // identity, so it is correct even though the server call has not finished.
                        allPrice = 0.0f
                        // The deleted item no longer counts.
                        mAdapter.data.filter { it.itemViewType == R.layout.item_shopping_car && it !== multiItem }
                            .filter {
                                val cartItem = it.data as CartIndexBean
                                cartItem.isSelect
                            }.forEachIndexed { index, multiItem ->
                                val data = multiItem.data as CartIndexBean
                                allPrice += (data.buy_number * data.spec.price)
                            }
                        textAllPrice.text = priceFormat.format(allPrice).toString()
                        viewModel.cartDelete((multiItem.data as CartIndexBean).id.toString())
                        //判断是否只有一个
                        if (mAdapter.getItem(position - 1)?.itemViewType == R.layout.item_shopping_car_title && mAdapter.getItem(
                                position + 1
                            )?.itemViewType == R.layout.item_bottom_white_round
                        ) {
                            // The neighbouring rows show that this is a group's only item. Each
                            // removal at position - 1 shifts the next row up, so three calls
                            // remove the title, the item and the closing row. For example, rows 4,
                            // 5 and 6 go when the item is at 5.
                            mAdapter.remove(position - 1)
                            mAdapter.remove(position - 1)
                            mAdapter.remove(position - 1)
                            return@OnItemChildClickListener
                        }
                        // Otherwise only the item row is removed, and the group title and closing
                        // row stay.
                        mAdapter.remove(position)

                    }
                    // Opens the special page for the group's CartUser id.
                    R.id.tv_go -> {
                        val multiItem = mAdapter.data[position] as BaseAdapter.MultiItem
                        val data = multiItem.data as CartUser
                        SpecialActivity.start(this, data.id)
                    }
                    else -> {}
                }
            }

        mAdapter.onItemChildLongClickListener =
            BaseQuickAdapter.OnItemChildLongClickListener { adapter, view, position ->
                showEidtPhone(view.tag.toString())
                false
            }

        recyclerViewOtherGoods.isNestedScrollingEnabled = false
        // Two vertical staggered columns, so the suggested goods cards can have different heights.
        val linearLayoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        recyclerViewOtherGoods.layoutManager = linearLayoutManager
        recyclerViewOtherGoods.adapter = mOtherGoodAdapter

    }

    fun showEidtPhone(id: String) {
        // Back press does not close the prompt. Confirm calls cartDelete with the id (the cart then
        // reloads), and cancel does nothing.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .asConfirm(
                "提示",
                "您需要从购物车删除当前商品吗？",
                "取消",
                "确定",
                { reloadAfterDelete = true; viewModel.cartDelete(id.toString()) }, {}, true, R.layout.pop_tip_delelt
            ).show()
    }


    companion object {
        /**
         * Starts the screen without extras, and the cart is loaded in onCreate.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ShoppingCarAct::class.java))
        }
    }

    //其他商品
    internal val mOtherGoodAdapter: BaseQuickAdapter<Guess, BaseViewHolder> by lazy {
        // Each card opens the goods detail page for its Guess id.
        baseAdapter<Guess>(R.layout.item_other_goods) { holder, selectItem ->
            holder.itemView.setOnClickListener {
                GoodsDetailAct.start(this, selectItem.id.toString())
            }
            val sContent = "¥ ${selectItem.price}"
            val content = SpannableString(sContent)
            // The size is in dp because of the true flag. The span range 0 to 1 covers only the
            // "¥" sign, so the number keeps the layout's text size.
            val span = AbsoluteSizeSpan(14, true)
            content.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tvPrice, content)
            holder.setText(R.id.tvTitle, selectItem.title)
            holder.setText(R.id.tvMemberPrice, "¥ ${selectItem.vip_price}")
            val ivDoctor = holder.getView<ImageView>(R.id.iv)
            ivDoctor.load(selectItem.image.toString(), 0, 0, false, 0, 10, 10)
        }
    }
}
