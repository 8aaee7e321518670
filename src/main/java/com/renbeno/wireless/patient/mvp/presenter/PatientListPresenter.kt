/*
 * Loads grouped patient lists for PatientListFragment and applies batch status changes to selected
 * patients. The server returns a map from group key to patient list. The presenter drops empty
 * groups, wraps each remaining group in a MultiOutPatientEntity and sorts the groups by title
 * before handing them to the fragment. Both requests run on the io scheduler with results on the
 * Android main thread, and thrown errors go only to rxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.PatientListModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MultiOutPatientEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import com.renbeno.wireless.patient.mvp.ui.fragment.PatientListFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class PatientListPresenter(appComponent: AppComponent, private val mView: PatientListFragment)
    : BasePresenter<PatientListModel>(appComponent.repositoryManager().createRepository(PatientListModel::class.java)) {
    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * params are passed to the model unchanged, so the caller chooses the paging and filter keys.
     */
    fun loadPatientList(params: HashMap<String, Any>){
        mModel.loadPatientData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :ErrorHandleSubscriber<BaseResponse<HashMap<String, List<OutPatientEntity>>>>
                (rxErrorHandler){
                    override fun onNext(t: BaseResponse<HashMap<String, List<OutPatientEntity>>>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            val list = arrayListOf<MultiOutPatientEntity>()
                            val data = t.data
                            // Example: a reply of {B=[p1], A=[p2, p3], C=[]} drops C and yields
                            // two entries, which are then put in title order; HashMap iteration
                            // has no defined order, so the sort is what gives the fragment a
                            // predictable sequence.
                            val map = data.filter { it.value.isNotEmpty() }
                            map.forEach {
                                list.add(MultiOutPatientEntity(it.key, it.value))
                            }
                            if (list.size>1) {
                                list.sortBy {
                                    it.title
                                }
                            }
                            mView.loadSuccess(list)
                        }else{
                            mView.loadFailed(t.message)
                        }
                    }
                })
    }

    /**
     * ids and status go to the model as two string entries without any checks; on success
     * batchSuccess is called without any data from the reply.
     */
    fun batchOutPatients(ids: String, status: String) {
        val hashMap = HashMap<String, String>()
        hashMap["ids"] = ids
        hashMap["status"] = status
        mModel.batchOutPatients(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.batchSuccess()
                        }else{
                            mView.batchFailed(t.message)
                        }
                    }
                })
    }
}
