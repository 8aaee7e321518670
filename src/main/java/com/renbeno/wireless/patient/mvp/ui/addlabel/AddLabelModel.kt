/*
 * Exposes four remote calls as observable request states: saving a user's remark, loading one
 * user's remark, loading remark tags and deleting remark tags. Each call has a private
 * MediatorLiveData that acts as a trigger and a public LiveData made from it with switchMap.
 * Setting the trigger starts a coroutine block that emits loading, then either failure or success
 * followed by complete. A request runs only while its public LiveData has an active observer.
 */
package com.renbeno.wireless.patient.mvp.ui.addlabel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber
import androidx.lifecycle.AndroidViewModel

class AddLabelModel(context: Application) : AndroidViewModel(context) {



    /**
     * 其中API接口（ApiService）的创建需要由RepositoryManager管理
     */
    internal val apiService by lazy {
        // This is created on first use and then shared by all four request flows. The Retrofit
        // service comes from the app component's repository manager.
        ArtUtils.obtainAppComponentFromContext(getApplication())
                .repositoryManager()
                .createRetrofitService(CommonService::class.java)
    }



    /**
     * This is the trigger. Each SaveLabels value set here becomes the input for one save request.
     */
    private val _usersRemark: MediatorLiveData<SaveLabels> = MediatorLiveData() //使用MediatorLiveData，可以将其他LiveData源加入其中进行转化
    /**
     * switchMap builds a fresh liveData block for every trigger value. The previous block is
     * detached, so its later states are no longer forwarded to observers.
     */
    val usersRemark = _usersRemark.switchMap {

        liveData {
            try {
                emit(Result.loading<Any>())
                // Every field is passed through toString(). If a field is nullable and holds null,
                // it is sent as the text "null".
                val response = apiService.usersRemark(it.remarkUserId.toString(),it.remarkName.toString(),it.description.toString(),it.diseaseTag.toString(),it.tag.toString(),it.phone.toString())
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                } else {
                    val data = response.data
                    // A successful response with null data emits no success state, only complete.
                    // Observers must therefore treat complete, not success, as the end of the
                    // request.
                    if (data != null) {
                        emit(Result.success<Any>(data, response.message))
                    }
                    emit(Result.complete<Any>(response.message))

                }

            } catch (e: Exception) {
                // Any exception from the call, such as a network or parsing error, is logged under
                // the "OkHttp" tag. It is then emitted as a failure state, so the exception is not
                // rethrown.
                Timber.tag("OkHttp").e(e)
                // 生成失败状态
                emit(Result.failure<Any>(e))
            }
        }
    }
    /**
     * This assigns value, so it must run on the main thread. Results arrive through the
     * usersRemark LiveData.
     */
    fun usersRemark(mRemark: SaveLabels) {
        _usersRemark.value = mRemark
    }




    private val _getUsersRemark: MediatorLiveData<String> = MediatorLiveData() //使用MediatorLiveData，可以将其他LiveData源加入其中进行转化
    val getUsersRemark = _getUsersRemark.switchMap {

        liveData {
            try {
                emit(Result.loading<UserRemark>())
                // The id is passed through unchanged from getUsersRemark(remarkUserId).
                val response = apiService.getUsersRemark(it)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                } else {
                    val data = response.data
                    if (data != null) {
                        emit(Result.success<UserRemark>(data, response.message))
                    }
                    emit(Result.complete<UserRemark>(response.message))

                }

            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                // 生成失败状态
                emit(Result.failure<UserRemark>(e))
            }
        }
    }
    /**
     * Each call builds a new request block, even when the id repeats.
     */
    fun getUsersRemark(remarkUserId: String) {
        _getUsersRemark.value = remarkUserId
    }




    /**
     * The Unit trigger carries no data. Setting it again simply repeats the tag fetch.
     */
    private val _getHistroyRemark: MediatorLiveData<Unit> = MediatorLiveData() //使用MediatorLiveData，可以将其他LiveData源加入其中进行转化
    val getHistroyRemark = _getHistroyRemark.switchMap {

        liveData {
            try {
                emit(Result.loading<Any>())
                val response = apiService.remarkTag()
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                } else {
                    val data = response.data
                    if (data != null) {
                        emit(Result.success<Any>(data, response.message))
                    }
                    emit(Result.complete<Any>(response.message))

                }

            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                // 生成失败状态
                emit(Result.failure<Any>(e))
            }
        }
    }
    /**
     * The loaded tags arrive through the getHistroyRemark LiveData.
     */
    fun getHistroyRemark() {
        _getHistroyRemark.value = Unit
    }


    private val _deleteRemarkTag: MediatorLiveData<Unit> = MediatorLiveData() //使用MediatorLiveData，可以将其他LiveData源加入其中进行转化
    val deleteRemarkTag = _deleteRemarkTag.switchMap {

        liveData {
            try {
                emit(Result.loading<Any>())
                // No id or tag is passed from here, so the request carries no input from this
                // ViewModel.
                val response = apiService.deleteRemarkTag()
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                } else {
                    val data = response.data
                    if (data != null) {
                        emit(Result.success<Any>(data, response.message))
                    }
                    emit(Result.complete<Any>(response.message))

                }

            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                // 生成失败状态
                emit(Result.failure<Any>(e))
            }
        }
    }
    /**
     * This must be called on the main thread. The outcome arrives through deleteRemarkTag.
     */
    fun deleteRemarkTag() {
        _deleteRemarkTag.value = Unit
    }



}
