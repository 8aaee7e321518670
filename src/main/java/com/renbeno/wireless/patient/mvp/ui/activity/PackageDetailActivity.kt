/*
 * Shows the detail screen of one membership package: initData reads the package id and type from
 * the launching Intent, sets the title and card styling, and asks the presenter to load the
 * details. The presenter answers through loadMemberDetailSuccess or loadMemberDetailFailed, which
 * fill a two-column benefit grid and a three-column price grid. The full benefit list is kept in
 * mBasicBenefitList while the grid may show only its first four, and the check-more button
 * switches between the two. Listing status lives in mStatusFlag: the load sets it, the
 * more-actions dialog reads it to pick an action, and saleOrShelvesSuccess flips it. Both adapters
 * are lateinit and set in initView, so initView must run before any click or presenter callback.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.MemberEquityAdapter
import com.renbeno.wireless.patient.adapter.MemberPriceMultiAdapter
import com.renbeno.wireless.patient.mvp.contract.MemberDetailContract
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.model.entity.MultiPriceEntity
import com.renbeno.wireless.patient.mvp.presenter.MemberDetailPresenter
import com.renbeno.wireless.patient.mvp.ui.dialog.VipEquityDialogFragment
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import com.renbeno.wireless.patient.widget.decoration.CustomItemDecoration

import kotlinx.android.synthetic.main.activity_package_detail.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * 通用套餐详情（已废弃）
 */
