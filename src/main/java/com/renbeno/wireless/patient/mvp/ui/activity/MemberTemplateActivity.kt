/*
 * Shows a two-column grid of premium benefits passed in by the caller, lets the user toggle which
 * ones are selected, and returns the selected beans to the caller. actionMemberTemplate sends the
 * full list as a Serializable extra and only the ids of the pre-selected entries as an int array,
 * then starts the screen for a result. initData turns those ids into status values on the beans,
 * where "2" means selected and "1" means not. Taps on an item flip that status, and the confirm
 * button gathers every bean still at "2". The status field on each bean is the only selection
 * state, shared by the adapter and the result.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.MemberTemplateAdapter
import com.renbeno.wireless.patient.mvp.contract.MemberTemplateContract
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.presenter.MemberTemplatePresenter
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import me.jessyan.art.utils.ArtUtils
import java.io.Serializable

class MemberTemplateActivity :
    BaseMVPActivity<MemberTemplatePresenter>(),
    MemberTemplateContract.View, View.OnClickListener {
    companion object {
        /**
         * Callers match this code in onActivityResult to pick out the result of this screen.
         */
        const val REQUEST_CODE = 1999
        private const val EXTRA_PREMIUMBENEFITLIST = "extra_premiumBenefitList"
        private const val EXTRA_CHECKED = "extra_checked_premiumBenefitList"
         fun actionMemberTemplate(activity: Activity, premiumBenefitList: List<MemberEquityEntity.PremiumBenefitListBean>, checked: List<MemberEquityEntity.PremiumBenefitListBean>) {
            val intent = Intent(activity, MemberTemplateActivity::class.java)
            intent.putExtra(EXTRA_PREMIUMBENEFITLIST, premiumBenefitList as Serializable)

            // Only ids cross for the pre-selected entries, and initData matches them back by id;
            // checked ids [3, 7] select exactly the beans whose id is 3 or 7.
            val checkedIds = checked?.map {
                it.id
            }?.toIntArray()
            intent.putExtra(EXTRA_CHECKED, checkedIds)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Built lazily on first use in initView, so the click listener's this is the live activity and
     * its data list is the one later filled by setNewData.
     */
    private val mTemplateAdapter by lazy {
        val adapter = MemberTemplateAdapter()
        adapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.fl_check_container -> {
                    val data =
                        adapter.data[i] as MemberEquityEntity.PremiumBenefitListBean
                    // Any status other than "2" becomes "2", so a bean with an unexpected value
                    // ends up selected on its first tap.
                    data.status = if (data.status == "2") "1" else "2"
                    // Redraws only the tapped cell so its check state follows the new status.
                    adapter.notifyItemChanged(i)
                }
                R.id.ll_template_container -> {
                    val data =
                        adapter.data[i] as MemberEquityEntity.PremiumBenefitListBean
                    // A tap elsewhere on the card opens the detail screen for that bean and leaves
                    // its selection unchanged.
                    BenefitDetailActivity.actionBenefitDetail(this, data)
                }
            }
        }
        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_template
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {

        findViewById<AppCompatTextView>(R.id.tv_toolbar_edit).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tv_toolbar_edit).text =
            resources.getString(R.string.txt_confirm)

        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)

        findViewById<AppCompatTextView>(R.id.tv_toolbar_edit).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.recycler_view_template).apply {
            layoutManager = GridLayoutManager(this@MemberTemplateActivity, 2)
            addItemDecoration(CommonItemDecoration(20, 20, 20, 20))
        }
        // Binding comes after the grid layout manager and spacing are set on the same
        // RecyclerView.
        mTemplateAdapter.bindToRecyclerView(findViewById(R.id.recycler_view_template))
    }


    override fun initData(savedInstanceState: Bundle?) {
        val extra =
            intent.getSerializableExtra(EXTRA_PREMIUMBENEFITLIST) as List<MemberEquityEntity.PremiumBenefitListBean>

        val checkedIds = intent.getIntArrayExtra(EXTRA_CHECKED)
        // Every bean is first reset to "1", so the status it arrived with is overwritten; only
        // beans whose id is in the array end as "2".
        extra.forEach {
            it.status = "1"
            if (checkedIds.contains(it.id)) {
                it.status = "2"
            }

        }
        mTemplateAdapter.setNewData(extra)
    }

    override fun obtainPresenter(): MemberTemplatePresenter {
        return MemberTemplatePresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()
            com.renbeno.wireless.doctor.R.id.tv_toolbar_edit -> {
                val temp =
                    arrayListOf<MemberEquityEntity.PremiumBenefitListBean>()
                // The result keeps the adapter's order, not the order in which items were tapped.
                mTemplateAdapter.data.forEach {
                    if (it.status == "2") {
                        temp.add(it)
                    }
                }

                // The selected beans go back as an ArrayList under the "data" key with RESULT_OK;
                // an empty selection still returns an empty list.
                setResult(Activity.RESULT_OK, Intent().putExtra("data", temp as Serializable))
                finish()
            }
        }
    }

}
