/*
 * Loads pages of index messages for one category and marks a message read, through
 * IndexMsgListModel, reporting to IndexMsgListContract.View. Both requests run on the io scheduler
 * and deliver on the main thread. In the list request, each failure path ends in
 * loadMsgListFailed: a bad code, a missing list or a stream error. That lets the view always close
 * its refresh or load-more state. Marking a message read is silent on success and only shows a
 * message on a non-success code.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.IndexMsgListContract
import com.renbeno.wireless.patient.mvp.model.IndexMsgListModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.IndexMessageData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class IndexMsgListPresenter(appComponent: AppComponent,private val mView: IndexMsgListContract.View) :
    BasePresenter<IndexMsgListModel>(appComponent!!.repositoryManager()!!.createRepository(IndexMsgListModel::class.java!!)) {

    private val rxErrorHandler = appComponent!!.rxErrorHandler()

    /**
     * load index message list
     */
    fun loadIndexMsgList(page:Int, category:Int) {
        val params = HashMap<String,Any>()
        params.put("page",page)
        // The page size is fixed at 10; callers choose only page and category, e.g. page 3,
        // category 1 gives {page=3, pageSize=10, category=1}.
        params.put("pageSize",10)
        params.put("category",category)
        mModel.loadIndexMsgList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseData<List<IndexMessageData>>?>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<BaseData<List<IndexMessageData>>?>) {
                    // Both a success code and a non-null nested list are required; a success code
                    // with null data or a null list goes to the failure callback with the server
                    // message.
                    if (t.code==HttpCode.SUCCESS_CODE&&t.data?.list!=null){
                        mView.loadMsgListSuccess(t.data!!.list)
                    }else{
                        mView.loadMsgListFailed(t.message)
                    }
                }

                override fun onError(t: Throwable) {
                    // super.onError hands the throwable to rxErrorHandler first; the view then
                    // gets its message, or an empty string when the throwable has none.
                    super.onError(t)
                    mView.loadMsgListFailed(t.message ?: "")
                }

            })
    }

    /**
     * set msg read status
     * @param msgIds
     */
    fun setMsgReadStatus(msgIds:Int){
        // The single id is sent as a string together with true as the read flag.
        mModel.setMessageReadStatus(msgIds.toString(),true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String?>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String?>) {
                    if (t.code!=HttpCode.SUCCESS_CODE){
                        mView.showMessage(t.message)
                    }
                }

            })
    }

}
