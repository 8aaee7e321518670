/*
 * Lets the user pick members of an IM group to invite to a video conference, then hands their IM
 * usernames back to the caller. A caller starts it with actionInvite and a group id. initData asks
 * the presenter for that group's member records, and loadImRecordSuccess fills the adapter with
 * everyone except the logged-in user. Tapping a row flips that member's isChecked flag and
 * refreshes the count on the start button. The start button packs the checked imUsername values
 * into a "members" extra and finishes with RESULT_OK. The adapter's data list holds all selection
 * state.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.conference

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConferenceMember
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.ConferenceInviteContract
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.presenter.ConferenceInvitePresenter
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlinx.android.synthetic.main.activity_conference_invite.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * 视频会议成员邀请
 */
class ConferenceInviteActivity : BaseMVPActivity<ConferenceInvitePresenter>(), ConferenceInviteContract.View, View.OnClickListener {

    companion object {
        /**
         * Callers match this code in onActivityResult to pick up the chosen members.
         */
        const val REQUEST_CODE = 4433
        private const val EXTRA_IM_GROUPID = "extra_im_groupid"

        fun actionInvite(activity: Activity, groupId: String) {
            val intent = Intent(activity, ConferenceInviteActivity::class.java)
            intent.putExtra(EXTRA_IM_GROUPID, groupId)
            // Started for a result so the selection returned by onClick reaches the calling
            // activity.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private lateinit var mContactsAdapter: ContactsAdapter

    private var existMembers: List<EMConferenceMember>? = null

    override fun handleMessage(message: Message) {
        // The super<ConferenceInviteContract.View> qualifier makes Kotlin call the contract View's
        // handleMessage implementation.
        super<ConferenceInviteContract.View>.handleMessage(message)
    }

    override fun loadImRecordSuccess(data: List<EMChatOneToOneEntity.MembersBean>) {
        // Removes the current user (Token.userId) so nobody can invite themselves; the filtered
        // list replaces any earlier data.
        mContactsAdapter.setNewData(data.filter { it.userId != Token.userId })
    }

    override fun loadImRecordFailed(message: String) {
        showMessage(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                finish()
            }
            R.id.tv_start_video_conference -> {
                val contractArray = mContactsAdapter.loadSelectContract()
                //判断是否有选中成员
                if (contractArray.isEmpty()) {
                    showCenterToast(R.string.tips_select_contacts_first)
                    // Leaves the activity open and sets no result, so the caller gets nothing
                    // until someone is selected.
                    return
                }
                //成员列表回传
                val data = Intent(this, ConferenceActivity::class.java)
                // The caller must read the same "members" key; the value is a String array of
                // imUsername values in list order.
                data.putExtra("members", contractArray)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_start_video_conference.setOnClickListener(this)

        // The button label takes the selected count, which starts at 0 because no row is checked
        // before the data loads.
        tv_start_video_conference.text = String.format(getString(R.string.button_start_video_conference), 0)

        tv_toolbar_title.text = resources.getString(R.string.select_contact)

        recycler_view_conference.layoutManager = LinearLayoutManager(this)
        recycler_view_conference.setHasFixedSize(true)

        mContactsAdapter = ContactsAdapter()

        recycler_view_conference.adapter = mContactsAdapter

        //选择联系人事件
        mContactsAdapter.setOnItemClickListener { adapter, view, position ->
            mContactsAdapter.selectContract(position)
            // Recounts from the full list on every tap; for example, checking two rows gives a
            // label formatted with 2.
            tv_start_video_conference.text = String.format(getString(R.string.button_start_video_conference), mContactsAdapter.loadSelectContract().size)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        existMembers = EMClient.getInstance().conferenceManager().conferenceMemberList

        mPresenter?.let {
            val imGroupId = intent.getStringExtra(EXTRA_IM_GROUPID)
            it.loadImRecordsByImGroupId(imGroupId)
        }
    }

    override fun obtainPresenter(): ConferenceInvitePresenter {
        return ConferenceInvitePresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_conference_invite
    }

    /**
     * 联系人适配器
     */
    inner class ContactsAdapter : BaseQuickAdapter<EMChatOneToOneEntity.MembersBean, BaseViewHolder>(R.layout.item_contract) {

        override fun convert(helper: BaseViewHolder, item: EMChatOneToOneEntity.MembersBean) {
            // Falls back to nickname when name is null.
            helper.setText(R.id.tv_contract_name, item.name ?: item.nickname)
            ImageLoaderUtil.loadCircleImg(mContext, helper.getView(R.id.iv_contract_avatar), item.avatar)
            helper.setChecked(R.id.cb_select_contract, item.isChecked)
        }

        /**
         * 选择联系人
         */
        fun selectContract(position: Int) {
            // Toggles the flag, so tapping the same row twice leaves it unchecked again.
            this.data[position].isChecked = !this.data[position].isChecked
            // Rebinds every row so convert redraws each checkbox from isChecked.
            notifyDataSetChanged()
        }

        /**
         * 返回已选择的联系人列表
         */
        fun loadSelectContract(): Array<String> {
            // Keeps the adapter's row order, not the order in which rows were tapped.
            return this.data.filter { it.isChecked }.map { it.imUsername }.toTypedArray()
        }

    }

}
