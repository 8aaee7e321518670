/*
 * Hosts a two-page ViewPager, with MineMemberFragment at index 0 and MemberOutpatientFragment at
 * index 1, and restyles the two header tabs to mark the selected page. It also shows or hides an
 * indicator image depending on the outpatient data that MemberPresenter loads. initData builds the
 * pages once, starts that load and opens the page held in currentPosition or in the arguments
 * written by getInstance. checkFragment switches pages later and passes a child index to the
 * outpatient page. It stores both indexes, so a view created afterwards opens the same pages. The
 * more button opens a bottom popup, and handleMemberMore turns the row the user picks into a
 * screen launch.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.tendcloud.tenddata.TCAgent
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.BasePagerAdapter
import com.renbeno.wireless.patient.mvp.contract.MemberContract
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity
import com.renbeno.wireless.patient.mvp.model.event.EventGuideMsg
import com.renbeno.wireless.patient.mvp.presenter.MemberPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.OutPatientListActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.MemberPackageActivity
import com.renbeno.wireless.patient.mvp.ui.listener.MutilComponent
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.outpatient.MemberOutpatientFragment
import com.renbeno.wireless.patient.mvp.ui.outpatient.OutPatientSetActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showVerifiedPopup

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberFragment : BaseMVPFragment<MemberPresenter>(), MemberContract.View,
    View.OnClickListener {

    /**
     * Page order matters: checkFragment assumes index 1 is the outpatient page. The list is filled
     * only while empty, so it survives view recreation.
     */
    private val mFragments = mutableListOf<Fragment>()
    /**
     * Null until checkFragment runs; once set, initData prefers it over the EXTRA_MEMBER_POSITION
     * argument.
     */
    private var currentPosition: Int? = null

    /**
     * Takes priority over the EXTRA_OUTPATIENT_POSITION argument, but only when the pages are
     * first built in initData.
     */
    private var childPosition: Int? = null
    /**
     * Presenter callback: three entries make the indicator VISIBLE, an empty list makes it GONE.
     */
    override fun loadOutPatientSuccess(data: List<OutPatientDataEntity.OutPatientListEntity>) {

        if (data.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.iv_msg_point).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_msg_point).visibility = View.GONE
        }

    }


    /**
     * A failed load hides the indicator so no stale state remains; the message itself is not
     * shown.
     */
    override fun loadOutPatientFailed(message: String) {

        requireView().findViewById<ImageView>(R.id.iv_msg_point).visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Row order defines the positions 0, 1 and 2 that CommonPopup passes back to
            // handleMemberMore, so reordering rows changes which screen opens.
            com.renbeno.wireless.doctor.R.id.buttonMore -> {
                val datas = mutableListOf<ItemDataEntity>()
                datas.add(
                    ItemDataEntity(
                        R.drawable.icon_set_member,
                        resources.getString(R.string.txt_set_member)
                    )
                )
                datas.add(
                    ItemDataEntity(
                        R.drawable.icon_set_outpatient,
                        resources.getString(R.string.txt_set_outpatient)
                    )
                )
                datas.add(
                    ItemDataEntity(
                        R.drawable.icon_arrange_outpatient,
                        resources.getString(R.string.txt_fast_outpatient)
                    )
                )
                // When the fragment is detached, activity is null and the let yields null for
                // asCustom.
                XPopup.Builder(activity)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(
                        activity?.let { activity ->
                            CommonPopup(activity, datas) { handleMemberMore(it) }
                        }
                    )
                    .show()
            }
        }
    }


    override fun initView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_member, parent, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to 0 when no arguments exist, for example when the fragment was built by its
        // constructor rather than getInstance.
        val selectOutpatientPage = arguments?.getInt(EXTRA_OUTPATIENT_POSITION, 0) ?: 0
        requireView().findViewById<AppCompatImageView>(R.id.buttonMore).visibility = View.VISIBLE
        // A recreated view keeps the pages, which the pager finds again in childFragmentManager.
        if (mFragments.isEmpty()) {
            mFragments.add(MineMemberFragment())
            // A stored childPosition wins, so calling checkFragment(1, 2) before the first
            // initData opens outpatient sub-page 2.
            mFragments.add(MemberOutpatientFragment.getInstance(childPosition ?: selectOutpatientPage))
        }
        // The result comes back through loadOutPatientSuccess or loadOutPatientFailed, and both
        // read views from this layout.
        mPresenter?.loadOutPatientData()
        requireView().findViewById<AppCompatImageView>(R.id.buttonMore).setOnClickListener(this)
        val viewPager = requireView().findViewById<ViewPager>(R.id.view_pager_member)
        // childFragmentManager nests the pages inside this fragment rather than its activity.
        viewPager.adapter = BasePagerAdapter(mFragments, mutableListOf(), childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.view_pager_member).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Starts at 0, so a first onPageSelected(0) is ignored and the header keeps its layout
            // styling.
            private var selectedPosition = 0
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Restyles only on a real change, and only for pages 0 and 1, the two pages that
                // exist.
                if (selectedPosition != position && position < 2) {
                    selectedPosition = position
                    // The selected tab gets black, 18sp, bold text and the other tab #898989,
                    // 15sp, normal text; the else branch mirrors this for page 1.
                    if (position == 0) {
                        requireView().findViewById<TextView>(R.id.buttonMember)
                            .setTextColor(Color.BLACK)
                        requireView().findViewById<TextView>(R.id.buttonMember).setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            18f
                        )
                        requireView().findViewById<TextView>(R.id.buttonMember).typeface =
                            Typeface.defaultFromStyle(Typeface.BOLD)
                        requireView().findViewById<TextView>(R.id.buttonOutpatient).setTextColor(
                            Color.parseColor("#898989")
                        )
                        requireView().findViewById<TextView>(R.id.buttonOutpatient).setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            15f
                        )
                        requireView().findViewById<TextView>(R.id.buttonOutpatient).typeface =
                            Typeface.defaultFromStyle(Typeface.NORMAL)
                    } else {
                        requireView().findViewById<TextView>(R.id.buttonOutpatient).setTextColor(
                            Color.BLACK
                        )
                        requireView().findViewById<TextView>(R.id.buttonOutpatient).setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            18f
                        )
                        requireView().findViewById<TextView>(R.id.buttonOutpatient).typeface =
                            Typeface.defaultFromStyle(Typeface.BOLD)
                        requireView().findViewById<TextView>(R.id.buttonMember).setTextColor(
                            Color.parseColor("#898989")
                        )
                        requireView().findViewById<TextView>(R.id.buttonMember).setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            15f
                        )
                        requireView().findViewById<TextView>(R.id.buttonMember).typeface =
                            Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
            }

        })
        // Preference order is checkFragment's currentPosition, then the EXTRA_MEMBER_POSITION
        // argument, then 0. The listener is attached first, so a start on page 1 still restyles
        // the tabs.
        viewPager.currentItem = currentPosition ?: arguments?.getInt(EXTRA_MEMBER_POSITION) ?: 0
        // Tab taps only move the pager, and the styling follows through onPageSelected.
        requireView().findViewById<TextView>(R.id.buttonMember).setOnClickListener {
            viewPager.currentItem = 0
        }
        requireView().findViewById<TextView>(R.id.buttonOutpatient).setOnClickListener {
            viewPager.currentItem = 1
        }
    }

    override fun obtainPresenter(): MemberPresenter {
        // Passing this fragment as the presenter's view routes loadOutPatientData results to the
        // two callbacks above.
        return MemberPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /**
     * Dims the screen around view and adds a MutilComponent image. Auto-dismiss and outside
     * touches are off, so only the component's callback closes the guide.
     */
    @SuppressLint("ResourceType")
    private fun showGuideView(view: View?) {
        val builder = GuideBuilder()
        // Declared before the builder because the component lambda captures it before createGuide
        // assigns a value.
        var guide: Guide? = null
        builder.setTargetView(view)
            .setAlpha(150)
            .setHighTargetGraphStyle(1)
            .setExitAnimationId(R.anim.fade_out)
            .setOverlayTarget(false)
            .setOutsideTouchable(false)
            .setAutoDismiss(false)
            .addComponent(MutilComponent(R.drawable.icon_doctor_more_guide, 1, 0, 75) {
                guide?.dismiss()
            })

        guide = builder.createGuide()
        guide?.setShouldCheckLocInWindow(true)
        guide?.show(activity)

    }

    companion object{
        private const val EXTRA_OUTPATIENT_POSITION = "extra_outpatient_index"
        private const val EXTRA_MEMBER_POSITION = "extra_member_index"
        /**
         * Writes both indexes as arguments that initData reads back; the defaults open page 0 and
         * outpatient sub-page 0.
         */
        fun getInstance(selectMember:Int = 0,selectOutpatient:Int = 0):MemberFragment{
            val fragment = MemberFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_OUTPATIENT_POSITION,selectOutpatient)
            bundle.putInt(EXTRA_MEMBER_POSITION,selectMember)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Uses requireView, so it needs the fragment's view to exist. Storing both indexes first lets
     * a later initData reopen the same pages.
     */
    fun checkFragment(position: Int,childPosition:Int) {

        currentPosition = position
        this.childPosition = childPosition
        requireView().findViewById<ViewPager>(R.id.view_pager_member)?.run {
            this.currentItem = position
        }
        // Only page 1 forwards the child index. Before the first initData the list is empty, and
        // the stored childPosition carries the request instead.
        if (position == 1 && mFragments.isNotEmpty()) {
            mFragments[position].run {
                if (this is MemberOutpatientFragment) {
                    this.checkFragment(childPosition)
                }
            }
        }
    }

    /**
     * The safe cast makes this a no-op under any host other than MainActivity, or when the
     * fragment is detached.
     */
    fun toggleMomentsBadge(show: Boolean) {
        (activity as? MainActivity)?.setNavigationMemberBadgeVisible(show)
    }

    /**
     * Receives the popup row index; any index other than 0, 1 or 2 does nothing.
     */
    private fun handleMemberMore(position: Int) {
        when (position) {

            // Uncertified users get showVerifiedPopup, with an empty callback, instead of the
            // screen; certified users first log a TCAgent event.
            0 -> {
                activity?.let { activity ->
                    if (Token.certificated) {
                        TCAgent.onEvent(requireContext(), "设置会员")
                        MemberPackageActivity.actionMemberShips(activity)
                    } else {
                        showVerifiedPopup(activity) {}
                    }
                }
            }

            // Same certification gate as row 0, leading to the outpatient settings screen.
            1 -> {
                activity?.let { activity ->
                    if (Token.certificated) {
                        TCAgent.onEvent(requireContext(), "设置门诊")
                        OutPatientSetActivity.actionOutPatient(activity)
                    } else {
                        showVerifiedPopup(activity) {}
                    }
                }
            }

            // Unlike rows 0 and 1, this row skips the Token.certificated check and always opens
            // the list once attached.
            2 -> {
                activity?.let { activity ->
                    TCAgent.onEvent(requireContext(), "一键停诊/开诊")
                    OutPatientListActivity.actionOutPatientList(activity)
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMoreGuide(msg: EventGuideMsg) {

    }

}
