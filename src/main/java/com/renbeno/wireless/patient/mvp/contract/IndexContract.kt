/*
 * Declares the contract for the home screen: logout, message-center categories, the app version
 * check, banners, home doctors and a list of hot codes. The Model has six calls, each returning an
 * RxJava Observable of BaseResponse, and the View has a failed and success callback for each.
 * Every View callback has an empty default body, so an implementer overrides only the ones it
 * uses.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BannerData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.IndexDoctorDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.IndexMsgCategoryEntity
import com.renbeno.wireless.patient.mvp.model.entity.UpdateAppVersionEntity
import io.reactivex.Observable
import java.util.HashMap

interface IndexContract {
    /**
     * loadAppVersionSuccess accepts a null entity. loadIndexDoctorSuccess receives only the
     * ListBean list rather than the whole IndexDoctorDataEntity.
     */
    interface View : IView {

        /**
         * 退出登录失败
         */
        fun loginOutFailed(message: String) {}

        /**
         * 退出登录成功
         */
        fun loginOutSuccess() {}

        /**
         * 加载消息中心失败
         */
        fun loadMessageFailed(message: String) {}


        /**
         * 加载消息中心成功
         */
        fun loadMessageSuccess(data: List<IndexMsgCategoryEntity>) {}




        /**
         * 更新APP版本失败
         */
        fun loadAppVersionFailed(message: String) {}

        /**
         * 更新APP版本成功
         */
        fun loadAppVersionSuccess(data: UpdateAppVersionEntity?) {}

        /**
         * 加载首页轮播图失败
         */
        fun loadIndexBannerFailed(message: String) {

        }

        /**
         * 加载首页轮播图成功
         */
        fun loadIndexBannerSuccess(data: List<BannerData>) {

        }

        /**
         * 加载首页医生失败
         */
        fun loadIndexDoctorFailed(message: String) {

        }

        /**
         * 加载首页医生成功
         */
        fun loadIndexDoctorSuccess(data: List<IndexDoctorDataEntity.ListBean>) {

        }



        /**
         * Failure callback for loadHotAdcodes; like the others, its default body is empty.
         */
        fun loadHotFailed(message: String) {

        }

        /**
         * Receives the string list that loadHotAdcodes returns.
         */
        fun loadHotSuccess(data: List<String>) {

        }
    }

    /**
     * checkAppVersion takes an int type and loadIndexDoctors takes a string-to-Any map; the other
     * four calls take no arguments.
     */
    interface Model : IModel {
        /**
         * 用户登出
         */
        fun loginOut(): Observable<BaseResponse<String>>

        /**
         * 加载IM中类型消息
         */
        fun loadIndexMessageCategories(): Observable<BaseResponse<List<IndexMsgCategoryEntity>>>

        /**
         * 检查App版本
         */
        fun checkAppVersion(type: Int): Observable<BaseResponse<UpdateAppVersionEntity>>

        /**
         * 加载首页轮播图
         */
        fun loadIndexBanner(): Observable<BaseResponse<List<BannerData>>>

        /**
         * 加载首页医生
         */
        fun loadIndexDoctors(params: HashMap<String, Any>): Observable<BaseResponse<IndexDoctorDataEntity>>


        /**
         * Takes no parameters and returns the string list handed to loadHotSuccess.
         */
        fun loadHotAdcodes(): Observable<BaseResponse<List<String>>>


    }

}
