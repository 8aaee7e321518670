/*
 * A screen that pages through a list of member benefits, opening on a chosen one. Callers start it
 * through actionMemberRights, which packs the list and the start index into the intent. initData
 * copies the list into mMemberRightList before attaching the adapter, so the page count and page
 * contents read filled data. ViewPagerAdapter inflates each page on demand, showing the benefit's
 * audience, title, description and position counters. The presenter is created, but this screen
 * takes its data only from the intent.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.MemberRightsContract
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.presenter.MemberRightsPresenter
import com.zhy.magicviewpager.transformer.ScaleInTransformer
import java.io.Serializable
import me.jessyan.art.utils.ArtUtils

/**
 *
 * Description:会员权益
 */
class MemberRightsActivity : BaseMVPActivity<MemberRightsPresenter>(), MemberRightsContract.View,View.OnClickListener{

    /**
     * Backing list for the adapter. It is filled once in initData and not changed afterwards, so
     * the page count stays fixed.
     */
    private var mMemberRightList = mutableListOf<MemberEquityEntity.BasicBenefitListBean>()

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the back arrow has this listener, so other ids are ignored.
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()
        }
    }

    override fun getLayoutId(): Int {
            return R.layout.activity_member_rights
        }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text=resources.getString(R.string.txt_member_rights)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Start page; it defaults to 0 when no index extra is present.
        val position= intent.getIntExtra(KEY_RIGHTS_INDEX,0)
        // Reads back the list that actionMemberRights stored as a Serializable extra.
        val rightList = intent.getSerializableExtra(KEY_RIGHTS_DATA) as List<MemberEquityEntity.BasicBenefitListBean>
        mMemberRightList.addAll(rightList)
        // The list is filled before the adapter is set, and the adapter is set before currentItem,
        // because the pager needs a count to move to the start page.
        findViewById<ViewPager>(R.id.view_pager_rights).apply {
            // The margin is in pixels. offscreenPageLimit keeps three pages alive on each side,
            // and side pages are transformed by ScaleInTransformer with 0.9.
            pageMargin=30
            offscreenPageLimit=3
            setPageTransformer(true, ScaleInTransformer(0.9f))
            adapter=ViewPagerAdapter()
            currentItem=position
        }
    }

    override fun obtainPresenter(): MemberRightsPresenter {
        return MemberRightsPresenter(ArtUtils.obtainAppComponentFromContext(this),this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    inner class ViewPagerAdapter : PagerAdapter() {

        /**
         * Each page's key object is its own inflated view, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, page: Any): Boolean {
            return view==page
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
            container.removeView(page as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without a parent and added to the container below. destroyItem removes that
            // same view.
            val contentView=LayoutInflater.from(this@MemberRightsActivity).inflate(R.layout.item_member_rights,null,false)
            val tvRightsObj=contentView.findViewById<TextView>(R.id.tv_rights_object)
            val tvRightsTitle=contentView.findViewById<TextView>(R.id.tv_rights_title)
            val tvRightsDeclare=contentView.findViewById<TextView>(R.id.tv_rights_declare)
            val tvRightsNum=contentView.findViewById<TextView>(R.id.tv_rights_num)
            val tvRightsPage=contentView.findViewById<TextView>(R.id.tv_rights_page)

            val member = mMemberRightList[position]
            // A range of 1 marks the VIP member label; any other value shows the normal member
            // label.
            val rightObjs = if (member.range==1) resources.getString(R.string.txt_vip_member) else resources.getString(
                R.string.txt_normal_member
            )
            tvRightsObj.text=rightObjs
            tvRightsTitle.text=member.title
            // Falls back to subtitle only when explanation is null, so an empty explanation still
            // wins.
            val rightDeclares = member.explanation?:member.subtitle
            tvRightsDeclare.text=rightDeclares

            // One-based counter: position 2 in a list of 7 gives "3/7".
            val rightsNum = "${position+1}/$count"
            tvRightsNum.text=rightsNum
            // Zero-padded to two digits: position 0 gives "01", position 8 gives "09", and
            // position 9 gives "10".
            val rightPage= if (position<9) "0${position+1}" else "${position+1}"
            tvRightsPage.text=rightPage

            container.addView(contentView)
            return contentView
        }

        override fun getCount(): Int {
            // Same as size; an empty list gives zero pages.
            return if (mMemberRightList.isNotEmpty()) mMemberRightList.size else 0
        }


    }

    companion object {

        private const val KEY_RIGHTS_INDEX = "rights_index"
        private const val KEY_RIGHTS_DATA = "rights_data"

        /**
         * The list is cast to Serializable so it can travel as an intent extra. index selects the
         * page shown first.
         */
        fun actionMemberRights(activity: Activity,data:List<MemberEquityEntity.BasicBenefitListBean>,index:Int) {
            val intent=Intent(activity, MemberRightsActivity::class.java)
            intent.putExtra(KEY_RIGHTS_DATA,data as Serializable)
            intent.putExtra(KEY_RIGHTS_INDEX,index)
            activity.startActivity(intent)
        }
    }
}
