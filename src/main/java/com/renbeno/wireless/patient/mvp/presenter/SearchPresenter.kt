/*
 * Runs paged keyword searches over the user's fans and follows. Each method builds a query map
 * with a page number, a fixed page size and the keyword, sends it through SearchModel on an IO
 * thread, and delivers only the list inside the FansEntity body to SearchActivity on the main
 * thread. Both searches share one response type and one error handler. Non-success codes become
 * failure callbacks that carry the server message, while errors in the stream go to
 * RxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.SearchModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.FansEntity
import com.renbeno.wireless.patient.mvp.ui.activity.SearchActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class SearchPresenter(appComponent: AppComponent, private val mView: SearchActivity) :
        BasePresenter<SearchModel>(appComponent.repositoryManager().createRepository(SearchModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler?

    init {
        this.rxErrorHandler = appComponent.rxErrorHandler()
    }

    fun searchFans(page: Int, keyword: String) {
        val map = HashMap<String, Any>()
        // The page number is put in as a string here, while searchFollows puts the Int itself into
        // the map.
        map["page"] = page.toString()
        // The page size is fixed at ten; callers choose the page but not its size.
        map["pageSize"] = "10"
        map["keyword"] = keyword

        mModel.searchFans(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<FansEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<FansEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // Only t.data.list reaches the view, so any other field of the body
                            // goes unused here.
                            mView.loadFansSuccess(t.data.list)
                        } else {
                            mView.loadFansFailed(t.message)
                        }
                    }
                })
    }

    fun searchFollows(page: Int, keyword: String) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = "10"
        map["keyword"] = keyword

        mModel.searchFollows(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<FansEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<FansEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // Follows reuse the FansEntity response type, and their list goes to a
                            // separate view callback.
                            mView.loadFollowsSuccess(t.data.list)
                        } else {
                            mView.loadFollowsFailed(t.message)
                        }
                    }
                })
    }
}
