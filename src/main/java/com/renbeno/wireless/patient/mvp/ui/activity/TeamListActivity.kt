/*
 * Shows the current user's team: a header with the team icon, name and introduction, and a list of
 * members below it. Each onResume asks the presenter to load the members, and the presenter
 * answers through the View callbacks, which fill the header and the adapter with the leader sorted
 * first. Row taps open a member's profile or a remove confirmation; a successful removal deletes
 * the row at the position captured when the popup opened. The more button opens a bottom menu that
 * either edits the team after a permission request or starts a group chat. The optional team
 * entity given to actionTeamList travels in the intent and is read back only when opening the edit
 * screen.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.TeamListContract
import com.renbeno.wireless.patient.mvp.model.TeamMemberListEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MyTeamEntity
import com.renbeno.wireless.patient.mvp.presenter.TeamListPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.RemoveTeamPopup
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_team_list.*

import me.jessyan.art.utils.ArtUtils

/**
 * Serves as the MVP view for TeamListPresenter and handles clicks for the header avatar and the
 * more button itself.
 */
class TeamListActivity : BaseMVPActivity<TeamListPresenter>(), TeamListContract.View, View.OnClickListener {

    /**
     * Set only by loadTeamSuccess and null until the first load returns, so the header avatar
     * click falls back to the user's own avatar before then.
     */
    private var myTeamEntity: TeamMemberListEntity.TeamDescBean? = null

    /**
     * Removes by the adapter position that was captured when the remove popup was built, so it
     * relies on the list not changing between the confirmation and the presenter's reply.
     */
    override fun operateSuccess(position: Int) {
        mTeamListAdapter.remove(position)
    }

    override fun operateFailed(message: String) {
        showMessage(message)
    }

    override fun startGroupChatSuccess(data: EMChatOneToOneEntity) {
        ChatActivity.startChat(this, data)
    }

    override fun startGroupChatFailed(message: String) {
        showMessage(message)
    }

    override fun loadTeamSuccess(data: TeamMemberListEntity) {
        myTeamEntity = data.teamDesc
        // With no team icon, the current user's avatar is shown instead.
        ImageLoaderUtil.loadImg(this, iv_leader_avatar, myTeamEntity?.icon ?: Token.getUserAvatar())
        tv_team_name.text = myTeamEntity?.teamName
        tv_team_introInfo.text = myTeamEntity?.introduction ?: resources.getString(R.string.txt_lazy_nothing)
        // team leader first
        mTeamListAdapter.setNewData(data.teamMembers.sortedWith(
                kotlin.Comparator { o1, o2 ->
                    compareValues(myTeamEntity != null && o2.id == myTeamEntity?.teamLeaderUid,
                            myTeamEntity != null && o1.id == myTeamEntity?.teamLeaderUid)
                }).toMutableList())
    }

    override fun loadTeamFailed(message: String) {
        showMessage(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the image viewer at index 0 of a one-element list, using the same avatar
            // fallback as the header.
            R.id.iv_leader_avatar -> ViewBigImageActivity.actionImgActivity(this,
                    0, arrayListOf(myTeamEntity?.icon ?: Token.getUserAvatar()))
            R.id.buttonMore -> {
                val listItem = arrayListOf<ItemDataEntity>()
                // Each menu entry carries its own action lambda, so the popup callback only has to
                // run listItem[position].action() for the tapped row.
                listItem.add(ItemDataEntity(R.drawable.ic_group_edit, "编辑信息") {
                    editTeam()
                })
                listItem.add(ItemDataEntity(R.drawable.ic_group_chat, "团队聊天") {
                    // The user id comes back as a string from Token and is converted with toLong,
                    // which throws if it is not numeric.
                    mPresenter?.startGroupChat(Token.getUserId().toLong())
                })
                XPopup.Builder(this)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(CommonPopup(this, listItem) { position ->
                            listItem[position].action()
                        }).show()
            }

        }
    }