@Deprecated(message = "已废弃")
class PackageDetailActivity : BaseMVPActivity<MemberDetailPresenter>(), MemberDetailContract.View,
    View.OnClickListener {

    /**
     * Full benefit list from the last successful load. The grid may show only a four-item slice,
     * but the check-more toggle and the item-click launch of MemberRightsActivity read this list,
     * so a clicked position indexes straight into it.
     */
    private val mBasicBenefitList: MutableList<MemberEquityEntity.BasicBenefitListBean> =
        mutableListOf()

    /**
     * 会员权益数据
     */
    private lateinit var mEquityAdapter: MemberEquityAdapter


    /**
     * Price grid adapter, fed the MultiPriceEntity wrappers built in loadMemberDetailSuccess.
     */
    private lateinit var mPriceMultiAdapter: MemberPriceMultiAdapter

    /**
     * 查看更多标记 true-收起 false-展开
     */
    private var mExpandFlag = false

    /**
     * True only when the loaded status was 40 (listed). It is flipped in saleOrShelvesSuccess, and
     * handleMore reads it to choose between "offShelves" and "onSale".
     */
    private var mStatusFlag = false

    /**
     * 会员套餐 ID
     */
    private var memberShipId = 0

    companion object {
        private const val KEY_MEMBER_SHIPS_ID = "membershipID"
        private const val KEY_MEMBER_SHIPS_TYPE = "membershipType"

        /**
         * Puts both values in as Intent extras; initData reads them back and uses 0 when one is
         * missing.
         */
        fun actionPackageDetail(activity: Context, membershipID: Int, memberType: Int) {
            Intent(activity, PackageDetailActivity::class.java).apply {
                putExtra(KEY_MEMBER_SHIPS_ID, membershipID)
                putExtra(KEY_MEMBER_SHIPS_TYPE, memberType)
            }.also {
                activity.startActivity(it)
            }
        }
    }


    /**
     * Calls the MemberDetailContract.View implementation by name, not the base activity's
     * handleMessage.
     */
    override fun handleMessage(message: Message) {
        super<MemberDetailContract.View>.handleMessage(message)
    }

    /**
     * Runs only after a status change succeeds, and uses the old flag. For example, a flag of true
     * (listed) shows "未上架", disables the status view and leaves the flag false.
     */
    override fun saleOrShelvesSuccess() {
        tv_member_status.text = if (mStatusFlag) "未上架" else "已上架"
        tv_member_status.isEnabled = !mStatusFlag
        mStatusFlag = !mStatusFlag
    }

    override fun saleOrShelvesFailed(message: String) {
        message.showCenterToast()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_member_more -> {
                // Passes the current status to the dialog, and the index it returns goes to
                // handleMore.
                VipEquityDialogFragment().show(supportFragmentManager, mStatusFlag) {
                    handleMore(it)
                }

            }
            R.id.tv_check_more -> {
                // When collapsed, shows the full stored list and an up arrow; when expanded, it
                // goes back to the string resource text, a down arrow and the first four items.
                if (!mExpandFlag) {
                    tv_check_more.text = "收起"
                    tv_check_more.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        R.drawable.icon_see_up
                    )
                    mEquityAdapter.setNewData(mBasicBenefitList)
                } else {
                    tv_check_more.text = resources.getString(R.string.txt_check_more)
                    tv_check_more.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        R.drawable.icon_see_down
                    )
                    // The check-more button is only made visible when more than four benefits
                    // arrived, so slice(0..3) always has four elements here.
                    mEquityAdapter.setNewData(mBasicBenefitList.slice(0..3))
                }
                // Flipped after the views are updated, so the next tap takes the other branch.
                mExpandFlag = !mExpandFlag
            }
            R.id.iv_toolbar_back -> {
                this.finish()
            }
            else -> {

            }
        }
    }

    /**
     * 更多操作：0-编辑套餐 1-上架/下架
     */
    private fun handleMore(it: Int) {
        // 0 opens the settings screen for the same package id, 1 asks for a status change, and any
        // other index does nothing.
        when (it) {
            0 -> {
                MemberSettingActivity.actionMemberArea(this, memberShipId)
            }

            1 -> {
                // A listed package is sent "offShelves", any other is sent "onSale". mStatusFlag
                // changes only when saleOrShelvesSuccess is called back, not here.
                val status = if (mStatusFlag) "offShelves" else "onSale"
                mPresenter?.saleOrShelevsMember(memberShipId, status)
            }

        }
    }

    override fun loadMemberDetailSuccess(data: MemberEquityEntity?) {
        // Null data leaves every view as it was.
        if (data == null) {
            return
        }
        //套餐状态
        when (data.status) {
            // Only 40 enables the status view and sets the flag. 50 and any other value disable it
            // and differ only in their text.
            40 -> {
                //2.已上架
                tv_member_status.isEnabled = true
                mStatusFlag = true
                tv_member_status.text = "已上架"
            }

            50 -> {
                //3.已下架
                mStatusFlag = false
                tv_member_status.isEnabled = false
                tv_member_status.text = "已下架"
            }
            else -> {
                //1.未上架
                mStatusFlag = false
                tv_member_status.isEnabled = false
                tv_member_status.text = "未上架"
            }
        }
        //套餐价格
        if (data.priceList.isNotEmpty()) {
            // Only the first price entry is shown in the headline, so an actualPrice of 30 shows
            // as "¥30/月".
            tv_member_price.text = "¥" + data.priceList[0].actualPrice + "/月"
        }
        //基础权益
        mBasicBenefitList.clear()
        // With more than four benefits, check-more becomes visible and only indices 0..3 are
        // shown. Six benefits, for example, show four and store all six.
        if (data.basicBenefitList.isNotEmpty() && data.basicBenefitList.size > 4) {
            tv_check_more.visibility = View.VISIBLE
            mBasicBenefitList.addAll(data.basicBenefitList)
            mEquityAdapter.setNewData(data.basicBenefitList.slice(0..3))
        } else {
            mBasicBenefitList.addAll(data.basicBenefitList)
            mEquityAdapter.setNewData(data.basicBenefitList)
        }
        //价格表
        if (data.priceList.isNotEmpty()) {
            // The container is made visible only when prices exist; otherwise it keeps the
            // visibility set in the layout.
            tv_member_price_container.visibility = View.VISIBLE
            val multiPriceList = mutableListOf<MultiPriceEntity>()
            data.priceList.forEach {
                multiPriceList.add(MultiPriceEntity().apply {
                    // Every price entry is wrapped with the same itemType value, so the price grid
                    // holds one kind of item.
                    itemType = 8849682
                    this.data = it
                })
            }
            mPriceMultiAdapter.setNewData(multiPriceList)

        }
    }

    override fun loadMemberDetailFailed(message: String) {
        message.showCenterToast()
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // Benefits appear two per row, prices three per row.
        recycler_view_member_detail_equity.layoutManager = GridLayoutManager(this, 2)
        mEquityAdapter = MemberEquityAdapter()
        recycler_view_member_detail_equity.addItemDecoration(
            CustomItemDecoration(30)
        )
        recycler_view_member_detail_equity.adapter = mEquityAdapter

        recycler_view_member_price.layoutManager = GridLayoutManager(this, 3)
        mPriceMultiAdapter = MemberPriceMultiAdapter()
        recycler_view_member_price.addItemDecoration(CommonItemDecoration(40, 40, 20, 20))
        recycler_view_member_price.adapter = mPriceMultiAdapter

        fl_member_more.setOnClickListener(this)
        tv_check_more.setOnClickListener(this)
        iv_toolbar_back.setOnClickListener(this)
        // Hands the full list and the clicked position to the rights screen.
        mEquityAdapter.setOnItemClickListener { _, _, position ->
            MemberRightsActivity.actionMemberRights(this, mBasicBenefitList, position)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        memberShipId = intent.getIntExtra(KEY_MEMBER_SHIPS_ID, 0)
        // A type of 1 gives the VIP title, and any other value, including a missing extra (0),
        // gives the normal title.
        val type = intent.getIntExtra(KEY_MEMBER_SHIPS_TYPE, 0)

        val title = when (type) {
            1 -> {
                resources.getString(R.string.txt_vip_member)
            }
            else -> {
                resources.getString(R.string.txt_normal_member)
            }
        }
        tv_toolbar_title.text = title

        // The request is sent before the card is styled below; its result arrives later through
        // the success or failed callback.
        mPresenter?.loadMemberDetail(memberShipId, "readonly")

        // Only types 1 and 2 restyle the card; any other type keeps the layout's default look.
        when (type) {
            1 -> {
                ll_member_card.setBackgroundResource(R.drawable.shape_next_step)
                tv_member_type.text = resources.getString(R.string.txt_vip_member)
                tv_member_name.text = resources.getString(R.string.txt_vip_member)
                tv_member_caculate_des.text =
                    resources.getString(R.string.txt_member_caculate_des)
            }//高级会员
            2 -> {
                // Type 2 applies one color to the type, description, card text and price views.
                val color = ContextCompat.getColor(this, R.color.color_3)
                ll_member_card.setBackgroundResource(R.drawable.shape_normal_card)
                tv_member_type.text = resources.getString(R.string.txt_normal_member)
                tv_member_name.text = resources.getString(R.string.txt_normal_member)
                tv_member_type.setTextColor(color)
                tv_member_caculate_des.setTextColor(color)
                tv_member_card_des.setTextColor(color)
                tv_member_price.setTextColor(color)

                tv_member_caculate_des.text =
                    resources.getString(R.string.txt__normal_member_caculate_des)
            }//普通会员
        }


    }


    /**
     * Builds the presenter from the app component with this activity as its view.
     */
    override fun obtainPresenter(): MemberDetailPresenter {
        val appComp = ArtUtils.obtainAppComponentFromContext(this)
        return MemberDetailPresenter(appComp, this)
    }


    /**
     * Generic messages appear in a snackbar, while load and status failures use a centered toast.
     */
    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_package_detail
    }


}
