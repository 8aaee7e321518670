/*
 * Seeds the local database on a worker thread. Region data is parsed from a bundled JSON asset and
 * saved through DaoManager. The specialty list is then requested from the server and saved when
 * the response code signals success.
 */
package com.renbeno.wireless.patient.mvp.ui.service

import android.app.IntentService
import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.renbeno.wireless.patient.app.constant.HttpCode
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.CountryEntity
import com.renbeno.wireless.patient.mvp.model.entity.SpecialDataEntity
import com.renbeno.wireless.patient.utils.DaoManager
import com.renbeno.wireless.patient.utils.getFromAssets
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * IntentService handles one intent at a time on its own worker thread, so reading and parsing the
 * asset stay off the main thread.
 */
class LocationService : IntentService("LocationService") {

    override fun onHandleIntent(intent: Intent?) {
        // The Retrofit service is built from the app component held by the application context.
        val appComponent = ArtUtils.obtainAppComponentFromContext(applicationContext)
        val commonService = appComponent.repositoryManager().createRetrofitService(CommonService::class.java)
        val json = getFromAssets("regions.json")
        // The asset holds the API's answer (as SeedDatabaseWorker reads it): the tree is its data
        val country = GsonUtils.fromJson<BaseResponse<CountryEntity>>(json, GsonUtils.getType(BaseResponse::class.java, CountryEntity::class.java)).data
        // Only the provinces list of the parsed data is passed to DaoManager for storage.
        DaoManager.saveOrUpdateRegion(country.provinces)

        // The request runs and delivers on io threads, so onNext writes to the database off the
        // main thread. Errors go to the app's rx error handler.
        commonService.getAllSpecialties()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<SpecialDataEntity>>>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: BaseResponse<List<SpecialDataEntity>>) {
                        // A response with any other code is dropped without saving anything.
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            DaoManager.saveOrUpdateSpecial(t.data)
                        }
                    }
                })
    }

}
