/*
 * Shows a two-column grid of membership rights, lets the user toggle the optional ones, and
 * returns the bound selection to the caller. A caller starts it through actionMemberTemplate with
 * the full list and the already chosen rights. The chosen rights' ids mark each right Bind or
 * Unbind the first time allRights is read. The adapter works on its own mutable copy of that list,
 * and toggles replace items in it. Confirm filters that copy for Bind items and returns them under
 * "data" with RESULT_OK.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import kotlinx.android.synthetic.main.activity_member_template.*

class MemberPackageRightsTemplateActivity : BaseActivity() {

    // Ids of the rights chosen before opening, written by actionMemberTemplate; membership here
    // decides each right's starting status.
    private val checkedRights: IntArray by lazy {
        intent.getIntArrayExtra("checkedRights")
    }

    // If the "allRights" extra is missing, the list is empty; every item is a copy with its status
    // reset from checkedRights, so any incoming status is ignored.
    internal val allRights: List<DoctorMember.Rights> by lazy {
        intent.getParcelableArrayListExtra<DoctorMember.Rights>("allRights").orEmpty()
                .map { rights ->
                    if (checkedRights.contains(rights.id)) {
                        rights.copy(status = DoctorMember.Rights.Status.Bind)
                    } else {
                        rights.copy(status = DoctorMember.Rights.Status.Unbind)
                    }
                }
                // mandatory rights first, then VIP-only rights
                .sortedByDescending {
                    it.range == 1
                }
                .sortedByDescending {
                    it.mandatory
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_template
    }

    // The adapter gets its own mutable copy so setData can swap items; allRights keeps the
    // starting statuses.
    private val mTemplateAdapter by lazy { MemberTemplateAdapter(allRights.toMutableList()).apply {
        setOnItemChildClickListener { _, view, position ->
            when {
                // Flips Bind and Unbind by replacing the item with a copy, and setData refreshes
                // that cell; a null mandatory counts as optional here.
                view.id == R.id.fl_check_container && data[position].mandatory != true -> data[position].let {
                    setData(position, it.copy(status = if (it.status == DoctorMember.Rights.Status.Bind) DoctorMember.Rights.Status.Unbind else DoctorMember.Rights.Status.Bind))
                }
                view.id == R.id.ll_template_container -> {
                    // Tapping the card opens the detail screen for that right.
                    MemberPackageRightsDetailActivity.start(this@MemberPackageRightsTemplateActivity, data[position])
                }
            }
        }
    } }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        buttonConfirm.setOnClickListener {
            // Reads the adapter's list, not allRights, because only the adapter holds the user's
            // toggles.
            val data = mTemplateAdapter.data.filter {
                it.status == DoctorMember.Rights.Status.Bind
            }
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("data", ArrayList(data)))
            finish()
        }
        recycler_view_template.layoutManager = GridLayoutManager(this, 2)
        recycler_view_template.adapter = mTemplateAdapter
    }

    class MemberTemplateAdapter(allRights: List<DoctorMember.Rights>): com.chad.library.adapter.base.BaseQuickAdapter<DoctorMember.Rights, BaseViewHolder>(R.layout.item_member_template, allRights) {
        override fun convert(helper: BaseViewHolder, item: DoctorMember.Rights) {
            // The checkbox shows only when mandatory is exactly false.
            helper.setVisible(R.id.cb_template, item.mandatory == false)
            helper.setChecked(R.id.cb_template, item.status == DoctorMember.Rights.Status.Bind)
            helper.addOnClickListener(R.id.ll_template_container)
            when {
                item.mandatory == true -> {
                    helper.setImageResource(R.id.iv_template_status, R.drawable.icon_required)
                    helper.setBackgroundRes(R.id.ll_template_container, R.drawable.shape_price_checked)
                }
                else -> {
                    // Only optional rights get the toggle listener. A recycled cell keeps it, so the
                    // click handler also skips mandatory rights.
                    helper.addOnClickListener(R.id.fl_check_container)
                    if (item.status == DoctorMember.Rights.Status.Bind) {
                        helper.setBackgroundRes(R.id.ll_template_container, R.drawable.shape_price_checked)
                    } else {
                        helper.setBackgroundRes(R.id.ll_template_container, R.drawable.shape_price_unchecked)
                    }
                    // Range 1 marks a VIP-only right; any other range clears the icon so a
                    // recycled cell does not keep an old one.
                    when(item.range) {
                        1 -> {
                            helper.setImageResource(R.id.iv_template_status, R.drawable.icon_just_vip)
                        }
                        else -> helper.setImageResource(R.id.iv_template_status, 0)
                    }
                }
            }
            helper.setText(R.id.tv_template_title, item.title)
            helper.setText(R.id.tv_template_sub_title, item.subtitle)
        }
    }

    companion object {

        /**
         * Callers match this code in onActivityResult to read the "data" list.
         */
        const val REQUEST_CODE = 1999

        fun actionMemberTemplate(
                activity: Activity,
                premiumBenefitList: List<DoctorMember.Rights>,
                checked: List<DoctorMember.Rights>
        ) {
            activity.startActivityForResult(Intent(activity, MemberPackageRightsTemplateActivity::class.java).apply {
                putParcelableArrayListExtra("allRights", ArrayList(premiumBenefitList))
                // Only ids are passed for the chosen rights; statuses are rebuilt from them
                // against the full list.
                putExtra("checkedRights", IntArray(checked.size) { i -> checked[i].id })
            }, REQUEST_CODE)
        }
    }
}
