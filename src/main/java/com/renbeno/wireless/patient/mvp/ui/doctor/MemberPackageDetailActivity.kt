/*
 * Shows one doctor membership package so it can be edited, published, unpublished, saved or
 * deleted. onCreate wires the three lists and four LiveData observers, then requests the detail;
 * each detail result goes through setUpMemberDetail, which fills the views and rebinds the buttons
 * to that member. Premium rights and prices edited on child screens come back through
 * onActivityResult, and an event can update a shown right. The created, publish and onBackPressed
 * flags link the observers: a package opened as newly created is deleted when the user backs out,
 * and a save can chain into a publish.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.setData
import com.renbeno.core.widget.recyclerview.setNewData
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout
import com.renbeno.service.api.Result
import com.renbeno.service.api.State
import com.renbeno.service.api.data
import com.renbeno.service.api.message
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import timber.log.Timber
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.event.UpdateBenefitsEvent

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.activity_member_package_detail.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberPackageDetailActivity : BaseActivity() {

    val viewModel: DoctorMembersViewModel by viewModels()
    /**
     * Falls back to 0 when the intent carries no "memberId" extra.
     */
    internal val memberId: Int by lazy {
        intent.getIntExtra("memberId", 0)
    }

    /**
     * Set to true after a successful publish/unpublish or save, and whenever rights or prices come
     * back from a child screen.
     */
    internal var changed = false
    /**
     * Assigned only by setUpMemberDetail; onBackPressed reads it whenever created is true.
     */
    private lateinit var doctorMember: DoctorMember

    /**
     * Read from the intent in onCreate before anything can touch it; cleared once a save goes on
     * to publish, so leaving no longer deletes the package.
     */
    internal var created: Boolean by Delegates.notNull()
    /**
     * Marks that the pending delete was started by back navigation, so its success should close
     * the screen.
     */
    internal var onBackPressed = false
    /**
     * When true, the next successful save calls putMember with the saved package instead of
     * finishing.
     */
    internal var publish = false
    /**
     * Kept across reloads, so a new detail result keeps the expanded or collapsed choice.
     */
    private var isPremiumRightsExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        created = intent.getBooleanExtra("created", false)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        val swipeRefresh = findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh)
        // Pull-to-refresh stays off until the first successful load turns it on in the detail
        // observer.
        swipeRefresh.isEnabled = false
        swipeRefresh.setColorSchemeResources(R.color.navy_blue)
        swipeRefresh.setOnRefreshListener {
            viewModel.doctorMemberDetail(memberId)
        }

        // The basic and premium adapters are lazy, so this is where they are built.
        listBasicRights.adapter = basicRightsAdapter
        listPremiumRights.adapter = premiumRightsAdapter
        listMemberPrices.adapter = priceAdapter

        // Observers are registered with the activity as lifecycle owner before the first request
        // is made.
        with(viewModel) {
            doctorMemberDetail.observe(this@MemberPackageDetailActivity, newDoctorMemberDetailObserver(this@MemberPackageDetailActivity))
            putOrOutMember.observe(this@MemberPackageDetailActivity, newPutOrOutMemberObserver(this@MemberPackageDetailActivity))
            saveMember.observe(this@MemberPackageDetailActivity, newSaveMemberObserver(this@MemberPackageDetailActivity))
            deleteMember.observe(this@MemberPackageDetailActivity, newDeleteMemberObserver(this@MemberPackageDetailActivity))
            doctorMemberDetail(memberId)
        }
    }

    private fun newDoctorMemberDetailObserver(activity: MemberPackageDetailActivity): Observer<Result<DoctorMember>> {
        // Every emission first turns the spinner on; only SUCCESS, ERROR and ERROR_WITH_NONE_BACK
        // turn it off, so any other state leaves it spinning as a loading indicator.
        return Observer { resource ->
            if (!swipeRefresh.isRefreshing) {
                swipeRefresh.isRefreshing = true
            }
            when (resource.state) {
                State.SUCCESS -> {
                    // A success with no data leaves the previous views as they are, but still
                    // stops the spinner and enables refresh.
                    resource.data?.let { member ->
                        activity.setUpMemberDetail(member)
                    }
                    swipeRefresh.isRefreshing = false
                    swipeRefresh.isEnabled = true
                    mediumLoaded()
                }
                State.ERROR -> {
                    swipeRefresh.isRefreshing = false
                    errorOccurred(resource.message)
                }
                State.ERROR_WITH_NONE_BACK -> {
                    swipeRefresh.isRefreshing = false
                    errorOccurred(resource.message)
                    // Only this state toasts, and only when the message is non-empty.
                    if (!resource.message.isNullOrEmpty()) {
                        toast(resource.message)
                    }
                }
            }
        }
    }

    private fun newPutOrOutMemberObserver(activity: MemberPackageDetailActivity): Observer<Result<String>> {
        return Observer { resource ->
            when (resource.state) {
                State.SUCCESS -> {
                    activity.disMissLoading()
                    activity.toast("操作成功")
                    activity.changed = true
                    // Leaves through the overridden onBackPressed, so its created check still
                    // applies.
                    activity.onBackPressed()
                }
                State.ERROR -> {
                    activity.disMissLoading()
                    activity.errorOccurred(resource.message)
                }
                State.ERROR_WITH_NONE_BACK -> {
                    activity.disMissLoading()
                    activity.errorOccurred(resource.message)
                    activity.toast(resource.message)
                }
                else -> {
                    // Any other state, such as a request still running, shows the blocking popup.
                    activity.showLoading()
                }
            }
        }
    }

    private fun newSaveMemberObserver(activity: MemberPackageDetailActivity): Observer<Result<DoctorMember>> {
        return Observer { resource ->
            when (resource.state) {
                State.SUCCESS -> {
                    activity.disMissLoading()
                    activity.toast("保存成功")
                    activity.changed = true
                    // A save started by 发布 goes on to publish the saved package; the publish
                    // observer then leaves (the package is no longer a fresh one to delete).
                    if (activity.publish) {
                        activity.publish = false
                        activity.created = false
                        resource.data?.let { activity.viewModel.putMember(it) }
                        return@Observer
                    }
                    // finish() skips the overridden onBackPressed, so a newly created package that
                    // was saved is kept rather than deleted.
                    activity.finish()
                }
                State.ERROR -> {
                    activity.disMissLoading()
                    activity.errorOccurred(resource.message)
                }
                State.ERROR_WITH_NONE_BACK -> {
                    activity.disMissLoading()
                    activity.errorOccurred(resource.message)
                    activity.toast(resource.message)
                }
                else -> {
                    activity.showLoading()
                }
            }
        }
    }

    private fun newDeleteMemberObserver(activity: MemberPackageDetailActivity): Observer<Result<String>> {
        return Observer { resource ->
            if (resource.state != State.SUCCESS) {
                activity.disMissLoading()
            }
            when (resource.state) {
                State.SUCCESS -> {
                    // The freshly created package is gone, so leave through the normal back handling
                    if (activity.onBackPressed) {
                        activity.onBackPressed = false
                        // Calls the superclass directly, because the overridden onBackPressed
                        // would start another delete while created is still true.
                        super.onBackPressed()
                    }
                }
                State.ERROR -> {
                    activity.errorOccurred(resource.message)
                }
                State.ERROR_WITH_NONE_BACK -> {
                    activity.errorOccurred(resource.message)
                    activity.toast(resource.message)
                }
                else -> {
                    activity.showLoading()
                }
            }
        }
    }

    private val basicRightsAdapter: BaseQuickAdapter<DoctorMember.Rights, BaseViewHolder> by lazy {
        newBasicRightsAdapter(this)
    }

    private val premiumRightsAdapter: BaseQuickAdapter<DoctorMember.Rights, BaseViewHolder> by lazy {
        newPremiumRightsAdapter(this)
    }

    /**
     * Click and child-click handlers get both this adapter and the activity; the child click comes
     * from the close icon registered in the price item binding.
     */
    internal val priceAdapter: PriceAdapter = PriceAdapter().apply {
        setOnItemClickListener(newPriceItemClickListener(this, this@MemberPackageDetailActivity))
        setOnItemChildClickListener(newPriceItemChildClickListener(this, this@MemberPackageDetailActivity))
    }

    /**
     * Holds every bound premium right in sorted order; the adapter may show only the first four,
     * but saveMember sends this whole list.
     */
    private val premiumRights = mutableListOf<DoctorMember.Rights>()

    /**
     * Runs on each detail result; the listeners set here capture this member, so a later reload
     * rebinds them to the newer one.
     */
    internal fun setUpMemberDetail(member: DoctorMember) {
        doctorMember = member

        // A published package offers 下架, while any other status offers 发布.
        buttonConfirm.text = when (member.status) {
            DoctorMember.Status.Published -> "下架"
            else -> "发布"
        }

        editTitle.setText(member.title ?: "")
        basicRightsAdapter.setNewData(member.basicRights)

        setupPremiumRights(member.premiumRights)
        priceAdapter.priceList = member.prices

        buttonMoreRights.setOnClickListener {
            // Passes the premium rights from this load together with the items the adapter is
            // currently showing.
            MemberPackageRightsTemplateActivity.actionMemberTemplate(this, member.premiumRights, premiumRightsAdapter.data)
        }

        buttonConfirm.setOnClickListener(MemberConfirmClickListener(this, member))

        buttonSave.setOnClickListener {
            saveMember(member)
        }
    }

    private fun setupPremiumRights(rights: List<DoctorMember.Rights>) {
        premiumRights.clear()
        // Only rights with status Bind are kept. sortedWith is stable, so the later mandatory
        // comparator sets the main order and the earlier vip comparator only orders items it
        // treats as equal.
        premiumRights.addAll(rights
                .filter { it.status == DoctorMember.Rights.Status.Bind }
                .sortedWith(vipRightsFirstComparator())
                .sortedWith(mandatoryRightsFirstComparator()))

        // take(4) returns the whole list when it is shorter, so a collapsed list of 3 shows all 3.
        premiumRightsAdapter.setNewData(if (isPremiumRightsExpanded) premiumRights else premiumRights.take(4))

        // The toggle appears only above four rights: with 5 rights, 4 are shown plus the button;
        // with exactly 4, there is no button.
        buttonExpandRights.visibility = if (premiumRights.size > 4) View.VISIBLE else View.GONE
        buttonExpandRights.setOnClickListener {
            isPremiumRightsExpanded = !isPremiumRightsExpanded

            buttonExpandRights.setCompoundDrawables(right = if (isPremiumRightsExpanded) R.drawable.icon_see_up else R.drawable.icon_see_down)
            buttonExpandRights.text = if (isPremiumRightsExpanded) "点击收起更多已选权益" else "点击展开更多已选权益"

            premiumRightsAdapter.setNewData(if (isPremiumRightsExpanded) premiumRights else premiumRights.take(4))
        }
    }

    internal fun saveMember(member: DoctorMember) {
        // The price check reads priceList, which leaves out the add tile, so a list showing only
        // that tile counts as empty.
        if (priceAdapter.priceList.isEmpty()) {
            toast("没有填写价格，不能保存")
            return
        }
        // The title comes from the edit field, not from the loaded member.
        viewModel.saveMember(member.copy(title = editTitle.text.toString()), priceAdapter.priceList, premiumRights)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // 1999: premium rights chosen from the template screen
            requestCode == 1999 && resultCode == Activity.RESULT_OK -> {
                // The returned list replaces the premium rights wholesale and is filtered and
                // sorted again.
                data?.getParcelableArrayListExtra<DoctorMember.Rights>("data")?.let {
                    changed = true
                    setupPremiumRights(it)
                }
            }
            // 1990: a price was added or edited
            requestCode == 1990 && resultCode == Activity.RESULT_OK -> {
                data?.run {
                    getParcelableExtra<DoctorMember.Price>("data")?.let {
                        changed = true
                        // A missing "position" extra gives -1, which setPrice treats as a new
                        // price; any other value is an adapter position, add tile included.
                        priceAdapter.setPrice(getIntExtra("position", -1), it)
                    }
                }
            }
        }
        // Every request code still reaches the superclass.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getStatusBarColor(): Int = Color.parseColor("#F8F7FC")

    /**
     * The popup is built on first use and then reused for every request.
     */
    private val loadingPopup: LoadingPopupView by lazy { XPopup.Builder(this).asLoading() }

    /** Shows the blocking loading popup while a request runs. */
    internal fun showLoading() {
        // The isShow guards make repeated show or dismiss calls no-ops.
        if (!loadingPopup.isShow) loadingPopup.show()
    }

    internal fun disMissLoading() {
        if (loadingPopup.isShow) loadingPopup.dismiss()
    }

    /** The package detail arrived and is shown: nothing is loading any more. */
    internal fun mediumLoaded() = disMissLoading()

    /** A request failed: loading ends and the failure is logged (callers toast where they need). */
    internal fun errorOccurred(message: String) {
        disMissLoading()
        Timber.w(message)
    }

    override fun getLayoutId(): Int = R.layout.activity_member_package_detail

    override fun onBackPressed() {
        // For a newly created package, leaving is deferred: the package is deleted first and the
        // delete observer finishes the exit. The toolbar back arrow also goes through here.
        if (created) {
            onBackPressed = true
            viewModel.deleteMember(doctorMember)
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBenefitInfo(event: UpdateBenefitsEvent) {
        // Only update events carrying a new right apply; every shown item with the same id is
        // replaced, in the adapter's data only.
        if (event.update && event.new != null) {
            premiumRightsAdapter.data.forEachIndexed { index, rights ->
                if (rights.id == event.new.id) {
                    premiumRightsAdapter.setData(index, event.new)
                }
            }
        }
    }

    companion object {
        /**
         * With created = true, backing out of the opened screen deletes the package.
         */
        fun start(context: Context, membershipId: Int, created: Boolean = false) {
            val intent = Intent(context, MemberPackageDetailActivity::class.java)
            intent.putExtra("memberId", membershipId)
            intent.putExtra("created", created)
            context.startActivity(intent)
        }
    }

    /**
     * Shows up to three price tiles, plus an add tile at position 0 while there are fewer than
     * three; addFlag records whether that add tile is present.
     */
    class PriceAdapter : BaseAdapter() {

        private var addFlag: Boolean = false
        /**
         * Three square tiles share the screen width minus four 16 dp gaps; for example, if
         * getDp(16) gives 48 on a 1080-pixel screen, each tile is (1080 − 192) / 3 = 296.
         */
        private val itemWidth = (ScreenUtils.getScreenWidth() - 4 * getDp(16)) / 3

        var priceList: List<DoctorMember.Price>
            get() = data.filter {
                it.itemType == R.layout.item_member_price_setting
            }.map {
                it.data as DoctorMember.Price
            }
            set(list) {
                // Replaces all items, then puts the add tile in front when there are fewer than
                // three; two prices become [add, p1, p2].
                setNewData(R.layout.item_member_price_setting, list)
                addFlag = false
                if (priceList.size < 3) {
                    addData(0, R.layout.item_member_price_add, "Unit")
                    addFlag = true
                }
            }

        private fun addPrice(price: DoctorMember.Price) {
            // Inserts right after the add tile; at three prices the tile is dropped, so [add, p1,
            // p2] plus p3 becomes [add, p3, p1, p2], then [p3, p1, p2].
            addData(1, R.layout.item_member_price_setting, price)
            if (priceList.size == 3) {
                remove(0)
                addFlag = false
            }
        }

        fun removePrice(position: Int) {
            // position is an adapter position; removing p2 from [p1, p2, p3] gives [p1, p3], then
            // the add tile is restored, giving [add, p1, p3].
            remove(position)
            if (priceList.size < 3 && !addFlag) {
                addData(0, R.layout.item_member_price_add, "Unit")
                addFlag = true
            }
        }

        fun setPrice(position: Int, price: DoctorMember.Price) {
            // 如果设置选中，则将其他会员价格改为未选中状态
            if (price.recommended) {
                // Clearing runs before the new price is stored, so an edited price at its own
                // position is cleared and then overwritten with the recommended one.
                data.forEachIndexed { index, multiItem ->
                    if (multiItem.data is DoctorMember.Price) {
                        if (multiItem.data.recommended) {
                            val oldPrice = multiItem.data
                            setData(index, R.layout.item_member_price_setting, oldPrice.copy(recommended = false))
                        }
                    }
                }
            }

            if (position == -1) {
                addPrice(price)
            } else {
                setData(position, R.layout.item_member_price_setting, price)
            }
        }

        init {
            // Each binder runs with the view holder as receiver, and resizes its item to the
            // square tile size before filling it.
            addItemType(R.layout.item_member_price_setting, { item: DoctorMember.Price ->
                val view = itemView
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = itemWidth
                layoutParams.height = itemWidth
                view.layoutParams = layoutParams

                setGone(R.id.iv_price_close, true)
                setVisible(R.id.iv_member_price_recommend, item.recommended)
                setText(R.id.tv_price_date, item.timesString)

                val actualPrice = SpannableStringBuilder()
                // Arguments are evaluated left to right, so the span starts at the length before
                // "¥" is appended and ends after it; with an empty builder it covers 0..1, and the
                // digits appended next fall outside the exclusive end, so only the sign is shrunk.
                actualPrice.setSpan(RelativeSizeSpan(0.8f), actualPrice.length, (actualPrice.append("¥") as SpannableStringBuilder).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                actualPrice.append(item.actualPrice.toString())
                setText(R.id.tv_actual_price, SpannedString(actualPrice))

                // When the list price differs from actualPrice, tv_member_price gets
                // strike-through paint and the text ¥price; otherwise only its gone state is set.
                if (item.price != item.actualPrice) {
                    setGone(com.renbeno.wireless.doctor.R.id.tv_member_price, true)
                    getView<AppCompatTextView>(com.renbeno.wireless.doctor.R.id.tv_member_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    setText(com.renbeno.wireless.doctor.R.id.tv_member_price, "¥${item.price}")
                } else {
                    setGone(com.renbeno.wireless.doctor.R.id.tv_member_price, false)
                }

                // A recommended price gets the checked background, and every other price gets the
                // unchecked one.
                if (item.recommended) {
                    setBackgroundRes(R.id.ll_price_container, R.drawable.shape_doctor_super_member_price_checked)
                } else {
                    setBackgroundRes(R.id.ll_price_container, R.drawable.shape_price_unchecked)
                }

                addOnClickListener(R.id.iv_price_close)
            })

            // The add tile's data is the "Unit" string, and binding it only sizes the tile.
            addItemType(R.layout.item_member_price_add, { _: String ->
                val view = itemView
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = itemWidth
                layoutParams.height = itemWidth
                view.layoutParams = layoutParams
            })
        }
    }

}
