/*
 * Shows the members of one team and lets the user leave it or open its group chat. The team id
 * arrives as an intent extra and is passed to the presenter, which reports back through
 * loadTeamSuccess, operateSuccess, startGroupChatSuccess or the matching failure callbacks.
 * loadTeamSuccess fills the header, stores the team description and the user's own membership id,
 * and feeds the list adapter, which must already exist from initView. The toolbar menu reads that
 * stored state. A successful leave returns RESULT_CODE to the caller and closes the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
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
import com.renbeno.wireless.patient.mvp.contract.JoinTeamListContract
import com.renbeno.wireless.patient.mvp.model.TeamMemberListEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.mvp.presenter.JoinTeamListPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.activity_join_team_list.*

import me.jessyan.art.utils.ArtUtils

class JoinTeamListActivity : BaseMVPActivity<JoinTeamListPresenter>(), JoinTeamListContract.View, View.OnClickListener {

    /**
     * Membership id of the current user in this team, sent to operateTeam when leaving; stays 0
     * when the user is not among the loaded members.
     */
    var mTeamMemberId = 0L
    /**
     * Created in initView and read by onClick and loadTeamSuccess; using it before initView throws
     * because it is lateinit.
     */
    private lateinit var mTeamAdapter: JoinTeamAdapter
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_toolbar_back ->{
                finish()
            }
            R.id.iv_toolbar_add ->{
                val entity = ArrayList<ItemDataEntity>()
                // The leave option is only offered once the adapter holds at least one member.
                if (mTeamAdapter.data.size > 0) {
                    entity.add(ItemDataEntity(R.drawable.ic_group_edit, "退出团队") {
                        XPopup.Builder(this)
                            .asCustom(ConfirmPopup(this, "您确定要退出该团队?") {
                                mPresenter?.operateTeam(mTeamMemberId)
                            })
                            .show()
                    })
                }
                // The chat option needs the loaded description, because the chat is keyed by the
                // leader's uid, converted to Long.
                if (teamDes != null) {
                    entity.add(ItemDataEntity(R.drawable.ic_group_chat, "团队聊天") {
                        mPresenter?.startGroupChat(teamDes!!.teamLeaderUid.toLong())
                    })
                }
                // The popup reports the tapped index into entity, so the order of the adds above
                // matters: with both options, 0 is leave and 1 is chat; with only chat, it is 0.
                XPopup.Builder(this)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(CommonPopup(this, entity) {
                        entity[it].action.invoke()
                    }).show()
            }
        }
    }

    /**
     * Null until loadTeamSuccess runs; the header and the menu both read it.
     */
    private var teamDes: TeamMemberListEntity.TeamDescBean? = null
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        iv_toolbar_add.setImageResource(R.drawable.icon_more)
        iv_toolbar_add.visibility = View.VISIBLE
        iv_toolbar_add.setOnClickListener(this)

        recycler_view_join_team.setHasFixedSize(true)
        recycler_view_join_team.layoutManager = LinearLayoutManager(this)
        recycler_view_join_team.addItemDecoration(CommonItemDecoration(20))
        mTeamAdapter = JoinTeamAdapter()
        recycler_view_join_team.adapter = mTeamAdapter
        // Tapping a row opens that member's doctor page by member id.
        mTeamAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mTeamAdapter.data[position]
            DoctorCenterActivity.actionDoctorCenter(this, item.id)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The team id defaults to 0 when the extra is missing.
        mPresenter?.loadTeams(intent.getIntExtra(
            EXTRA_TEAM_ID, 0))
    }

    override fun obtainPresenter(): JoinTeamListPresenter {
        return JoinTeamListPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    /**
     * The sort below compares "o2 is leader" against "o1 is leader" with false < true, so a leader
     * o1 against a non-leader o2 gives -1 and the leader goes first. sortedWith is stable, so the
     * other members keep their received order.
     */
    override fun loadTeamSuccess(data: TeamMemberListEntity) {
        teamDes = data.teamDesc
        // The user is matched by member id against Token.userId; firstOrNull takes the first match
        // and gives null, hence 0, when there is none.
        val currentMe = data.teamMembers.firstOrNull { it.id == Token.userId }
        mTeamMemberId = currentMe?.teamMemberId ?: 0L
        ImageLoaderUtil.loadImg(this, iv_team_avatar, teamDes?.icon ?: "")
        tv_team_name.text = teamDes?.teamName
        // The count comes from the description, not the list size; for example, 5 renders as "5位",
        // and a missing description renders as "0位".
        tv_member_number.text = "${teamDes?.memberCount ?: 0}位"
        // team leader is listed first
        mTeamAdapter.setNewData(data.teamMembers.sortedWith(kotlin.Comparator { o1, o2 ->
            compareValues(o2.id == teamDes?.teamLeaderUid, o1.id == teamDes?.teamLeaderUid)
        }))
        // The empty view is shown when the received member list is empty.
        mTeamAdapter.emptyView = EmptyView(this)
    }

    override fun loadTeamFailed(message: String) {
        showMessage(message)
    }

    /**
     * Sets RESULT_CODE for the caller that started this screen with REQUEST_CODE, so it can react
     * to the leave.
     */
    override fun operateSuccess() {
        setResult(RESULT_CODE,Intent(this,MineTeamActivity::class.java))
        finish()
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

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.color_bg)
    }

    override fun getLayoutId() = R.layout.activity_join_team_list

    companion object {
        private const val EXTRA_TEAM_ID = "extra_team_id"
        const val REQUEST_CODE = 0x100F
        const val RESULT_CODE = 0x1010
        /**
         * Starts the screen for a result, so the caller receives RESULT_CODE after a successful
         * leave.
         */
        fun actionJoinTeam(activity: Activity, teamId: Int) {
            val intent = Intent(activity, JoinTeamListActivity::class.java)
            intent.putExtra(EXTRA_TEAM_ID, teamId)
            activity.startActivityForResult(intent,
                REQUEST_CODE
            )
        }
    }

    /**
     * Inner class, so the row binder can use the activity's adapter context; it binds one member
     * per row.
     */
    inner class JoinTeamAdapter :
        BaseQuickAdapter<MemberDetailDataEntity.TeamMembersBean, BaseViewHolder>(R.layout.item_team_detail) {
        override fun convert(helper: BaseViewHolder, item: MemberDetailDataEntity.TeamMembersBean) {
            // Shows the name, falling back to the nickname when the name is empty.
            helper.setText(R.id.tv_doctor_name,
                if (!TextUtils.isEmpty(item.name)) item.name else item.nickname)
            // Builds "specialty disease&treatment" from the non-empty parts; specialty "A",
            // disease "B" and treatment "C" give "A B&C", while only treatment "C" gives "C".
            val specialBuilder = SpannableStringBuilder()
            if (!item.specialty.isNullOrEmpty()) {
                specialBuilder.append(item.specialty + " ")
            }
            val treatments = arrayListOf<String>()
            if (!item.disease.isNullOrEmpty()){
                treatments.add(item.disease)
            }
            if (!item.treatment.isNullOrEmpty()){
                treatments.add(item.treatment)
            }
            specialBuilder.append(treatments.joinToString("&"))
            // The specialty line is shown only when the builder has text, and removed from the
            // layout otherwise.
            helper.setText(R.id.tv_doctor_special, specialBuilder).setGone(
                R.id.tv_doctor_special,
                specialBuilder.isNotEmpty()
            )
            val title = SpannedString(specialBuilder)
            // The star count is score minus 7; a score of 9 gives 2 stars and the text "狄普9级", and
            // a score of 7 or below hides the whole rating layout.
            val label = item.score - 7
            if (label > 0) {
                helper.setGone(R.id.layoutRating, true)
                val ratingBar = helper.getView<AppCompatRatingBar>(R.id.rating_bar_doctor)
                // numStars and the rating are both set to label, so every star shown is filled.
                ratingBar.numStars = label
                helper.setRating(R.id.rating_bar_doctor,
                    label.toFloat(),
                    label)
                helper.setText(R.id.tv_doctor_rank, "狄普" + item.score + "级")
            } else {
                helper.setGone(R.id.layoutRating, false)
            }
            // The avatar is loaded into the row's image view as a circular image.
            ImageLoaderUtil.loadCircleImg(mContext, helper.getView(R.id.iv_doctor_avatar), item.avatar)
        }
    }
}
