/*
 * Shows the signed-in doctor's team page: the team they lead, with its cover, member count and
 * overlapping avatars, and a three-column grid of teams they have joined. The presenter's
 * loadDoctorTeams() reports back through loadDoctorTeamSuccess or loadDoctorTeamFailed, and the
 * success path fills the views. Loading is triggered on every onResume, on a matching activity
 * result and on an EventRefreshMyTeam event. The led team is kept in myTeamEntity so the click
 * handlers can pass it to the list and edit screens.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gcssloop.widget.RCImageView
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.doctor.R as DoctorR
import com.renbeno.wireless.patient.mvp.contract.MineTeamContract
import com.renbeno.wireless.patient.mvp.model.entity.DoctorTeamEntity
import com.renbeno.wireless.patient.mvp.model.entity.JoinedTeamEntity
import com.renbeno.wireless.patient.mvp.model.entity.MyTeamEntity
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshMyTeam
import com.renbeno.wireless.patient.mvp.presenter.MineTeamPresenter
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import de.hdodenhof.circleimageview.CircleImageView

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 团队管理
 */
class MineTeamActivity : BaseMVPActivity<MineTeamPresenter>(), MineTeamContract.View, View.OnClickListener {

    /**
     * Created in initView, so loadDoctorTeamSuccess must not run before initView has been called.
     */
    private lateinit var mTeamAdapter: MineDoctorTeamAdapter
    /**
     * First entry of the led-team list from the latest load, or null when the doctor leads no
     * team; passed as-is to the team list and edit screens.
     */
    private var myTeamEntity: MyTeamEntity? = null
    override fun getLayoutId(): Int = R.layout.activity_mine_team

    /**
     * Uses the contract interface's implementation through the qualified super call rather than
     * the base activity's.
     */
    override fun handleMessage(message: Message) {
        super<MineTeamContract.View>.handleMessage(message)
    }

