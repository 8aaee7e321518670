/*
 * Compresses a batch of picked images and videos and uploads them to Qiniu storage, reporting
 * progress through a LiveData of results. A caller posts a module code and file list into
 * `_upload`, and `switchMap` starts an IO `liveData` block for it. That block emits loading and
 * gives each file a generated name. It then requests upload tokens while compression runs, uploads
 * the compressed files with the returned token, and emits success or failure. The generated-name
 * map ties the steps together: the token request sends those names, compression writes outputs
 * under them, and the upload looks up its keys by them.
 */
package com.renbeno.wireless.patient.mvp.ui.qiniu

import android.app.Application
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.iceteck.silicompressorr.VideoCompress
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.renbeno.core.extensions.post
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.cloud.QiniuToken
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.QiniuUpload
import com.zhihu.matisse.MimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume

class QiniuViewModel(application: Application) : AndroidViewModel(application) {

    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication())
                .repositoryManager()
                .createRetrofitService(CommonService::class.java)
    }

    /**
     * Compressed videos are written into this directory under their generated names.
     */
    private val cacheDir = application.cacheDir
    private val uploadManager: UploadManager by lazy { QiniuUpload.uploadManager() }
    /**
     * Shared builder for image compression. `ignoreBy(0)` sets the size threshold to zero, so no
     * image is skipped for being small.
     */
    private val luban: Luban.Builder by lazy {
        Luban.with(application)
                .ignoreBy(0)
                .setFocusAlpha(true)
    }

    /**
     * Holds the latest request; each posted pair makes `switchMap` build a fresh result source,
     * replacing the one for the previous request.
     */
    private val _upload = MutableLiveData<Pair<Int, List<File>>>()
    val upload: LiveData<Result<Pair<Int, QiniuToken>>> = _upload.switchMap { (moduleCode, fileList) ->
        liveData(Dispatchers.IO) {
            try {
                emit(Result.loading())

                // Maps each source path to its generated name. Insertion order is kept, so the
                // names are joined in the same order as `fileList`. For `[a.jpg, b.mp4]` the
                // values are `getImUserName(1) + ".jpg"` and `getImUserName(2) + ".mp4"`, with the
                // index shifted to start at 1.
                val originalFileName = LinkedHashMap<String, String>()
                fileList.forEachIndexed { index, file ->
                    originalFileName[file.path] = InstantMessagingUtil.getImUserName(index + 1) + "." + file.extension
                }

                // 获取上传Token
                val tokenRequestDeferred = viewModelScope.async {
                    // The token request starts before compression, so both run at once. The
                    // reply's key pairs are matched back by these same generated names in
                    // `uploadFiles`.
                    apiService.batchUploadTokens(
                            moduleCode,
                            originalFileName.values.joinToString(",")
                    )
                }

                // 压缩文件
                val compressedFileList = compressFiles(fileList, originalFileName)

                // 上传文件
                val qiniuToken = tokenRequestDeferred.await().data
                // A null token, an empty list, a failed upload or a failed compression ends in an
                // exception here, which the catch below turns into a failure result.
                val tokenResult = uploadFiles(qiniuToken, compressedFileList)

                // The module code is paired with the token so observers can tell which kind of
                // upload finished.
                emit(Result.success(moduleCode to tokenResult))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    fun momentUpload(fileList: List<File>) = post(_upload, CODE_MOMENTS to fileList)

    fun memberUpload(fileList: List<File>) = post(_upload, CODE_MEMBER to fileList)

    fun avatarUpload(fileList: List<File>) = post(_upload, CODE_AVATAR to fileList)

    /**
     * General entry point for module codes that have no dedicated function, such as `CODE_NEWS` or
     * `CODE_RANK`.
     */
    fun upload(moduleCode: Int, fileList: List<File>) = post(_upload, moduleCode to fileList)

    /**
     * 使用协程上传文件，全部上传成功后返回Token
     * */
    private suspend fun uploadFiles(qiniuToken: QiniuToken?, compressedFileList: List<File>): QiniuToken {
        // Turns the callback-based Qiniu uploads into one suspension. It resumes only after every
        // file reports OK, and the first non-OK reply cancels it.
        return suspendCancellableCoroutine { continuation ->
            if (qiniuToken == null) {
                continuation.cancel(IllegalArgumentException("qiniuToken == null"))
                return@suspendCancellableCoroutine
            }
            if (compressedFileList.isEmpty()) {
                continuation.cancel(IllegalArgumentException("compressedFileList is empty"))
                return@suspendCancellableCoroutine
            }

            try {
                // Set when the coroutine is cancelled; the cancellation signal below reads it so
                // the SDK can stop uploads still in progress.
                var isCanceled = false

                continuation.invokeOnCancellation {
                    isCanceled = true
                }

                // Keyed by the generated name, which is also the compressed file's name, because
                // both compressors write their output under that name.
                val keyPairMap: Map<String, QiniuToken.KeyPair> = qiniuToken.keyPairs.associateBy { it.originalFileName }

                var successCount = 0
                val completionHandler = UpCompletionHandler { key, info, response ->
                    Timber.d("key: $key, info: $info, response: ${response?.toString(2)}")
                    if (info != null && info.isOK) {
                        // Counts successful uploads; with three files the continuation resumes on
                        // the third OK reply.
                        successCount += 1

                        if (successCount == compressedFileList.size) {
                            continuation.resume(qiniuToken)
                        }
                    } else {
                        continuation.cancel(IOException(info?.error))
                    }
                }

                val progressHandler = UpProgressHandler { key, percent ->
                    Timber.d("key: $key, percent: $percent")
                }

                val cancellationSignal = UpCancellationSignal {
                    isCanceled
                }

                compressedFileList.forEach {
                    // Each file gets its own options object, but all files share the same progress
                    // handler and cancellation signal.
                    val uploadOptions = UploadOptions(emptyMap(), null, false, progressHandler, cancellationSignal)
                    // The storage key is the server-assigned `uploadFileName` found through the
                    // compressed file's name.
                    uploadManager.put(it, keyPairMap[it.name]?.uploadFileName, qiniuToken.token, completionHandler, uploadOptions)
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Groups files by the MIME type derived from their lowercased extension, so `IMG.JPG` maps to
     * "image" through `image/jpeg`. Images and videos are compressed in parallel, and files
     * grouped as "unknown" are not part of the returned list.
     */
    private suspend fun compressFiles(imageList: List<File>, originalFileName: MutableMap<String, String>): List<File> {
        val fileMap: MutableMap<String, MutableList<File>> = LinkedHashMap()

        imageList.forEach { file ->
            val mimeType: String = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.toLowerCase(Locale.ROOT)) ?: ""
            val type: String = when {
                MimeType.isImage(mimeType) -> "image"
                MimeType.isVideo(mimeType) -> "video"
                else -> "unknown"
            }
            fileMap.getOrPut(type) { ArrayList() }.add(file)
        }

        val imageCompressedFileListDeferred = viewModelScope.async {
            compressImages(fileMap["image"] ?: emptyList(), originalFileName)
        }
        val videoCompressedFileListDeferred = viewModelScope.async {
            compressVideos(fileMap["video"] ?: emptyList(), originalFileName)
        }

        // Images come first, then videos, so the order can differ from the input; uploads match
        // files by name, so the order does not matter there.
        return imageCompressedFileListDeferred.await() + videoCompressedFileListDeferred.await()
    }

    /**
     * Compresses each video into `cacheDir` under its generated name and resumes once the number
     * of outputs equals the number of inputs. An empty list resumes at once with an empty result.
     */
    private suspend fun compressVideos(videoList: List<File>, originalFileName: MutableMap<String, String>): List<File> {
        return suspendCancellableCoroutine {
            if (videoList.isEmpty()) {
                it.resume(emptyList())
                return@suspendCancellableCoroutine
            }

            val compressedFileList = ArrayList<File>()
            videoList.forEach { file ->
                val outputPath = originalFileName[file.path]
                val outputFile = File(cacheDir, outputPath)
                // Set in `onStart` and used only to log how long compression took.
                var startTime = 0L

                VideoCompress.compressVideoMedium(file.path,
                        outputFile.path,
                        object : VideoCompress.CompressListener {
                            override fun onSuccess() {
                                val endTime = System.currentTimeMillis()
                                Timber.d("开始时间: ${TimeUtils.millis2String(startTime)}\n" +
                                        "结束时间: ${TimeUtils.millis2String(endTime)}\n" +
                                        "压缩耗时：${endTime - startTime} Millis")

                                compressedFileList.add(outputFile)
                                // Resumes only when the last video finishes; any `onFail` cancels
                                // the whole batch instead.
                                if (compressedFileList.size == videoList.size)
                                    it.resume(compressedFileList)
                            }

                            override fun onFail() {
                                it.cancel(IOException())
                            }

                            override fun onStart() {
                                startTime = System.currentTimeMillis()

                                Timber.d("视频压缩开始：" +
                                        " \nfilePath: ${file.path}" +
                                        " \noutputPath: ${outputFile.path}")
                            }

                            override fun onProgress(percent: Float) {
                                Timber.d("视频压缩进度: $percent")
                            }
                        })
            }
        }
    }

    /**
     * Runs Luban over all images, renaming each output to its generated name. It resumes once one
     * output exists per input, and cancels on a null file or an error.
     */
    private suspend fun compressImages(imageList: List<File>, originalFileName: MutableMap<String, String>): List<File> {
        return suspendCancellableCoroutine {
            if (imageList.isEmpty()) {
                it.resume(emptyList())
                return@suspendCancellableCoroutine
            }

            val compressedFileList = ArrayList<File>()
            luban.load(imageList)
                    .setRenameListener {
                        // Here `it` is the source path passed by Luban, not the continuation, and
                        // the generated name becomes the output file name.
                        originalFileName[it]
                    }
                    .setCompressListener(object : OnCompressListener {
                        override fun onSuccess(file: File?) {
                            if (file == null) {
                                it.cancel(IllegalArgumentException("file == null"))
                                return
                            }

                            compressedFileList.add(file)
                            // The outputs arrive one callback at a time, so the list is complete
                            // only when its size matches the input count.
                            if (compressedFileList.size == imageList.size)
                                it.resume(compressedFileList)
                        }

                        override fun onStart() {
                        }

                        override fun onError(e: Throwable?) {
                            it.cancel(e)
                        }
                    })
                    .launch()
        }
    }

    /**
     * Module codes sent with the token request. Only `CODE_AVATAR`, `CODE_MOMENTS` and
     * `CODE_MEMBER` have dedicated upload functions; the rest go through `upload`.
     */
    companion object {
        const val CODE_AVATAR = 10
        const val CODE_USER_CARD = 11
        const val CODE_MOMENTS = 20
        const val CODE_NEWS = 30
        const val CODE_MEMBER = 40
        const val CODE_RANK = 50
        const val CODE_COMPLAINT = 60
    }
}
