/*
 * Shows the team's members in a four-column grid inside a partial-shadow popup and lets the user
 * assign or cancel them one by one. onCreate must run first: it registers with EventBus and
 * obtains the Retrofit service and error handler. Tapping an assignable member passes it to the
 * caller's callback and remembers its doctorUid. A later EventRefreshAssign with refresh true
 * posts the assignment and replaces the grid with the returned team. Tapping a status-1 member
 * cancels on the server and marks that row 90 locally. Registration ends in onDismiss.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.app.constant.HttpCode
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.AllocateDoctorTeamEntity
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity.TeamMembersBean
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshAssign
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @ File: com.renbeno.wireless.patient.mvp.ui.popupwindow.DoctorTeamPopup.kt
 * @ Description: 团队医生
 */
class DoctorTeamPopup : PartShadowPopupView {
    /**
     * Created in onCreate; its data list is what the click handler indexes and what both network
     * results overwrite or update.
     */
    private lateinit var mTeamAdapter: TeamAssignAdapter
    /**
     * Assigned in onCreate, so neither request method may run before the popup is created.
     */
    private lateinit var retrofitService: CommonService
    private lateinit var appComponent: AppComponent
    /**
     * Receives a tapped member that can be assigned; stays a no-op when the single-argument
     * constructor is used.
     */
    private var mCallBack: (TeamMembersBean) -> Unit = {}
    private var mMemberList = mutableListOf<TeamMembersBean>()
    /**
     * Sent as the record id in every assignment request; remains 0 if the single-argument
     * constructor built the popup.
     */
    private var mUsageRecordId = 0
    /**
     * Overwritten on every tap, before the status checks, and read when the refresh event arrives,
     * so an assignment targets the most recently tapped member.
     */
    private var mDoctorUid = 0

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        memberList: MutableList<TeamMembersBean>,
        usageRecordId: Int,
        callBack: (TeamMembersBean) -> Unit
    ) : this(context) {
        this.mCallBack = callBack
        this.mUsageRecordId = usageRecordId
        // The list is kept as the caller passed it and handed to the adapter in onCreate.
        this.mMemberList = memberList
    }

    override fun getMaxHeight(): Int {
        // Integer arithmetic caps the height at two fifths of the app screen, e.g. 2000 px gives
        // 4000 / 5 = 800 px.
        return ScreenUtils.getAppScreenHeight() * 2 / 5
    }

    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * @description:医生加入团队
     */
    private fun assignDoctorTeam(usageRecordId: Int, amount: Double, doctorUid: Int) {
        // The amount comes from the refresh event, and a successful response replaces the whole
        // grid with the server's team list.
        retrofitService.allocateDoctorTeamUsage(
            usageRecordId, amount, doctorUid
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<AllocateDoctorTeamEntity>>(
                appComponent.rxErrorHandler()
            ) {
                override fun onNext(t: BaseResponse<AllocateDoctorTeamEntity>) {
                    // Success needs both the success code and non-null data; anything else shows
                    // the server message, while transport errors go to the app's rx error handler.
                    if (t.code == HttpCode.SUCCESS_CODE && t.data != null) {
                        mTeamAdapter.setNewData(t.data.teamMembers)
                    } else {
                        showCenterToast(t.message)
                    }
                }
            })
    }

    /**
     * @description:取消加入团队
     */
    private fun cancelTeamAssign(serviceMemberId: Int, position: Int) {
        retrofitService.cancelTeamMembers(serviceMemberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(
                appComponent.rxErrorHandler()
            ) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        // Updates the row in place using the position captured at tap time; the
                        // adapter then renders status 90 as the cancelled label.
                        mTeamAdapter.data[position].status = 90
                        mTeamAdapter.notifyItemChanged(position)
                    } else {
                        showCenterToast(t.message)
                    }
                }
            })
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with the unregister in onDismiss so that refresh events reach only a popup that
        // is showing.
        EventBus.getDefault().register(this)
        //获取AppComponent

        appComponent = ArtUtils.obtainAppComponentFromContext(context)

        //获取请求的接口

        retrofitService =
            appComponent.repositoryManager().createRetrofitService(CommonService::class.java)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_doctor_team)
        val layoutManager = GridLayoutManager(context, 4)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(CommonItemDecoration(50))
        mTeamAdapter = TeamAssignAdapter()
        recyclerView.adapter = mTeamAdapter
        mTeamAdapter.setNewData(mMemberList)
        mTeamAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mTeamAdapter.data[position]
            mDoctorUid = item.doctorUid
            // The checks run in this order: the current user's own row is ignored first, status 10
            // is ignored, status 1 cancels, and every other status, including 20 and 90, goes to
            // the callback.
            if (item.doctorUid == Token.userId) {
                //如果为管理员,不去处理加入团队或者取消加入团队
                return@setOnItemClickListener
            } else if (item.status == 10) {
                //已分配的成员,不去响应点击事件
                return@setOnItemClickListener
            } else if (item.status == 1) {
                //取消分配
                cancelTeamAssign(item.serviceMemberId, position)
            } else {
                //可以分配
                mCallBack.invoke(item)
            }
        }
    }

    /**
     * @description:更新加入医生的团队
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTeamAssign(event: EventRefreshAssign) {
        // Events with refresh false are ignored, leaving the list and mDoctorUid untouched.
        if (event.refresh) {
            assignDoctorTeam(mUsageRecordId, event.amount, mDoctorUid)
        }
    }

    override fun onDismiss() {
        // Unregistering before the superclass dismissal stops events arriving while the popup
        // closes.
        EventBus.getDefault().unregister(this)
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_doctor_team_popup
    }

    inner class TeamAssignAdapter :
        BaseQuickAdapter<TeamMembersBean, BaseViewHolder>(com.renbeno.wireless.patient.R.layout.item_im_doctor_team) {
        override fun convert(helper: BaseViewHolder, item: TeamMembersBean) {
            // Falls back to the nickname when the name is null or empty.
            helper.setText(
                R.id.tv_team_name,
                if (!TextUtils.isEmpty(item.name)) item.name else item.nickname
            )
            val tvAssignStatus = helper.getView<TextView>(com.renbeno.wireless.patient.R.id.tv_assign_status)
            ImageLoaderUtil.loadImg(mContext, helper.getView(R.id.iv_team_avatar), item.avatar)
            // Statuses 1, 90, 10 and 20 map to the labels cancel assignment, cancelled, assigned
            // and rejected; any other status shows a label only on the current user's row.
            when (item.status) {
                1 -> {
                    tvAssignStatus.setBackgroundResource(com.renbeno.wireless.patient.R.drawable.shape_accent_assign)
                    tvAssignStatus.text = "取消分配"
                }
                90 -> {
                    //用户取消加入团队
                    tvAssignStatus.setBackgroundResource(com.renbeno.wireless.patient.R.drawable.shape_reject_assign)
                    tvAssignStatus.text = "已取消"
                }
                10 -> {
                    //用户已分配
                    tvAssignStatus.setBackgroundResource(com.renbeno.wireless.patient.R.drawable.shape_reject_assign)
                    tvAssignStatus.text = "已分配"
                }
                20 -> {
                    //用户拒绝加入团队
                    tvAssignStatus.setBackgroundResource(com.renbeno.wireless.patient.R.drawable.shape_reject_assign)
                    tvAssignStatus.text = "已拒绝"
                }
                else -> {
                    // 用户没有加入团队,二次判断是否为管理员
                    if (item.doctorUid == Token.userId) {
                        tvAssignStatus.setBackgroundResource(com.renbeno.wireless.patient.R.drawable.shape_yellow_assign)
                        tvAssignStatus.text = "队长"
                    } else {
                        // The background and text are cleared explicitly because recycled view
                        // holders would otherwise keep a previous row's label.
                        tvAssignStatus.setBackgroundResource(0)
                        tvAssignStatus.text = ""
                    }
                }
            }
        }

    }
}
