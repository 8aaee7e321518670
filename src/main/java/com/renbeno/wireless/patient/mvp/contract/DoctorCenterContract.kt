/*
 * Defines the doctor center contract with eight Model requests, each returning an RxJava
 * Observable of BaseResponse: doctor info, the doctor's team, joining or inviting to a team, the
 * preferred rating, follow, unfollow and opening a one-to-one chat. The View has a success and a
 * failure callback for each request. The four requests whose payload is a String pass nothing to
 * their success callbacks, only the fact of success.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity
import io.reactivex.Observable

//医生中心界面合约
interface DoctorCenterContract {
    interface View : IView {
        //加载医生信息结果
        fun loadDoctorInfoSuccess(dataEntity: DoctorInfoDataEntity)
        fun loadDoctorInfoFailed(message: String)

        //加载护航团成功
        fun loadTeamSuccess(data: List<MemberDetailDataEntity.TeamMembersBean>)
        fun loadTeamFailed(message: String)

        //关注
        fun followSuccess()
        fun followFailed(message: String)

        //取消关注
        fun unFollowSuccess()
        fun unFollowFailed(message: String)

        //获取与患者的IMGroupId成功
        fun createChatSuccess(data: EMChatOneToOneEntity)
        fun createChatFailed(message: String)

        //加载首选评分
        fun loadPreferenceSuccess(data: RatingDataEntity?)
        fun loadPreferenceFailed(message: String)

        /**
         * The request and invite callbacks have empty default bodies, so only screens that offer
         * joining or inviting need to override them.
         */
        fun requestSuccess(){}
        fun requestFailed(message: String) {}

        fun inviteSuccess(){}
        fun inviteFailed(message: String) {}
    }

    /**
     * follow takes a channel int alongside the followed user id, while unFollow takes only the id.
     */
    interface Model : IModel {
        //加载医生信息
        fun loadDoctorInfo(userId: Int): Observable<BaseResponse<DoctorInfoDataEntity>>

        //加载护航团
        fun loadDoctorTeams(userId: Int): Observable<BaseResponse<List<MemberDetailDataEntity.TeamMembersBean>>>

        //加入护航团
        fun requestTeamMembers(teamLeaderUid: Int): Observable<BaseResponse<String>>

        //邀请加入护航团
        fun inviteTeamMembers(inviteeUid: Int):  Observable<BaseResponse<String>>

        //加载首选评分
        fun loadPreferenceRatings(userId: Int): Observable<BaseResponse<RatingDataEntity>>

        //关注
        fun follow(followUserId: Int,channel: Int): Observable<BaseResponse<String>>
        //取消关注
        fun unFollow(followUserId: Int): Observable<BaseResponse<String>>

        //创建患者与医生的聊天
        fun createOneToOneChat(targetUserId: Int): Observable<BaseResponse<EMChatOneToOneEntity>>
    }
}
