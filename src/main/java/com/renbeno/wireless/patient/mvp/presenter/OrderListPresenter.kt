/*
 * Fetches one page of orders, either as a doctor or as a patient, and passes the list to the
 * OrderListContract view. Both methods build the same query map and send it through the matching
 * OrderListModel call on an IO thread. Both handle the reply on the main thread with the same view
 * callbacks, so the view cannot tell which endpoint answered.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.OrderListContract
import com.renbeno.wireless.patient.mvp.model.OrderListModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OrderEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class OrderListPresenter(appComponent: AppComponent, private val mView: OrderListContract.View)
    : BasePresenter<OrderListModel>(appComponent.repositoryManager().createRepository(OrderListModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * page is sent as given, and the page size is fixed at 10. For page 2 with refund true, the
     * map is {page=2, pageSize=10, status=refund}. With refund false, the status key is left out
     * entirely.
     */
    fun loadDoctorOrder(page: Int, refund: Boolean) {
        val map = HashMap<String,Any>().apply {
            this["page"] = page
            this["pageSize"] = 10
            if (refund) this["status"] = "refund"
        }
        mModel.loadDoctorOrder(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseData<List<OrderEntity>>>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<BaseData<List<OrderEntity>>>) {
                    // A success code alone is not enough: a response with no data object also goes
                    // to loadOrderFailed, so loadOrderSuccess is only reached through a non-null
                    // wrapper.
                    if (t.code == HttpCode.SUCCESS_CODE && t.data != null) {
                        mView.loadOrderSuccess(t.data!!.list)
                    } else {
                        mView.loadOrderFailed(t.message)
                    }
                }

            })
    }

    fun loadPatientOrder(page: Int, refund: Boolean) {
        val map = HashMap<String,Any>().apply {
            this["page"] = page
            this["pageSize"] = 10
            if (refund) this["status"] = "refund"
        }
        mModel.loadPatientOrder(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseData<List<OrderEntity>>>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<BaseData<List<OrderEntity>>>) {
                    if (t.code == HttpCode.SUCCESS_CODE && t.data != null) {
                        mView.loadOrderSuccess(t.data!!.list)
                    } else {
                        mView.loadOrderFailed(t.message)
                    }
                }

            })
    }
}
