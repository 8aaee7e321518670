/*
 * Lists benefit entries loaded for one doctor and lets the user pick one before going on to
 * BuyOutPatientActivity. initData reads the intent extras, sets up the list and asks the presenter
 * to load benefit times. The answer arrives in loadSuccess or loadFailed. loadSuccess filters and
 * sorts the entries, adds sticky headers once, and then either fills the list or, when nothing
 * remains, forwards straight to the purchase screen and closes.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.gavin.com.library.StickyDecoration
import com.gavin.com.library.listener.GroupListener
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.BenefitSelectAreaAdapter
import com.renbeno.wireless.patient.mvp.contract.BenefitSelectAreaContract
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorOutpatient
import com.renbeno.wireless.patient.mvp.model.entity.BenefitTimeEntity
import com.renbeno.wireless.patient.mvp.presenter.BenefitSelectAreaPresenter
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

import kotlinx.android.synthetic.main.activity_benenfit_select_area.*

import me.jessyan.art.utils.ArtUtils

class BenefitSelectAreaActivity : BaseMVPActivity<BenefitSelectAreaPresenter>(), BenefitSelectAreaContract.View, View.OnClickListener {
    private lateinit var mAreaAdapter: BenefitSelectAreaAdapter

    private lateinit var outPatientEntity: DoctorOutpatient

    private var mDoctorId: Int = 0

    override fun loadSuccess(data: List<BenefitTimeEntity>?) {
        // Drops entries whose benefitName is either of the two excluded names and sorts the rest
        // by ascending orderType, so orderTypes 3, 1, 2 become 1, 2, 3. A null response stays
        // null.
        val list = data?.filter {
            it.benefitName != "医生团队" && it.benefitName != "图文咨询"
        }?.sortedBy {
            it.orderType
        }

        // The count check keeps repeated loads from stacking a second header decoration; no
        // decoration is added when the data is null.
        if (list != null && recycler_view_benefit.itemDecorationCount < 1) {
            recycler_view_benefit.addItemDecoration(getItemDecoration(list))
        }

        mAreaAdapter.setNewData(list)

        // Null or empty after filtering leaves nothing to choose, so the purchase screen opens
        // with benefit id and order number 0 and this screen finishes.
        if (list.isNullOrEmpty()) {
            //下级界面、购买新门诊
            BuyOutPatientActivity.actionBuyOutPatient(this, outPatientEntity, mDoctorId, 0, 0)

            finish()
        }
    }

    override fun loadFailed(message: String) {
        showMessage(message)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_top_back -> { finish() }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_top_back.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val imgUrl = intent.getStringExtra(KEY_AVATAR)
        mDoctorId = intent.getIntExtra(KEY_DOCTOR_ID, 0)
        // The cast throws if the parcel extra is missing, so start this screen through
        // actionBenefitArea; a missing doctor id falls back to 0.
        outPatientEntity = intent.getParcelableExtra(KEY_OUTPATIENT_DATA) as DoctorOutpatient

        ImageLoaderUtil.loadCircleImg(this, iv_doctor_avatar, imgUrl)

        recycler_view_benefit.layoutManager = LinearLayoutManager(this)
        mAreaAdapter = BenefitSelectAreaAdapter()
        recycler_view_benefit.adapter = mAreaAdapter

        mPresenter?.loadPatientBenefitTimes(mDoctorId)

        // Unlike the empty case, this screen stays open after forwarding, so back returns to the
        // list.
        mAreaAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAreaAdapter.data[position] as BenefitTimeEntity
            //下级界面、购买门诊与次
            BuyOutPatientActivity.actionBuyOutPatient(this, outPatientEntity, mDoctorId, item.usersBenefitId, item.orderNumber)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_benenfit_select_area
    }

    override fun obtainPresenter(): BenefitSelectAreaPresenter? {
        return BenefitSelectAreaPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /**
     * Each position's group name is that entry's memberName, so rows are headed by member, and
     * positions past the captured list get an empty name. Headers are 40dp with white background
     * and accent text, and dividers have zero height.
     */
    private fun getItemDecoration(list: List<BenefitTimeEntity>): RecyclerView.ItemDecoration {
        return StickyDecoration.Builder
                .init(object : GroupListener {
                    override fun getGroupName(position: Int): String? {
                        //获取组名，用于区分沉浸头部
                        return if (position < list.size) list[position].memberName else ""
                    }
                })
                .setGroupBackground(ContextCompat.getColor(this, R.color.color_white))
                .setGroupHeight(SizeUtils.dp2px(40f))
                .setGroupTextSize(resources.getDimension(R.dimen.sp_18).toInt())
                .setGroupTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setDivideHeight(0)
                .setDivideColor(0)
                .build()
    }

    companion object {
        private const val KEY_AVATAR = "key_avatar"
        private const val KEY_DOCTOR_ID = "key_doctor_id"
        private const val KEY_OUTPATIENT_DATA = "key_outpatient_data"

        /**
         * Puts all three extras that initData reads; the outpatient object is passed on unchanged
         * to BuyOutPatientActivity.
         */
        fun actionBenefitArea(activity: Activity, userAvatar: String, doctorId: Int, data: DoctorOutpatient) {
            val intent = Intent(activity, BenefitSelectAreaActivity::class.java).apply {
                putExtra(KEY_AVATAR, userAvatar)
                putExtra(KEY_DOCTOR_ID, doctorId)
                putExtra(KEY_OUTPATIENT_DATA, data)
            }
            activity.startActivity(intent)
        }
    }
}