    private fun editTeam() {
        // The edit screen opens only when all three camera and storage permissions are granted; on
        // denial nothing happens here.
        requestAppPermissions(this@TeamListActivity,
                mPresenter?.rxErrorHandler,
                true,
                arrayOf(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) { success ->
            if (success) {
                // Reads the optional MyTeamEntity that actionTeamList put in the intent; a missing
                // extra opens the edit screen with null.
                val entity = intent.getSerializableExtra(EXTRA_MYTEAM_DATA)
                if (entity != null) {
                    EditTeamActivity.actionEditTeam(this@TeamListActivity, entity as MyTeamEntity)
                } else {
                    EditTeamActivity.actionEditTeam(this@TeamListActivity, null)
                }
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        iv_leader_avatar.setOnClickListener(this)
        buttonMore.setOnClickListener(this)
        recycler_view_team.layoutManager = LinearLayoutManager(this)
        recycler_view_team.addItemDecoration(CommonItemDecoration(20))
        mTeamListAdapter = TeamListAdapter()
        recycler_view_team.adapter = mTeamListAdapter
        mTeamListAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                startUserProfileActivity(this@TeamListActivity, mTeamListAdapter.data[position].id)
            }
        })

        // This listener dispatches on the child view id, and those child clicks only fire for the
        // ids registered with addOnClickListener in convert.
        mTeamListAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = mTeamListAdapter.data[position]
                when (view.id) {
                    R.id.iv_member_avatar -> startUserProfileActivity(this@TeamListActivity, item.id)
                    R.id.tv_remove_member -> {
                        XPopup.Builder(this@TeamListActivity).asCustom(
                                RemoveTeamPopup(this@TeamListActivity) {
                                    mPresenter?.operateTeam(item.teamMemberId, position)
                                }).show()
                    }
                }
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the edit, profile or
        // chat screens.
        mPresenter?.loadTeamMembers()
    }

    /**
     *
     * 所在团队
     */
    private lateinit var mTeamListAdapter: TeamListAdapter

    inner class TeamListAdapter : BaseQuickAdapter<MemberDetailDataEntity.TeamMembersBean, BaseViewHolder>(R.layout.item_team_list) {
        override fun convert(helper: BaseViewHolder, item: MemberDetailDataEntity.TeamMembersBean) {
            // Falls back to the nickname when the real name is null or empty.
            helper.setText(R.id.tv_member_name, if (!TextUtils.isEmpty(item.name)) item.name else item.nickname)
            val builder: StringBuilder = StringBuilder()
            // Builds the specialty line: specialty "A", disease "B" and treatment "C" give "A
            // B&C"; with only a disease it is just "B", and when all three are empty the view is
            // hidden.
            if ((item.specialty?.length ?: 0) > 0) {
                builder.append(item.specialty + " ")
            }
            val adepts: ArrayList<String?> = arrayListOf()
            if ((item.disease?.length ?: 0) > 0) {
                adepts.add(item.disease)
            }
            if ((item.treatment?.length ?: 0) > 0) {
                adepts.add(item.treatment)
            }
            builder.append(adepts.joinToString("&"))
            helper.setText(R.id.tv_member_special, builder)
                    .setGone(R.id.tv_member_special, builder.isNotEmpty())
            ImageLoaderUtil.loadImg(mContext, helper.getView(R.id.iv_member_avatar), item.avatar)
            // The star count is the score minus 7, so a score of 10 shows three stars and any
            // score of 7 or less hides the rating layout.
            val rank = item.score - 7
            if (rank > 0) {
                helper.setGone(R.id.layoutRating, true)
                val rating_bar_member = helper.getView(R.id.rating_bar_member) as AppCompatRatingBar
                // numStars is set to rank before the rating is applied, so every visible star is
                // filled.
                rating_bar_member.numStars = rank
                helper.setRating(R.id.rating_bar_member, rank.toFloat(), rank)
                        .setText(R.id.tv_member_rank, "狄普${item.score}级")
            } else {
                helper.setGone(R.id.layoutRating, false)
            }
            // setGone shows the view when the flag is true, so the remove action appears on every
            // row except the current user's own.
            helper.setGone(R.id.tv_remove_member, item.id != Token.getUserId())
            helper.addOnClickListener(R.id.tv_remove_member)
            helper.addOnClickListener(R.id.iv_member_avatar)
        }
    }

    override fun obtainPresenter(): TeamListPresenter {
        val appComponent = ArtUtils.obtainAppComponentFromContext(this)
        return TeamListPresenter(appComponent, this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.color_bg)
    }

    override fun getLayoutId(): Int = R.layout.activity_team_list

    companion object {
        const val REQUEST_CODE = 6767
        const val RESULT_CODE = 6768
        private const val EXTRA_MYTEAM_DATA = "extra_myteam_data"
        /**
         * Starts the activity for a result under REQUEST_CODE; the cast lets a null team be stored
         * as a Serializable extra.
         */
        fun actionTeamList(activity: Activity, data: MyTeamEntity? = null) {
            val intent = Intent(activity, TeamListActivity::class.java).apply {
                putExtra(EXTRA_MYTEAM_DATA, data as Serializable?)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
