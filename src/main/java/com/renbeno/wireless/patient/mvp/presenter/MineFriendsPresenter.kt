/*
 * Loads the current user's friends page by page and shares a card with a chosen user, reporting
 * each result to MineFriendsContract.View. Both calls run the model's observable on the IO
 * scheduler, deliver on the main thread, and branch on HttpCode.SUCCESS_CODE.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.MineFriendsContract
import com.renbeno.wireless.patient.mvp.model.MineFriendsModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.UserFriendsEntity
import com.renbeno.wireless.patient.utils.Token

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class MineFriendsPresenter(appComponent: AppComponent, private val mView: MineFriendsContract.View) : BasePresenter<MineFriendsModel>(appComponent.repositoryManager().createRepository(MineFriendsModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /**
     * The request is made for whatever Token.userId holds when this is called. The page size is
     * fixed at 10, and the page number is passed on as given.
     */
    fun loadMineFriends(page: Int){
        val map = HashMap<String,Any>()
        map["page"] = page
        map["pageSize"] = 10
        mModel.loadMineFriends(Token.userId,map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<UserFriendsEntity>>(rxErrorHandler) {
            override fun onNext(it: BaseResponse<UserFriendsEntity>) {
                // A success code with null data counts as a failure. A null list becomes an empty
                // list, so the view always receives a non-null list on success.
                if(it.code == HttpCode.SUCCESS_CODE && it.data != null){
                    mView.loadFriendSuccess(it.data.list?: emptyList())
                }else{
                    mView.loadFriendFailed(it.message)
                }
            }
        })
    }

    /**
     * The params map goes to the model as given. Nothing is added to it or checked here.
     */
    fun shareCard(userId: Int,params: HashMap<String,Any>){
        mModel.shareDoctorCard(userId,params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<String>) {
                if(t.code == HttpCode.SUCCESS_CODE){
                    mView.shareSuccess()
                }else{
                    mView.shareFailed(t.message)
                }
            }
        })
    }
}
