/*
 * Holds three request streams for the promote-goods screen. Each stream is a switchMap over a
 * private trigger LiveData and starts a new request whenever its trigger gets a value. The switch
 * classes read apiService. SpreadPromoteGoodsSwitch also reads and advances page, so this state is
 * shared between the view model and those classes.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.renbeno.core.extensions.post
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.ui.goodsmanager.GoodsAddListBean
import com.renbeno.wireless.patient.mvp.ui.publishmarketing.SpreadSubmitBean
import me.jessyan.art.utils.ArtUtils

class PromoteGoodsViewModel(application: Application) : AndroidViewModel(application) {
    private val _spreadPromoteGoods = MutableLiveData<Unit>()
    val spreadPromoteGoods: LiveData<Result<GoodsAddListBean>> = Transformations.switchMap(_spreadPromoteGoods, SpreadPromoteGoodsSwitch(this))

    /**
     * Starts at 0 and is incremented by SpreadPromoteGoodsSwitch before each request, so the first
     * load asks for page 1.
     */
    var page: Int = 0

    private val _promoteGoodsUiData = MutableLiveData<Unit>()
    val promoteGoodsUiData: LiveData<Result<PromoteUiBean>> = Transformations.switchMap(_promoteGoodsUiData, PromoteGoodsUiDataSwitch(this))

    private val _spreadSubmit = MutableLiveData<HashMap<String, String>>()
    val spreadSubmit: LiveData<Result<SpreadSubmitBean>> = Transformations.switchMap(_spreadSubmit, SpreadSubmitSwitch(this))

    /**
     * Created on first access, so the Retrofit service is built only when a switch first runs a
     * request.
     */
    val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager().createRetrofitService(CommonService::class.java)
    }

    /**
     * 获取要推广的商品
     */
    fun spreadPromoteGoods() {
        post(_spreadPromoteGoods, Unit)
    }

    /**
     * 获取推广商品ui
     */
    fun promoteGoodsUiData() {
        post(_promoteGoodsUiData, Unit)
    }

    /**
     * 发布推广
     */
    fun spreadSubmit(haspMap: HashMap<String, String>) {
        post(_spreadSubmit, haspMap)
    }

}