    /**
     * Both create buttons lead to the same permission-gated create flow; the led-team card opens
     * the team list with the current myTeamEntity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            DoctorR.id.iv_toolbar_back -> finish()
            DoctorR.id.tv_create_team -> createTeam()
            DoctorR.id.tv_create_doctor_team -> createTeam()
            DoctorR.id.layout_mine_create_team -> TeamListActivity.actionTeamList(this, myTeamEntity)
            DoctorR.id.tv_invite_team-> InviteDoctorActivity.actionInviteDoctor(this)
        }
    }

    /**
     * Asks for camera and storage access first, and opens the edit screen only if all are granted;
     * on refusal nothing happens here.
     */
    private fun createTeam() {
        requestAppPermissions(this, mPresenter?.rxErrorHandler, true, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { granted ->
            if (granted) {
                EditTeamActivity.actionEditTeam(this, myTeamEntity)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_create_team).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_create_doctor_team).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.layout_mine_create_team).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_invite_team).setOnClickListener(this)
        // With nested scrolling off, the enclosing NestedScrollView scrolls the whole page instead
        // of the grid scrolling on its own.
        findViewById<RecyclerView>(R.id.recycler_view_join_team).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recycler_view_join_team).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recycler_view_join_team).addItemDecoration(CommonItemDecoration(0, 20, 20, 20))
        mTeamAdapter = MineDoctorTeamAdapter()
        findViewById<RecyclerView>(R.id.recycler_view_join_team).adapter = mTeamAdapter
        // Opens the joined-team screen keyed by the tapped team's leader uid, not by the team
        // itself.
        mTeamAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mTeamAdapter.data
            val entity = data[position]
            JoinTeamListActivity.actionJoinTeam(this, entity.teamLeaderUid)
        }

    }

    /**
     * Runs on every return to the foreground, so the page reloads after any screen opened from
     * here is closed.
     */
    override fun onResume() {
        super.onResume()
        //获取我的团队
        mPresenter?.loadDoctorTeams()
    }

    override fun obtainPresenter(): MineTeamPresenter = MineTeamPresenter(ArtUtils.obtainAppComponentFromContext(this), this)


    /**
     * Picks one of three states: the empty page when data is null or both lists are empty,
     * otherwise the content page, whose led-team card and joined grid are filled separately below.
     */
    override fun loadDoctorTeamSuccess(data: DoctorTeamEntity?) {
        // Cleared first so a reload that finds no led team doesn't leave an older team to be
        // passed on by the click handlers.
        myTeamEntity = null
        if (data == null) {
            findViewById<LinearLayout>(R.id.ll_empty_doctor_team).visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.ll_doctor_team_container).visibility = View.GONE
            return
        } else if (data.myTeam.isEmpty() && data.joinedTeam.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_empty_doctor_team).visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.ll_doctor_team_container).visibility = View.GONE
            return
        } else {
            findViewById<LinearLayout>(R.id.ll_empty_doctor_team).visibility = View.GONE
            findViewById<NestedScrollView>(R.id.ll_doctor_team_container).visibility = View.VISIBLE
        }


        // An empty led-team list swaps the team card for the create-team prompt in the else
        // branch.
        data.myTeam?.let {
            if (it.isNotEmpty()) {
                findViewById<ConstraintLayout>(R.id.layout_mine_create_team).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layout_empty_mine_team).visibility = View.GONE

                // Only the first led team is shown, even if the list holds more.
                myTeamEntity = data.myTeam[0]
                // A team with an icon shows it and the invite button; without one it shows the
                // add-cover prompt and hides invite.
                if (!TextUtils.isEmpty(myTeamEntity?.icon)) {
                    ImageLoaderUtil.loadImg(this, findViewById<RCImageView>(R.id.iv_team_thumb), myTeamEntity?.icon
                                    ?: "/photos/member/default_doctor_team_bg.jpg")
                    findViewById<LinearLayout>(R.id.ll_add_team_thumb).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_invite_team).visibility= View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.ll_add_team_thumb).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_invite_team).visibility= View.GONE
                }
                val avatarList = myTeamEntity?.avatarList
                // Cleared before adding so repeated loads don't stack avatars from earlier
                // results.
                findViewById<FrameLayout>(R.id.fl_team_avatars).removeAllViews()
                avatarList?.let {
                    if (it.size > 0) {
                        // The count uses the full list size, so 5 avatars reads "5人" while only
                        // three images are drawn.
                        findViewById<TextView>(R.id.tv_team_number).text = "${it.size}人"
                        // Lists of up to three are drawn whole; longer ones are cut to their first
                        // three by subList(0, 3) below.
                        if (it.size < 4) {
                            for ((index, item) in it.withIndex()) {
                                // Each avatar is inflated unattached, added to the frame, then
                                // shifted right by index times three quarters of 30dp so they
                                // overlap; at a density where 30dp is 60px, index 1 sits at 45px
                                // and index 2 at 90px.
                                val circleImageView = LayoutInflater.from(this).inflate(R.layout.item_praise, findViewById(R.id.fl_team_avatars), false) as CircleImageView
                                ImageLoaderUtil.loadImg(this, circleImageView, item)
                                findViewById<FrameLayout>(R.id.fl_team_avatars).addView(circleImageView)
                                (circleImageView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
                                (circleImageView.layoutParams as FrameLayout.LayoutParams).marginStart = index * SizeUtils.dp2px(30f) * 3 / 4
                            }
                        } else {
                            // Same drawing as above, limited to the first three avatars.
                            for ((index, item) in it.subList(0, 3).withIndex()) {
                                val circleImageView = LayoutInflater.from(this).inflate(R.layout.item_praise, findViewById(R.id.fl_team_avatars), false) as CircleImageView
                                ImageLoaderUtil.loadImg(this, circleImageView, item)
                                findViewById<FrameLayout>(R.id.fl_team_avatars).addView(circleImageView)
                                (circleImageView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
                                (circleImageView.layoutParams as FrameLayout.LayoutParams).marginStart = index * SizeUtils.dp2px(30f) * 3 / 4
                            }
                        }


                    }
                }
            } else {
                findViewById<ConstraintLayout>(R.id.layout_mine_create_team).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout_empty_mine_team).visibility = View.VISIBLE
            }

        }

        // A non-empty list replaces the grid data; an empty list clears it and shows the empty
        // view; a null list only sets the empty view.
        data.joinedTeam?.let {
            if (it.isNotEmpty()) {
                mTeamAdapter.setNewData(data.joinedTeam)
            } else {
                mTeamAdapter.setNewData(null)
                mTeamAdapter.setEmptyView(EmptyView(this))
            }
        } ?: mTeamAdapter.setEmptyView(EmptyView(this))

    }

    override fun loadDoctorTeamFailed(message: String) {
        showMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when both the request code and the result code match these values; any
        // other result is ignored.
        if (requestCode == 4111 && resultCode == 4112) {
            mPresenter?.loadDoctorTeams()
        }
    }


    /**
     * Delivered on the main thread because the reload ends in view updates; acts only when the
     * event's refresh flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTeamInfo(event: EventRefreshMyTeam) {
        if (event.refresh) {
            mPresenter?.loadDoctorTeams()
        }
    }

    /**
     * Inner so it can be built straight from the activity; each cell binds a joined team's name,
     * member count with the 人 suffix and a circular icon.
     */
    inner class MineDoctorTeamAdapter : BaseQuickAdapter<JoinedTeamEntity, BaseViewHolder>(R.layout.item_joined_team) {
        override fun convert(helper: BaseViewHolder, item: JoinedTeamEntity) {
            helper.setText(DoctorR.id.tv_team_name, item.teamName)
            helper.setText(DoctorR.id.tv_team_number, "${item.memberCount}人")
            ImageLoaderUtil.loadCircleImg(mContext, helper.getView(DoctorR.id.iv_team_avatar), item.icon)

        }

    }

    companion object {
        /**
         * Starts the page with no extras, since everything it shows comes from the presenter's
         * load.
         */
        fun actionDoctorTeam(activity: Context) = activity.startActivity(Intent(activity, MineTeamActivity::class.java))
    }

}
