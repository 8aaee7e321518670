/*
 * Runs a member search. Each text change resets mPage to 1 and asks the presenter for members
 * matching the keyword. Scrolling to the end raises mPage and requests the next page. The
 * presenter answers through loadMembersSuccess or loadMembersFailed, which read the current mPage
 * to decide whether to replace the list, append to it or roll the page back. Tapping a row's more
 * button saves that row in mMemberEntity and mPatientId, and the menu and label handlers read
 * those fields later.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.MineMemberAdapter
import com.renbeno.wireless.patient.mvp.contract.MemberSearchContract
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineMemberDataEntity
import com.renbeno.wireless.patient.mvp.presenter.MemberSearchPresenter
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.mvp.ui.patient.MedicalHistoryActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.MarkPopup
import com.renbeno.wireless.patient.utils.shareUserCard
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.activity_member_search.*

import me.jessyan.art.utils.ArtUtils

class MemberSearchActivity : BaseMVPActivity<MemberSearchPresenter>(), MemberSearchContract.View, View.OnClickListener {
    /**
     * The page most recently requested, starting at 1; responses are read against it, so it must
     * change before a request goes out.
     */
    private var mPage: Int = 1
    lateinit var mMemberAdapter: MineMemberAdapter
    /**
     * Stays -1 until a row is picked; the picked entity's patientId replaces it, with -1 as the
     * fallback.
     */
    var mPatientId = -1
    /**
     * The row whose more button was tapped last; handleItemMore and handleLabelEdit act on it.
     */
    private var mMemberEntity: MineMemberDataEntity.MemberListEntity? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_member_search
    }

    companion object {
        /**
         * Passes no extras, so the search depends only on what is typed into the field.
         */
        fun actionMemberSearch(activity: Activity) {
            val intent = Intent(activity, MemberSearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_toolbar_title.text = "搜索结果"
        recycler_view_search.layoutManager = LinearLayoutManager(this)
        mMemberAdapter = MineMemberAdapter()
        recycler_view_search.addItemDecoration(CommonItemDecoration(20))
        recycler_view_search.adapter = mMemberAdapter
        mMemberAdapter.setEmptyView(EmptyView(this))
        // The page goes up before the request. For example, after page 1 has loaded, this asks for
        // page 2, and a failure brings mPage back to 1.
        mMemberAdapter.setOnLoadMoreListener({
            val map: HashMap<String, Any> = hashMapOf()
            mPage++
            map["page"] = mPage
            map["keyword"] = ed_search_content.text.trim().toString()
            mPresenter?.loadMineMembers(map)
        }, recycler_view_search)

        mMemberAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                com.renbeno.wireless.doctor.R.id.fl_member_more -> {
                    KeyboardUtils.hideSoftInput(this@MemberSearchActivity)
                    // The cast requires the adapter's data to hold MemberListEntity items.
                    mMemberEntity = mMemberAdapter.data[i] as MineMemberDataEntity.MemberListEntity
                    mPatientId = mMemberEntity?.patientId ?: -1
                    // The menu has five entries at indices 0 to 4, and handleItemMore switches on
                    // these positions.
                    val list = arrayListOf<ItemDataEntity>()
                    list.add(ItemDataEntity(R.drawable.icon_chat, resources.getString(R.string.txt_chat)))
                    list.add(ItemDataEntity(R.drawable.icon_edit_doctor_advice, resources.getString(R.string.txt_edit_doctor_advice)))
                    list.add(ItemDataEntity(R.drawable.icon_medical_history_record, resources.getString(R.string.txt_medical_history_record)))
                    list.add(ItemDataEntity(R.drawable.icon_labels_and_notes, resources.getString(R.string.txt_labels_and_notes)))
                    list.add(ItemDataEntity(R.drawable.icon_share_doctor, resources.getString(R.string.txt_share_cards)))
                    XPopup.Builder(this@MemberSearchActivity)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(CommonPopup(this@MemberSearchActivity, list) { index -> handleItemMore(index) })
                        .show()
                }
            }
        }
    }

    // Indices follow the order of the menu items built in initView
    private fun handleItemMore(index: Int) {
        when (index) {
            2 -> {
                // If no row is saved, 0 is passed for both the order number and the id.
                MedicalHistoryActivity.actionMedicalRecord(this@MemberSearchActivity, mMemberEntity?.orderNumber ?: 0, mMemberEntity?.id ?: 0, false)
            }
            3 -> {
                XPopup.Builder(this)
                        .popupPosition(PopupPosition.Right)
                        .asCustom(mMemberEntity?.let { MarkPopup(this@MemberSearchActivity, it) { position, params, diseaseList -> handleLabelEdit(position, params, diseaseList) } })
                        .show()
            }
            4 -> {
                // Uses the patient id taken from the selected row, which is -1 if no row was
                // picked.
                shareUserCard(this, mPatientId)
            }
        }
    }

    private fun handleLabelEdit(position: Int, params: HashMap<String, Any>?, diseaseList: List<DiseaseEntity>?) {

        // Position 0 carries mark parameters to save and position 1 carries a disease list to
        // show.
        when (position) {
            0 -> {
                params?.let {
                    // An empty map sends nothing. Otherwise patientId is added and the update is
                    // sent, and success leads to updateMarkSuccess reloading the list.
                    if (!params.isEmpty()) {
                        params["patientId"] = mPatientId
                        mPresenter?.updatePatientMark(params)
                    }
                }
            }
            1 -> {
                diseaseList?.let {
                    SpecialDiseaseActivity.actionSpecial(this, false, diseaseList)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Every edit, including clearing the field, restarts at page 1 with the untrimmed text as
        // the keyword.
        ed_search_content.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val map: HashMap<String, Any> = hashMapOf()
                mPage = 1
                map["page"] = mPage
                map["keyword"] = s.toString()
                mPresenter?.loadMineMembers(map)
            }
        })


    }

    override fun obtainPresenter(): MemberSearchPresenter {
        return MemberSearchPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    /**
     * The data is handed in without a page number, so the current mPage decides how it is used.
     */
    override fun loadMembersSuccess(data: List<MineMemberDataEntity.MemberListEntity>) {
        // For example, a page-1 result of 10 rows replaces the list, while a page-2 result is
        // appended after it.
        if (data.isNotEmpty()) {
            if (mPage == 1) {
                mMemberAdapter.setNewData(data)
            } else {
                mMemberAdapter.addData(data)
            }
            mMemberAdapter.loadMoreComplete()
        } else {
            // An empty page stops further load-more callbacks. An empty page 1 clears the list.
            if (mPage == 1) {
                mMemberAdapter.setNewData(data)
            }
            mMemberAdapter.loadMoreEnd()
        }
    }

    override fun loadMembersFailed(message: String) {
        // Only pages above 1 are rolled back, so mPage never drops below 1 and the failed page is
        // requested again on retry.
        if (mPage > 1) {
            mPage--
        }
        // Marks the load-more as failed so the adapter can offer another attempt.
        mMemberAdapter.loadMoreFail()
        showMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
        }
    }

    override fun updateMarkSuccess() {
        // Reloads from page 1 with the trimmed keyword so the changed mark appears in the list.
        mPage = 1
        val map: HashMap<String, Any> = hashMapOf()
        map["page"] = mPage
        map["keyword"] = ed_search_content.text.trim().toString()
        mPresenter?.loadMineMembers(map)
    }

    override fun updateMarkFailed(message: String) {
        showMessage(message)
    }
}
