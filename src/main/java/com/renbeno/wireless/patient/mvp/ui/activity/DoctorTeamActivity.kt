/*
 * Shows a doctor's team as a two-column grid where the user can open a member's page, follow or
 * unfollow a member, or buy membership. actionDoctorTeam passes a user id in the intent. initData
 * reads that id and asks the presenter for the team. The presenter answers through the success and
 * failure callbacks, which refresh adapter rows or show a snackbar. The adapter is lateinit, so
 * initView must run before any callback reaches it.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager

import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.DoctorTeamListAdapter
import com.renbeno.wireless.patient.mvp.contract.DoctorTeamContract
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.mvp.presenter.DoctorTeamPresenter
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlin.comparisons.compareValues

import kotlinx.android.synthetic.main.activity_doctor_team.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class DoctorTeamActivity : BaseMVPActivity<DoctorTeamPresenter>(), DoctorTeamContract.View {
    /**
     * Id of the team owner. It stays 0 until initData reads the intent extra, and is later used to
     * pin that member first and to buy membership.
     */
    private var mUserId = 0
    private lateinit var mTeamListAdapter: DoctorTeamListAdapter
    override fun handleMessage(message: Message) {
        super<DoctorTeamContract.View>.handleMessage(message)
    }

    /**
     * Sets the followed flag on the row at the position the click handler passed to follow, then
     * redraws only that row.
     */
    override fun followSuccess(position: Int, view: View) {
        mTeamListAdapter.data[position].isConcerned = true
        mTeamListAdapter.notifyItemChanged(position)
    }

    override fun followFailed(message: String) {
        this.showMessage(message)
    }

    override fun unFollowSuccess(position: Int, view: View) {
        mTeamListAdapter.data[position].isConcerned = false
        mTeamListAdapter.notifyItemChanged(position)
    }

    override fun unFollowFailed(message: String) {
        this.showMessage(message)
    }

    /**
     * compareValues orders false before true, and the swapped arguments make matching members sort
     * first. sortedWith is stable, so for ids [3, 7, 5] with mUserId 7 the result is [7, 3, 5].
     */
    override fun loadTeamSuccess(data: List<MemberDetailDataEntity.TeamMembersBean>) {
        // The member matching mUserId is placed first
        mTeamListAdapter.setNewData(data.sortedWith(Comparator { o1, o2 ->
            compareValues(o2.id == mUserId, o1.id == mUserId)
        }))
    }

    override fun loadTeamFailed(message: String) {
        this.showMessage(message)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener { finish() }
        // Two items per row.
        recycler_view_doctor_team.layoutManager = GridLayoutManager(this, 2)
        mTeamListAdapter = DoctorTeamListAdapter()
        recycler_view_doctor_team.addItemDecoration(CommonItemDecoration(10, 30, 20, 20))
        recycler_view_doctor_team.adapter = mTeamListAdapter
        mTeamListAdapter.setOnItemChildClickListener { adapter, view, position ->
            var bean = mTeamListAdapter.data[position]
            when (view.id) {
                // This id comes from the doctor module's R class rather than this module's.
                com.renbeno.wireless.doctor.R.id.iv_team_avatar -> {
                    DoctorCenterActivity.actionDoctorCenter(this, bean.id)
                }
                R.id.tv_team_follow -> {
                    // The current flag decides the request. Position and view are handed through
                    // so the matching callback can update the same row.
                    when (bean.isConcerned) {
                        true -> mPresenter?.unFollow(bean.id, position, view)
                        false -> mPresenter?.follow(bean.id, position, view)
                    }
                }
                R.id.tv_team_buy_member -> {
                    // Membership is bought for the team owner, not for the tapped member.
                    buyDoctorMembers(mUserId)
                }
                else -> {
                }
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#fafafa")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives 0, and loadTeams is still called with that value.
        mUserId = intent.getIntExtra(KEY_USER_ID, 0)
        mPresenter?.loadTeams(mUserId)
    }

    override fun obtainPresenter(): DoctorTeamPresenter? {
        return DoctorTeamPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doctor_team
    }

    companion object {
        private const val KEY_USER_ID = "key_user_id"
        /**
         * Starts this screen from the given activity with userId stored under KEY_USER_ID, which
         * initData reads back.
         */
        fun actionDoctorTeam(activity: Activity, userId: Int) {
            var intent = Intent(activity, DoctorTeamActivity::class.java).apply {
                putExtra(KEY_USER_ID, userId)
            }
            activity.startActivity(intent)
        }
    }

}
