/*
 * Drives the patient's real-name verification screen through three request streams. Each stream
 * starts when a public setter stores a value in a private MutableLiveData. A switchMap then runs a
 * liveData coroutine that emits loading, then success and complete, or failure. For image upload,
 * each local path gets a generated file name. Upload tokens are requested while the images are
 * compressed at the same time. Each compressed file is then uploaded under the server-assigned
 * name, and the result maps each original path to that name.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.app.Application
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadOptions
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOrThrow
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.cloud.QiniuToken
import com.renbeno.wireless.patient.mvp.model.user.UserIdCard
import com.renbeno.wireless.patient.mvp.model.user.UserIdCertification
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.QiniuUpload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import top.zibin.luban.OnRenameListener
import java.io.File
import kotlin.coroutines.resume

class VerifiedNameCardViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on first access from the app component's repository manager and shared by all three
     * streams.
     */
    internal val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(application).repositoryManager().createRetrofitService(CommonService::class.java)
    }

    private val _idCertification = MutableLiveData<UserIdCertification>()
    /**
     * Uses the LiveData value setter, so it must be called on the main thread; every call starts a
     * new request, even with an equal value.
     */
    fun idCertification(userIdCertification: UserIdCertification) {
        _idCertification.value = userIdCertification
    }
    /**
     * Each new value replaces the previous source, so observers only see results from the latest
     * submission.
     */
    val idCertification: LiveData<Result<Any>> = _idCertification.switchMap { userIdCertification ->
        liveData {
            emit(Result.loading())
            try {
                val response = apiService.idCertification(
                    userIdCertification.userId,
                    userIdCertification.name,
                    userIdCertification.idPicFront,
                    userIdCertification.idPicBack,
                    userIdCertification.cid,
                    userIdCertification.qualificationPic,
                    userIdCertification.licensePic
                ).successOrThrow()
                // A success emits the data only when it is non-null, and always follows with
                // complete carrying the message, so observers may see complete alone.
                if (response.succeeded) {
                    response.data?.let {
                        emit(Result.success(it, response.message))
                    }
                    emit(Result.complete(response.message))
                } else {
                    emit(Result.failure(response.message, response.code))
                }
            } catch (e: Exception) {
                // Exceptions are logged and turned into a failure result, so the stream itself
                // never throws to observers.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    // 识别身份证
    private val _idCardInfo = MutableLiveData<Pair<String/*side*/, String/*imgUrl*/>>()
    /**
     * The side defaults to "front", so callers pass only the image URL for the front of the card.
     */
    fun idCardInfo(side: String = "front", imgUrl: String) {
        _idCardInfo.value = side to imgUrl
    }
    /**
     * Works the same way as idCertification but yields the recognised card fields.
     */
    val idCardInfo: LiveData<Result<UserIdCard>> = _idCardInfo.switchMap { pair ->
        liveData {
            emit(Result.loading())
            try {
                val response = apiService.idCardInfo(pair.first, pair.second).successOrThrow()
                if (response.succeeded) {
                    response.data?.let {
                        emit(Result.success(it, response.message))
                    }
                    emit(Result.complete(response.message))
                } else {
                    emit(Result.failure(response.message, response.code))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    // 压缩图片
    val luban by lazy { Luban.with(application) }

    private val _uploadImage = MutableLiveData<List<String>/*pathList*/>()
    /**
     * Wraps a single path in a one-element list so both overloads feed the same stream.
     */
    fun uploadImage(path: String) {
        _uploadImage.value = mutableListOf(path)
    }
    fun uploadImage(path: List<String>/*pathList*/) {
        _uploadImage.value = path
    }
    val uploadImage: LiveData<Result<HashMap<String, String>/*{ [imagePath]: uploadFileName }*/>> =
        _uploadImage.switchMap { pathList ->
            liveData(Dispatchers.IO) {
                try {
                    /* {[imagePath]: originalFileName } */
                    val pathNamedMap = HashMap<String, String>()
                    // A name is built from the 1-based index plus the extension, for example the
                    // first path "/x/a.jpg" gets getImUserName(1) + ".jpg". A duplicate path
                    // overwrites its earlier entry, so the map can hold fewer entries than the
                    // list.
                    pathList.forEachIndexed { index, path ->
                        val originalFileName = InstantMessagingUtil.getImUserName(index + 1) + "." +
                                MimeTypeMap.getFileExtensionFromUrl(path)
                        pathNamedMap[path] = originalFileName
                    }

                    // 获取云存储token
                    val qiniuTokenAsync = viewModelScope.async {
                        apiService.batchUploadTokens(11, pathNamedMap.values.joinToString(","))
                    }
                    val compressedImagesAsync = viewModelScope.async {
                        compressImages(pathNamedMap)
                    }

                    // await
                    val qiniuToken = qiniuTokenAsync.await().data
                    val compressedImages = compressedImagesAsync.await()

                    val uploadResultQiniuToken = uploadImages(qiniuToken, compressedImages)

                    // imagePath -> originalFileName -> uploadFileName
                    val uploadFileNameMap = uploadResultQiniuToken.keyPairs.associate { it.originalFileName to it.uploadFileName }

                    val resultMap = HashMap<String, String>()
                    // Every path must have an upload name. A missing one makes checkNotNull throw
                    // IllegalStateException, which becomes a failure result below.
                    pathNamedMap.forEach { (key, value) ->
                        resultMap[key] = checkNotNull(uploadFileNameMap[value]) { "uploadFileName was nulllllllll" }
                    }

                    emit(Result.success(resultMap))
                } catch (e: Exception) {
                    emit(Result.failure(e))
                }
            }
        }

    /**
     * Suspends until Luban reports one success for each map entry. The rename listener gives each
     * output file its generated name, which uploadImages uses to find the upload key. The returned
     * list is in completion order, not input order.
     */
    internal suspend fun compressImages(pathNamedMap: Map<String, String>): List<File> =
        suspendCancellableCoroutine { continuation ->
            val compressedImages = arrayListOf<File>()
            luban.load(pathNamedMap.keys.toList())
                .setRenameListener(object : OnRenameListener {
                    override fun rename(filePath: String?): String? {
                        // Looks up the generated name by the exact path given to load.
                        return pathNamedMap[filePath]
                    }
                })
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File?) {
                        if (file == null) {
                            // A null file aborts the whole batch, and the helper throws the given
                            // exception to its caller.
                            continuation.cancel(IllegalArgumentException("file == null"))
                        } else {
                            compressedImages.add(file)
                            // With three paths, the coroutine resumes on the third onSuccess call.
                            if (compressedImages.size == pathNamedMap.size) {
                                continuation.resume(compressedImages)
                            }
                        }
                    }

                    override fun onError(e: Throwable?) {
                        // The Luban error becomes the exception thrown to the caller; a null error
                        // gives a plain cancellation.
                        continuation.cancel(e)
                    }
                })
                .launch()
        }

    /**
     * Resumes with the same token once every file has reported completion, so the caller can reuse
     * its key pairs.
     */
    internal suspend fun uploadImages(qiniuToken: QiniuToken?, compressedImages: List<File>): QiniuToken =
        suspendCancellableCoroutine { continuation ->
            if (qiniuToken == null) {
                continuation.cancel(IllegalArgumentException("qiniuToken == null"))
                return@suspendCancellableCoroutine
            }

            // Set when the coroutine is cancelled and polled by the cancellation signal, so
            // uploads still in progress can stop.
            var cancelled = false
            continuation.invokeOnCancellation {
                cancelled = true
            }

            // upload options config
            val uploadOptions = UploadOptions(
                null,
                null,
                false,
                { key, percent ->
                    Timber.tag("==================").d("key: %s, percent: %s", key, percent)
                },
                UpCancellationSignal {
                    cancelled
                }
            )
            // One counter and one handler are shared by all uploads, so completion is counted
            // across the whole batch.
            var imageCompletedNumber = 0
            val completionHandler = UpCompletionHandler { key, info, response ->
                Timber.tag("==================").d("key: %s, info: %s, response: %s", key, info.toString(), response)
                // A "file exists" error also counts as done. With two files, the coroutine resumes
                // after the second accepted callback, and any other error cancels the batch.
                if (info?.isOK == true || info.error == "file exists") {
                    imageCompletedNumber++
                    if (imageCompletedNumber == compressedImages.size) {
                        continuation.resume(qiniuToken)
                    }
                } else {
                    continuation.cancel(IllegalArgumentException(info.error))
                }
            }

            // Compressed files carry their generated names, so file.name is the lookup key for the
            // server-assigned upload name.
            val originalFileNameAndUploadFileNameMap = qiniuToken.keyPairs.associate {
                it.originalFileName to it.uploadFileName
            }
            // upload image to server
            compressedImages.forEach {
                // Each file gets its manager from QiniuUpload, and put receives the shared token,
                // handler and options.
                val uploadManager = QiniuUpload.uploadManager()
                uploadManager.put(it, originalFileNameAndUploadFileNameMap[it.name], qiniuToken.token, completionHandler, uploadOptions)
            }
        }
}
